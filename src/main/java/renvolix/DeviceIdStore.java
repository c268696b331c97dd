package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

public class DeviceIdStore {
    private String cachedId;
    private static DeviceIdStore sInstance;
    public static DeviceIdStore getInstance() {
        if (sInstance == null) {
            createInstance();
        }
        return sInstance;
    }

    private boolean saveId(String id) {
        Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
        CryptoManager store = CryptoManager.getInstance();
        String enc = store.getCipher(CryptoManager.CryptoType.TOKEN).encryptText(getKey(), id);
        if (TextUtils.isEmpty(enc)) {
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }

        PrefsHelper2.putString(SessionInfo2.getAppContext(), StringDecoder.decode(""), StringDecoder.decode(""), enc);
        PrefsHelper2.putLong(SessionInfo2.getAppContext(), StringDecoder.decode(""), StringDecoder.decode(""), System.currentTimeMillis());
        return true;
    }

    private static synchronized void createInstance() {
        if (sInstance == null) {
            sInstance = new DeviceIdStore();
        }
    }

    private String loadId() {
        String enc = PrefsHelper2.getString(SessionInfo2.getAppContext(), StringDecoder.decode(""), StringDecoder.decode(""), "");
        CryptoManager store = CryptoManager.getInstance();
        String ret;
        if (TextUtils.isEmpty(enc)) {
            ret = store.generate(CryptoManager.CryptoType.TOKEN);
            saveId(ret);
            return ret;
        }

        ret = store.getCipher(CryptoManager.CryptoType.TOKEN).decrypt(getKey(), enc);

        if (TextUtils.isEmpty(ret)) {
            ret = store.generate(CryptoManager.CryptoType.TOKEN);
            saveId(ret);
        }

        return ret;
    }

    private String cachedKey;
    private String getKey() {
        if (TextUtils.isEmpty(cachedKey)) {
            cachedKey = (new FileKeyStore()).getKey();
        }

        return cachedKey;
    }

    public void refresh() {
        String newId = CryptoManager.getInstance().generate(CryptoManager.CryptoType.TOKEN);
        if (saveId(newId)) {
            cachedId = newId;
        }
    }

    public String getId() {
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = loadId();
        }

        return cachedId;
    }
}
