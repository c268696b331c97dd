package com.veltatix.engine.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * The editor's strip of clip thumbnails under the timeline; it scrolls with the timeline.
 */
public class MultiThumbnailSequenceView extends HorizontalScrollView {

    public MultiThumbnailSequenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A listener of the strip. */
    public interface a {
    }

    /**
     * One clip of the strip: its file (or a placeholder label), its trimmed range in the file and
     * its place on the timeline, in microseconds.
     */
    public static class ThumbnailItem {
        public String filePath;
        public long trimIn;
        public long trimOut;
        public long inPoint;
        public long outPoint;
        public boolean isFixed;
        public boolean isMuted;
    }
}
