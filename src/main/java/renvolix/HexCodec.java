package renvolix;

import com.garrilia.story.android.StringDecoder;

/**
 * Converts bytes to and from a string of hexadecimal digits.
 */
public class HexCodec {
    private static final char HEX_DIGITS[] = StringDecoder.decode("").toCharArray();

    public static String toHex(byte[] data) {
        StringBuilder builder = new StringBuilder(2 * data.length); // one byte => two hex chars
        for (byte b : data) {
            builder.append(HEX_DIGITS[(b >> 4) & 0xf]);
            builder.append(HEX_DIGITS[b & 0xf]);
        }
        return builder.toString();
    }

    public static byte[] hexToBytes(String hex) {
        return decodeChars(hex.toCharArray());
    }

    /**
     * Decodes a string of hexadecimal digits to a byte[].
     *
     * @param chars string of hexadecimal digits, must be even length
     * @return corresponding binary data
     * @throws IllegalArgumentException if the number of hex digits is not even or a character is found that is not hex
     */
    private static byte[] decodeChars(char[] chars) {
        if ((chars.length & 1) != 0) {
            throw new IllegalArgumentException(StringDecoder.decode(""));
        }
        byte[] data = new byte[chars.length >> 1];
        for (int i = 0, bi = 0; i < chars.length; bi++) {
            int c1 = Character.digit(chars[i], 16);
            if (c1 == -1) {
                throw new IllegalArgumentException(StringDecoder.decode("") + i);
            }
            i++;

            int c2 = Character.digit(chars[i], 16);
            if (c2 == -1) {
                throw new IllegalArgumentException(StringDecoder.decode("") + i);
            }
            i++;
            data[bi] = (byte) (((c1 << 4) | c2) & 0xff);
        }
        return data;
    }
}
