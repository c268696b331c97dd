// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/** Like NvsLiveWindow; it also maps view points to normalized ones (-1 to 1 over the video, y up). */
public class NvsLiveWindowExt extends View {
    NvsTimeline timeline;
    int fillMode = NvsLiveWindow.FILLMODE_PRESERVEASPECTFIT;

    public NvsLiveWindowExt(Context context) {
        super(context);
    }

    public NvsLiveWindowExt(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvsLiveWindowExt(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    public PointF mapCanonicalToView(PointF canonicalPoint) {
        return NvsLiveWindow.toView(this, timeline, fillMode, canonicalPoint);
    }

    public PointF mapViewToCanonical(PointF viewPoint) {
        return NvsLiveWindow.toCanonical(this, timeline, fillMode, viewPoint);
    }

    public PointF mapViewToNormalized(PointF viewPoint) {
        PointF canonical = mapViewToCanonical(viewPoint);
        if (timeline == null) {
            return canonical;
        }
        return new PointF(canonical.x / (timeline.getVideoRes().imageWidth / 2f), canonical.y / (timeline.getVideoRes().imageHeight / 2f));
    }
}
