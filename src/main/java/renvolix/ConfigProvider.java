package renvolix;

import android.content.Context;
import android.net.Uri;

/**
 * The base parameters of RequestBuilder2's request URL: the app's package and the request config's version,
 * channel and flags, as a query string under the names RequestBuilder2.Config gives them.
 */
public final class ConfigProvider {
    private static final ConfigProvider instance = new ConfigProvider();

    public static ConfigProvider getInstance() {
        return instance;
    }

    public String buildParams(Context context, int version, String channel, int flags) {
        return new Uri.Builder()
                .appendQueryParameter("package", context.getPackageName())
                .appendQueryParameter("version", String.valueOf(version))
                .appendQueryParameter("channel", channel == null ? "" : channel)
                .appendQueryParameter("flags", String.valueOf(flags))
                .build().getEncodedQuery();
    }
}
