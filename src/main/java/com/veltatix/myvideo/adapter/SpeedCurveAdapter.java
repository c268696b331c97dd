/*
 * Binds speed-curve preset rows. Each row shows its cover drawable with a center crop and rounded
 * corners, its name, a selection frame when its adapter position equals selectedPosition, and an
 * edit tip. The image request and the transform are built once per adapter and reused for every
 * row.
 */
package com.veltatix.myvideo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.android.R;

import renvolix.CommonUtils;
import renvolix.EqualityBase;
import renvolix.UrlImageLoader;
import android.graphics.Bitmap;
import com.bumptech.glide.load.MultiTransformation;
import renvolix.CenterCropTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import renvolix.StoryAssetInfo;
import renvolix.CommonUtils8;

public class SpeedCurveAdapter extends BaseSelectAdapter<StoryAssetInfo> {
    public final EqualityBase placeholderRequest = (EqualityBase) ((EqualityBase) ((EqualityBase) CommonUtils.buildFromId(R.drawable.shape_album_cover_placeholder))
            .error(R.drawable.shape_album_cover_placeholder)).diskCacheStrategy(DiskCacheStrategy.NONE);
    public final MultiTransformation<Bitmap> cornerTransform;

    public SpeedCurveAdapter() {
        super(R.layout.view_change_speed_curve_item);
        cornerTransform = new MultiTransformation<>(new CenterCropTransformation(), new RoundedCorners(CommonUtils8.dpToPx(8f)));
    }

    @Override
    public final void convert(BaseViewHolder helper, StoryAssetInfo item) {
        ImageView icon = helper.getView(R.id.icon);
        TextView name = helper.getView(R.id.name);
        View flSelectBg = helper.getView(R.id.fl_select_bg);
        View editTip = helper.getView(R.id.tv_edit_tip);
        // The drawable is set right away, and the loader below then loads the same id again with
        // the crop and rounded-corner transform.
        icon.setImageResource(item.getCoverId());
        name.setText(item.getName());
        // The adapter position drives both the selection frame and the edit tip below.
        int position = helper.getAdapterPosition();
        boolean isSelected = selectedPosition == position;
        UrlImageLoader.load(item.getCoverId(), icon, placeholderRequest, cornerTransform, null, 0, 48);

        if (isSelected) {
            flSelectBg.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the frame's space, so rows do not shift when the selection moves.
            flSelectBg.setVisibility(View.INVISIBLE);
        }

        // Only position 0 hides the edit tip; other rows show it.
        if (position == 0) {
            editTip.setVisibility(View.INVISIBLE);
        } else {
            editTip.setVisibility(View.VISIBLE);
        }
    }
}
