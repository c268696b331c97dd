package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.security.SecureRandom;
import java.util.Locale;

public abstract class HexUtils {
    static String toHex(byte[] data) {
        if (data == null || data.length == 0) {
            Logger3.warn(StringDecoder.decode(""), StringDecoder.decode(""));
            return "";
        }
        final StringBuilder sb = new StringBuilder(2 * data.length);
        for (byte b : data) {
            sb.append(hexChars[(b & 0xF0) >> 4]).append(hexChars[b & 0x0F]);
        }
        return sb.toString();
    }

    private static byte hexValue(char ch) {
        return (byte) StringDecoder.decode("").indexOf(ch);
    }

    private static final char[] hexChars = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    static byte[] fromHex(String hexStr) {
        if (TextUtils.isEmpty(hexStr)) {
            return new byte[0];
        }
        final String str = hexStr.toUpperCase(Locale.ENGLISH);
        final int len = str.length() / 2;
        final char[] hexData = str.toCharArray();
        byte[] bytes = new byte[len];
        for (int i = 0; i < len; i++) {
            bytes[i] = (byte) ((hexValue(hexData[i * 2]) << 4) | hexValue(hexData[i * 2 + 1]));
        }
        return bytes;
    }

    static String randomHex(final int length) {
        final SecureRandom random = new SecureRandom();
        final byte[] bytes = new byte[length];
        random.nextBytes(bytes);
        return HexUtils.toHex(bytes);
    }

    static byte[] randomIv() {
        final SecureRandom random = new SecureRandom();
        final byte[] bytes = new byte[16];
        random.nextBytes(bytes);
        return bytes;
    }
}
