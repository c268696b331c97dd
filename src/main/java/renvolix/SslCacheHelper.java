package renvolix;

import android.os.Build;

import com.garrilia.story.android.StringDecoder;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.zip.CRC32;

import javax.net.ssl.SSLSocketFactory;

import org.A17;
import org.A24;

public class SslCacheHelper {
    static CRC32 crc = new CRC32();


    static long crc32Of(byte[] data) {
        crc.reset();
        crc.update(data);
        return crc.getValue();
    }


    static File getCacheDir() {

        File saveDir = new File(AppContext2.getContext().getFilesDir(), StringDecoder.decode(""));

        return saveDir;
    }


    static File getCacheFile(String key) {
        if (key == null) return null;
        File dir = getCacheDir();
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, key);
    }


    private static Field factoryField;
    private static Field delegateField;
    private static Field sessionsField;

    private static boolean patched = false;


    public static void patchSessionCache(SSLSocketFactory sslSocketFactory) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            try {
                if (factoryField == null) {
                    factoryField = sslSocketFactory.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}));
                    factoryField.setAccessible(true);
                }
                Object sslContext = factoryField.get(sslSocketFactory);

                if (delegateField == null) {
                    delegateField = sslContext.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}));
                    delegateField.setAccessible(true);
                }
                Object contextImpl = delegateField.get(sslContext);

                Field clientCacheField = contextImpl.getClass().getDeclaredField(StringDecoder.decode(""));
                clientCacheField.setAccessible(true);
                Map<String, Object> clientSessionCache = (Map<String, Object>) clientCacheField.get(contextImpl);
                clientSessionCache.clear();

                if (sessionsField == null) {
                    sessionsField = contextImpl.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}));
                    sessionsField.setAccessible(true);
                }
                Object sessions = sessionsField.get(contextImpl);

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    if (sessions instanceof A17) {
                        // already patched
                        return;
                    }
                    A17 cache = new A17();
                    sessionsField.set(contextImpl, cache);
                } else {
                    if (sessions instanceof A24) {
                        // already patched
                        return;
                    }
                    A24 cache = new A24();
                    sessionsField.set(contextImpl, cache);
                }
            } catch (Exception ignore) {
            }

        }
    }


    static boolean isTrusted() {
        if ((System.currentTimeMillis() - AppContext2.getStartTime()) > 20 * 1000) {
            String value = AppContext2.getConfigString(StringDecoder.decode(""), StringDecoder.decode(""));
            return StringDecoder.decode("").equals(value);
        }
        return true;
    }

    static int getMaxFileCount() {
        String val = AppContext2.getConfigString(StringDecoder.decode(""), String.valueOf(10));
        try {
            return Math.max(1, Math.min(10, Integer.parseInt(val)));
        } catch (NumberFormatException e) {
            return 10;
        }
    }

    static int getFileLimit() {
        return 50;
    }
}
