/*
 * Passes each pinch scale factor with its focus point to the handler's scale listener, dropping
 * factors that are NaN or infinite.
 */
package renvolix;

import android.view.ScaleGestureDetector;

public final class ScaleGestureListener implements ScaleGestureDetector.OnScaleGestureListener {
    public final ScaleGestureHandler target;

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scaleFactor = scaleGestureDetector.getScaleFactor();
        // Returning false marks the event as not handled, so the detector keeps accumulating the
        // scale until an event is handled.
        if (Float.isNaN(scaleFactor)) return false;
        if (Float.isInfinite(scaleFactor)) return false;
        this.target.scaleListener.onScale(scaleFactor, scaleGestureDetector.getFocusX(), scaleGestureDetector.getFocusY());
        return true;
    }

    @Override
    public final boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        // Returning true lets the gesture go on, so onScale gets called.
        return true;
    }

    @Override
    public final void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
    }

    public ScaleGestureListener(ScaleGestureHandler target) {
        this.target = target;
    }
}
