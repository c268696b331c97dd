package renvolix;

import renvolix.CryptoManager.CryptoType;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

public class SessionKeyManager {

    private static SessionKeyManager instance;

    private String cachedToken;

    private String storageKey;

    public static SessionKeyManager getInstance() {
        if (null == instance) {
            createInstance();
        }
        return instance;
    }

    private boolean syncToken(String token) {
        Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
        String cachedEncryptedToken = CryptoManager.getInstance().getCipher(CryptoType.TOKEN).encryptText(getStorageKey(), token);
        if (TextUtils.isEmpty(cachedEncryptedToken)) {
            Logger2.info(StringDecoder.decode(""), StringDecoder.decode(""));
            return false;
        }
        PrefsHelper2.putString(ConfigFacade.getAppContext(), StringDecoder.decode(""), StringDecoder.decode(""), cachedEncryptedToken);
        PrefsHelper2.putLong(ConfigFacade.getAppContext(), StringDecoder.decode(""), StringDecoder.decode(""), System.currentTimeMillis());
        return true;
    }

    private static synchronized void createInstance() {
        if (null == instance) {
            instance = new SessionKeyManager();
        }
    }

    private String loadToken() {
        final String encryptedToken = PrefsHelper2.getString(ConfigFacade.getAppContext(), StringDecoder.decode(""), StringDecoder.decode(""), "");
        final CryptoManager manager = CryptoManager.getInstance();
        if (TextUtils.isEmpty(encryptedToken)) {
            final String genToken = manager.generate(CryptoType.TOKEN);
            syncToken(genToken);
            return genToken;
        }
        final String cachedToken = manager.getCipher(CryptoType.TOKEN).decrypt(getStorageKey(), encryptedToken);
        if (TextUtils.isEmpty(cachedToken)) {
            final String cacheToken = manager.generate(CryptoType.TOKEN);
            syncToken(cacheToken);
            return cacheToken;
        }
        return cachedToken;
    }

    private String getStorageKey() {
        if (TextUtils.isEmpty(storageKey)) {
            storageKey = new FileKeyStore().getKey();
        }
        return storageKey;
    }

    public void refresh() {
        final String token = CryptoManager.getInstance().generate(CryptoType.TOKEN);
        if (syncToken(token)) {
            cachedToken = token;
        }


    }

    public String get() {

        if (TextUtils.isEmpty(cachedToken)) {
            cachedToken = loadToken();
        }
        return cachedToken;
    }
}
