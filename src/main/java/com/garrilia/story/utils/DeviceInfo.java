package com.garrilia.story.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;

import renvolix.BuildConfig;
import renvolix.LocaleUtils;
import renvolix.PermissionChecker2;
import renvolix.PrefStore;
import renvolix.StorageUtils2;

import java.io.FileInputStream;
import java.util.Locale;
import java.util.Properties;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class DeviceInfo {
    private static final String TAG = StringDecoder.decode("");
    private static final boolean DEBUG = BuildConfig.DEBUG;

    public static String readPropertiesValue() {
        if (DEBUG) {
            Properties props = new Properties();
            try {
                props.load(new FileInputStream(
                                StorageUtils2.findVolumeFile(BaseApplication.Companion.getContext(), StringDecoder.decode(""))
                        )
                );
                String prot = props.getProperty(StringDecoder.decode(""));
                return (prot != null) ? prot : "";
            } catch (Exception ignored) {
            }
        }
        return "";
    }

    public static void putDeviceInfo(JSONObject deviceInfo) throws JSONException {
        Context context = BaseApplication.Companion.getContext();
        String packageName = context.getPackageName();
        deviceInfo.put(StringDecoder.decode(""), PrefStore.getValueOrFallback() != null ? PrefStore.getValueOrFallback() : "");
        deviceInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
        deviceInfo.put(StringDecoder.decode(""), PrefStore.getStoredValueOrDefault() != null ? PrefStore.getStoredValueOrDefault() : "");
        deviceInfo.put(StringDecoder.decode(""), PermissionChecker2.getVersionCode(context, packageName));
        deviceInfo.put(StringDecoder.decode(""), StringDecoder.decode(""));
        deviceInfo.put(StringDecoder.decode(""), Build.MODEL);
        deviceInfo.put(StringDecoder.decode(""), getLocaleTag() != null ? getLocaleTag() : "");
        deviceInfo.put(StringDecoder.decode(""), packageName);
        deviceInfo.put(StringDecoder.decode(""), TimeZone.getDefault().getRawOffset());
        if (DEBUG) {
            deviceInfo.put(StringDecoder.decode(""), readPropertiesValue());
        }
        if(DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("")+deviceInfo.toString());
        }
    }

    // Language, followed by "_" and the country when one is set
    public static String getLocaleTag() {
        Locale locale = LocaleUtils.getSystemLocale();
        String tag = locale.getLanguage();
        String country = locale.getCountry();
        if(!TextUtils.isEmpty(country)) {
            tag += '_'+country;
        }
        return tag;
    }
}
