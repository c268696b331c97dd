package com.veltatix.myvideo.fragment.adapter;

import android.widget.ImageView;

import com.veltatix.third.adpater.BaseQuickAdapter;
import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.android.R;

import com.veltatix.engine.bean.BaseInfo;
import renvolix.CollectionUtils2;

/**
 * Lists beauty shape assets with cover and name; the item at selectedPosition gets the highlighted
 * background.
 */
public class BeautyShapeAdapter extends BaseQuickAdapter<BaseInfo, BaseViewHolder> {
    /**
     * Read only during bind, so after changing it the affected items must be rebound.
     */
    public int selectedPosition;

    public BeautyShapeAdapter(int layoutResId, int count) {
        super(layoutResId, count);
    }

    /** The beauty shape panel's row of shapes (item_beauty_shape: cover and name). */
    public BeautyShapeAdapter() {
        this(R.layout.item_beauty_shape, 0);
    }

    /**
     * Highlights the item at position: the old row is redrawn first so its highlight clears, the
     * new one only when it is within the list.
     */
    public final void setSelectPosition(int position) {
        if (selectedPosition >= 0) {
            notifyItemChanged(selectedPosition);
        }
        selectedPosition = position;
        if (position >= 0 && position < mData.size()) {
            notifyItemChanged(position);
        }
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, BaseInfo assetItem) {
        int imgRes = assetItem.getCoverId();
        baseViewHolder.setText(R.id.tv_name, assetItem.getName());
        ((ImageView) baseViewHolder.getView(R.id.iv_cover)).setImageResource(imgRes);
        // Every bind sets one of the two backgrounds, so a recycled view never keeps an old
        // highlight.
        if (baseViewHolder.getAdapterPosition() == selectedPosition) {
            baseViewHolder.itemView.setBackground(CollectionUtils2.createSolidBackground(12, mContext.getResources()
                    .getColor(R.color.color_80fc2b55)));
        } else {
            baseViewHolder.itemView.setBackground(CollectionUtils2.createSolidBackground(12, mContext.getResources()
                    .getColor(R.color.color_ff242424)));
        }
    }
}
