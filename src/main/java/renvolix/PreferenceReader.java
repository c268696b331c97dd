package renvolix;

import android.util.Log;

import com.garrilia.story.android.StringDecoder;

import java.util.Locale;

import cloud.RemoteConfig;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PreferenceReader {

    private static final String PREFS_NAME = StringDecoder.decode("");

    private static final String KEY_FLAG = StringDecoder.decode("");

    private static final String KEY_LOCALE_DIR = StringDecoder.decode("");

    private static final String KEY_LOCALE_ALT = StringDecoder.decode("");

    private static final String KEY_ID = StringDecoder.decode("");

    private static final String KEY_DIR = StringDecoder.decode("");

    private static final String KEY_NAME = StringDecoder.decode("");

    private static final String KEY_TOKEN = StringDecoder.decode("");

    private static final String KEY_KIND = StringDecoder.decode("");

    private static final String KEY_DIR_ALT = StringDecoder.decode("");

    private static final String KEY_CODE = StringDecoder.decode("");

    private static final String KEY_LAST = StringDecoder.decode("");

    private static final String LOG_TAG = StringDecoder.decode("");

    private static final String localeSuffix(boolean trial) {
        boolean isUs = Intrinsics.areEqual(LocaleUtils.getSystemLocale(), Locale.US);
        boolean hasResult = SubHelper.isNewUserDiscountActive();
        if (isUs) {
            if (SettingsStore.INSTANCE.isTrialActive() && trial) {
                return StringDecoder.decode("");
            }
            if (hasResult) {
                return trial ? StringDecoder.decode("") : StringDecoder.decode("");
            }
            return trial ? StringDecoder.decode("") : StringDecoder.decode("");
        }
        if (hasResult) {
            return trial ? StringDecoder.decode("") : StringDecoder.decode("");
        }
        return trial ? StringDecoder.decode("") : StringDecoder.decode("");
    }

    public static final boolean isFlagSet() {
        RemoteConfig companion = RemoteConfig.instance;
        String string = PREFS_NAME;
        int activateResult = companion.getIntOrDefault(string, KEY_FLAG, 0);

        if (BuildConfig.DEBUG) {
            String tag = LOG_TAG;
            String msg = StringDecoder.decode("") + activateResult;
            Log.i(tag, msg);
        }

        // Flag专属逻辑：判断值是否为1
        boolean bool = false;
        if (activateResult == 1) {
            bool = true;
        }

        return bool;
    }

    public static final String getStoredDir() {
        RemoteConfig settings = RemoteConfig.instance;
        String string = PREFS_NAME;
        String defaultValue = BillingProducts.getPriceLabel$default(BillingProducts.INSTANCE, false, 1, null);
        String activatedTime = settings.getPropertyValue(string, KEY_DIR, defaultValue);

        if (activatedTime == null) {
            activatedTime = BillingProducts.getPriceLabel$default(BillingProducts.INSTANCE, false, 1, null);
        }
        if (BuildConfig.DEBUG) {
            String tag = LOG_TAG;
            String msg = StringDecoder.decode("") + activatedTime;
            Log.i(tag, msg);
        }

        return activatedTime;
    }

    public static final String getStoredDirAlt() {
        RemoteConfig settings = RemoteConfig.instance;
        String string = PREFS_NAME;
        String defaultValue = BillingProducts.getPriceLabel$default(BillingProducts.INSTANCE, false, 1, null);
        String activatedTime = settings.getPropertyValue(string, KEY_DIR_ALT, defaultValue);

        if (activatedTime == null) {
            activatedTime = BillingProducts.getPriceLabel$default(BillingProducts.INSTANCE, false, 1, null);
        }
        if (BuildConfig.DEBUG) {
            String tag = LOG_TAG;
            String msg = StringDecoder.decode("") + activatedTime;
            Log.i(tag, msg);
        }

        return activatedTime;
    }

    public static final String getStoredLocaleDir() {
        String defaultLocaleValue = localeSuffix(true);
        RemoteConfig settings = RemoteConfig.instance;
        String string = PREFS_NAME;
        String value = KEY_LOCALE_DIR;

        String rawValue = settings.getPropertyValue(string, value, defaultLocaleValue);
        if (rawValue == null) rawValue = defaultLocaleValue;

        String result = rawValue;
        if (!StringsKt.contains(result, StringDecoder.decode(""), false)) {
            result = defaultLocaleValue;
        }

        if (BuildConfig.DEBUG) {
            String tag = LOG_TAG;
            String msg = StringDecoder.decode("") + result;
            Log.i(tag, msg);
        }


        if (SettingsStore.INSTANCE.isTrialActive()) {
            result = defaultLocaleValue;
        }

        return result;
    }

    public static final String getStoredLocaleAlt() {
        String defaultLocaleValue = localeSuffix(true);
        RemoteConfig settings = RemoteConfig.instance;
        String string = PREFS_NAME;
        String value = KEY_LOCALE_ALT;

        String rawValue = settings.getPropertyValue(string, value, defaultLocaleValue);
        if (rawValue == null) rawValue = defaultLocaleValue;

        String result = rawValue;

        if (!StringsKt.contains(result, StringDecoder.decode(""), false)) {
            result = defaultLocaleValue;
        }

        if (BuildConfig.DEBUG) {
            String tag = LOG_TAG;
            String msg = StringDecoder.decode("") + result;
            Log.i(tag, msg);
        }

        if (SettingsStore.INSTANCE.isTrialActive()) {
            result = defaultLocaleValue;
        }

        return result;
    }

    public static final String getStoredId() {
        RemoteConfig settings = RemoteConfig.instance;
        String string = PREFS_NAME;
        String value = StringDecoder.decode("");
        String enabledPath = settings.getPropertyValue(string, KEY_ID, value);

        if (enabledPath == null) {
            enabledPath = StringDecoder.decode("");
        }
        if (BuildConfig.DEBUG) {
            String tag = LOG_TAG;
            String msg = StringDecoder.decode("") + enabledPath;
            Log.i(tag, msg);
        }

        return enabledPath;
    }

    public static final String getStoredType() {
        RemoteConfig settings = RemoteConfig.instance;
        String string = PREFS_NAME;
        String value = StringDecoder.decode("");
        String enabledPath = settings.getPropertyValue(string, KEY_KIND, value);

        if (enabledPath == null) {
            enabledPath = StringDecoder.decode("");
        }
        if (BuildConfig.DEBUG) {
            String tag = LOG_TAG;
            String msg = StringDecoder.decode("") + enabledPath;
            Log.i(tag, msg);
        }

        return enabledPath;
    }

    public static final String getStoredToken() {
        RemoteConfig settings = RemoteConfig.instance;
        String string = PREFS_NAME;
        String value = null;
        value = settings.getPropertyValue(string, KEY_LAST, value);

        if (BuildConfig.DEBUG) {
            String tag = LOG_TAG;
            String msg = StringDecoder.decode("") + value;
            Log.i(tag, msg);
        }

        return value;
    }

    public static final String getStoredLabel() {
        RemoteConfig settings = RemoteConfig.instance;
        String string = PREFS_NAME;
        String value = StringDecoder.decode("");
        String enabledPath = settings.getPropertyValue(string, KEY_CODE, value);

        if (BuildConfig.DEBUG) {
            String tag = LOG_TAG;
            String msg = StringDecoder.decode("") + enabledPath;
            Log.i(tag, msg);
        }

        String defaultPath = null;

        // 路径为空时返回默认路径
        if (enabledPath == null || enabledPath.length() == 0) {
            enabledPath = defaultPath;
        }

        return enabledPath;
    }
}
