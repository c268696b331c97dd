/*
 * Shows downloadable sticker resources in a list. While a resource is downloading, its row shows a
 * progress view in place of the icon. Otherwise the icon loads the preview URL and a tap passes
 * the resource and its position to listener, if one is set. The VIP badge shows only when
 * isPayed() equals 1. The caller fills resources and notifies the adapter. getResource gives
 * bounds-checked access to the same list.
 */
package com.veltatix.myvideo.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltatix.myvideo.fragment.StickerChildListener;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.widget.CircleProgressBar;

import renvolix.UrlImageLoader;

import java.util.ArrayList;

public final class StickerChildAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<Resource> resources;
    public final Context context;

    public StickerChildListener listener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StickerItemHolder holder = new StickerItemHolder(LayoutInflater.from(context)
                .inflate(R.layout.layout_sticker_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StickerItemHolder itemHolder = (StickerItemHolder) holder;
        Resource resource = resources.get(position);
        // While downloading, no click listener is attached in this bind. The icon is GONE, so it
        // cannot be tapped.
        if (resource.isDownloading()) {
            itemHolder.loadingView.setVisibility(View.VISIBLE);
            itemHolder.icon.setVisibility(View.GONE);
        } else {
            itemHolder.loadingView.setVisibility(View.GONE);
            itemHolder.icon.setVisibility(View.VISIBLE);
            // The resource and position are captured at bind time. A later change to the list
            // shows up in clicks only after the row is rebound.
            itemHolder.icon.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(resource, position);
                }
            });
            UrlImageLoader.load(resource.getPreviewUrl(), itemHolder.icon, null, null, null, 0.0, 60);
        }
        // This runs in both branches, so a recycled row's badge always matches the current
        // resource.
        itemHolder.vipIcon.setVisibility(resource.isPayed() == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return resources.size();
    }

    public final Resource getResource(int position) {
        // Out-of-range positions give null instead of throwing. For example, -1 or
        // resources.size() both return null.
        return (position < 0 || position >= resources.size()) ? null : resources.get(position);
    }

    public StickerChildAdapter(Context context) {
        this.context = context;
        this.resources = new ArrayList<>();
    }

    public final class StickerItemHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final CircleProgressBar loadingView;
        public final ImageView vipIcon;

        public StickerItemHolder(View itemView) {
            super(itemView);
            this.icon = (ImageView) itemView.findViewById(R.id.ic_sticker);
            this.loadingView = (CircleProgressBar) itemView.findViewById(R.id.circle_loading);
            this.vipIcon = (ImageView) itemView.findViewById(R.id.iv_vip);
        }
    }
}
