package renvolix;

public final class UnicodeEscapedChar {
    public final char value;

    public UnicodeEscapedChar(char value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        int i = 0;
        char[] chars = new char[6];
        chars[0] = '\\';
        chars[1] = 'u';
        chars[2] = 0;
        chars[3] = 0;
        chars[4] = 0;
        chars[5] = 0;
        char remaining = this.value;
        // Fill the four hex digits from the lowest nibble upwards
        while (i < 4) {
            // The low nibble goes in the rightmost slot first. For 0x00E9, 9 goes to chars[5] and
            // E goes to chars[4].
            chars[5 - i] = "0123456789ABCDEF".charAt(remaining & 15);
            remaining = (char) (remaining >> 4);
            i++;
        }
        String copyValueOf = String.copyValueOf(chars);
        return StringHelper.concat(CommonUtils6.builderFor(18, copyValueOf).append("CharMatcher.is('"), copyValueOf, "')");
    }
}
