package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;

public class ConfigCache {

    private static ConfigCache instance = new ConfigCache();

    private CacheEntry entry = new CacheEntry();

    public static ConfigCache getInstance() {
        return instance;
    }

    private String readAssetConfig() {
        InputStream input = null;
        try {
            input = SessionInfo2
                    .getAppContext().getResources().getAssets().open(StringDecoder.decode(""));
            return FileUtils.readStream(input);
        } catch (IOException e) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        } finally {
            FileUtils.closeQuietly((Closeable) input);
        }
        return null;
    }

    public void refresh() {
        long originTimestamp = getTimestamp();
        if (originTimestamp == 0) { // 没有抽取过
            long newTimestamp = System.currentTimeMillis();
            String str = readAssetConfig();
            if (!TextUtils.isEmpty(str)) {
                String b = CryptoManager.getInstance().generate(CryptoManager.CryptoType.KEY_GEN);
                String token = CryptoManager.getInstance()
                        .getCipher(CryptoManager.CryptoType.CIPHER).encryptText(str, b);
                entry.setContent(str);
                entry.setTimestamp(newTimestamp);
                entry.setKey(b);
                entry.setToken(token);
            }
            else{
                Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        else { // 已经抽取过
            long newTimestamp = System.currentTimeMillis();
            long duration = newTimestamp - originTimestamp;
            if (duration > 12 * 3600 * 1000) {
                String str = entry.content;
                String b = CryptoManager.getInstance().generate(CryptoManager.CryptoType.KEY_GEN);
                String token = CryptoManager.getInstance()
                        .getCipher(CryptoManager.CryptoType.CIPHER).encryptText(str, b);
                entry.setTimestamp(newTimestamp);
                entry.setKey(b);
                entry.setToken(token);
            }
        }
    }

    public String getKey() {
        return entry.key;
    }

    public String getToken() {
        return entry.token;
    }

    public long getTimestamp() {
        return entry.timestamp;
    }

    class CacheEntry {
        long timestamp = 0;
        String content;
        String key;
        String token;

        void setTimestamp(long time) {
            entry.timestamp = time;
        }

        void setContent(String c) {
            entry.content = c;
        }

        void setKey(String b) {
            entry.key = b;
        }

        void setToken(String t) {
            entry.token = t;
        }
    }
}
