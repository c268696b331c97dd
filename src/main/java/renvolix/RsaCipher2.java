package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class RsaCipher2 implements Codec {

    private PublicKey parsePublicKey(byte[] buf) throws NoSuchAlgorithmException, InvalidKeySpecException {
        X509EncodedKeySpec spec = new X509EncodedKeySpec(buf);
        KeyFactory kf = KeyFactory.getInstance(StringDecoder.decode(""));
        return kf.generatePublic(spec);
    }

    private byte[] rsaEncrypt(byte[] buf, PublicKey pubKey) {
        try {
            if (pubKey == null) {
                throw new UnsupportedEncodingException(StringDecoder.decode(""));
            }
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, pubKey);
            return cipher.doFinal(buf);
        } catch (UnsupportedEncodingException e) {
            Logger3.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } catch (NoSuchAlgorithmException e) {
            Logger3.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } catch (InvalidKeyException e) {
            Logger3.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } catch (NoSuchPaddingException e) {
            Logger3.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } catch (BadPaddingException e) {
            Logger3.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } catch (IllegalBlockSizeException e) {
            Logger3.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        return new byte[0];
    }

    @Override
    public String decrypt(String key, String code) {
        Logger3.info(StringDecoder.decode(""), StringDecoder.decode(""));
        return "";
    }

    @Override
    public String encrypt(String key, byte[] data) {
        if (data == null || data.length == 0) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        try {
            byte[] buf = rsaEncrypt(data, parsePublicKey(HexUtils.fromHex(key)));
            return HexUtils.toHex(buf);
        } catch (NoSuchAlgorithmException e) {
            Logger3.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } catch (InvalidKeySpecException e) {
            Logger3.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        return "";
    }

    @Override
    public String sign(String key, String data) {
        try {
            final byte[] buf = data.getBytes(StringDecoder.decode(""));
            return encrypt(key, buf);
        } catch (UnsupportedEncodingException e) {
            Logger3.info(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        return "";
    }
}
