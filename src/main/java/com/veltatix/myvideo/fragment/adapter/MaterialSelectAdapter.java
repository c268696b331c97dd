/*
 * Binds a sectioned grid of local media. Header rows show section.header. Item rows load a
 * thumbnail from a file path, show a duration label for kind 1, and show a number badge on
 * selected items. onCreateViewHolder forces itemHeight on holders of view type 0 when they are
 * created, so itemHeight must be set before the grid lays out. Each label and badge is only
 * switched between VISIBLE and INVISIBLE, so hidden views keep their space and the cell layout
 * does not shift.
 */
package com.veltatix.myvideo.fragment.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.veltatix.third.adpater.BaseSectionQuickAdapter;
import com.veltatix.third.adpater.BaseViewHolder;
import com.garrilia.story.android.R;

import renvolix.CommonUtils2;
import renvolix.MediaSection;
import renvolix.ParcelableItem;
import renvolix.UrlImageLoader;

public class MaterialSelectAdapter extends BaseSectionQuickAdapter {
    public int itemHeight;
    public int itemWidth;
    /** The position picked in single selection, or -1 when none is. */
    public int selectedPosition = -1;

    public MaterialSelectAdapter(int layoutResId, int itemNumber) {
        super(layoutResId, itemNumber);
    }

    @Override
    public final void convert(BaseViewHolder baseViewHolder, Object item) {
        // Each item is a MediaSection; its media field carries the data that is displayed.
        ParcelableItem mediaItem = ((MediaSection) item).media;
        ImageView coverView = (ImageView) baseViewHolder.getView(R.id.iv_material_cover);
        UrlImageLoader.load("file://" + mediaItem.getDisplayText(), coverView, null, null, null, 0.0, 60);
        TextView typeText = (TextView) baseViewHolder.getView(R.id.tv_material_type);
        // For kind 1, startTime is divided by 1000 before formatting. For example, 65000 becomes
        // 65, which is then passed to formatSeconds.
        if (mediaItem.kind == 1) {
            if (typeText.getVisibility() != View.VISIBLE) {
                typeText.setVisibility(View.VISIBLE);
            }
            typeText.setText(CommonUtils2.formatSeconds((int) (mediaItem.startTime / 1000)));
        } else if (mediaItem.kind == 2) {
            if (typeText.getVisibility() == View.VISIBLE) {
                typeText.setVisibility(View.INVISIBLE);
            }
        }
        TextView selectFlag = (TextView) baseViewHolder.getView(R.id.tv_selected_num);
        // The badge shows only for selected media.
        if (mediaItem.selected) {
            if (selectFlag.getVisibility() != View.VISIBLE) {
                selectFlag.setVisibility(View.VISIBLE);
            }
        } else {
            if (selectFlag.getVisibility() == View.VISIBLE) {
                selectFlag.setVisibility(View.INVISIBLE);
            }
        }

        // A negative sortOrder leaves whatever text the badge already had.
        if (mediaItem.sortOrder >= 0) {
            selectFlag.setText(mediaItem.sortOrder + "");
        }

    }

    @Override
    public final void convertHead(BaseViewHolder baseViewHolder, MediaSection section) {
        baseViewHolder.setText(R.id.tv_date, section.header);
    }

    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // itemHeight is read at creation time, so a later change affects only new holders.
        int height = itemHeight;
        BaseViewHolder baseViewHolder = super.onCreateViewHolder(parent, viewType);
        if (viewType == 0) {
            final View itemView = baseViewHolder.itemView;
            // A freshly created view has not been laid out yet, so its height is 0. With
            // itemHeight 300, for example, the check differs and the height is applied. With
            // itemHeight 0 the check is skipped and the layout's own height stays.
            int overwriteHeight = itemView.getHeight();
            if (overwriteHeight != height) {
                ViewGroup.LayoutParams layoutParams;
                layoutParams = itemView.getLayoutParams();
                if (layoutParams == null) {
                    // This fallback is used only if inflation left no params: full width, with the
                    // height then replaced by itemHeight.
                    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT);
                }
                layoutParams.height = height;
                itemView.setLayoutParams(layoutParams);
            }
        }
        return baseViewHolder;
    }
}
