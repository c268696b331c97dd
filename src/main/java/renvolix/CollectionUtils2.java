package renvolix;

import android.content.SharedPreferences;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;

import java.util.Collection;
import java.util.List;

/** List, bundle and background helpers of the editor and report code. */
public final class CollectionUtils2 {
    private CollectionUtils2() {
    }

    public static boolean isEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isNullOrEmpty(Collection collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isValidIndex(int index, List list) {
        return list != null && index >= 0 && index < list.size();
    }

    public static float[] toFloatArray(Collection collection) {
        float[] result = new float[collection.size()];
        int i = 0;
        for (Object value : collection) {
            result[i++] = ((Number) value).floatValue();
        }
        return result;
    }

    /**
     * The reporting SDK's daily event counters (EventFilter counts each event it lets through),
     * kept apart from Branch's reset time in "_flmss_sp", as Branch empties them once a day.
     */
    public static SharedPreferences prefs() {
        return SharedPreferencesCache.getInstance(AppHolder.instance.context, SdkEnv.getKeyPrefix() + "_flmss_cnt_sp");
    }

    public static SharedPreferences.Editor edit() {
        return prefs().edit();
    }

    /** Copies every entry of source into target; a key in both takes source's value. */
    public static void mergeBundle(Bundle target, Bundle source) {
        if (target != null && source != null) {
            target.putAll(source);
        }
    }

    public static void merge(Bundle target, Bundle source) {
        mergeBundle(target, source);
    }

    /** A rounded background of the fill colour with a stroke, sizes in pixels. */
    public static GradientDrawable createStrokeBackground(int strokeWidth, int strokeColor, int radius, int fillColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(fillColor);
        drawable.setStroke(strokeWidth, strokeColor);
        return drawable;
    }

    public static GradientDrawable createSolidBackground(int radius, int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setCornerRadius(radius);
        drawable.setColor(color);
        return drawable;
    }

    /**
     * The cubic Bezier curve's x at t, less target: the curve runs from start through the controls
     * control1 and control2 to end. Zero where the curve reaches target.
     */
    public static double bezierXOffset(double t, float target, FloatSize start, FloatSize end,
            FloatSize control1, FloatSize control2) {
        double u = 1.0d - t;
        double x = u * u * u * start.width + 3.0d * u * u * t * control1.width
                + 3.0d * u * t * t * control2.width + t * t * t * end.width;
        return x - target;
    }
}
