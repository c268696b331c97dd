/*
 * Binds filter grid cells. Position 0 is treated as the "none" entry, which shows its name in
 * tv_none with no cover image, and every other item shows a cover and a name. Each cell also shows
 * a spinner while the item's resource downloads, a VIP badge when it is paid, and the selected
 * state when its position matches selectedPosition.
 */
package com.veltatix.myvideo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.android.R;
import com.garrilia.story.bean.Resource;

import renvolix.EffectResourceInfo;
import renvolix.UrlImageLoader;
import renvolix.StoryAssetInfo;

public class FilterAdapter extends BaseSelectAdapter<StoryAssetInfo> {

    @Override
    public final void convert(BaseViewHolder helper, StoryAssetInfo item) {
        // The position comes from getItemPosition on the item, not from the holder.
        int position = getItemPosition(item);
        ImageView icon = helper.getView(R.id.icon);
        TextView name = helper.getView(R.id.name);
        TextView tvNone = helper.getView(R.id.tv_none);
        ImageView ivVip = helper.getView(R.id.iv_filter_vip);
        View flFilterBg = helper.getView(R.id.fl_filter_bg);
        View circleLoading = helper.getView(R.id.circle_loading);

        // Every item must be an EffectResourceInfo, or this cast throws ClassCastException.
        Resource resource = ((EffectResourceInfo) item).resource;

        if (resource != null && resource.isDownloading()) {
            circleLoading.setVisibility(View.VISIBLE);
            // INVISIBLE keeps the icon's space while the spinner shows.
            icon.setVisibility(View.INVISIBLE);
        } else {
            circleLoading.setVisibility(View.INVISIBLE);
            icon.setVisibility(View.VISIBLE);
        }

        if (position == 0) {
            tvNone.setVisibility(View.VISIBLE);
            name.setVisibility(View.GONE);
            // Resource 0 clears any cover left over from a recycled row.
            icon.setImageResource(0);
        } else {
            tvNone.setVisibility(View.GONE);
            name.setVisibility(View.VISIBLE);
            Object coverPath = item.getCoverPath();
            // Falls back to the drawable id when there is no cover path.
            UrlImageLoader.load(coverPath == null ? item.getCoverId() : coverPath, icon, null, null, null, 0, 48);
        }

        if (resource != null && resource.isPayed() == 1) {
            ivVip.setVisibility(View.VISIBLE);
        } else {
            ivVip.setVisibility(View.GONE);
        }
        name.setText(item.getName());
        name.setSelected(selectedPosition == position);
        flFilterBg.setSelected(selectedPosition == position);
        // Both labels get the name and the selected state, so whichever one is visible shows them.
        tvNone.setText(item.getName());
        tvNone.setSelected(selectedPosition == position);
    }

    protected FilterAdapter() {
        super(0);
    }
}
