package renvolix;

import kotlin.Lazy;
import android.content.Context;
import android.media.AudioManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.security.MessageDigest;

/**
 * The audio focus that pooled players take again, file digests, and the key of a package's download record.
 */
public final class AppUtils6 {

    private AppUtils6() {
    }

    /** The app's one player pool, made on first use. */
    public static PlayerPool getInstance() {
        return (PlayerPool) ((Lazy) PlayerPool.lock).getValue();
    }

    /** Takes the music stream's audio focus for a player that starts again. */
    public static void requestAudioFocus() {
        Context context = AppContext2.getContext();
        if (context == null) {
            return;
        }
        AudioManager manager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (manager != null) {
            manager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    /** The MD5 digest of the file, or null when it can't be read. */
    public static byte[] computeFileMd5(File file) {
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return digest.digest();
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] readBytes(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    /** The name of the cross-process preferences that hold one package's download record (id, signature, version, install time). */
    public static String toVqKey(String packageName) {
        return "vq_" + packageName;
    }
}
