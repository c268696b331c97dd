/*
 * Holds an int value and can print it as a four-character code. The int constructor sets format 0,
 * so toString renders the code. The no-argument constructor sets format 1, so toString falls back
 * to Object.toString.
 */
package renvolix;

public abstract class FourCc {
    public int value;

    @Override
    public String toString() {
        Object result = null;
        // format is 0 only when the int constructor ran.
        switch (format) {
            case 0: {
                result = toFourCcString(this.value);
                break;
            }
            default: {
                result = super.toString();
                break;
            }
        }
        return (String) result;
    }

    /**
     * 将int解释为fourCC格式
     * @param fourCC 一个int
     * 以FourCC格式的String返回给定的 int
     */
    public static String toFourCcString(int fourCC) {
        // Takes the bytes from most to least significant, one char each: 0x61626364 gives "abcd".
        StringBuilder sb = new StringBuilder(4);
        // 0xff 映射低八位数值
        char c1 = (char) ((fourCC >> 24) & 0xff);
        sb.append(c1);
        char c2 = (char) ((fourCC >> 16) & 0xff);
        sb.append(c2);
        char c3 = (char) ((fourCC >> 8) & 0xff);
        sb.append(c3);
        char c4 = (char) (fourCC & 0xff);
        sb.append(c4);
        return sb.toString();
    }

    /**
     * True when every bit of otherFlags is set in value; otherFlags of 0 always gives true.
     */
    public boolean hasFlags(int otherFlags) {
        return (value & otherFlags) == otherFlags;
    }

    public final int format;

    public FourCc(int n) {
        format = 0;
        this.value = n;
    }

    public FourCc() {
        format = 1;
    }

    /**
     * Returns the top byte of i: 0x61626364 gives 0x61.
     */
    public static int getFirstByte(int i) {
        return (i >> 24) & 0xff;
    }
}
