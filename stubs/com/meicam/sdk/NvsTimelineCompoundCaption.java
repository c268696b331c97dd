// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

public class NvsTimelineCompoundCaption extends NvsCompoundCaption {
    NvsTimelineCompoundCaption(String packageId, long inPoint, long duration) {
        super(packageId, inPoint, duration);
    }

    /** The corners of the whole package's box. */
    public List<PointF> getCompoundBoundingVertices(int boundingType) {
        return vertices(baseWidth(), baseHeight());
    }

    /** The corners of one caption's box: the captions stack from the top of the package's box. */
    public List<PointF> getCaptionBoundingVertices(int captionIndex, int boundingType) {
        if (captionIndex < 0 || captionIndex >= captionCount) {
            return new ArrayList<>();
        }
        List<PointF> whole = vertices(baseWidth(), baseHeight());
        PointF top = whole.get(0);
        PointF down = new PointF((whole.get(1).x - top.x) / captionCount, (whole.get(1).y - top.y) / captionCount);
        PointF across = new PointF(whole.get(3).x - top.x, whole.get(3).y - top.y);
        PointF start = new PointF(top.x + down.x * captionIndex, top.y + down.y * captionIndex);
        List<PointF> points = new ArrayList<>();
        points.add(start);
        points.add(new PointF(start.x + down.x, start.y + down.y));
        points.add(new PointF(start.x + down.x + across.x, start.y + down.y + across.y));
        points.add(new PointF(start.x + across.x, start.y + across.y));
        return points;
    }
}
