package renvolix;

import com.garrilia.story.android.StringDecoder;

public class SettingsStore2 {
    private static boolean enabledFlag = true;
    private static boolean flagLoaded = false;

    public static int getIntSetting() {
        return PreferenceHelper.getInt4(StringDecoder.decode(""), 0);
    }

    public static void setIntSetting(int value) {
        PreferenceHelper.setInt(StringDecoder.decode(""), value);
    }

    public static void setLongSetting(long value) {
        String key = StringDecoder.decode("");
        PreferenceHelper.setLong(key, value);
    }

    public static synchronized void setFlag(boolean enabled) {
        boolean shouldUpdate = AppContext2.isDebuggable();
        if (shouldUpdate) {
            PreferenceHelper.putBoolean(StringDecoder.decode(""), enabled);
        }
        enabledFlag = enabled;
        flagLoaded = true;
    }

    public static void setLongValue(long value) {
        PreferenceHelper.setLong(StringDecoder.decode(""), value);
    }

    public static synchronized boolean isFlagSet() {
        boolean result;
        if (flagLoaded) {
            result = enabledFlag;
        } else {
            enabledFlag = PreferenceHelper.getBoolean3(StringDecoder.decode(""), true);
            flagLoaded = true;
            result = enabledFlag;
        }
        return result;
    }

    public static long getLongSetting() {
        return PreferenceHelper.getSecondaryLong(StringDecoder.decode(""), 0L);
    }

    public static long getLongValueAlt() {
        String key = StringDecoder.decode("");
        return PreferenceHelper.getSecondaryLong(key, 0L);
    }
}
