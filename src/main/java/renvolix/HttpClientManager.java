/*
 * Process-wide singleton that keeps the application context, a user agent string and two maps that
 * start empty. It also installs a CookieManager as the JVM default cookie handler. The user agent
 * combines a fixed extension label, the app's versionName, the Android release and a fixed
 * ExoPlayer library label.
 */
package renvolix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.HashMap;

public final class HttpClientManager {
    /**
     * Example: SDK 30 on an 8-core device gives max(5, 8) = 8. The SDK term only wins on devices
     * with very few cores.
     */
    public static final int MAX_THREADS = Math.max(com.google.android.exoplayer2.util.Util.SDK_INT / 6, Runtime.getRuntime().availableProcessors());
    public static volatile HttpClientManager INSTANCE;
    public final String userAgent;
    public final HashMap creators;
    public final HashMap playerPools;

    public final Context context;

    public HttpClientManager(Context context) {
        this.context = context;
        // If the package lookup throws, the version part of the user agent stays "?".
        String versionName = "?";
        try {
            String packageName = context.getPackageName();
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = pInfo.versionName;
        } catch (Exception ex) {
            // Eat it
        }
        StringBuilder builder = BuilderHelper.newBuilder("Toro ExoPlayer Extension, v3.7.0.2010003/", versionName,
                " (Linux;Android ");
        userAgent = StringHelper.appendAndBuild(Build.VERSION.RELEASE, ") ExoPlayerLib/2.15.1", builder);
        creators = new HashMap<>();
        playerPools = new HashMap<>();

        CookieManager cookieManager = new CookieManager();
        // ACCEPT_ORIGINAL_SERVER accepts a cookie only from the host that set it. setDefault
        // changes cookie handling for every HttpURLConnection in the process.
        cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);

        if (CookieHandler.getDefault() != cookieManager) {
            CookieHandler.setDefault(cookieManager);
        }
    }

    public static HttpClientManager getInstance(Context context) {
        // Double-checked locking relies on INSTANCE being volatile, so a thread never sees a
        // partly built instance. Only the first caller's context is used, and it is reduced to the
        // application context so no activity is retained.
        if (INSTANCE == null) {
            synchronized (HttpClientManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new HttpClientManager(context.getApplicationContext());
                }
            }
        }
        return INSTANCE;
    }

    public final String getString(int id, Object... args) {
        // Without arguments the plain lookup is used. Otherwise the string resource is formatted
        // with args.
        if (args.length < 1) {
            return context.getString(id);
        }
        return context.getString(id, args);
    }

}
