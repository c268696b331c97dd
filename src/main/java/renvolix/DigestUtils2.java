package renvolix;

import com.garrilia.story.android.TextDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Helper utilities for working with digest objects.
 */
@SuppressWarnings("WeakerAccess")
public class DigestUtils2 {

    public static final String defaultAlgorithm = TextDecoder.decode("");
    public static final String digestName = TextDecoder.decode("IzooXA==");

    public static byte[] digestFile(String algorithm, File file) {
        byte[] digest = null;
        FileInputStream fin = null;
        try {
            fin = new FileInputStream(file);
            digest = digestStream(algorithm, fin);
        } catch (Exception ex) {
            digest = null;
        } finally {
            try {
                if (fin != null) {
                    fin.close();
                }
            } catch (Exception ex) {
            }
        }
        return digest;
    }

    public static byte[] digestStream(String algorithm, InputStream input) {
        byte[] buffer = new byte[1024];
        byte[] digest = null;
        try {
            MessageDigest model = MessageDigest.getInstance(algorithm);
            int n = 0;
            do {
                n = input.read(buffer);
                if (n > 0) {
                    model.update(buffer, 0, n);
                }
            } while (n != -1);
            digest = model.digest();
        } catch (Exception ex) {
            digest = null;
        }
        return digest;
    }

    public static byte[] digestBytes(String algorithm, byte[] content) {
        byte[] digest = null;
        try {
            MessageDigest model = MessageDigest.getInstance(algorithm);
            model.update(content);
            digest = model.digest();
        } catch (Exception ex) {
            digest = null;
        }
        return digest;
    }
}
