/*
 * Runs RSA with a Base64-encoded X.509 public key. decrypt Base64-decodes its input and then
 * decrypts it; encrypt encrypts a string's bytes and Base64-encodes the result through
 * CryptoUtils. Both return null when the key is null or any step throws, so callers never see an
 * exception from here.
 */
package renvolix;

import android.util.Base64;

import com.garrilia.story.android.StringDecoder;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCipher3 {
    private static final String ALGORITHM = StringDecoder.decode("");

    public static String decrypt(String encString, String pubKey) {
        if (pubKey != null) {
            try {
                byte[] encStringBytes = Base64.decode(encString, 0);
                KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));
                byte[] X509Key = Base64.decode(pubKey, 0);
                RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(X509Key));
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                // Decrypt mode is initialised with a public key, so the input must come from the
                // holder of the matching private key. SignatureCodec uses this to read the session
                // cookie.
                cipher.init(Cipher.DECRYPT_MODE, publicKey);
                byte[] output = cipher.doFinal(encStringBytes);
                return new String(output, StringDecoder.decode(""));
            } catch (Exception e) {
            }
        }

        return null;
    }

    public static String encrypt(String inputString, String pubKey) {
        if (pubKey != null) {
            try {
                KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));
                byte[] X509Key = Base64.decode(pubKey, 0);
                RSAPublicKey publicKey = (RSAPublicKey) keyFactory.generatePublic(new X509EncodedKeySpec(X509Key));
                Cipher pkCipher = Cipher.getInstance(StringDecoder.decode(""));
                pkCipher.init(Cipher.ENCRYPT_MODE, publicKey);
                // getBytes without an argument uses the platform default charset.
                byte[] pkHash = pkCipher.doFinal(inputString.getBytes());
                return CryptoUtils.toBase64(pkHash);
            } catch (Exception e) {
            }
        }
        return null;
    }
}
