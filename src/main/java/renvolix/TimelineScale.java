/*
 * Holds a static density factor for converting long values to pixel ints and back, rounding half
 * up each way. setScale rescales it and pushes the new value to every ValueListener in listeners.
 */
package renvolix;

import java.util.ArrayList;

public abstract class TimelineScale {
    public static double density = 0.0;
    public static double baseDensity = 0.0;
    public static float fontScale = 1.0F;
    public static final ArrayList listeners = new ArrayList();

    public static double ensureDensity() {
        if (density == 0.0) {
            // Computed lazily while density is still zero. For example, a 1080 px wide screen
            // gives 1080 / 10 / 1000000 = 0.000108.
            density = (double)ScreenUtils.getScreenWidth() / 10 / 1000000L;
        }

        return density;
    }

    public static int dpToPx(long a) {
        double a2 = (double)a;
        return (int)Math.floor(a2 * density + 0.5);
    }

    public static long pxToDp(int a) {
        double a2 = (double)a;
        return (long)Math.floor(a2 / density + 0.5);
    }

    public static void setScale(float scale) {
        fontScale = scale;
        // Multiplies baseDensity rather than the current density, so repeated calls do not
        // compound.
        density = baseDensity * (double)scale;
        ArrayList all = listeners;
        int size = all.size();
        int i = 0;

        while (i < size) {
            Object element = all.get(i);
            i++;
            ((ValueListener)element).onValueChanged(density, scale);
        }
    }
}
