package renvolix;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Locale;

/**
 * The current config of {@link ConfigManager}: token, user ID, channel and build type are kept in
 * the app's preferences; the region and locale come from the device, the app ID and version code
 * from the app's package.
 */
public class ConfigValues {
    private static final String PREFS = "config";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_CHANNEL = "channel";
    private static final String KEY_BUILD_TYPE = "build_type";

    public Context getAppContext() {
        return AppContextHolder.getContext();
    }

    public void removeKey(String key) {
        PrefsHelper2.remove(getAppContext(), PREFS, key);
    }

    public String getToken() {
        return PrefsHelper2.getString(getAppContext(), PREFS, KEY_TOKEN, "");
    }

    public void setToken(String token) {
        PrefsHelper2.putString(getAppContext(), PREFS, KEY_TOKEN, token);
    }

    public String getUserId() {
        return PrefsHelper2.getString(getAppContext(), PREFS, KEY_USER_ID, "");
    }

    public void setUserId(String userId) {
        PrefsHelper2.putString(getAppContext(), PREFS, KEY_USER_ID, userId);
    }

    public String getRegion() {
        return Locale.getDefault().getCountry();
    }

    public String getLocale() {
        return Locale.getDefault().toString();
    }

    public String getAppId() {
        return getAppContext().getPackageName();
    }

    public String getChannel() {
        return PrefsHelper2.getString(getAppContext(), PREFS, KEY_CHANNEL, "");
    }

    public int getVersionCode() {
        Context context = getAppContext();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public int getBuildType() {
        return (int) PrefsHelper2.getLong(getAppContext(), PREFS, KEY_BUILD_TYPE, 0);
    }
}
