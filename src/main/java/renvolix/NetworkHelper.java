package renvolix;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.garrilia.story.android.StringDecoder;

public class NetworkHelper {

    private static String normalizeSubtype(int subtype, String subtypeName) {

        String result;
        switch (subtype) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                result = StringDecoder.decode("");
                break;
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
                result = StringDecoder.decode("");
                break;
            case TelephonyManager.NETWORK_TYPE_LTE:
                result = StringDecoder.decode("");
                break;
            default:
                if (!subtypeName.equalsIgnoreCase(StringDecoder.decode("")) && !subtypeName.equalsIgnoreCase(StringDecoder.decode("")) && !subtypeName.equalsIgnoreCase(StringDecoder.decode(""))) {
                    result = subtypeName;
                } else {
                    result = StringDecoder.decode("");
                }
        }
        return result;
    }

    public static String getNetworkType(Context context) {

        String networkType = "";
        if (context != null && context.getPackageManager().checkPermission(StringDecoder.decode(""), context.getPackageName()) == 0) {
            ConnectivityManager connectivityManager = (ConnectivityManager)context.getSystemService(StringDecoder.decode(""));
            if (connectivityManager != null) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                if (networkInfo != null && networkInfo.isConnected()) {
                    if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                        networkType = StringDecoder.decode("");
                    } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                        String subtypeName = networkInfo.getSubtypeName();
                        Logger3.info(StringDecoder.decode(""), StringDecoder.decode("") + subtypeName);
                        networkType = normalizeSubtype(networkInfo.getSubtype(), subtypeName);
                    } else if (networkInfo.getType() == 16) {
                        networkType = StringDecoder.decode("");
                        Logger3.warn(StringDecoder.decode(""), StringDecoder.decode("") + networkType);
                    }
                }
            }

        } else {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }

        return networkType;
    }
}
