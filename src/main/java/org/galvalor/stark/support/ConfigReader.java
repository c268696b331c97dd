package org.galvalor.stark.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Reads an ad network's id that the app keeps in its manifest's meta-data; null when there is none.
 */
public final class ConfigReader {
    private static volatile Bundle metaData;

    private ConfigReader() {
    }

    public static String read(Context context, String key) {
        Bundle bundle = metaData;
        if (bundle == null) {
            bundle = Bundle.EMPTY;
            try {
                ApplicationInfo info = context.getPackageManager()
                        .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
                if (info.metaData != null) {
                    bundle = info.metaData;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
            metaData = bundle;
        }
        Object value = bundle.get(key);
        return value == null ? null : String.valueOf(value);
    }
}
