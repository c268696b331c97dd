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

/**
 * 公钥加密工具类
 */

public class PublicKeyCipher implements CryptoProvider {


    /**
     * 获取公钥
     *
     * @param publicKeyByte
     * @return
     */
    private PublicKey parsePublicKey(byte[] publicKeyByte) throws NoSuchAlgorithmException, InvalidKeySpecException {
        //X509EncodeKeySpec will be use to generate publickey for encrtpying
        X509EncodedKeySpec ks = new X509EncodedKeySpec(publicKeyByte);
        //Get Public Key
        PublicKey publicKey = KeyFactory.getInstance(StringDecoder.decode("")).generatePublic(ks);
        return publicKey;
    }

    /**
     * 公钥加密
     *
     * @param data      要加密的内容
     * @param publicKey 公钥
     * @return
     */
    private byte[] encryptWithKey(byte[] data, PublicKey publicKey) {
        byte[] output = new byte[0]; //返回的加密内容

        String info = "";
        try {
            if (publicKey == null) {
                throw new UnsupportedEncodingException(StringDecoder.decode(""));
            }
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            return cipher.doFinal(data);
        } catch (UnsupportedEncodingException e) {
            info = "";
        } catch (NoSuchAlgorithmException e) {
            info = "";
        } catch (InvalidKeyException e) {
            info = "";
        } catch (NoSuchPaddingException e) {
            info = "";
        } catch (BadPaddingException e) {
            info = "";
        } catch (IllegalBlockSizeException e) {
            info = "";
        }

        Logger2.error(StringDecoder.decode(""), StringDecoder.decode(info));
        return output;
    }

    @Override
    public String decrypt(String keyBase16, String encoded) {
        Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
        return "";
    }

    @Override
    public String encrypt(String keyBase16, byte[] src) {
        String result;
        if (src == null || src.length == 0) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        try {
            byte[] publicKeyBytes = HexUtil.fromHex(keyBase16);
            //创建公钥实例
            PublicKey publicKey = this.parsePublicKey(publicKeyBytes);
            byte[] encryptByte = this.encryptWithKey(src, publicKey);
            result = HexUtil.toHex(encryptByte);
        } catch (NoSuchAlgorithmException e) {
            result = "";
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
        } catch (InvalidKeySpecException e) {
            result = "";
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return result;
    }

    @Override
    public String encryptText(String keyBase16, String text) {
        try {
            byte[] contentBytes = text.getBytes(StringDecoder.decode(""));
            return this.encrypt(keyBase16, contentBytes);
        } catch (UnsupportedEncodingException e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
    }
}
