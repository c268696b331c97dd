/*
 * Holds the paints and path used to draw a shadow; its color-stop arrays are static, so every
 * instance shares them. updateColors derives three ARGB colors from one base color and gives the
 * strongest to shadowPaint.
 */
package renvolix;

import android.graphics.Paint;
import android.graphics.Path;

import androidx.core.graphics.ColorUtils;

public final class ShadowPaints {
    public static final int[] gradientColors = new int[4];
    public static final float[] gradientStops = {0.0f, 0.0f, 0.5f, 1.0f};
    public static final int[] shadowColors = new int[3];
    public static final float[] shadowStops = {0.0f, 0.5f, 1.0f};
    public final Paint cornerPaint;
    public final Paint edgePaint;
    public final Paint endPaint;
    public int mediumAlpha;
    public final Path path;
    public final Paint shadowPaint;
    public int strongAlpha;
    public int weakAlpha;

    public ShadowPaints() {
        Path path = new Path();
        this.path = path;
        Paint paint = new Paint();
        this.cornerPaint = paint;
        this.shadowPaint = new Paint();
        // Starts from opaque black; cornerPaint is then made fully transparent.
        updateColors(-16777216);
        paint.setColor(0);
        // Flag 4 is Paint.DITHER_FLAG. endPaint copies this paint, so both dither and fill.
        Paint paint2 = new Paint(4);
        this.edgePaint = paint2;
        paint2.setStyle(Paint.Style.FILL);
        this.endPaint = new Paint(paint2);
    }

    /**
     * The three fields hold full colors despite their names. For example, base 0xFF000000 gives
     * 0x44000000 (alpha 68), 0x14000000 (alpha 20) and 0x00000000.
     */
    public final void updateColors(int i) {
        this.strongAlpha = ColorUtils.setAlphaComponent(i, 68);
        this.mediumAlpha = ColorUtils.setAlphaComponent(i, 20);
        this.weakAlpha = ColorUtils.setAlphaComponent(i, 0);
        this.shadowPaint.setColor(this.strongAlpha);
    }
}
