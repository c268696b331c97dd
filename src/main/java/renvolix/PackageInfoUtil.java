package renvolix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;

public class PackageInfoUtil {

    public static long getFirstInstallTime(Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        return packageInfo != null ? packageInfo.firstInstallTime : 0;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static byte[] getSignatureBytes(Context context) {
        try {
            byte[] signature = new byte[16];
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = packageInfo.signatures;
            if (signatures != null) {
                System.arraycopy(signatures[0].toByteArray(), 0, signature, 0, signature.length);
                return signature;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }

        return null;
    }

    public static String getAppLabel(Context context) {
        PackageInfo packageInfo = getPackageInfo2(context);
        int labelRes = packageInfo.applicationInfo.labelRes;
        return context.getResources().getString(labelRes);
    }

    public static boolean isFirstInstall(Context context) {
        boolean result = false;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            long firstInstallTime = packageInfo.firstInstallTime;
            long lastUpdateTime = packageInfo.lastUpdateTime;
            result = firstInstallTime == lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
        }
        return result;
    }

    private static PackageInfo getPackageInfo2(Context context) {
        PackageInfo packageInfo = null;
        try {
            PackageManager pm = context.getPackageManager();
            packageInfo = pm.getPackageInfo(context.getPackageName(), 16384);
        } catch (Exception e) {
        }
        return packageInfo;
    }
}
