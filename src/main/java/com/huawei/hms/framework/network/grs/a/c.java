package com.huawei.hms.framework.network.grs.a;

import android.content.Context;
import android.content.pm.PackageManager;

import com.huawei.hms.framework.common.Logger;
import com.huawei.hms.framework.common.PLSharedPreferences;
import com.garrilia.story.android.StringDecoder;

import java.util.Map;

public class c {
    private static final String a_4 = c.class.getSimpleName();
    private PLSharedPreferences b = null;

    public c() {
    }

    public c(Context context) {
        String packageName = context.getPackageName();
        Logger.d(a_4, StringDecoder.decode(""), packageName);
        String fileName = StringDecoder.decode("") + packageName;
        this.b = new PLSharedPreferences(context, fileName);
        a(context);
    }

    // Clears the stored values when the app version differs from the stored one.
    private void a(Context context) {
        String versionCode;
        try {
            versionCode = Long.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 16384).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            versionCode = null;
        }
        if (versionCode == null) {
            Logger.w(a_4, StringDecoder.decode(""));
            return;
        }
        String storedVersion = a(StringDecoder.decode(""), "");
        if (!versionCode.equals(storedVersion)) {
            Logger.i(a_4, StringDecoder.decode(""), storedVersion, versionCode);
            b();
            b(StringDecoder.decode(""), versionCode);
        }
    }

    public String a() {
        return a(StringDecoder.decode(""), "");
    }

    public String a(String key, String defaultValue) {
        return this.b.getString(key, defaultValue);
    }

    public void a(String key) {
        this.b.remove(key);
    }

    public void b() {
        this.b.clear();
    }

    public void b(String key, String value) {
        this.b.putString(key, value);
    }

    public Map<String, ?> c() {
        return this.b.getAll();
    }
}
