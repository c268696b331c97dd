package renvolix;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.util.HashMap;
import java.util.Locale;

public class CarrierInfo {
    private static String simOperator = "";
    private static String networkOperator = "";
    private static String networkMcc = "";

    public static String getSimOperator() {
        if (!TextUtils.isEmpty(simOperator)) {
            return simOperator;
        }
        return "";
    }
    public static String getSimOperatorCode(Context context) {
        return CarrierInfo.readSimOperator(context);
    }

    // Looks up the table entry for the operator's first three digits (its MCC).
    public static String lookupOperatorName(Context context, String operator) {
        if (!TextUtils.isEmpty(operator) && operator.length() >= 3) {
            String mcc = operator.substring(0, 3);
            return operatorNames.get(mcc);
        }
        return "";
    }
    public static final String operatorPrefix = StringDecoder.decode("");
    public static boolean isInvalidOperator(String simOperator) {
        if (simOperator == null) return true;
        return simOperator.equals("") ||
                simOperator.toLowerCase(Locale.US).contains(StringDecoder.decode(""));
    }
    /** The name InstallChecks asks by for simOperatorHasPrefix. */
    public static boolean isChinaCarrier(Context context) {
        return simOperatorHasPrefix(context);
    }
    public static String getNetworkOperator() {
        if (!TextUtils.isEmpty(networkOperator)) {
            return networkOperator;
        }
        return "";
    }
    public static String getNetworkOperatorCode(Context context) {
        return CarrierInfo.readNetworkOperator(context);
    }
    public static String getNetworkMcc() {
        if (networkMcc == null) return "";
        if (!TextUtils.isEmpty(networkMcc)) {
            return networkMcc;
        }
        refreshOperators(AppContext2.getContext());
        return networkMcc;
    }

    public static String getSimOperatorName(Context context) {
        String code = CarrierInfo.getSimOperatorCode(context);
        return CarrierInfo.lookupOperatorName(context, code);
    }
    public static String getNetworkOperatorName(Context context) {
        String code = CarrierInfo.getNetworkOperatorCode(context);
        return CarrierInfo.lookupOperatorName(context, code);
    }
    public static String getCachedSimOperatorName(Context context) {
        String code = CarrierInfo.getSimOperator();
        return CarrierInfo.lookupOperatorName(context, code);
    }
    public static String getCachedNetworkOperatorName(Context context) {
        String code = CarrierInfo.getNetworkOperator();
        return CarrierInfo.lookupOperatorName(context, code);
    }
    public static String readSimOperator(Context context) {
        if (simOperator == null) return "";
        if (!TextUtils.isEmpty(simOperator)) {
            return simOperator;
        }
        refreshOperators(context);
        return simOperator;
    }
    public static String readNetworkOperator(Context context) {
        if (networkOperator == null) return "";
        if (!TextUtils.isEmpty(networkOperator)) {
            return networkOperator;
        }
        refreshOperators(context);
        return networkOperator;
    }
    public static boolean simOperatorHasPrefix(Context context) {
        String code = CarrierInfo.readSimOperator(context);
        if (CarrierInfo.isInvalidOperator(code)) {
            return false;
        }
        return code.startsWith(CarrierInfo.operatorPrefix);
    }
    public static boolean isSimReady(Context context) {
        TelephonyManager manager = (TelephonyManager)
                context.getSystemService(StringDecoder.decode(""));
        try {
            if (manager.getSimState() == TelephonyManager.SIM_STATE_ABSENT) {
                return false;
            }
        } catch (IllegalStateException isx) {
            // ignore
        } catch (SecurityException sx) {
            // ignore
        }
        return true;
    }
    private static final HashMap<String, String> operatorNames;
    // Caches the operator codes; empty values become null so they are not queried again.
    private static void refreshOperators(Context context) {
        TelephonyManager manager = (TelephonyManager)
                SystemServices.getSystemService2(context, StringDecoder.decode(""));
        try {
            simOperator = manager.getSimOperator();
            networkOperator = manager.getNetworkOperator();

            if (TextUtils.isEmpty(simOperator)) {
                simOperator = null;
            }
            if (TextUtils.isEmpty(networkOperator)) {
                networkOperator = null;
                networkMcc = null;
            } else {
                networkMcc = networkOperator.substring(0, 3);
            }
        } catch (Exception ignore) {}
    }
    static {

        operatorNames = new HashMap<>();
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
        operatorNames.put(StringDecoder.decode(""), StringDecoder.decode(""));
    }
}
