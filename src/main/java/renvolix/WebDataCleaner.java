package renvolix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebIconDatabase;
import android.webkit.WebSettings;
import android.webkit.WebStorage;

import java.io.File;
import java.util.Locale;

import com.garrilia.story.android.StringDecoder;

public class WebDataCleaner {
    public static void clearWebData(Context context) {
        try {
            WebIconDatabase.getInstance().removeAllIcons();
        } catch (Exception ignored) {
        }
        try {
            WebStorage.getInstance().deleteAllData();
        } catch (Exception ignored) {
        }
        try {
            File cacheDir = context.getCacheDir();
            File parentFile = null;
            if (cacheDir != null && cacheDir.exists()) {
                parentFile = cacheDir.getParentFile();
                deleteRecursively(cacheDir.getAbsolutePath());
            }
            if (parentFile != null && parentFile.exists()) {
                File file = new File(parentFile, StringDecoder.decode(""));
                if (file.exists()) {
                    File file2 = new File(file, StringDecoder.decode(""));
                    if (file2.exists()) {
                        deleteRecursively(file2.getAbsolutePath());
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static void applyUserAgent(WebSettings webSettings) {
        if (Build.VERSION.SDK_INT == 15 && Build.MODEL.contains(StringDecoder.decode(""))) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            String release = Build.VERSION.RELEASE;
            String language = Locale.getDefault().getLanguage();
            String userAgent = StringDecoder.decode("") + release + StringDecoder.decode("") + language + StringDecoder.decode("") + StringDecoder.decode("");
            webSettings.setUserAgentString(userAgent);
        }
    }

    private static void deleteRecursively(String str) {
        if (!TextUtils.isEmpty(str)) {
            File file = new File(str);
            if (file.exists()) {
                if (file.isDirectory()) {
                    for (File file2 : file.listFiles()) {
                        deleteRecursively(file2.getAbsolutePath());
                    }
                }
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    int remaining = file.listFiles().length;
                }
            }
        }
    }

    public static boolean openExternalUrl(Context context, String url, String pkgName) {
        boolean hasPackage = PermissionChecker2.isPackageInstalled(context, pkgName);
        boolean tryStartActivity = false;
        if (hasPackage) {
            tryStartActivity = tryStartActivity(context, url, pkgName);
        }
        return !tryStartActivity ? tryStartActivity(context, url, "") : tryStartActivity;
    }

    private static boolean tryStartActivity(Context context, String url, String pkgName) {
        try {
            Intent intent = new Intent(StringDecoder.decode(""));
            intent.setData(Uri.parse(url));
            if (!TextUtils.isEmpty(pkgName)) {
                intent.setPackage(pkgName);
            }
            if (!(context instanceof Activity)) {
                intent.addFlags(268435456);
            }
            context.startActivity(intent);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }
}
