/*
 * Forwards color clicks from a MYMultiColorView to the owning ColorPickerView's listener.
 */
package com.veltatix.myvideo.view;

import android.text.TextUtils;

import com.veltatix.myvideo.bean.ColorInfo;

/**
 * 颜色View点击事件的处理
 */
public final class ColorSelectListener implements MYMultiColorView.OnColorClickListener {
    public final ColorPickerView panel;

    public ColorSelectListener(ColorPickerView panel) {
        this.panel = panel;
    }

    /**
     * 当前点击的颜色
     *
     * @param colorInfo 当前颜色值
     */
    @Override
    public void onColorSelected(ColorInfo colorInfo) {
        // Clicks are dropped when no listener is set, the color is null or its common info is
        // empty; otherwise the listener gets the color together with false.
        if (panel.listener != null) {
            if (colorInfo != null && !TextUtils.isEmpty(colorInfo.getCommonInfo())) {
                panel.listener.onMetadataLoaded(colorInfo, false);
            }
        }
    }
}
