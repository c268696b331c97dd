package com.huawei.updatesdk.service.d.a;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

public final class a {
    private static String b = null;
    private static final String a_4 = a.class.getSimpleName();

    private a() {
    }

    public static String a() {
        if (b != null) {
            return b;
        }
        try {
            String packageName = com.huawei.updatesdk.a.b.a.a.a().b().getPackageName();
            PackageInfo packageInfo = com.huawei.updatesdk.a.b.a.a.a().b().getPackageManager().getPackageInfo(com.huawei.updatesdk.a.b.a.a.a().b().getPackageName(), 0);
            if (packageInfo != null) {
                packageName = packageName + packageInfo.versionName;
            }
            String brand = Build.BRAND;
            if (TextUtils.isEmpty(brand)) {
                brand = StringDecoder.decode("");
            }
            a(packageName + StringDecoder.decode("") + brand);
            return b;
        } catch (PackageManager.NameNotFoundException e) {
            com.huawei.updatesdk.a.a.b.a.a.a.d(a_4, StringDecoder.decode("") + e.toString());
            return null;
        }
    }

    private static void a(String userAgent) {
        b = userAgent;
    }
}
