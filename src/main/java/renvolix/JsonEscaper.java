package renvolix;

/**
 * Escapes text so that it can be written as a quoted JSON string.
 */
public abstract class JsonEscaper
{
    public static final String[] sEscape;
    public static final byte[] sEscapeCodes;

    static {
        // The table stops below 0x5d, so backslash is the highest escaped char and anything above
        // passes through unchanged.
        String[] escapes = new String[0x5d];
        // Control chars need generic escape sequence
        for (int esc = 0; esc < 0x20; ++esc) {
            escapes[esc] = "\\u"+toHexDigit(esc >> 12) + toHexDigit(esc >> 8)
                    +toHexDigit(esc >> 4) + toHexDigit(esc);
        }
        // And override standard entries
        escapes['\"'] = "\\\"";
        escapes['\\'] = "\\\\";
        escapes[0x09] = "\\t";
        escapes[0x08] = "\\b";
        escapes[0x0A] = "\\n";
        escapes[0x0D] = "\\r";
        escapes[0x0C] = "\\f";
        sEscape = escapes;
        // Escape codes for the same characters; 1 marks the generic hex sequence
        byte[] escapeCodes = new byte[0x5d];

        for (int i = 0; i < 32; ++i) {
            escapeCodes[i] = 1;
        }
        // Others (and some within that range too) have explicit shorter sequences
        escapeCodes['"'] = '"';
        escapeCodes['\\'] = '\\';
        escapeCodes[0x09] = 't';
        escapeCodes[0x08] = 'b';
        escapeCodes[0x0A] = 'n';
        escapeCodes[0x0D] = 'r';
        escapeCodes[0x0C] = 'f';

        sEscapeCodes = escapeCodes;
    }

    /**
     * Copies runs of unescaped characters in bulk and wraps the result in quotes, so an empty
     * value gives "".
     */
    public static final void appendEscaped(StringBuilder sb, String value)
    {
        sb.append('\"');
        int length = value.length();
        int start = 0;
        for (int i = 0; i < length; i++) {
            char ch = value.charAt(i);
            if (ch < sEscape.length && sEscape[ch] != null) {
                sb.append(value, start, i);
                sb.append(sEscape[ch]);
                start = i + 1;
            }
        }
        // start is still 0 only when no character needed escaping, so the value is appended whole.
        if (start != 0) {
            sb.append(value, start, value.length());
        } else {
            sb.append(value);
        }

        sb.append('\"');
    }

    /**
     * Uses only the low four bits, with lowercase letters: 11 gives 'b'.
     */
    public static final char toHexDigit(int i) {
        i &= 0xf;
        if (i < 10) {
            return (char) ('0' + i);
        }
        return (char) (('a' - 10) + i);
    }


}
