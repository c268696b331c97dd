package renvolix;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Messenger;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.annotation.RequiresApi;

public abstract class CompatHelper3 {
    @SuppressWarnings("deprecation")
    public static PackageInfo getAndroidPackageInfo(PackageManager pm, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo("android", flags);
    }

    @SuppressWarnings("deprecation")
    public static PackageInfo getVendingPackageInfo(PackageManager pm, PackageManager.PackageInfoFlags flags) throws PackageManager.NameNotFoundException {
        return pm.getPackageInfo("com.android.vending", flags);
    }

    @SuppressWarnings("deprecation")
    public static PackageManager.PackageInfoFlags createPackageInfoFlags() {
        return PackageManager.PackageInfoFlags.of(PackageManager.GET_SIGNING_CERTIFICATES);
    }

    @SuppressWarnings("deprecation")
    public static Object getClientMessenger(Intent intent) {
        return intent.getParcelableExtra("ClientCallbackMessenger", Messenger.class);
    }

    @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
    public static void registerBackCallback(OnBackInvokedDispatcher dispatcher, BackInvokeCallback onBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBackInvokedCallback);
    }

    public static void registerBackCallbackAlt(OnBackInvokedDispatcher dispatcher, TestSuiteBackCallback onBackInvokedCallback) {
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBackInvokedCallback);
    }

    @SuppressWarnings("AndroidJdkLibsChecker")
    public static boolean isBackCallback(Object object) {
        return object instanceof OnBackInvokedCallback;
    }

    @SuppressWarnings("AndroidJdkLibsChecker")
    public static OnBackInvokedCallback toBackCallback(Object object) {
        return (OnBackInvokedCallback) object;
    }
}
