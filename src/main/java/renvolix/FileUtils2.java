package renvolix;

import android.os.Build;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.zip.CRC32;

import javax.net.ssl.SSLSocketFactory;

import org.A24;
import com.garrilia.story.android.StringDecoder;

public abstract class FileUtils2 {
    public static final CRC32 crc32 = new CRC32();
    public static Field delegateField;
    public static Field sessionContextField;
    public static Field sessionSocketField;

    public static long checksum(byte[] bytes) {
        crc32.reset();
        crc32.update(bytes);
        return crc32.getValue();
    }

    public static File cacheFile(String name) {
        if (name == null) {
            return null;
        } else {
            File filesDir = AppHolder.holder.app.getFilesDir();
            File cacheDir = new File(filesDir, "zslCache");
            if (!cacheDir.exists()) {
                cacheDir.mkdirs();
            }

            return new File(cacheDir, name);
        }
    }

    // Before Android P, clears the cached client SSL sessions and installs a fresh session cache
    public static void clearSslSessionCache(SSLSocketFactory factory) {
        if (Build.VERSION.SDK_INT < 28) {
            try {
                if (delegateField == null) {
                    (delegateField = factory.getClass()
                            .getDeclaredField(StringDecoder.decode(new byte[]{})))
                            .setAccessible(true);
                }
                Object delegate = delegateField.get(factory);
                if (sessionContextField == null) {
                    (sessionContextField = delegate.getClass()
                            .getDeclaredField(StringDecoder.decode(new byte[]{}))).setAccessible(true);
                }
                Object sessionContext = sessionContextField.get(delegate);
                Field sessionsField = sessionContext.getClass().getDeclaredField("sessionsByHostAndPort");
                sessionsField.setAccessible(true);
                ((Map) sessionsField.get(sessionContext)).clear();
                if (sessionSocketField == null) {
                    (sessionSocketField = sessionContext.getClass()
                            .getDeclaredField(StringDecoder.decode(new byte[]{}))).setAccessible(true);
                }
                if (!(sessionSocketField.get(sessionContext) instanceof A24)) {
                    sessionSocketField.set(sessionContext, new A24());
                    sessionSocketField.get(sessionContext);
                }
            } catch (Exception e) {}
        }
    }

    public static boolean isEnabledByConfig() {
        return System.currentTimeMillis() - AppUtils.getFirstUseTime() > 20000L
                ? "0".equals(AppUtils.getConfigString("", "1"))
                : true;
    }
}
