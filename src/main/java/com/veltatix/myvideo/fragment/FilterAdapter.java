/*
 * RecyclerView adapter for a row of filter tiles built from resources, where selectedPosition
 * marks the one highlighted tile. Each bind sets the name, selected state, download spinner and
 * VIP badge from the Resource. It treats the first row as a text-only entry and loads a rounded
 * preview image for every other row. Clicks go to PositionClickListener with the bound position
 * and code 4.
 */
package com.veltatix.myvideo.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.widget.CircleProgressBar;

import renvolix.ActionDispatcher;
import renvolix.CenterCropTransformation;
import renvolix.CommonUtils;
import renvolix.DensityUtils;
import renvolix.EqualityBase;
import renvolix.UrlImageLoader;
import android.graphics.Bitmap;
import com.bumptech.glide.load.MultiTransformation;
import renvolix.LogUtils;
import renvolix.PositionClickListener;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;

public final class FilterAdapter extends RecyclerView.Adapter {

    /**
     * -1 highlights no tile, since no bound position is negative.
     */
    public int selectedPosition = -1;
    public final ArrayList resources = new ArrayList();
    public ActionDispatcher itemListener;

    @Override
    public final int getItemCount() {
        return resources.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        FilterHolder holder = (FilterHolder) viewHolder;
        Resource resource = (Resource) resources.get(position);
        ImageView iconView = holder.iconView;
        TextView noneText = holder.noneText;
        TextView nameText = holder.nameText;
        nameText.setText(resource.getName());
        // The same equality drives the name, background and none-text selected states, so they
        // always agree.
        nameText.setSelected(selectedPosition == position);
        holder.bgLayout.setSelected(selectedPosition == position);
        noneText.setSelected(selectedPosition == position);
        boolean downloading = resource.isDownloading();
        View loadingView = holder.loadingView;
        // While downloading, the icon is INVISIBLE rather than GONE, so the tile keeps its size
        // under the progress circle.
        if (downloading) {
            loadingView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.INVISIBLE);
        } else {
            loadingView.setVisibility(View.INVISIBLE);
            iconView.setVisibility(View.VISIBLE);
        }
        int payed = resource.isPayed();
        ImageView vipIcon = holder.vipIcon;
        // Only a value of exactly 1 shows the badge; any other value hides it.
        if (payed == 1) {
            vipIcon.setVisibility(View.VISIBLE);
        } else {
            vipIcon.setVisibility(View.GONE);
        }
        // Row 0 shows getMinorName in the none text instead of the name, and passes image resource
        // id 0 instead of loading a preview.
        if (position == 0) {
            noneText.setText(resource.getMinorName());
            noneText.setVisibility(View.VISIBLE);
            nameText.setVisibility(View.GONE);
            iconView.setImageResource(0);
        } else {
            noneText.setVisibility(View.GONE);
            nameText.setVisibility(View.VISIBLE);
            // Other rows load getPreviewUrl with the holder's image options and its crop-and-round
            // transformation.
            UrlImageLoader.load(resource.getPreviewUrl(), holder.iconView, holder.imageOptions, holder.imageLoadOptions, null, 0.0, 48);
        }

        // The position is fixed when the row is bound, so a click reports the index from the last
        // bind.
        holder.itemView.setOnClickListener(new PositionClickListener(this, position, 4));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterHolder(LogUtils.inflate(parent, R.layout.layout_edit_filter_item, parent, false));
    }

    public final class FilterHolder extends RecyclerView.ViewHolder {
        public static final int TYPE_DEFAULT = 0;
        public final TextView nameText;
        public final ImageView iconView;
        public final FrameLayout bgLayout;
        public final ImageView vipIcon;
        public final TextView noneText;
        public final CircleProgressBar loadingView;
        public final EqualityBase imageOptions;
        public final MultiTransformation<Bitmap> imageLoadOptions;

        public FilterHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_filter_name);
            iconView = (ImageView) itemView.findViewById(R.id.iv_filter_icon);
            bgLayout = (FrameLayout) itemView.findViewById(R.id.fl_filter_bg);
            vipIcon = (ImageView) itemView.findViewById(R.id.iv_filter_vip);
            noneText = (TextView) itemView.findViewById(R.id.tv_none);
            loadingView = (CircleProgressBar) itemView.findViewById(R.id.circle_loading);
            // The same drawable id is passed to buildFromId and to error.
            imageOptions = (EqualityBase) ((EqualityBase) CommonUtils.buildFromId(R.drawable.bg_round6_solid_242427)).error(R.drawable.bg_round6_solid_242427);
            // MultiTransformation applies these in order: center-crop first, then corners rounded
            // by 6dp converted to pixels.
            imageLoadOptions = new MultiTransformation<>(new CenterCropTransformation(),
                    new RoundedCorners(DensityUtils.dpToPx(6.0F)));
        }
    }
}
