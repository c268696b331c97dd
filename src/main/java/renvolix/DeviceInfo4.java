package renvolix;

import android.os.Build;

import com.garrilia.story.android.StringDecoder;

import org.json.JSONObject;

public final class DeviceInfo4 {

    public static String getDeviceModel() {
        return Build.MANUFACTURER + StringDecoder.decode("") + Build.MODEL;
    }

    public static String getOsVersion() {
        return Integer.toString(Build.VERSION.SDK_INT);
    }

    public static String getPlatform() {
        return StringDecoder.decode("");
    }

    public static JSONObject getDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();
        JsonUtils.put(deviceInfo, StringDecoder.decode(""), getDeviceModel());
        JsonUtils.put(deviceInfo, StringDecoder.decode(""), getOsVersion());
        JsonUtils.put(deviceInfo, StringDecoder.decode(""), getPlatform());
        return deviceInfo;
    }
}
