package renvolix;

import android.text.TextUtils;
import android.util.Pair;

import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.spec.AlgorithmParameterSpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher implements Codec {

    private static final Charset charset = Charset.forName(StringDecoder.decode(""));

    // The first 32 hex characters hold the IV, the rest is the ciphertext.
    private Pair<byte[], byte[]> splitKeyIv(String text) {
        if (!TextUtils.isEmpty(text) && text.length() >= 32) {
            byte[] iba = HexUtils.fromHex(text.substring(0, 32));
            byte[] buf = HexUtils.fromHex(text.substring(32));
            return new Pair<>(iba, buf);
        }
        return new Pair<>(new byte[0], new byte[0]);
    }

    private String encryptWithIv(String key, byte[] iba, byte[] buf) {
        if ((buf != null) && (key != null) && (iba != null) && iba.length != 0) {
            buf = encryptAes(key, iba, buf);
            return prefixIv(iba, HexUtils.toHex(buf));
        } else {
            return "";
        }
    }

    private String prefixIv(byte[] iba, String code) {
        if ((iba == null) || (iba.length == 0)) {
            return code;
        }
        if (code == null) {
            code = "";
        }
        return HexUtils.toHex(iba).concat(code);
    }

    private String decryptAes(byte[] key, byte[] iba, byte[] buf) {
        if ((key.length == 0) || (iba.length == 0) || (buf.length == 0)) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        try {
            Cipher cipherInstance = Cipher.getInstance(StringDecoder.decode(""));
            SecretKeySpec keySpec = new SecretKeySpec(key, StringDecoder.decode(""));
            IvParameterSpec iv = new IvParameterSpec(iba);
            cipherInstance.init(Cipher.DECRYPT_MODE, keySpec, iv);
            buf = cipherInstance.doFinal(buf);
            return new String(buf, charset);
        } catch (NoSuchAlgorithmException | InvalidKeyException
                | InvalidAlgorithmParameterException | NoSuchPaddingException
                | BadPaddingException | IllegalBlockSizeException ex) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
    }

    private byte[] encryptAes(String key, byte[] iba, byte[] buf) {
        if (!TextUtils.isEmpty(key) && iba != null && iba.length != 0) {
            try {
                Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
                AlgorithmParameterSpec iv = new IvParameterSpec(iba);
                byte[] keyBuf = HexUtils.fromHex(key);
                key = StringDecoder.decode("");
                SecretKeySpec keySpec = new SecretKeySpec(keyBuf, key);
                cipher.init(Cipher.ENCRYPT_MODE, keySpec, iv);
                buf = cipher.doFinal(buf);
                return buf;
            } catch (NoSuchAlgorithmException | InvalidKeyException |
                    InvalidAlgorithmParameterException | NoSuchPaddingException |
                    BadPaddingException | IllegalBlockSizeException ex) {
                Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        return new byte[0];
    }

    @Override
    public String decrypt(String key, String code) {
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(key)) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        byte[] dkey = HexUtils.fromHex(key);
        Pair<byte[], byte[]> pair2 = splitKeyIv(code);
        return decryptAes(dkey, pair2.first, pair2.second);
    }

    @Override
    public String encrypt(String key, byte[] buf) {
        byte[] iba = HexUtils.randomIv();
        return encryptWithIv(key, iba, buf);
    }

    @Override
    public String sign(String key, String data) {
        try {
            byte[] buf = data.getBytes(StringDecoder.decode(""));
            return encrypt(key, buf);
        } catch (UnsupportedEncodingException ex) {
            Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return "";
    }
}
