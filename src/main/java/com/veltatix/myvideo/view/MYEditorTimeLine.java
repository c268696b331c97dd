package com.veltatix.myvideo.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * The video editor's timeline strip. Its parent, MYEditorParentLayout, tells it when a second
 * finger takes the gesture away for a pinch; its touch listener, when the finger is lifted.
 */
public class MYEditorTimeLine extends RelativeLayout {
    /** True once the finger that moved the strip is up; false while a gesture is still on it. */
    public boolean actionUp = true;

    public MYEditorTimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActionUp(boolean actionUp) {
        this.actionUp = actionUp;
    }
}
