package renvolix;

import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;

import java.security.SecureRandom;
import java.util.Locale;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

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

    public static final HexUtils.Companion Companion = new HexUtils.Companion((DefaultConstructorMarker) null);

    public static final class Companion {
        public final String toHexString(byte[] bytes) {
            Intrinsics.checkNotNullParameter(bytes, StringDecoder.decode(""));
            StringBuffer buffer = new StringBuffer(bytes.length);
            int length = bytes.length;
            int i = 0;

            for(int index = i; index < length; index = i) {
                String temp = Integer.toHexString(bytes[index] & 255);
                Intrinsics.checkNotNullExpressionValue(temp, StringDecoder.decode(""));
                if (temp.length() < 2) {
                    buffer.append(0);
                }

                String upper = temp.toUpperCase();
                Intrinsics.checkNotNullExpressionValue(upper, StringDecoder.decode(""));
                buffer.append(upper);
                ++index;
                i = index;
            }

            String result = buffer.toString();
            Intrinsics.checkNotNullExpressionValue(result, StringDecoder.decode(""));
            return result;
        }

        public final byte[] formHexString(String hexStr) {
            if (hexStr == null) {
                return null;
            } else if (hexStr.length() == 0) {
                return new byte[0];
            } else {
                int byteLength = hexStr.length() / 2;
                byte[] bytes = new byte[byteLength];
                int i = 0;

                for(int index = i; index < byteLength; index = i) {
                    try {
                        i = index + 1;
                        int start = index * 2;
                        int end = index * 2 + 2;
                        String hexPair = hexStr.substring(start, end);
                        Intrinsics.checkNotNullExpressionValue(hexPair, StringDecoder.decode(""));
                        bytes[index] = (byte)Integer.parseInt(hexPair, 16);
                        index = i;
                    } catch (NumberFormatException e) {
                        return null;
                    }
                }

                return bytes;
            }
        }

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
