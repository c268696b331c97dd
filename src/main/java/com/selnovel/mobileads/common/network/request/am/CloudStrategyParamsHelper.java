package com.selnovel.mobileads.common.network.request.am;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.selnovel.mobileads.common.network.request.AdStrategyParamsHelper;
import com.garrilia.story.android.StringResolver;

import flatbuffer.InletRequest;
import flatbuffer.parser.ProtocolResponse;

import java.util.Locale;

import org.interlaken.core.AppContext;
import org.interlaken.core.device.DeviceInfo;
import org.interlaken.core.utils.CountryUtils;
import org.interlaken.core.utils.PackageUtils;
import org.interlaken.core.utils.TelephonyUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CloudStrategyParamsHelper {

    public static final byte XOR_KEY = 80;


    public static byte[] completeParams(String adPositionIds,  String sessionId) {
        try {

            JSONObject jo = new JSONObject(genCommonParams());

            jo.putOpt(StringResolver.resolve(""), adPositionIds);
            jo.putOpt(StringResolver.resolve(""), AdStrategyParamsHelper.getNetStatus(AppContext.getContext()));
            jo.putOpt(StringResolver.resolve(""), AdStrategyParamsHelper.getLocalTime());
            jo.putOpt(StringResolver.resolve(""), AdStrategyParamsHelper.getLocalZone());
            jo.putOpt(StringResolver.resolve(""), sessionId);
            // the COPPA state is queried, but a fixed value is sent
            AdStrategyParamsHelper.isCOPPA();
            jo.putOpt(StringResolver.resolve(""), StringResolver.resolve(""));
            String fakeIp = AdStrategyParamsHelper.getFakeEIp();
            if (!TextUtils.isEmpty(fakeIp)) {
                jo.putOpt(StringResolver.resolve(""), fakeIp);
            }
            if (!TextUtils.isEmpty(fakeIp)) {
                jo.putOpt(StringResolver.resolve(""), getFakeIp());
            }
            jo.putOpt(StringResolver.resolve(""), StringResolver.resolve(""));
            jo.putOpt(StringResolver.resolve(""), "");
            String jsonStr = jo.toString();

            com.google.flatbuffers.FlatBufferBuilder builder = new com.google.flatbuffers.FlatBufferBuilder();
            int strOffset = builder.createString(jsonStr);
            int offset = InletRequest.createInletRequest(builder, strOffset);
            builder.finish(offset);
            byte[] bytes = builder.sizedByteArray();
            ProtocolResponse protocolResponse = new ProtocolResponse(bytes);
            byte[] serialized = protocolResponse.serialize(XOR_KEY);
            return serialized;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static final boolean DEBUG = false;
    public static final String TAG = null;


    public static final String TYPE_OS_ANDROID = StringResolver.resolve("");

    public static String genCommonParams() {
        if (!TextUtils.isEmpty(permParamsJOStr)) {
            return permParamsJOStr;
        }

        Context context = AppContext.getContext();
        if (context == null) {
            return "";
        }

        JSONObject jo = new JSONObject();
        try {
            jo.putOpt(StringResolver.resolve(""), getAdvertisingId());
            jo.putOpt(StringResolver.resolve(""), DeviceInfo.getClientId());
            boolean isAndroidPlatform = org.interlaken.core.util.DeviceEnv.isAndroid;
            jo.putOpt(StringResolver.resolve(""), isAndroidPlatform ? TYPE_OS_ANDROID : StringResolver.resolve(""));
            jo.putOpt(StringResolver.resolve(""), getAppVersionName());
            jo.putOpt(StringResolver.resolve(""), TYPE_OS_ANDROID);
            jo.putOpt(StringResolver.resolve(""), getChannelID());
            jo.putOpt(StringResolver.resolve(""), getVersionCode(context));
            jo.putOpt(StringResolver.resolve(""), getProductTag(context));
            jo.putOpt(StringResolver.resolve(""), Build.VERSION.SDK_INT);
            jo.putOpt(StringResolver.resolve(""), "");
            jo.putOpt(StringResolver.resolve(""), getPackageName(context));
            jo.putOpt(StringResolver.resolve(""), getInstallSource(context));
            jo.putOpt(StringResolver.resolve(""), Build.MODEL);
            jo.putOpt(StringResolver.resolve(""), Build.MANUFACTURER);
            jo.putOpt(StringResolver.resolve(""), getScreenWidth(context));
            jo.putOpt(StringResolver.resolve(""), getScreenHeight(context));
            jo.putOpt(StringResolver.resolve(""), getScreenDpi(context));
            jo.putOpt(StringResolver.resolve(""), Build.VERSION.RELEASE);
            jo.putOpt(StringResolver.resolve(""), getCarrier(context));
            jo.putOpt(StringResolver.resolve(""), getCountryCode(context));
            jo.putOpt(StringResolver.resolve(""), getLocale());
            jo.putOpt(StringResolver.resolve(""), getInstallTime(context));
            jo.putOpt(StringResolver.resolve(""), getUpdateTime(context));

        } catch (JSONException e) {
            // keep the params collected so far
        }

        permParamsJOStr = jo.toString();
        return permParamsJOStr;
    }

    public static String getVersionCode(Context context) {
        return "" + PackageUtils.getVersionCode(context);
    }

    public static String getAppVersionName() {
        String versionName = "";
        return versionName;
    }

    public static String getChannelID() {
        String channelId = "";
        return channelId;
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

    public static String getAdvertisingId() {
        return org.interlaken.core.util.DeviceEnv.advertisingId;
    }

    public static String getCarrier(Context context) {
        return TelephonyUtils.getCarrier(context);
    }

    public static String getCountryCode(Context context) {
        return CountryUtils.getCountryCode(context);
    }

    public static String permParamsJOStr;

    public static String getLocale() {
        return Locale.getDefault().toString();
    }

    public static String getInstallTime(Context context) {
        return "" + PackageUtils.getInstallTime(context, context.getPackageName());
    }

    public static String getUpdateTime(Context context) {
        return "" + PackageUtils.getInstallTime(context, context.getPackageName());
    }

    public static String getSdkLevel(Context context) {
        String sdkLevel = "";
        return sdkLevel;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getInstallSource(Context context) {
        String installSource = "";
        try {
            installSource = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (Exception ignored) {
        }
        return installSource;
    }

    public static boolean isStarkStrategyDebug() {

        return false;
    }

    public static String getTestAdId() {
        String ret = "";

        return ret;
    }


    public static String getFakeIp() {
        String fakeIp = "";
        return fakeIp;
    }


    public static String getFakeEIp() {
        String fakeEIp = "";
        return fakeEIp;
    }

    public static String getProductTag(Context context) {

        String tag = "";
        return tag;
    }
}
