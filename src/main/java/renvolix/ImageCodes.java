/*
 * Holds two static integer tables and a helper that turns a short code string into a longer one by
 * inserting runs of zeros.
 */
package renvolix;

public abstract class ImageCodes extends UpcEanReaderBase {
    public static final int[] firstCodes;
    public static final int[][] codeTable;

    static {
        firstCodes = new int[]{
                0, 11, 13, 14, 19, 25, 28, 21, 22, 26
        };
        codeTable = new int[][]{
                new int[]{
                        56, 52, 50, 49, 44, 38, 35, 42, 41, 37
                }, new int[]{
                7, 11, 13, 14, 19, 25, 28, 21, 22, 26
        }
        };
    }

    /**
     * Needs at least seven characters, or getChars throws. Characters 1 to 6 are copied, and the
     * last of them ('0' to '4' or any other) decides where the zeros go and which digits come
     * after them.
     */
    public static String normalizeCode(String code) {
        char[] chars = new char[6];
        code.getChars(1, 7, chars, 0);
        StringBuilder builder = new StringBuilder(12);
        builder.append(code.charAt(0));
        // For example, "01234565" copies "123456". Its last digit 6 takes the default branch,
        // giving "0"+"12345"+"0000"+"6". The eighth character 5 is then appended, giving
        // "012345000065".
        switch (chars[5]) {
            case 48:
            case 49:
            case 50: {
                builder.append(chars, 0, 2);
                builder.append(chars[5]);
                builder.append("0000");
                builder.append(chars, 2, 3);
                break;
            }

            case 51: {
                builder.append(chars, 0, 3);
                builder.append("00000");
                builder.append(chars, 3, 2);
                break;
            }

            case 52: {
                builder.append(chars, 0, 4);
                builder.append("00000");
                builder.append(chars[4]);
                break;
            }

            default: {
                builder.append(chars, 0, 5);
                builder.append("0000");
                builder.append(chars[5]);
            }
        }

        if (code.length() >= 8) {
            builder.append(code.charAt(7));
        }

        return builder.toString();
    }
}
