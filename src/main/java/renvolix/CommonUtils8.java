package renvolix;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;

import java.util.Locale;

/**
 * Unit conversions with the display metrics of the application, screen sizes and small bundle
 * helpers.
 */
public final class CommonUtils8 {

    private CommonUtils8() {
    }

    private static DisplayMetrics metrics() {
        Context context = AppContext2.getContext();
        Resources resources = context != null ? context.getResources() : Resources.getSystem();
        return resources.getDisplayMetrics();
    }

    public static int dpToPx(float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics()) + 0.5f);
    }

    public static int dpToPx(int dp) {
        return dpToPx((float) dp);
    }

    public static float toPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics());
    }

    /** A text size given in sp, in pixels. */
    public static int dpToSp(float sp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, metrics()) + 0.5f);
    }

    public static int spToPx(float sp) {
        return dpToSp(sp);
    }

    /** The full width of the display, system bars included. */
    public static int getRealScreenWidth() {
        Context context = AppContext2.getContext();
        if (context != null) {
            WindowManager manager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            if (manager != null) {
                DisplayMetrics real = new DisplayMetrics();
                manager.getDefaultDisplay().getRealMetrics(real);
                return real.widthPixels;
            }
        }
        return metrics().widthPixels;
    }

    /** A length in pixels, in dp. */
    public static float pxToDp(float px) {
        return px / metrics().density;
    }

    public static int getScreenHeight() {
        return metrics().heightPixels;
    }

    public static boolean isRtl() {
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static Bundle createBundle(String key, String value) {
        Bundle bundle = new Bundle();
        bundle.putString(key, value);
        return bundle;
    }

    public static Rect getViewRectOffset(View vi, int xOffset, int yOffset) {
        if (vi == null) {
            return new Rect();
        }
        int[] loc = new int[2];
        vi.getLocationInWindow(loc);
        Rect rect = new Rect();
        rect.set(loc[0], loc[1], loc[0] + vi.getMeasuredWidth(), loc[1] + vi.getMeasuredHeight());
        // The offsets are subtracted. A view at (100, 200) with offsets (10, 20) gets left/top (90,
        // 180).
        rect.offset(-xOffset, -yOffset);
        return rect;
    }
}
