package renvolix;

import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import com.garrilia.story.android.StringDecoder;


public final class ScreenUtils {
    public static final ScreenUtils INSTANCE;

    private ScreenUtils() {
    }

    public static final int dpToPx(float dp) {
        Resources res = Resources.getSystem();
        float density = res.getDisplayMetrics().density;
        int px = (int)(dp * density + 0.5F);
        return px;
    }

    public static final boolean isRtl() {
        return AppContext2.getContext().getResources().getConfiguration().getLayoutDirection() == 1;
    }

    public static final int getScreenWidth() {
        Object systemService = AppContext2.getContext().getSystemService(StringDecoder.decode(""));
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            WindowManager mWindowManager = (WindowManager)systemService;
            Point size = new Point();
            if (Build.VERSION.SDK_INT >= 17) {
                mWindowManager.getDefaultDisplay().getRealSize(size);
            } else {
                mWindowManager.getDefaultDisplay().getSize(size);
            }

            int width = size.x;
            return width;
        }
    }

    public static final int pxToDp(float px) {
        Resources res = Resources.getSystem();
        float density = res.getDisplayMetrics().density;
        int dp = (int)(px / density + 0.5F);
        return dp;
    }

    public static final int getScreenHeight() {
        Object systemService = AppContext2.getContext().getSystemService(StringDecoder.decode(""));
        if (systemService == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        } else {
            Display display = ((WindowManager)systemService).getDefaultDisplay();
            DisplayMetrics metric = new DisplayMetrics();
            display.getMetrics(metric);
            int height = metric.heightPixels;
            return height;
        }
    }

    public static final int spToPx(float sp) {
        Resources res = Resources.getSystem();
        float density = res.getDisplayMetrics().scaledDensity;
        int px = (int)(sp * density + 0.5F);
        return px;
    }

    public static final int getStatusBarHeight() {
        int statusHeight = 0;
        int resourceId = AppContext2.getContext().getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        if (resourceId != 0) {
            resourceId = AppContext2.getContext().getResources().getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
            statusHeight = AppContext2.getContext().getResources().getDimensionPixelSize(resourceId);
        }

        return statusHeight;
    }

    public static final int getNavigationBarHeight() {
        Resources resources = AppContext2.getContext().getResources();
        int resourceId = resources.getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        int height = resources.getDimensionPixelSize(resourceId);
        return height;
    }

    static {
        ScreenUtils instance = new ScreenUtils();
        INSTANCE = instance;
    }
}
