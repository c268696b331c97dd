package renvolix;

import android.content.Context;
import android.os.Build;

import java.util.Locale;
import java.util.TimeZone;

import com.garrilia.story.android.StringDecoder;

/**
 * The device part of the push SDK's request signature (SignatureBuilder): the device and model
 * names that DeviceInfo6 keeps, the system's release, the client parameter and the app id.
 */
public class DeviceInfo7 {
    private static final DeviceInfo7 INSTANCE = new DeviceInfo7();

    public static DeviceInfo7 getInstance() {
        return INSTANCE;
    }

    public String buildInfo(Context context, String extra, String clientParam, String appId) {
        StringBuilder builder = new StringBuilder();
        builder.append(DeviceInfo6.getInstance().getDeviceName(context));
        builder.append(StringDecoder.decode(""));
        builder.append(DeviceInfo6.getInstance().getModelName(context));
        builder.append(StringDecoder.decode(""));
        builder.append(Build.VERSION.RELEASE);
        if (extra != null) {
            builder.append(StringDecoder.decode(""));
            builder.append(extra);
        }
        builder.append(StringDecoder.decode(""));
        builder.append(clientParam);
        builder.append(StringDecoder.decode(""));
        builder.append(appId);
        return builder.toString();
    }

    /** The platform name that the web page's getInfo reports (JsBridge2), DeviceInfo4's. */
    public String getPlatform(Context context) {
        return DeviceInfo4.getPlatform();
    }

    /**
     * The app's fields for the web page's getInfo (JsBridge2), as key-value pairs with the keys and
     * separators that it parses them by: package, version name and code, channel, device id,
     * language and time zone.
     */
    public String getInfoString(Context context) {
        String[] values = {context.getPackageName(), AppHolder.info.versionName, String.valueOf(AppUtils.getVersionCode()),
                AppContext2.getChannel(), AppContext2.getClientId(), Locale.getDefault().getLanguage(), TimeZone.getDefault().getID()};
        StringBuilder builder = new StringBuilder();
        for (String value : values) {
            if (builder.length() > 0) {
                builder.append(StringDecoder.decode(""));
            }
            builder.append(StringDecoder.decode("")).append(StringDecoder.decode("")).append(value);
        }
        return builder.toString();
    }
}
