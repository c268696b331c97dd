package com.selnovel.mobileads.common.network.request;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.selnovel.mobileads.common.external.UtilsKt;
import com.garrilia.story.android.StringResolver;

import renvolix.StringHelper;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import org.interlaken.core.device.DeviceInfo;
import org.interlaken.core.net.NetworkUtils;
import org.interlaken.core.utils.BuildEnvironment;
import org.interlaken.core.utils.CountryUtils;
import org.interlaken.core.utils.PackageUtils;
import org.interlaken.core.utils.TelephonyUtils;
import org.interlaken.core.utils.TimeZoneUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class AdStrategyParamsHelper {
    public static final boolean DEBUG = UtilsKt.DEBUG;
    public static final String TAG = DEBUG ? StringResolver.resolve("") : "";
    public static final String TYPE_OS_ANDROID = StringResolver.resolve("");

    public static String permParamsJOStr = null;

    public static synchronized String genPermParams(Context context) {
        if (permParamsJOStr != null && !TextUtils.isEmpty(permParamsJOStr)) {
            return permParamsJOStr;
        }
        if (context == null) {
            return "";
        }
        JSONObject permParamsJO = new JSONObject();
        try {
            permParamsJO.putOpt(StringResolver.resolve(""), "");
            permParamsJO.putOpt(StringResolver.resolve(""), DeviceInfo.getDeviceId());
            permParamsJO.putOpt(StringResolver.resolve(""), BuildEnvironment.isAndroidBuild ? TYPE_OS_ANDROID : StringResolver.resolve(""));
            permParamsJO.putOpt(StringResolver.resolve(""), "");
            permParamsJO.putOpt(StringResolver.resolve(""), TYPE_OS_ANDROID);
            permParamsJO.putOpt(StringResolver.resolve(""), "");
            permParamsJO.putOpt(StringResolver.resolve(""), StringResolver.resolve(""));
            permParamsJO.putOpt(StringResolver.resolve(""), StringResolver.resolve(""));
            permParamsJO.putOpt(StringResolver.resolve(""), android.os.Build.VERSION.SDK_INT);
            permParamsJO.putOpt(StringResolver.resolve(""), "");
            permParamsJO.putOpt(StringResolver.resolve(""), context.getPackageName());
            permParamsJO.putOpt(StringResolver.resolve(""), getInstallSource(context));
            permParamsJO.putOpt(StringResolver.resolve(""), Build.MODEL);
            permParamsJO.putOpt(StringResolver.resolve(""), Build.MANUFACTURER);
            permParamsJO.putOpt(StringResolver.resolve(""), getScreenWidth(context));
            permParamsJO.putOpt(StringResolver.resolve(""), getScreenHeight(context));
            permParamsJO.putOpt(StringResolver.resolve(""), getScreenDpi(context));
            permParamsJO.putOpt(StringResolver.resolve(""), Build.VERSION.RELEASE);
            permParamsJO.putOpt(StringResolver.resolve(""), TelephonyUtils.getCarrier(context));
            permParamsJO.putOpt(StringResolver.resolve(""), getCountryCode(context));
            permParamsJO.putOpt(StringResolver.resolve(""), getLocale());
            permParamsJO.putOpt(StringResolver.resolve(""), getInstallTime(context));
            permParamsJO.putOpt(StringResolver.resolve(""), getUpdateTime(context));
        } catch (JSONException e) {
            if (DEBUG) {
                Log.e(TAG, StringHelper.newBuilder(StringResolver.resolve("")).append(e.toString()).toString());
            }
        }

        permParamsJOStr = permParamsJO.toString();

        return permParamsJOStr;
    }

    public static String genSessionId() {
        return "" + UUID.randomUUID();
    }

    public static boolean isStarkStrategyDebug() {
        return false;
    }

    public static String getAdStrategyServerUrl(Context context) {
        return "";
    }

    public static String getAdOfferServerUrl(Context context) {
        return UtilsKt.ATHENA_URL;
    }

    public static boolean isCOPPA() {
        return false;
    }

    public static String getContentType() {
            return StringResolver.resolve("");
    }

    public static String getVersionCode(Context context) {
        return StringResolver.resolve("");
    }

    public static String getVersionName() {
        return StringResolver.resolve("");
    }

    public static String getAppVersionName() {
        return StringResolver.resolve("");
    }

    public static String getProductTag(Context context) {
        return "";
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getChannelID() {
        return "";
    }

    public static String getFakeIp() {
        return "";
    }

    public static String getFakeEIp() {
        return "";
    }

    public static String getSdkLevel(Context context) {
        return "";
    }

    public static String getModuleName() {
        return UtilsKt.SDK_NAME;
    }

    public static String getTestAdId() {
        return "";
    }

    public static String getCountryCode(Context context) {
        if (!DEBUG) {
            return CountryUtils.getCountryCode(context);
        } else {
            return "";
        }
    }

    public static String getInstallSource(Context context) {
        String install_source = "";
        try {
            install_source = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception e) {
            if (DEBUG) {
                Log.e(TAG, StringHelper.newBuilder(StringResolver.resolve("")).append(e.getMessage()).toString());
            }
        }
        return install_source;
    }

    public static String getInstallTime(Context context) {
        return "" + PackageUtils.getInstallTime(context, context.getPackageName());
    }

    public static String getLocalTime() {
        SimpleDateFormat format = new SimpleDateFormat(StringResolver.resolve(""), Locale.US);
        String date = format.format(new Date());
        return date;
    }

    public static String getLocalZone() {
        long offset = TimeZoneUtils.getOffset(TimeUnit.MINUTES);
        return "" + offset;
    }

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static String getManufacturer() {
        return android.os.Build.MANUFACTURER;
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static String getNetStatus(Context context) {
        String adStNetworkType;
        switch (NetworkUtils.getNetworkType(context)) {
            case 2:
                adStNetworkType = TYPE_OS_ANDROID;
                break;
            case 3:
                adStNetworkType = StringResolver.resolve("");
                break;
            case 4:
                adStNetworkType = StringResolver.resolve("");
                break;
            case 9:
                adStNetworkType = StringResolver.resolve("");
                break;
            default:
                adStNetworkType = StringResolver.resolve("");
                break;
        }
        return adStNetworkType;
    }

    public static String getOS() {
        return android.os.Build.VERSION.RELEASE;
    }

    public static String getScreenDpi(Context context) {
        return "" + context.getResources().getDisplayMetrics().densityDpi;
    }

    public static String getScreenHeight(Context context) {
        return "" + context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getScreenWidth(Context context) {
        return "" + context.getResources().getDisplayMetrics().widthPixels;
    }

    public static String getUpdateTime(Context context) {
        return "" + PackageUtils.getInstallTime(context, context.getPackageName());
    }

    public static String getCarrier(Context context) {
        return TelephonyUtils.getCarrier(context);
    }

    /**
     * 广告ID暂时只能词设置空白。
     */
    public static String getAdvertisingId() {
        return "";
    }


}
