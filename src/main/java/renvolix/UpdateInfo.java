package renvolix;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Calendar;
import java.util.Locale;

/**
 * The client's parameters as the feedback request sends them (StoryWorker builds the same list),
 * for the web page's getInfo (JsBridge): getParams gives "name=value" pairs joined by "&" for the
 * client and channel ids and each name in options; getDescription is that list DES-encrypted
 * with the feedback key, in Base64.
 */
public final class UpdateInfo {
    private static final UpdateInfo INSTANCE = new UpdateInfo();
    public static final String[] options = {"versionCode", "versionName", "model", "manufacturer", "sdk", "net",
            "ccode", "locale", "packageName", "screenWidth", "screenHeight", "screenDpi", "localTime", "localZone"};

    public static UpdateInfo getInstance() {
        return INSTANCE;
    }

    public String getParams(Context context, String userId, String sessionId, String[] names) {
        StringBuilder sb = new StringBuilder("clientId=").append(userId).append("&channelId=").append(sessionId);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        Calendar cal = Calendar.getInstance();
        for (String name : names) {
            sb.append('&').append(name).append('=');
            switch (name) {
                case "versionCode": sb.append(AppUtils.getVersionCode()); break;
                case "versionName": sb.append(AppHolder.info.versionName).append('.').append(AppUtils.getVersionCode()); break;
                case "model": sb.append(String.valueOf(Build.MODEL).toLowerCase(Locale.ENGLISH)); break;
                case "manufacturer": sb.append(String.valueOf(Build.MANUFACTURER).toLowerCase(Locale.ENGLISH)); break;
                case "sdk": sb.append(Build.VERSION.SDK_INT); break;
                case "net": sb.append(NetworkHelper.getNetworkType(context)); break;
                case "ccode": sb.append(TelephonyUtil.countryForOperator(TelephonyUtil.getSimOperator(context))); break;
                case "locale": sb.append((Locale.getDefault().getLanguage() + "_" + Locale.getDefault().getCountry()).toLowerCase(Locale.ENGLISH)); break;
                case "packageName": sb.append(context.getPackageName()); break;
                case "screenWidth": sb.append(metrics.widthPixels); break;
                case "screenHeight": sb.append(metrics.heightPixels); break;
                case "screenDpi": sb.append(metrics.densityDpi); break;
                case "localTime": sb.append(cal.getTimeInMillis()); break;
                case "localZone": sb.append(cal.getTimeZone().getOffset(cal.getTimeInMillis()) / 60000); break;
                default: break;
            }
        }
        return sb.toString();
    }

    public String getDescription(Context context, String userId, String sessionId, String[] names) {
        try {
            return CryptoUtils.toBase64(CryptoUtils.desEncrypt(getParams(context, userId, sessionId, names), SecretKeys.feedbackKey()));
        } catch (Exception e) {
            return "";
        }
    }
}
