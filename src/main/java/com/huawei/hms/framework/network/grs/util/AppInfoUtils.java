package com.huawei.hms.framework.network.grs.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.huawei.hms.framework.common.Logger;
import com.garrilia.story.android.StringDecoder;

import java.util.Locale;

public class AppInfoUtils {
    public static String getDefault() {
        return StringDecoder.decode("");
    }

    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        PackageManager packageManager = context.getPackageManager();
        String str = "";
        try {
            return packageManager.getPackageInfo(context.getPackageName(), 16384).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            Logger.w(StringDecoder.decode(""), str, e);
            return "";
        }
    }

    public static String buildUserAgent(Context context, String name, String version) {
        if (context == null) {
            return String.format(Locale.ROOT, name + StringDecoder.decode(""), getDefault());
        }
        String packageName = context.getPackageName();
        String versionName = getVersionName(context);
        String release = Build.VERSION.RELEASE;
        String str = Build.MODEL;
        if (TextUtils.isEmpty(version)) {
            version = StringDecoder.decode("");
        }
        return String.format(Locale.ROOT, StringDecoder.decode("") + name + StringDecoder.decode(""), packageName, versionName, release, str, getDefault(), version);
    }

    public static String formatUserAgent(Context context, String name, String version) {
        return buildUserAgent(context, name, version);
    }
}
