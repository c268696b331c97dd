/*
 * Shows a list of EffectResourceInfo items in rows inflated from effect_item. A row shows a
 * spinner while its resource is downloading; otherwise it shows the cover, loaded by path or,
 * failing that, by drawable id, then cropped and rounded. The name and background of the row equal
 * to selectedPosition are marked selected. Callers fill items, set selectedPosition and
 * itemClickListener, then notify the adapter; cover taps go through an AdapterClickListener2 that
 * carries the row position.
 */
package com.veltatix.myvideo.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.R;
import com.garrilia.story.bean.Resource;

import renvolix.AdapterClickListener2;
import renvolix.CenterCropTransformation;
import renvolix.CommonUtils;
import renvolix.DensityUtils;
import renvolix.DispatchCallback;
import renvolix.EffectResourceInfo;
import renvolix.EqualityBase;
import renvolix.UrlImageLoader;
import android.graphics.Bitmap;
import com.bumptech.glide.load.MultiTransformation;
import renvolix.LogUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;

public final class TransitionAdapter extends RecyclerView.Adapter {

    public final ArrayList items = new ArrayList();
    public DispatchCallback itemClickListener;
    /**
     * The value -1 matches no row, so nothing is shown as selected.
     */
    public int selectedPosition = -1;

    public final class TransitionHolder extends RecyclerView.ViewHolder {

        public final ImageView cover;
        public final TextView name;
        public final View filterBg;
        public final View loadingView;
        /**
         * Built from the album-cover placeholder drawable, with the same drawable set as the
         * fallback, so a missing cover source shows the placeholder shape.
         */
        public final EqualityBase placeholderRequest;
        /**
         * The center crop runs before the 8dp corner rounding, so the corners are cut on the
         * already cropped bitmap.
         */
        public final MultiTransformation<Bitmap> transformOptions;

        public TransitionHolder(View view) {
            super(view);
            cover = (ImageView) view.findViewById(R.id.iv_cover);
            name = (TextView) view.findViewById(R.id.tv_name);
            filterBg = view.findViewById(R.id.fl_filter_bg);
            loadingView = view.findViewById(R.id.circle_loading);

            EqualityBase apply = (EqualityBase) CommonUtils.buildFromId(R.drawable.shape_album_cover_placeholder);
            EqualityBase transform = (EqualityBase) apply.fallback(R.drawable.shape_album_cover_placeholder);
            placeholderRequest = transform;
            transformOptions = new MultiTransformation<>(
                    new CenterCropTransformation(),
                    new RoundedCorners(DensityUtils.dpToPx(8.0F))
            );
        }
    }

    public final EffectResourceInfo getItem(int position) {
        // An out-of-range position gives null instead of throwing; onBindViewHolder reads items
        // directly and does not use this method.
        return (position >= 0 && position < items.size() ? (EffectResourceInfo) items.get(position) : null);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TransitionHolder holder = (TransitionHolder) viewHolder;
        EffectResourceInfo effectInfo = (EffectResourceInfo) this.items.get(i);
        final TextView name = holder.name;
        View view = holder.loadingView;
        TransitionAdapter adapter = this;
        ImageView cover = holder.cover;
        // A null entry binds nothing.
        if (effectInfo == null) {
            return;
        }
        Resource resource = effectInfo.resource;
        boolean index = false;
        // While downloading, the cover is INVISIBLE rather than GONE, so the row keeps its size
        // under the spinner, and no click listener is set on the cover.
        if (resource != null && resource.isDownloading()) {
            view.setVisibility(View.VISIBLE);
            cover.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.INVISIBLE);
            cover.setVisibility(View.VISIBLE);
            Object coverPath = effectInfo.getCoverPath();
            // The cover path is preferred, and the drawable id is used only when there is no path.
            if (coverPath == null) {
                coverPath = effectInfo.getCoverId();
            }
            UrlImageLoader.load(coverPath, holder.cover, holder.placeholderRequest, holder.transformOptions, null, 0.0, 48);
            // The listener carries the position i that was bound here.
            cover.setOnClickListener(new AdapterClickListener2(adapter, i, 10));
        }
        name.setText(effectInfo.getName());
        // The name and the background share one selection test, so both show the selected state
        // together.
        name.setSelected(this.selectedPosition == i);
        View filterBg = holder.filterBg;
        if (this.selectedPosition == i) {
            index = true;
        }
        filterBg.setSelected(index);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Rows are inflated without being attached to the parent, because RecyclerView adds them
        // itself.
        return new TransitionAdapter.TransitionHolder(LogUtils.inflate(viewGroup, R.layout.effect_item, viewGroup, false));
    }

}
