package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class TimeScale {

    private static final String tag = StringDecoder.decode("");

    private static double unit = 0;
    private static double baseUnit = 0;
    private static List<ScaleListener> listeners = new ArrayList<>();
    private static float zoom = 1;

    public interface ScaleListener {
        void onScaleChanged(double newUnit, float zoom);
    }

    public static int toPixels(long microTime) {
        return (int)Math.floor((microTime * unit) + 0.5);
    }

    public static long toMillis(int pixels) {
        return (long)Math.floor((pixels / unit) + 0.5);
    }

    /**
     * 清空所有注册的监听器
     */
    public static void clearListeners() {
        listeners.clear();
    }

    public static void setZoom(float level) {
        zoom = level;
        unit = baseUnit * level;
        for (ScaleListener listener: listeners) {
            listener.onScaleChanged(unit, level);
        }
    }

    public static void init(Context context) {
        //解决一屏最多显示多少秒
        int baseSeconds = 10;
        unit = ScreenUtils.getScreenWidth() / (double) baseSeconds / 1E06;
        baseUnit = unit; // (screen width/10seconds) / 1million micro second = pixels per micro-second
    }

    /**
     * 注册监听器
     * @param listener 监听回调
     */
    public static void addListener(ScaleListener listener) {
        listeners.add(listener);
    }

    /**
     * 获取时间刻度
     * @param context 上下文参数
     * @return 时间刻度
     */
    public static double getUnit(Context context) {
        if (unit == 0) {
            unit = ScreenUtils.getScreenWidth() / 10.0 / 1000 / 1000;
        }
        return unit;
    }

    public static void resetZoom() {
        zoom = 1f;
    }

    public static float getZoom() {
        return zoom;
    }
}
