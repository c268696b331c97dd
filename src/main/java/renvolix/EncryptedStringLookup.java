package renvolix;

import android.content.Context;
import android.util.Log;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;

import com.garrilia.story.android.StringDecoder;

/**
 * Handles encrypted string resources. Each value is hex encoded and starts with
 * a header: 1 byte indicating the version and then 16 bytes for an initialization
 * vector.  Decrypted values are cached by name.
 */
class EncryptedStringLookup extends renvolix.ResourceStringLookup {
    private static final String tag = StringDecoder.decode("");
    private static final String keyPartA = StringDecoder.decode("");
    private static final String keyPartB = StringDecoder.decode("");
    private static final String keyPartC = StringDecoder.decode("");
    private static final String keyPartD = StringDecoder.decode("");
    private final Map<String, String> cache = new HashMap<>();
    private final Object lock = new Object();
    private SecretKey key;

    /**
     * Performs decryption and lookups.  Builds the decryption
     * key from four resource entries.
     *
     * @param context application context
     */
    EncryptedStringLookup(Context context) {
        super(context);
        try {
            String sa = readResource(StringDecoder.decode(""));
            String sb = readResource(StringDecoder.decode(""));
            String sc = readResource(StringDecoder.decode(""));
            String sd = readResource(StringDecoder.decode(""));

            key = renvolix.KeyDerivation.deriveKey(
                HexCodec.hexToBytes(sa),
                HexCodec.hexToBytes(sb),
                HexCodec.hexToBytes(sc),
                HexCodec.hexToBytes(sd));
        } catch (Exception ex) {
            Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
            key = null;
        }
    }

    /**
     * Invokes the base class lookup, without decryption.
     *
     * @param name name of the resource value
     * @return the raw resource value, or <code>null</code>
     */
    private String readResource(String name) {
        return super.lookup(name, null);
    }

    /**
     * Decrypts a message. The first byte is not processed as it is
     * considered a version header or type indicator.  The next <code>size</code>
     * bytes are used as an IV.
     *
     * @param secretKey decryption key
     * @param message encrypted data
     * @return plaintext message
     * @throws NullPointerException if <code>secretKey</code> or <code>message</code> are null
     * @throws GeneralSecurityException decryption failure
     */
    private static byte[] decrypt(SecretKey secretKey, byte[] message) throws GeneralSecurityException {
        if (secretKey == null || message == null) {
            throw new NullPointerException(StringDecoder.decode(""));
        }
        final int size = 16;
        byte[] iv = Arrays.copyOfRange(message, 1, size + 1);
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
        cipher.init(Cipher.DECRYPT_MODE, secretKey, new IvParameterSpec(iv));
        return cipher.doFinal(message, size + 1, message.length - size - 1);
    }

    /**
     * @see StringLookup
     */
    @Override
    public String lookup(String name, String defaultValue) {
        if (key == null) {
            return defaultValue;
        }
        synchronized (lock) {
            String result = cache.get(name);
            if (result != null) {
                return result;
            }
            String encrypted = readResource(name);
            if (encrypted == null) {
                return defaultValue;
            }
            try {
                byte[] data = decrypt(key, HexCodec.hexToBytes(encrypted));
                result = new String(data, StringDecoder.decode(""));
                cache.put(name, result);
                return result;
            } catch (Exception ex) {
                Log.e(tag, StringDecoder.decode(""));
            }
        }
        return defaultValue;
    }
}
