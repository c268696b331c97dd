package renvolix;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.garrilia.story.android.TextDecoder;

import java.util.Locale;

public class IntentHelper {

    public static final String targetPackage = TextDecoder.decode("");

    public static void openUri(Context context, Uri uri, String message) {
        try {
            Intent intent = new Intent(TextDecoder.decode(""), uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            if (!TextUtils.isEmpty(message)) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void openFormattedUri(Context context, String argument) {
        openUri(context, Uri.parse(String.format(Locale.US, TextDecoder.decode(""), argument)), null);
    }

    public static boolean hasAccount(Context context) {
        if (context == null) {
            return false;
        }
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        if (applicationInfo == null) {
            return false;
        }
        // 这里获取不到账号返回错误
        if (applicationInfo.targetSdkVersion < 23) {
            try {
                Account[] accounts = AccountManager.get(context).getAccountsByType(TextDecoder.decode(""));
                if (accounts == null || accounts.length <= 0) {
                    return false;
                }
            } catch (Exception e) {
            }
        }
        return true;
    }

    public static boolean launchPackage(Context context, String uri, boolean overridePendingTransition, int inResId, int outResId) {
        boolean installed = isTargetInstalled(context);
        boolean accountPresent = hasAccount(context);
        if (!installed || !accountPresent) {
            return false;
        }
        try {
            Intent intent = new Intent(TextDecoder.decode(""), Uri.parse(uri));
            intent.setPackage(targetPackage);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            if (context instanceof Activity && overridePendingTransition) {
                ((Activity) context).overridePendingTransition(inResId, outResId);
            }
            return true;
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isDeepLink(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return false;
        }
        uri = uri.toLowerCase(Locale.US).trim();
        try {
            Uri realUri = Uri.parse(uri);
            String scheme = realUri.getScheme();
            if (TextDecoder.decode("").equals(scheme)) {
                return TextDecoder.decode("").equalsIgnoreCase(realUri.getAuthority());
            } else if (TextDecoder.decode("").equals(scheme) || TextDecoder.decode("").equals(scheme)) {
                return TextDecoder.decode("").equals(realUri.getHost()) &&
                        !TextUtils.isEmpty(realUri.getQueryParameter(TextDecoder.decode("")));
            }
        } catch (Exception e) {
        }
        return false;
    }

    public static boolean isTargetInstalled(Context context) {
        return PermissionChecker2.isPackageInstalled(context, targetPackage);
    }

    public static boolean isSettingEnabled(Context context) {
        int state = -1;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                state = Settings.Global.getInt(context.getContentResolver(), TextDecoder.decode(""));
            } else {
                state = Settings.Secure.getInt(context.getContentResolver(), TextDecoder.decode(""));
            }
        } catch (Exception e) {
        }
        return state == 1;
    }
}
