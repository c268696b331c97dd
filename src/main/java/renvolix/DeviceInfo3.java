package renvolix;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.AndroidRuntimeException;
import android.util.Pair;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.garrilia.story.android.StringDecoder;

public class DeviceInfo3 {
    public static String getReflectiveId() {
        String did = "";
        try {
            Class<?> clazz = Class.forName(StringDecoder.decode(""));
            Method mtd =clazz.getMethod(StringDecoder.decode(""));
            did = (String)mtd.invoke(null);
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (AndroidRuntimeException e) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (NoSuchMethodException e) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (IllegalAccessException e) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (IllegalArgumentException e) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (InvocationTargetException e) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return did;
    }

    public static String getImei(Context ctx) {
        if (!PermissionChecker2.hasPermission(ctx, StringDecoder.decode(""))) {
            return "";
        }

        String serial = "";
        try {
            TelephonyManager mgr = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(""));
            if (mgr != null) {
                serial = mgr.getDeviceId();
            }
        } catch (SecurityException e) {
            Logger3.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        return serial;
    }

    public static String getSerial(Context ctx) {
        String serial = Build.SERIAL;

        final String invalidSerial = StringDecoder.decode("");
        if (TextUtils.isEmpty(serial) || serial.equalsIgnoreCase(invalidSerial)) {
            serial = getSerialFallback(ctx);
        }

        return serial;
    }

    public static Pair<String, String> getSimOperator(Context ctx) {
        if (!PermissionChecker2.hasPermission(ctx, StringDecoder.decode(""))) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return new Pair<>("", "");
        }

        TelephonyManager telMan = (TelephonyManager) ctx.getSystemService(StringDecoder.decode(""));
        if (telMan == null) {
            return new Pair<>("", "");
        }

        int simState = telMan.getSimState();
        if (simState != TelephonyManager.SIM_STATE_READY) {
            return new Pair<>("", "");
        }

        String opMark = telMan.getNetworkOperator();
        if ((TextUtils.isEmpty(opMark)) || (TextUtils.equals(opMark, StringDecoder.decode(""))) ) {
            return new Pair<>("", "");
        }

        if (opMark.length() > 3) {
            String mccVal = opMark.substring(0, 3);
            String mncVal = opMark.substring(3);
            return new Pair<>(mccVal, mncVal);
        }

        return new Pair<>("", "");
    }

    private static String getSerialFallback(Context ctx) {
        Logger3.debug(StringDecoder.decode(""), StringDecoder.decode(""));
        String serial;

        if (ctx == null) {
            return "";
        }

        if (!PermissionChecker2.hasPermission(ctx, StringDecoder.decode(""))) {
            return "";
        }

        serial = "";
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                serial = Build.getSerial();
            }
        }
        catch (SecurityException e) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        return serial;
    }

    /** The system property that the SDK reads its device id from (its name is hidden), "" when unset. */
    public static String getSystemProperty() {
        return DensityUtils.getSystemProperty(StringDecoder.decode(""));
    }

    /** The Wi-Fi MAC address that the platform reports, "" when it can't be read. */
    public static String getMacAddress(Context ctx) {
        try {
            android.net.wifi.WifiManager wifi = (android.net.wifi.WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            android.net.wifi.WifiInfo info = wifi != null ? wifi.getConnectionInfo() : null;
            String mac = info != null ? info.getMacAddress() : null;
            return mac != null ? mac : "";
        } catch (SecurityException e) {
            Logger3.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
    }

    /** The device's token for this app, the platform's Android id, "" when there is none. */
    public static String getDeviceToken(Context ctx) {
        String id = android.provider.Settings.Secure.getString(ctx.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        return id != null ? id : "";
    }
}
