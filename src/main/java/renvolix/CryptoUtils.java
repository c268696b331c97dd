/*
 * Static helpers for Base64 text, password-keyed encryption, public-key encryption and generated
 * symmetric keys. Each helper resolves its algorithm and transformation names through
 * StringDecoder at call time. Every helper catches its own exceptions and reports failure as null,
 * or as an empty string for Base64, so callers must check each result before using it.
 */
package renvolix;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

import com.garrilia.story.android.StringDecoder;

public class CryptoUtils {


    public static String toBase64(byte[] dk) {
        try {
            // NO_WRAP gives a single line with no line breaks, and the output is plain ASCII.
            return new String(Base64.encode(dk, Base64.NO_WRAP));
        } catch (Exception e) {

        }
        return "";
    }

    /**
     * The key comes from the password's default-charset bytes. DESKeySpec uses the first 8 bytes
     * and throws when fewer are given, so a 7-character ASCII password returns null.
     */
    public static byte[] desEncrypt(String serialKey, String password) {
        try {// 创建一个密匙工厂，然后用它把DESKeySpec对象转换成一个SecretKey对象
            SecureRandom sr = new SecureRandom();
            DESKeySpec desKey = new DESKeySpec(password.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(StringDecoder.decode(""));
            SecretKey securekey = keyFactory.generateSecret(desKey);// Cipher对象实际完成加密操作

            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            // The SecureRandom is only consulted when the decoded transformation needs random
            // parameters.
            cipher.init(Cipher.ENCRYPT_MODE, securekey, sr);// 加密
            // The plaintext is encoded with the platform default charset, so the decrypting side
            // needs the same charset to get the same text back.
            byte[] data = serialKey.getBytes();
            return cipher.doFinal(data);
        } catch (Throwable e) {

        }
        // Reached after any Throwable, Errors included, so callers get null instead of an
        // exception.
        return null;
    }

    /**
     * Key derivation and decoded names match desEncrypt, which they must for the bytes to decrypt.
     * The result is raw plaintext bytes, or null after the stack trace is printed.
     */
    public static byte[] desDecrypt(byte[] data, String password) {
        try {
            SecureRandom sr = new SecureRandom();
            DESKeySpec dks = new DESKeySpec(password.getBytes());
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(StringDecoder.decode(""));
            SecretKey securekey = keyFactory.generateSecret(dks);

            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            cipher.init(Cipher.DECRYPT_MODE, securekey, sr);
            byte[] res = cipher.doFinal(data);
            return res;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static final class RsaCipher {


        /**
         * publicKey must be an X.509 SubjectPublicKeyInfo encoding. A malformed key, input the
         * cipher cannot take in one call, or any other failure returns null.
         */
        public static byte[] rsaEncrypt(byte[] publicKey, byte[] srcBytes) {

            try {
                KeyFactory keyFactory = KeyFactory.getInstance(StringDecoder.decode(""));
                X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(publicKey);
                PublicKey publicK = keyFactory.generatePublic(x509KeySpec);

                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                cipher.init(Cipher.ENCRYPT_MODE, publicK);

                byte[] ret = cipher.doFinal(srcBytes);
                return ret;
            } catch (Exception e) {
                return null;
            }

        }

    }

    public static final class AesCipher {

        /**
         * The key bytes are used as given, so their length must suit the decoded algorithm.
         */
        public static AesResult aesEncrypt(byte[] aesKey, byte[] data) {
            try {
                byte[] keyValue = aesKey;
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                SecretKeySpec key = new SecretKeySpec(keyValue, StringDecoder.decode(""));
                cipher.init(Cipher.ENCRYPT_MODE, key);
                AesResult aesResult = new AesResult();
                aesResult.data = cipher.doFinal(data);
                // init received no IV, so the cipher chose its own, and it is read back after
                // encryption. getIV gives null when the mode uses none. A receiver needs both data
                // and iv.
                aesResult.iv = cipher.getIV();
                return aesResult;
            } catch (Exception e) {
                return null;
            }
        }

        public static byte[] generateAesKey() {
            try {
                KeyGenerator keyGenerator = KeyGenerator.getInstance(StringDecoder.decode(""));
                // 128 bits, so the returned raw key is 16 bytes long.
                keyGenerator.init(128);
                SecretKey secretKey = keyGenerator.generateKey();
                byte[] encoded = secretKey.getEncoded();
                return encoded;
            } catch (Exception e) {
                return null;
            }
        }

        /**
         * Pairs the ciphertext with the IV the cipher chose, since decryption needs both together.
         */
        public static class AesResult {
            public byte[] data;
            public byte[] iv;
        }

    }
}
