package renvolix;

import android.graphics.Point;

/**
 * Measures the bright regions of HeartBlingEffect's downscaled mask. scale is the canvas-to-frame
 * ratio that the effect divides found boxes by.
 */
public final class RegionScanner {
    public float scale;

    /**
     * The box that the lit run through (x, y) spans: along row y to the left and right, and along
     * column x up and down, inside bounds (width, height). value is its origin (left, first row),
     * source its size; an unlit start gives a one-cell box.
     */
    public static ResourceHelper findRegion(Boolean[][] mask, int x, int y, Point bounds) {
        int left = x;
        int right = x;
        int top = y;
        int bottom = y;
        if (lit(mask, x, y, bounds)) {
            while (lit(mask, left - 1, y, bounds)) {
                left--;
            }
            while (lit(mask, right + 1, y, bounds)) {
                right++;
            }
            while (lit(mask, x, top - 1, bounds)) {
                top--;
            }
            while (lit(mask, x, bottom + 1, bounds)) {
                bottom++;
            }
        }
        return new ResourceHelper(13, new Point(left, top), new Point(right - left + 1, bottom - top + 1));
    }

    private static boolean lit(Boolean[][] mask, int x, int y, Point bounds) {
        return x >= 0 && y >= 0 && x < bounds.x && y < bounds.y && y < mask.length && x < mask[y].length
                && Boolean.TRUE.equals(mask[y][x]);
    }
}
