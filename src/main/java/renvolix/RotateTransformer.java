/*
 * Draws the transform for one step: an arc call from 180 degrees sweeping 90, then a line, both
 * scaled by the value times the time.
 */
package renvolix;

public final class RotateTransformer extends DownloadEvents {
    @Override
    public final void applyTransform(PathBuilder transformable, float interpolatedTime, float finalTransformValue) {
        transformable.startAt(finalTransformValue * interpolatedTime, 180.0f, 90.0f);
        double sin = Math.sin(Math.toRadians(90.0f));
        double radius = finalTransformValue;
        double scale = interpolatedTime;
        // sin 90° is 1 and sin 0° is 0, so the line ends at (value×time, 0). For example, 100 and
        // 0.5 give (50, 0).
        transformable.lineTo((float) (sin * radius * scale), (float) (Math.sin(Math.toRadians(0.0f)) * radius * scale));
    }
}
