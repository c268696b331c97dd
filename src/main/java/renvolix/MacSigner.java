package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * 加签使用
 */

public class MacSigner implements CryptoProvider {
    @Override
    public String decrypt(String keyBase16, String encoded) {
        Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        return "";
    }

    @Override
    public String encrypt(String keyBase16, byte[] src) {
        if (src == null || src.length == 0) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        //转换成二进制rawKey
        byte[] rawKey = keyBase16.getBytes(Charset.forName(StringDecoder.decode("")));
        SecretKeySpec keySpec = new SecretKeySpec(rawKey, StringDecoder.decode(""));

        String signResult;
        try {
            Mac mac = Mac.getInstance(keySpec.getAlgorithm());
            mac.init(keySpec);
            signResult = HexUtil.toHex(mac.doFinal(src));
        } catch (NoSuchAlgorithmException e) {
            signResult = "";
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (InvalidKeyException e) {
            signResult = "";
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return signResult;
    }

    @Override
    public String encryptText(String keyBase16, String text) {
        if (TextUtils.isEmpty(keyBase16) || TextUtils.isEmpty(text)) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        try {
            byte[] bytes = text.getBytes(StringDecoder.decode(""));
            return this.encrypt(keyBase16, bytes);
        } catch (UnsupportedEncodingException e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
    }
}
