/*
 * NestedScrollView subclass whose touch handling defers entirely to the parent class, with an
 * empty scroll listener setter and interface.
 */
package com.garrilia.story.widget;

import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public final class StateNestScrollView extends NestedScrollView {

    public final void setOnScrollChanged(final OnScrollChangedListener listener) {

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        event.getAction();
        return super.onTouchEvent(event);
    }

    protected StateNestScrollView() {
        super(null);
    }

    public interface OnScrollChangedListener {

    }
}
