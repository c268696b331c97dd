package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

public class TokenStore {
    private static TokenStore instance = new TokenStore();
    private final Object lock = new Object();
    private String token;

    public static TokenStore getInstance() {
        return instance;
    }

    private String loadToken() {
        String key = SessionKeyManager.getInstance().get();
        String value = PrefsHelper2.getString(ConfigFacade.getAppContext(), StringDecoder.decode(""), StringDecoder.decode(""), "");
        return CryptoManager.getInstance().getCipher(CryptoManager.CryptoType.KEY_GEN).decrypt(key, value);
    }

    private void saveToken() {
        String key = SessionKeyManager.getInstance().get();
        String value = CryptoManager.getInstance().getCipher(CryptoManager.CryptoType.KEY_GEN).encryptText(key, token);
        PrefsHelper2.putString(ConfigFacade.getAppContext(), StringDecoder.decode(""), StringDecoder.decode(""), value);
    }

    public void setToken(String token) {
        synchronized (lock) {
            this.token = token;
            saveToken();
        }
    }

    public String getToken() {
        synchronized (lock) {
            if (TextUtils.isEmpty(token)) {
                token = loadToken();
            }
            return token;
        }
    }
}
