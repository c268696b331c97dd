/*
 * A RecyclerView that ignores all touches: both touch handlers return false, so gestures pass to
 * the views behind or around it.
 */
package com.veltatix.myvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class MYTimelineEditorRecyclerView extends RecyclerView {


    public MYTimelineEditorRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

    }


    @Override
    public final boolean onTouchEvent(MotionEvent e) {

        return false;
    }


    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        return false;
    }
}
