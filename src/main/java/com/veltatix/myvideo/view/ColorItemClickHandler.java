package com.veltatix.myvideo.view;

import com.veltatix.myvideo.bean.ColorInfo;
import com.veltatix.third.adpater.BaseQuickAdapter;

/**
 * The item click of a MYMultiColorView's colour list: the tapped colour becomes the selected one
 * and goes to the view's colour listener, when one is set.
 */
public final class ColorItemClickHandler implements BaseQuickAdapter.a {
    public final MYMultiColorView view;

    public ColorItemClickHandler(MYMultiColorView view) {
        this.view = view;
    }

    @Override
    public void e(int position) {
        view.colorAdapter.setSelectedPosition(position);
        ColorInfo colorInfo = (ColorInfo) view.colorAdapter.getItem(position);
        if (colorInfo != null && view.colorClickListener != null) {
            view.colorClickListener.onColorSelected(colorInfo);
        }
    }
}
