/*
 * Feeds a youth banner carousel with drawable resource ids and shows each one in an
 * item_layout_image view. The public activity field is the inflater's context, so it must be
 * assigned before the first holder is created.
 */
package com.garrilia.story.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public final class GuideBannerAdapter extends BannerAdapter<Integer, GuideBannerAdapter.ImageHolder> {
    public FragmentActivity activity;

    public GuideBannerAdapter(List<Integer> datas) {
        super(datas);
    }

    public final class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.activity);
        View inflate = inflater.inflate(R.layout.item_layout_image, parent, false);
        ImageHolder imageViewHolder = new ImageHolder(inflate);
        // The holder's image view is looked up here, after construction.
        imageViewHolder.imageView = inflate.findViewById(R.id.iv_cover);
        return imageViewHolder;
    }

    @Override
    public void onBindView(ImageHolder holder, Integer data, int position, int size) {
        // A null id is skipped, so a recycled holder keeps whatever image it last showed.
        if (data != null) {
            holder.imageView.setImageResource(data);
        }
    }
}
