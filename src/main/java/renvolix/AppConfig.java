/*
 * Holds decoded key names and reads this app's stored configuration string through AccountSettings
 * under KEY_CONFIG.
 */
package renvolix;

import android.content.Context;

import com.garrilia.story.android.StringDecoder;

public class AppConfig {
    private static final String TAG = StringDecoder.decode("");
    static final String KEY_APP = StringDecoder.decode("");
    static final String KEY_CHANNEL = StringDecoder.decode("");
    static final String KEY_CONFIG = StringDecoder.decode("");

    public static String getConfig(Context context) {
        return org.melberio.core.data.AccountSettings.queryValue(context, AppConfig.KEY_CONFIG);
    }
}
