// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

/**
 * The view the engine draws the connected timeline into; here it draws nothing, and maps points
 * between the view and the timeline's canonical coordinates (origin at the centre, y up, in
 * timeline pixels) with the video fitted into the view.
 */
public class NvsLiveWindow extends View {
    public static final int FILLMODE_PRESERVEASPECTCROP = 0;
    public static final int FILLMODE_PRESERVEASPECTFIT = 1;
    public static final int FILLMODE_STRETCH = 2;

    NvsTimeline timeline;
    int fillMode = FILLMODE_PRESERVEASPECTFIT;

    public NvsLiveWindow(Context context) {
        super(context);
    }

    public NvsLiveWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvsLiveWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setFillMode(int fillMode) {
        this.fillMode = fillMode;
    }

    public PointF mapCanonicalToView(PointF canonicalPoint) {
        return toView(this, timeline, fillMode, canonicalPoint);
    }

    public PointF mapViewToCanonical(PointF viewPoint) {
        return toCanonical(this, timeline, fillMode, viewPoint);
    }

    /** View pixels per timeline pixel, across and down. */
    static float[] scales(View view, NvsTimeline timeline, int fillMode) {
        if (timeline == null || view.getWidth() == 0 || view.getHeight() == 0) {
            return new float[]{1, 1};
        }
        float across = (float) view.getWidth() / timeline.getVideoRes().imageWidth;
        float down = (float) view.getHeight() / timeline.getVideoRes().imageHeight;
        if (fillMode == FILLMODE_STRETCH) {
            return new float[]{across, down};
        }
        float scale = fillMode == FILLMODE_PRESERVEASPECTCROP ? Math.max(across, down) : Math.min(across, down);
        return new float[]{scale, scale};
    }

    static PointF toView(View view, NvsTimeline timeline, int fillMode, PointF canonical) {
        float[] scale = scales(view, timeline, fillMode);
        return new PointF(view.getWidth() / 2f + canonical.x * scale[0], view.getHeight() / 2f - canonical.y * scale[1]);
    }

    static PointF toCanonical(View view, NvsTimeline timeline, int fillMode, PointF viewPoint) {
        float[] scale = scales(view, timeline, fillMode);
        return new PointF((viewPoint.x - view.getWidth() / 2f) / scale[0], (view.getHeight() / 2f - viewPoint.y) / scale[1]);
    }
}
