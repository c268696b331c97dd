/*
 * Color picker panel that exposes its title, icon, action button and multi-color view as public
 * fields, plus a CallbackAdapter2 that ColorSelectListener calls when a color is chosen.
 */
package com.veltatix.myvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import renvolix.CallbackAdapter2;

/**
 * 颜色选择器
 */
public final class ColorPickerView extends RelativeLayout {
    /** 窗口标题View */
    public TextView titleView;
    /** 图标View */
    public ImageView iconView;
    /** 确定Button */
    public ImageView actionView;
    /** 多颜色选择View */
    public MYMultiColorView colorView;
    /** 结果回调处理 */
    public CallbackAdapter2 listener;

    /**
     * Replaces any earlier listener; passing null silences color results.
     */
    public void setListener(final CallbackAdapter2 listener) {
        this.listener = listener;
    }

    public ColorPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
