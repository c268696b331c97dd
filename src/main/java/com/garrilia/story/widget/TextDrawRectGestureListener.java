/*
 * Reacts to gestures on a TextDrawRect by acting on its current sticker. Scroll distances are
 * divided by the rect's scale, applied to the sticker's transform and stored offsets, then
 * followed by a transform callback and a redraw. A confirmed single tap is hit-tested against the
 * mapped corner points and the drag handles, and onTouchReleased fires only when it hits neither.
 */
package com.garrilia.story.widget;

import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.view.GestureDetector;
import android.view.MotionEvent;

import renvolix.DragHandle;
import renvolix.TextLayoutItem;

/*
    Moves the current sticker on scroll and reports taps outside of it
 */
public final class TextDrawRectGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TextDrawRect drawRect;

    public TextDrawRectGestureListener(TextDrawRect drawRect) {
        this.drawRect = drawRect;
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (drawRect.sticker != null) {
            // Fix scrolling dp by zoom factor
            float fixedDistanceX = -distanceX / drawRect.scale;
            float fixedDistanceY = -distanceY / drawRect.scale;

            drawRect.sticker.transform.postTranslate(fixedDistanceX, fixedDistanceY);
            drawRect.sticker.setTextWidth(drawRect.sticker.getOffsetX() + fixedDistanceX);
            drawRect.sticker.setTextHeight(drawRect.sticker.getTextHeight() + fixedDistanceY);
            TextDrawRect.TransformListener onTransformListener = drawRect.transformListener;
            if (onTransformListener != null) {
                onTransformListener.onTransformChanged(drawRect.sticker);
            }

            drawRect.invalidate();
        }
        // SimpleOnGestureListener returns false here, so the scroll is reported as not consumed
        // even after the sticker moved.
        return super.onScroll(e1, e2, distanceX, distanceY);
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        // A locked or disabled rect, or one with no sticker, ignores taps, so no release callback
        // fires.
        if (drawRect.locked || !drawRect.enabled || drawRect.sticker == null) {
            return super.onSingleTapConfirmed(e);
        }

        // The tap is mapped into the scaled units of mappedPoints; the int casts below truncate,
        // so 12.9 tests pixel 12.
        float x = e.getX() / drawRect.scale;
        float y = e.getY() / drawRect.scale;
        boolean isTapOnSticker = false;
        TextLayoutItem sticker = drawRect.sticker;
        if (sticker != null) {
            float[] points = drawRect.mappedPoints;
            int tapX = (int) x;
            int tapY = (int) y;
            // Hit-test the tap against the quadrilateral spanned by the four corner points
            if (points != null && points.length == 8) {
                // Only an array of exactly eight values, four x,y corners in path order, is
                // tested; anything else counts as a miss.
                RectF bounds = new RectF();
                Path path = new Path();
                path.moveTo(points[0], points[1]);
                path.lineTo(points[2], points[3]);
                path.lineTo(points[4], points[5]);
                path.lineTo(points[6], points[7]);
                path.close();
                path.computeBounds(bounds, true);
                Region region = new Region();
                // Region.setPath needs a clip region, and the path's own bounding box keeps the
                // whole quadrilateral inside it.
                region.setPath(path, new Region((int) bounds.left, (int) bounds.top, (int) bounds.right, (int) bounds.bottom));
                isTapOnSticker = region.contains(tapX, tapY);
            }
        }
        final DragHandle handle = drawRect.findHandle(e.getX() / drawRect.scale, e.getY() / drawRect.scale);
        // A tap on a drag handle outside the quadrilateral still counts as touching the sticker.
        boolean notTapOnSticker = !isTapOnSticker && handle == null;
        if (notTapOnSticker) {
            if (drawRect.transformListener != null) {
                drawRect.transformListener.onTouchReleased();
            }
        }

        return super.onSingleTapConfirmed(e);
    }
}
