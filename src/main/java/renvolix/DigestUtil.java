package renvolix;

import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * 摘要与密钥派生工具类
 */

public class DigestUtil {

    /**
     * 对输入内容计算摘要
     *
     * @param money 输入内容
     * @return
     */
    static String digestHex(String money) {
        try {
            MessageDigest md = MessageDigest.getInstance(StringDecoder.decode(""));
            byte[] bytes = money.getBytes(StringDecoder.decode(""));
            bytes = md.digest(bytes);
            return HexUtil.toHex(bytes);
        } catch (UnsupportedEncodingException e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (NoSuchAlgorithmException e) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return "";
    }

    /**
     * 生成加密的16进制密钥
     *
     * @param chars    密钥的字符数组格式
     * @param keySalts 盐值
     * @return
     */
    static String deriveKey(char[] chars, byte[] keySalts) {
        String info = "";
        //多次迭代进行密钥加密
        int iterations = 10000;
        int keyLength = 128;
        try {
            PBEKeySpec pbeKeySpec = new PBEKeySpec(chars, keySalts, iterations, keyLength);
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance(StringDecoder.decode(""));
            byte[] keyBytes = keyFactory.generateSecret(pbeKeySpec).getEncoded(); //获取密钥加密内容
            return HexUtil.toHex(keyBytes);
        } catch (InvalidKeySpecException e) {
            info = "";
        } catch (NoSuchAlgorithmException e) {
            info = "";
        }
        Logger2.debug(StringDecoder.decode(""), StringDecoder.decode(info));
        return null;
    }

}
