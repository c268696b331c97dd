package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import java.util.UUID;

import com.garrilia.story.android.StringDecoder;

public class IdProvider {
    private Context context;
    private static IdProvider sInstance;

    public static IdProvider getInstance() {
        synchronized (IdProvider.class) {
            if (sInstance == null) {
                sInstance = new IdProvider();
            }
            return sInstance;
        }
    }

    static class IdRequest extends IdResolver {
        String appId;
        String salt;

        public IdRequest(String appId, String salt) {
            this.appId = appId;
            this.salt = salt;
        }

        @Override
        public String getFirstId() {
            return ParamReader.getLabel(appId, salt);
        }

        @Override
        public String getSecondId() {
            return ParamReader.getValue(appId, salt);
        }

        @Override
        public String getThirdId() {
            return ParamReader.getExtra(appId, salt);
        }

        @Override
        public int getSourceFlags() {
            int types = 0;

            if (ParamReader.isEnable(appId, salt)) {
                types |= 4;
            }

            if (ParamReader.isRequired(appId, salt)) {
                types |= 2;
            }

            if (ParamReader.isSilent(appId, salt)) {
                types |= 1;
            }

            return types;
        }

        @Override
        public String lookup(String input) {
            return CryptoManager.getInstance().encrypt(input);
        }
    }

    public IdResult resolve(String key, String suffix) {
        IdResolver req = new IdRequest(key, suffix);
        return req.resolve(context);
    }

    public String getGuid(boolean enable) {
        if (!enable) return "";

        String guid = SessionInfo2.getRegion();
        if (TextUtils.isEmpty(guid)) {
            guid = PrefsHelper2.getString(context, StringDecoder.decode(""), StringDecoder.decode(""), "");
            if (TextUtils.isEmpty(guid)) {
                guid = UUID.randomUUID().toString();
                guid = guid.replace(StringDecoder.decode(""), "");
                PrefsHelper2.putString(context, StringDecoder.decode(""), StringDecoder.decode(""), guid);
            }

            SessionInfo2.removeKey(guid);
        }
        return guid;
    }

    public void setContext(Context ctx) {
        if (context == null) {
            context = ctx;
        }
    }

    public Pair<String, String> getOperatorPair(String appId, String extra) {
        Pair<String, String> nets = new Pair<>("", "");
        if (ParamReader.isFlagOn(appId, extra)) {
            String oper = AppRegistry.getInstance().getConfig().getLocale();
            String brand = AppRegistry.getInstance().getConfig().getLanguage();
            if (TextUtils.isEmpty(oper) || TextUtils.isEmpty(brand)) {
                nets = DeviceInfo3.getSimOperator(context);
                AppRegistry.getInstance().getConfig().setLocale(nets.first);
                AppRegistry.getInstance().getConfig().setLanguage(nets.second);
            } else {
                nets = new Pair<>(oper, brand);
            }
        }
        return nets;
    }

    public String encodeValue(String id, String input) {
        return DataCodec.decodeData(id, input);
    }

    public String encodeWithContext(String id, String input) {
        return DataCodec.getOrFetch(context, id, input);
    }

    public String decodeWithContext(String id, String input) {
        return DataCodec.resolveByType(context, id, input);
    }

    public String decodeValue(String id, String input) {
        return DataCodec.encodeData(id, input);
    }
}
