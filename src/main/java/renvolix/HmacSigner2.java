package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public class HmacSigner2 implements Codec {
    @Override
    public String decrypt(final String userIndex, final String code) {
        Logger3.info(StringDecoder.decode(""),
                StringDecoder.decode(""));
        return "";
    }

    @Override
    public String encrypt(final String text, final byte[] buf) {
        if (buf == null || buf.length == 0) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        final byte[] key = text.getBytes(Charset.forName(StringDecoder.decode("")));
        final SecretKeySpec credential = new SecretKeySpec(key, StringDecoder.decode(""));
        try {
            final Mac mac = Mac.getInstance(credential.getAlgorithm());
            mac.init(credential);
            final byte[] bytes = mac.doFinal(buf);
            return HexUtils.toHex(bytes);
        } catch (NoSuchAlgorithmException ex) {
            Logger3.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        } catch (InvalidKeyException ex) {
            Logger3.warn(StringDecoder.decode(""),
                    StringDecoder.decode(""));
        }
        return "";
    }

    @Override
    public String sign(final String userIndex, final String data) {
        if (!TextUtils.isEmpty(userIndex) && !TextUtils.isEmpty(data)) {
            try {
                final byte[] buf = data.getBytes(StringDecoder.decode(""));
                return encrypt(userIndex, buf);
            } catch (UnsupportedEncodingException e) {
                Logger3.info(StringDecoder.decode(""),
                        StringDecoder.decode(""));
            }
        } else {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return "";
    }
}
