package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

public class HashUtils {
    static String digestHex(String content) {
        try {
            final MessageDigest digest = MessageDigest.getInstance(
                    StringDecoder.decode(""));
            final String algo = StringDecoder.decode("");
            final byte[] bytes = digest.digest(content.getBytes(algo));
            return HexUtils.toHex(bytes);
        } catch (UnsupportedEncodingException e) {
            Logger3.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } catch (NoSuchAlgorithmException e) {
            Logger3.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        return "";
    }

    static String deriveKey(char[] password, byte[] iv) {
        try {
            SecretKeyFactory factory = SecretKeyFactory.getInstance(
                    StringDecoder.decode(""));
            KeySpec spec = new PBEKeySpec(password, iv, 1000 * 10, 128);
            SecretKey secret = factory.generateSecret(spec);
            return HexUtils.toHex(secret.getEncoded());
        } catch (InvalidKeySpecException e) {
            Logger3.error(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } catch (NoSuchAlgorithmException e) {
            Logger3.error(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        return null;
    }
}
