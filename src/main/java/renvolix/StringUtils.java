package renvolix;

import java.io.File;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * String helpers over Kotlin's text functions. Where a call passes the searched-for text first, the
 * text searched in comes second; a trailing int of 6 is the default-argument mask and selects the defaults.
 */
public final class StringUtils {
    private StringUtils() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equals(String first, String second, boolean ignoreCase) {
        return StringsKt.equals(first, second, ignoreCase);
    }

    /** Equality ignoring case. */
    public static boolean j(String first, String second) {
        return StringsKt.equals(first, second, true);
    }

    public static boolean matches(String text, String regex) {
        return text != null && text.matches(regex);
    }

    public static boolean isBlank(String text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isBlankOrEmpty(String text) {
        return StringsKt.isBlank(text);
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.length() == 0;
    }

    public static boolean contains(CharSequence text, CharSequence part, boolean ignoreCase) {
        return StringsKt.contains(text, part, ignoreCase);
    }

    public static boolean contains(String part, CharSequence text) {
        return StringsKt.contains(text, part, false);
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase) {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** First index of part in text. */
    public static int indexOf(String part, String text, int defaultsMask) {
        return text.indexOf(part);
    }

    public static int indexOf(String text, String part, int startIndex, boolean ignoreCase) {
        return StringsKt.indexOf(text, part, startIndex, ignoreCase);
    }

    public static int indexOf(String text, String part, int startIndex, boolean ignoreCase, int defaultsMask) {
        return StringsKt.indexOf(text, part, (defaultsMask & 2) != 0 ? 0 : startIndex, (defaultsMask & 4) == 0 && ignoreCase);
    }

    /** Last index of part in text. */
    public static int lastIndexOf(String part, String text, int defaultsMask) {
        return text.lastIndexOf(part);
    }

    /** Last index of part in text. */
    public static int indexOfFrom(String part, String text, int defaultsMask) {
        return text.lastIndexOf(part);
    }

    public static String substringBeforeLast(String text, String delimiter) {
        return StringsKt.substringBeforeLast(text, delimiter, text);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    public static List<String> split(String text, String[] delimiters, int limit, int defaultsMask) {
        return StringsKt.split(text, delimiters, false, (defaultsMask & 4) != 0 ? 0 : limit);
    }

    public static List<String> splitOn(String text, String[] delimiters, int limit, int defaultsMask) {
        return split(text, delimiters, limit, defaultsMask);
    }

    public static List<String> split(String text, char[] delimiters) {
        return StringsKt.split(text, delimiters, false, 0);
    }

    public static List<String> splitLines(String text) {
        return StringsKt.lines(text);
    }

    public static void requireNonNegativeLimit(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    public static String withPrefix(File file, String prefix) {
        return prefix + file;
    }

    public static StringBuilder builderOf(long value, String label, String label2) {
        return new StringBuilder(label).append(value).append(label2);
    }
}
