/*
 * Kotlin-style string helpers that add an ignoreCase switch to equality, prefix, suffix and region
 * checks, plus a literal replace-all and a bounded conversion from a char array to a String. The
 * case-sensitive branches defer to java.lang.String, and the ignore-case branches go through
 * regionMatches.
 */
package renvolix;

public abstract class StringUtils2 {

    public static boolean equalsIgnoreCaseNullable(String first, String second, boolean ignoreCase) {
        // Null equals only null, and a non-null first with a null second is false; for example,
        // ("a", null) gives false.
        if (first == null) {
            return second == null;
        }

        if (!ignoreCase) {
            return first.equals(second);
        }

        return first.equalsIgnoreCase(second);
    }

    public static boolean endsWith(String text, String suffix) {
        return endsWithFlag(text, suffix, false);
    }

    public static boolean endsWithFlag(String text, String suffix, boolean ignoreCase) {
        text.getClass();
        suffix.getClass();
        if (!ignoreCase) {
            return text.endsWith(suffix);
        }

        // If suffix is longer than text, the offset is negative and regionMatches returns false.
        return text.regionMatches(true, text.length() - suffix.length(), suffix, 0, suffix.length());
    }

    public static boolean regionMatchesCase(String text, int offset, boolean ignoreCase, String other, int otherOffset, int length) {
        text.getClass();
        other.getClass();
        if (!ignoreCase) {
            return text.regionMatches(offset, other, otherOffset, length);
        }

        return text.regionMatches(ignoreCase, offset, other, otherOffset, length);
    }

    public static String replaceAll(String text, String oldValue, String newValue) {
        text.getClass();
        oldValue.getClass();
        newValue.getClass();
        int index = StringUtils.indexOf(text, oldValue, 0, false);
        if (index < 0) {
            return text;
        }

        int oldLength = oldValue.length();
        // An empty oldValue would otherwise find the same index again; stepping by at least one
        // keeps the search moving forward.
        int searchStep = oldLength >= 1 ? oldLength : 1;
        int resultLength = text.length() - oldLength + newValue.length();
        // A negative length means int overflow, which is reported as OutOfMemoryError.
        if (resultLength < 0) {
            throw new OutOfMemoryError();
        }

        StringBuilder builder = new StringBuilder(resultLength);
        int start = 0;
        // Tracing ("a-b-c", "-", "+"): the matches at 1 and 3 append "a+" and "b+", the next
        // search returns -1, and appending the tail "c" gives "a+b+c".
        while (true) {
            builder = builder.append(text, start, index).append(newValue);
            start = index + oldLength;
            if (index < text.length()) {
                index = StringUtils.indexOf(text, oldValue, index + searchStep, false);
                // Every search after the first starts at one or more, so a result of 0 cannot
                // occur, and a value above 0 means a match.
                if (index > 0) {
                    continue;
                }
            }

            return builder.append(text, start, text.length()).toString();
        }
    }

    public static String charsToString(char[] chars, int startIndex, int endIndex) {
        int size = chars.length;
        // Requires 0 <= startIndex <= endIndex <= chars.length; 1 and 3 on "abcd" give "bc". Bad
        // bounds throw, as Kotlin's concatToString does.
        if (startIndex >= 0 && endIndex <= size) {
            if (startIndex <= endIndex) {
                return new String(chars, startIndex, endIndex - startIndex);
            }

            throw new IllegalArgumentException("startIndex: " + startIndex + " > endIndex: " + endIndex);
        } else {
            throw new IndexOutOfBoundsException("startIndex: " + startIndex + ", endIndex: " + endIndex + ", size: " + size);
        }
    }

    public static boolean startsWithAt(String text, String prefix, int startIndex, boolean ignoreCase) {
        text.getClass();
        // startsWith returns false when startIndex is negative or too close to the end for the
        // prefix to fit.
        if (!ignoreCase) {
            return text.startsWith(prefix, startIndex);
        }

        return regionMatchesCase(text, startIndex, ignoreCase, prefix, 0, prefix.length());
    }

    public static boolean startsWithFlag(String text, String prefix, boolean ignoreCase) {
        text.getClass();
        prefix.getClass();
        if (!ignoreCase) {
            return text.startsWith(prefix);
        }

        return regionMatchesCase(text, 0, ignoreCase, prefix, 0, prefix.length());
    }
}
