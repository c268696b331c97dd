package renvolix;

import android.content.Context;
import android.os.Build;

import com.garrilia.story.android.StringDecoder;

/**
 * The device part of the push SDK's request signature (SignatureBuilder): the device and model
 * names that DeviceInfo6 keeps, the system's release, the client parameter and the app id.
 */
public class DeviceInfo7 {
    private static final DeviceInfo7 INSTANCE = new DeviceInfo7();

    public static DeviceInfo7 getInstance() {
        return INSTANCE;
    }

    public String buildInfo(Context context, String extra, String clientParam, String appId) {
        StringBuilder builder = new StringBuilder();
        builder.append(DeviceInfo6.getInstance().getDeviceName(context));
        builder.append(StringDecoder.decode(""));
        builder.append(DeviceInfo6.getInstance().getModelName(context));
        builder.append(StringDecoder.decode(""));
        builder.append(Build.VERSION.RELEASE);
        if (extra != null) {
            builder.append(StringDecoder.decode(""));
            builder.append(extra);
        }
        builder.append(StringDecoder.decode(""));
        builder.append(clientParam);
        builder.append(StringDecoder.decode(""));
        builder.append(appId);
        return builder.toString();
    }
}
