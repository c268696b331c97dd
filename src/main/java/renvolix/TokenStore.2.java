package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

public class TokenStore {

    private static TokenStore INSTANCE = new TokenStore();

    private String token;
    private final Object lock = new Object();

    public static TokenStore getInstance() {
        return INSTANCE;
    }

    private String loadToken() {
        String id = DeviceIdStore.getInstance().getId();
        String string = PrefsHelper2.getString(SessionInfo2.getAppContext(), StringDecoder.decode(""), StringDecoder.decode(""), "");
        return ConfigStore2.getInstance().forKey(ConfigStore2.ConfigKey.DEFAULT).decrypt(id, string);
    }

    private void saveToken() {
        String id = DeviceIdStore.getInstance().getId();
        String encrypted = ConfigStore2.getInstance().forKey(ConfigStore2.ConfigKey.DEFAULT).encrypt(id, token);
        PrefsHelper2.putString(SessionInfo2.getAppContext(), StringDecoder.decode(""), StringDecoder.decode(""), encrypted);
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
