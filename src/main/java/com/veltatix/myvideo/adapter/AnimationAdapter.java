/*
 * Shows a grid of clip animation effects with rounded covers, a loading spinner while an effect's
 * resource downloads, and a VIP badge for paid resources. The constructor builds the shared image
 * request and the crop-plus-rounded-corner transform once. onCreateViewHolder gives each new cover
 * view a round outline clip, and convert binds each item. setSelectedPosition stores the chosen
 * index and asks the list to rebind the old and new rows. convert compares each item's position
 * with that index to mark the name and background as selected.
 */
package com.veltatix.myvideo.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veltatix.third.adpater.BaseQuickAdapter;
import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Resource;

import renvolix.CenterCropTransformation;
import renvolix.CommonUtils;
import renvolix.CommonUtils8;
import renvolix.EffectResourceInfo;
import renvolix.EqualityBase;
import renvolix.UrlImageLoader;
import android.graphics.Bitmap;
import com.bumptech.glide.load.MultiTransformation;
import renvolix.RoundOutlineProvider;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * Grid of clip animation effects; every item must be an EffectResourceInfo, or convert throws
 * ClassCastException.
 */
public class AnimationAdapter extends BaseQuickAdapter {
    /**
     * -1 means no effect is selected.
     */
    public int selectedPosition = -1;

    public final float cornerRadius;
    public final RoundOutlineProvider outlineProvider;
    public final EqualityBase coverRequest;
    public final MultiTransformation<Bitmap> coverTransform;

    public AnimationAdapter() {
        super(R.layout.item_clip_animation, 0);
        cornerRadius = CommonUtils8.dpToPx(10f);
        outlineProvider = new RoundOutlineProvider(this, 1);
        // Builds the request from the placeholder drawable and uses that drawable again as the
        // error image.
        coverRequest = (EqualityBase) ((EqualityBase) CommonUtils.buildFromId(R.drawable.shape_album_cover_placeholder)).error(R.drawable.shape_album_cover_placeholder);
        coverTransform = new MultiTransformation<>(new CenterCropTransformation(), new RoundedCorners(CommonUtils8.dpToPx(8f)));
    }

    @Override
    public final void convert(BaseViewHolder holder, Object object) {
        EffectResourceInfo item = (EffectResourceInfo) object;
        ImageView cover = (ImageView) holder.getView(R.id.iv_cover);
        View loading = holder.getView(R.id.circle_loading);
        // The position comes from getItemPosition on the item, not from the holder's adapter
        // position.
        int position = this.getItemPosition(item);
        holder.setText(R.id.tv_name, item.getName());
        holder.getView(R.id.tv_name).setSelected(this.selectedPosition == position);
        holder.getView(R.id.fl_filter_bg).setSelected(this.selectedPosition == position);
        Resource resource = item.resource;
        if (resource != null && resource.isDownloading()) {
            loading.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the cover's space, so the cell does not resize while the spinner
            // shows.
            cover.setVisibility(View.INVISIBLE);
        } else {
            loading.setVisibility(View.INVISIBLE);
            cover.setVisibility(View.VISIBLE);
            Object coverPath = item.getCoverPath();
            // With no cover path, the item's drawable id is boxed and loaded instead.
            UrlImageLoader.load(coverPath == null ? Integer.valueOf(item.getCoverId()) : coverPath, cover, this.coverRequest, this.coverTransform, null, 0.0, 32);
        }

        if (resource != null && resource.isPayed() == 1) {
            holder.setVisible(R.id.iv_vip, true);
            return;
        }

        holder.setVisible(R.id.iv_vip, false);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        View cover = holder.getView(R.id.iv_cover);
        // This is set once per new holder, so recycled holders keep the rounded clip.
        cover.setOutlineProvider(this.outlineProvider);
        cover.setClipToOutline(true);
        return holder;
    }

    public final void setSelectedPosition(int position) {
        int previous = this.selectedPosition;
        // The previous index is refreshed whenever it is non-negative, but the new one must also
        // fall inside mData, so passing -1 only clears the old highlight. Example: with row 2
        // selected, a call with 5 rebinds rows 2 and 5.
        if (previous >= 0) {
            this.notifyItemChanged(previous);
        }

        this.selectedPosition = position;
        if (position >= 0 && position < this.mData.size()) {
            this.notifyItemChanged(position);
        }
    }
}
