/*
 * Handles pinch gestures for a TextDrawRect by post-scaling its sticker's transform around the
 * point given by getOffsetX and getTextHeight, then firing the transform callback and redrawing.
 */
package com.garrilia.story.widget;

import android.view.ScaleGestureDetector;

/*
    Scales sticker on pinch zoom
 */
public final class TextDrawRectScaleListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final TextDrawRect drawRect;

    public TextDrawRectScaleListener(TextDrawRect drawRect) {
        this.drawRect = drawRect;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        if (drawRect.sticker != null) {
            // The factor is relative to the previous scale event, so two events of 1.1 compound to
            // 1.21.
            float scale = detector.getScaleFactor();
            drawRect.sticker.transform.postScale(
                    scale,
                    scale,
                    drawRect.sticker.getOffsetX(),
                    drawRect.sticker.getTextHeight()
            );

            TextDrawRect.TransformListener onTransformListener = drawRect.transformListener;
            if (onTransformListener != null) {
                onTransformListener.onTransformChanged(drawRect.sticker);
            }

            drawRect.invalidate();
        }
        // Returning true consumes the event, so each following factor is measured from this one,
        // even when there is no sticker.
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector detector) {
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector detector) {
    }
}
