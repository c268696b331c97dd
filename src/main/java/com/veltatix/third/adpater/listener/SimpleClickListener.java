package com.veltatix.third.adpater.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garrilia.story.android.StringDecoder;

/**
 * 点击事件监听器
 */
public abstract class SimpleClickListener implements RecyclerView.OnItemTouchListener {
    public static String tag = StringDecoder.decode("");
    private boolean touchHandled = false;
    private boolean clickPending = false;
    private View pressedView = null;
}
