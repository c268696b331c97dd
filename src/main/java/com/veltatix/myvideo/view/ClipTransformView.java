package com.veltatix.myvideo.view;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * The clip transform panel of the editor's bottom container (the picture moved and sized on the
 * preview's box); the editor records the edit when it is closed.
 */
public class ClipTransformView extends LinearLayout {

    public ClipTransformView(Context context) {
        super(context);
    }
}
