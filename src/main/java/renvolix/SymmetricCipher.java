package renvolix;

import android.text.TextUtils;
import android.util.Pair;

import com.garrilia.story.android.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 对称加解密方式
 */

public class SymmetricCipher implements CryptoProvider {

    private static final Charset CHARSET = Charset.forName(StringDecoder.decode(""));

    /**
     * 将密文字符串拆分为加密向量和加密内容
     *
     * @param keyIv
     * @return
     */
    private Pair<byte[], byte[]> parseKeyIv(String keyIv) {
        Pair<byte[], byte[]> pair;
        if (TextUtils.isEmpty(keyIv) || keyIv.length() < 32) {
            pair = new Pair<>(new byte[0], new byte[0]);
        } else {
            String keyStr = keyIv.substring(0, 32);
            String ivStr = keyIv.substring(32);
            pair = new Pair<>(HexUtil.fromHex(keyStr), HexUtil.fromHex(ivStr));
        }
        return pair;
    }

    /**
     * 加密并在结果前附加向量
     *
     * @param keyHex 16进制密钥
     * @param ivHex  加密向量
     * @param text   要加密的内容
     * @return
     */
    private String encryptToHex(String keyHex, byte[] ivHex, byte[] text) {
        String result = "";
        if (text == null || keyHex == null || ivHex == null || ivHex.length == 0) {
            return "";
        }
        result = HexUtil.toHex(encryptBytes(keyHex, ivHex, text));
        result = prefixIv(ivHex, result);
        return result;
    }

    private String prefixIv(byte[] ivHex, String content) {
        if (ivHex == null || ivHex.length == 0) {
            return content;
        }
        if (content == null) {
            content = "";
        }
        return HexUtil.toHex(ivHex).concat(content);
    }

    /**
     * 解密
     *
     * @param key
     * @param ivHex
     * @param content
     * @return
     */
    private String decryptBytes(byte[] key, byte[] ivHex, byte[] content) {
        if (key.length == 0 || ivHex.length == 0 || content.length == 0) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        String info = "";
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            SecretKeySpec secretKeySpec = new SecretKeySpec(key, StringDecoder.decode(""));
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivHex);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, ivParameterSpec);
            byte[] cipherContent = cipher.doFinal(content);
            return new String(cipherContent, CHARSET);
        } catch (NoSuchAlgorithmException e) {
            info = "";
        } catch (InvalidKeyException e) {
            info = "";
        } catch (InvalidAlgorithmParameterException e) {
            info = "";
        } catch (NoSuchPaddingException e) {
            info = "";
        } catch (BadPaddingException e) {
            info = "";
        } catch (IllegalBlockSizeException e) {
            info = "";
        }
        Logger2.error(StringDecoder.decode(""), StringDecoder.decode(info));
        return "";
    }

    /**
     * 加密
     *
     * @param key
     * @param ivHex
     * @param content
     * @return
     */
    private byte[] encryptBytes(String key, byte[] ivHex, byte[] content) {
        byte[] cipherContent = new byte[0];
        if (TextUtils.isEmpty(key) || ivHex == null || ivHex.length == 0) {
            return cipherContent;
        }
        String info = "";
        try {
            Cipher cipher = Cipher.getInstance(StringDecoder.decode(""));
            byte[] keyBytes = HexUtil.fromHex(key);
            //初始化密钥
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, StringDecoder.decode(""));
            //初始化加密向量
            IvParameterSpec ivParameterSpec = new IvParameterSpec(ivHex);
            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec, ivParameterSpec);
            return cipher.doFinal(content); //doFinal最终加密返回
        } catch (NoSuchAlgorithmException e) {
            info = "";
        } catch (InvalidKeyException e) {
            info = "";
        } catch (InvalidAlgorithmParameterException e) {
            info = "";
        } catch (NoSuchPaddingException e) {
            info = "";
        } catch (BadPaddingException e) {
            info = "";
        } catch (IllegalBlockSizeException e) {
            info = "";
        }
        Logger2.error(StringDecoder.decode(""), StringDecoder.decode(info));
        return cipherContent;
    }

    @Override
    public String decrypt(String keyBase16, String encoded) {
        String result = "";
        if (TextUtils.isEmpty(encoded) || TextUtils.isEmpty(keyBase16)) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return result;
        }
        byte[] key = HexUtil.fromHex(keyBase16);
        Pair<byte[], byte[]> pair = parseKeyIv(encoded);
        byte[] keyIv = pair.first;
        byte[] content = pair.second;
        return this.decryptBytes(key, keyIv, content);

    }

    @Override
    public String encrypt(String keyBase16, byte[] src) {
        byte[] keyIv = HexUtil.randomIv();
        //加密向量
        return this.encryptToHex(keyBase16, keyIv, src);
    }

    @Override
    public String encryptText(String keyBase16, String text) {
        try {
            byte[] content = text.getBytes(StringDecoder.decode(""));
            return this.encrypt(keyBase16, content);
        } catch (UnsupportedEncodingException e) {
            Logger2.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
    }
}
