/*
 * Binds each adjustment asset row: the asset's cover drawable becomes the checkbox background and
 * its name the label, and the row whose adapter position equals the inherited selectedPosition
 * shows checked with a highlight text color.
 */
package com.veltatix.myvideo.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.android.R;

import renvolix.StoryAssetInfo;

public class AdjustAdapter extends BaseSelectAdapter<StoryAssetInfo> {

    public AdjustAdapter(int layoutResId) {
        super(layoutResId);

    }
    @Override
    public final void convert(BaseViewHolder helper, StoryAssetInfo item) {
        CheckBox icon = helper.getView(R.id.icon);
        TextView name = helper.getView(R.id.name);
        icon.setBackgroundResource(item.getCoverId());
        // The checkbox is made non-clickable, so it never toggles itself and its checked state
        // only mirrors selectedPosition.
        icon.setClickable(false);
        name.setText(item.getName());
        if (selectedPosition == helper.getAdapterPosition()) {
            icon.setChecked(true);
            name.setTextColor(mContext.getResources().getColor(R.color.adjust_selected_bg));
        } else {
            icon.setChecked(false);
            name.setTextColor(mContext.getResources().getColor(R.color.white_8));

        }
    }
}
