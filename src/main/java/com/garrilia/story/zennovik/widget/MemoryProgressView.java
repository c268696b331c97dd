package com.garrilia.story.zennovik.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * The memory maker page's loading spinner over its preview (FragmentMakeStoryMemoryBinding's
 * progressView): it turns while the preview is prepared, and the page's video window listener
 * (AccountConfig kind 14) stops it once the preview is ready.
 */
public final class MemoryProgressView extends ProgressBar {
    public MemoryProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public final void stopAnimation() {
        setIndeterminate(false);
        setVisibility(GONE);
    }
}
