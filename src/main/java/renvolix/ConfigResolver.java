package renvolix;

import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

public abstract class ConfigResolver {

    public static String getOrFetch(Context context, String name, String type) {

        if (!TextUtils.isEmpty(ParamReader.getType(name, type))) {
            return ParamReader.getType(name, type);
        } else {
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return fetchAndStore(context, name, type);
        }
    }

    public static String resolveByType(Context context, String name, String type) {

        if (type.equals(StringDecoder.decode(""))) {
            return fetchFromStore(context, name, type);
        } else if (type.equals(StringDecoder.decode(""))) {
            return fetchFromStore(context, name, type);
        } else if (type.equals(StringDecoder.decode(""))) {
            return fetchFromStore(context, name, type);
        } else if (type.equals(StringDecoder.decode(""))) {
            return fetchFromStore(context, name, type);
        } else {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode("") + type);
            return "";
        }
    }

    private static String fetchAndStore(Context context, String name, String type) {

        if (ParamReader.isHidden(name, type)) {
            if (TextUtils.isEmpty(SessionInfo2.getUserId())) {
                String macAddress = DeviceInfo3.getMacAddress(context);
                AppRegistry.getInstance().getConfig().setMacAddress(macAddress);
            }

            return SessionInfo2.getUserId();
        } else {
            return "";
        }
    }

    private static String fetchFromStore(Context context, String name, String type) {

        if (!TextUtils.isEmpty(ValueReader.getTextValue(name, type))) {
            return ValueReader.getTextValue(name, type);
        } else {
            DeviceProfile profile = AppRegistry.getInstance().getConfig();
            if (TextUtils.isEmpty(profile.getToken())) {
                String token = DeviceInfo3.getDeviceToken(context);
                if (!SizeValidator.validate(StringDecoder.decode(""), token, 256)) {
                    token = "";
                }

                profile.setToken(token);
            }

            return profile.getToken();
        }
    }
}
