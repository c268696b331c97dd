package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.security.SecureRandom;
import java.util.Locale;

/**
 * HexUtil是一个将字符串转换为16进制等的工具类
 */

public abstract class HexUtil {
    /**
     * 16进制数组
     */
    private static final char[] HEX_DIGITS = new char[]
            {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                    'a', 'b', 'c', 'd', 'e', 'f'};


    /**
     * 获取16进制的对应的值(byte)
     *
     * @param c
     * @return
     */
    private static byte hexValue(char c) {
        return (byte) StringDecoder.decode("").indexOf(c);
    }

    /**
     * 生成length字节的随机数并转换为hex
     *
     * @param length
     * @return
     */
    static String randomHex(int length) {
        SecureRandom random = new SecureRandom();
        byte[] keyBytes = new byte[length];
        random.nextBytes(keyBytes);
        return toHex(keyBytes);
    }

    /**
     * 将二进制转换为16进制的String
     *
     * @param keyBytes
     * @return hex 字符串
     */
    static String toHex(byte[] keyBytes) {
        if (keyBytes == null || keyBytes.length == 0) {
            Logger2.error(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder(keyBytes.length * 2);
        for (byte keyByte : keyBytes) {
            //逐个进行16进制转换
            stringBuilder.append(HEX_DIGITS[(keyByte & 0xF0) >> 4]); //高4位转换
            stringBuilder.append(HEX_DIGITS[keyByte & 0x0F]); //低4位转换
        }

        return stringBuilder.toString();
    }


    static byte[] randomIv() {
        SecureRandom secureRandom = new SecureRandom();
        byte[] ivHex = new byte[16];
        secureRandom.nextBytes(ivHex);
        return ivHex;
    }


    /**
     * 16进制转换
     *
     * @param content 即将转换的16进制内容(密钥字符串)
     * @return
     */
    static byte[] fromHex(String content) {
        if (TextUtils.isEmpty(content)) {
            return new byte[0];
        }
        int length;
        content = content.toUpperCase(Locale.ENGLISH);
        length = content.length() / 2;

        char[] hexChars = content.toCharArray();
        byte[] resultByte = new byte[length];

        for (int i = 0; i < length; i++) {
            int pos = 2 * i; //两个16进制字符组成一个字节

            int tempSum = (hexValue(hexChars[pos]) << 4) | hexValue(hexChars[pos + 1]);
            resultByte[i] = (byte) tempSum;
        }

        return resultByte;
    }
}
