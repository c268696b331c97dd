/*
 * Checks whether a string has the shape of a Java floating-point literal without parsing it.
 * Characters at or below space are trimmed from both ends, then an optional sign is skipped. What
 * remains must be one of: a hexadecimal mantissa with a required p exponent, a decimal mantissa
 * with an optional e exponent and f or d suffix, or the word NaN or Infinity. Each stage moves
 * start forward, and -1 marks a failed stage.
 */
package renvolix;

public abstract class FloatValidator extends BaseDispatcher {
    public static final boolean isValidFloat(String str) {
        // end is an inclusive index throughout. An empty or all-blank string returns false.
        int end = str.length() - 1;
        int start = 0;
        while (start <= end && str.charAt(start) <= ' ') {
            start++;
        }
        if (start > end) {
            return false;
        }
        while (end > start && str.charAt(end) <= ' ') {
            end--;
        }
        char sign = str.charAt(start);
        if (sign == '+' || sign == '-') {
            start++;
        }
        if (start > end) {
            return false;
        }
        boolean hex;
        // A lone zero is accepted at once, so " -0 " returns true.
        if (str.charAt(start) == '0') {
            int next = start + 1;
            if (next > end) {
                return true;
            }
            // ORing with a space lowercases an ASCII letter, so this matches both x and X (code
            // 120).
            if ((str.charAt(next) | ' ') == 120) {
                // Hexadecimal mantissa: 0x<digits>[.<digits>]
                start += 2;
                int pos = start;
                while (pos <= end) {
                    char charAt = str.charAt(pos);
                    // The scan stops at the first character that is neither a decimal digit nor a
                    // to f in either case. The unsigned 16-bit subtraction makes characters below
                    // '0' or 'a' wrap to large values, so they fail the test.
                    if (((charAt - '0') & 65535) >= 10 && (((charAt | ' ') - 97) & 65535) >= 6) {
                        break;
                    }
                    pos++;
                }
                boolean hasIntDigits = start != pos;
                if (pos <= end) {
                    boolean hasFracDigits;
                    if (str.charAt(pos) == '.') {
                        pos++;
                        int fracEnd = pos;
                        while (fracEnd <= end) {
                            char charAt = str.charAt(fracEnd);
                            if (((charAt - '0') & 65535) >= 10 && (((charAt | ' ') - 97) & 65535) >= 6) {
                                break;
                            }
                            fracEnd++;
                        }
                        hasFracDigits = pos != fracEnd;
                        pos = fracEnd;
                    } else {
                        hasFracDigits = false;
                    }
                    // At least one hex digit is needed on one side of the point, and more text
                    // must follow it. "0x." fails, while "0x1.8p1" goes on to the exponent check
                    // at the p.
                    if (hasIntDigits || hasFracDigits) {
                        start = pos;
                    } else {
                        start = -1;
                    }
                } else {
                    start = -1;
                }
                if (start == -1 || start > end) {
                    return false;
                }
                hex = true;
            } else {
                hex = false;
            }
        } else {
            hex = false;
        }
        if (!hex) {
            int pos = start;
            while (pos <= end && ((str.charAt(pos) - '0') & 65535) < 10) {
                pos++;
            }
            boolean hasIntDigits = start != pos;
            if (pos > end) {
                start = pos;
            } else {
                boolean hasFracDigits;
                if (str.charAt(pos) == '.') {
                    pos++;
                    start = pos;
                    while (start <= end && ((str.charAt(start) - '0') & 65535) < 10) {
                        start++;
                    }
                    hasFracDigits = pos != start;
                } else {
                    start = pos;
                    hasFracDigits = false;
                }
                if (!hasIntDigits && !hasFracDigits) {
                    // No digits at all: only "NaN" or "Infinity" are accepted.
                    String special;
                    // With no mantissa digits, the rest of the string must be exactly NaN or
                    // Infinity. Start through end must span 3 or 8 characters, so "+Infinity"
                    // passes and "Inf" fails.
                    if (end == start + 2) {
                        special = "NaN";
                    } else if (end == start + 7) {
                        special = "Infinity";
                    } else {
                        special = null;
                    }
                    if (special == null || kotlin.text.StringsKt.indexOf(str, special, start, false) != start) {
                        start = -1;
                    } else {
                        start = end + 1;
                    }
                }
            }
            if (start == -1) {
                return false;
            }
            // A decimal mantissa that uses up the whole string is valid, so "12." and ".5" both
            // pass.
            if (start > end) {
                return true;
            }
        }
        int expPos = start + 1;
        int marker = str.charAt(start) | ' ';
        // Lowercased, 112 is p and 101 is e. Without an exponent, only a decimal number may end in
        // a single f or d suffix (codes 102 and 100), so "1.5f" passes.
        if (marker != (hex ? 112 : 101)) {
            return !hex && (marker == 102 || marker == 100) && expPos > end;
        }
        if (expPos > end) {
            return false;
        }
        char expSign = str.charAt(expPos);
        if (expSign == '+' || expSign == '-') {
            expPos = start + 2;
            if (expPos > end) {
                return false;
            }
        }
        int expDigitsStart = expPos;
        while (expPos <= end && ((str.charAt(expPos) - '0') & 65535) < 10) {
            expPos++;
        }
        // The exponent needs at least one digit after its optional sign, so "1e" and "1e+" both
        // fail.
        if (expPos == expDigitsStart) {
            return false;
        }
        if (expPos > end) {
            return true;
        }
        // One trailing f or d is allowed after the exponent digits, so "1e5d" passes while "1e5dx"
        // fails.
        if (expPos == end) {
            int suffix = str.charAt(expPos) | ' ';
            return suffix == 102 || suffix == 100;
        }
        return false;
    }
}
