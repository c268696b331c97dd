package renvolix;

import com.garrilia.story.android.StringDecoder;

public final class HexUtils {
    public static final HexUtils.Companion Companion = new HexUtils.Companion((czq)null);

    public static final class Companion {
        public final String toHexString(byte[] bytes) {
            czw.e(bytes, StringDecoder.decode(""));
            StringBuffer buffer = new StringBuffer(bytes.length);
            int length = bytes.length;
            int i = 0;

            for(int index = i; index < length; index = i) {
                String temp = Integer.toHexString(bytes[index] & 255);
                czw.c(temp, StringDecoder.decode(""));
                if (temp.length() < 2) {
                    buffer.append(0);
                }

                String upper = temp.toUpperCase();
                czw.c(upper, StringDecoder.decode(""));
                buffer.append(upper);
                ++index;
                i = index;
            }

            String result = buffer.toString();
            czw.c(result, StringDecoder.decode(""));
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
                        czw.c(hexPair, StringDecoder.decode(""));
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

        public Companion(czq marker) {
            this();
        }
    }
}
