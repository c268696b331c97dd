/*
 * Animates a crop view's zoom from a start scale to a target scale around a fixed focus point.
 * Each run measures progress from the time since construction and maps it through the view's
 * interpolator. It divides the resulting scale by the view's current scale, applies that ratio
 * with zoomTo, and reposts itself until interpolated progress reaches one.
 */
package renvolix;

import org.n.account.ui.component.cropview.CropView;

public final class CropScaleAnimator implements Runnable {
    public final CropView cropView;
    public final float focusX;
    public final float focusY;
    public final float startScale;
    public final float targetScale;
    /**
     * Captured at construction, so elapsed time counts from when the animator is created, not from
     * when it first runs.
     */
    public final long startTime = System.currentTimeMillis();

    public CropScaleAnimator(CropView cropView, float startScale, float targetScale, float focusX, float focusY) {
        this.cropView = cropView;
        this.startScale = startScale;
        this.targetScale = targetScale;
        this.focusX = focusX;
        this.focusY = focusY;
    }

    @Override
    public void run() {
        float elapsed = ((float) (System.currentTimeMillis() - this.startTime)) * 1.0f;
        CropView cropView = this.cropView;
        // Clamped to 1 so a late frame cannot overshoot the end; for example, an elapsed time of
        // 300 against a duration of 200 gives 1.
        float min = Math.min(1.0f, elapsed / cropView.animationDuration);
        float interpolation = cropView.interpolator.getInterpolation(min);
        // The desired scale is divided by the view's current scale, and that ratio is what gets
        // passed to zoomTo.
        float scale = LogUtils.lerp(this.targetScale, this.startScale, interpolation, this.startScale) / CropView.getCurrentScale(cropView);
        cropView.zoomTo(scale, this.focusX, this.focusY);
        // Reposting stops once interpolated progress reaches 1.
        if (interpolation < 1.0f) {
            cropView.postOnAnimation(this);
        }
    }
}
