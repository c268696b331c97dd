package renvolix;

import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * String joining, comparison and argument helpers. In the two-argument joins the second argument
 * comes first in the result (a label before its value).
 */
public final class StringUtils3 {
    private static final String TAG = "StringUtils3";

    private StringUtils3() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean isSameString(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean equals(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static boolean checkFlag(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static int compare(int first, int second) {
        return Intrinsics.compare(first, second);
    }

    public static int compareChars(char first, char second) {
        return Intrinsics.compare(first, second);
    }

    public static boolean contains(String text, String part) {
        return text != null && text.contains(part);
    }

    public static CharSequence trim(String text) {
        return StringsKt.trim((CharSequence) text);
    }

    /** Index of c in text from startIndex, or -1. */
    public static int indexOf(String text, char c, int startIndex, int unused) {
        return text.indexOf(c, startIndex);
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static String withPrefix(Object value, String prefix) {
        return prefix + value;
    }

    public static String withPrefix(long value, String prefix) {
        return prefix + value;
    }

    public static String concat(String value, String prefix) {
        return prefix + value;
    }

    public static String combine(String value, String prefix) {
        return prefix + value;
    }

    public static String prefixName(String value, String prefix) {
        return prefix + value;
    }

    public static String replacePrefix(String value, String prefix) {
        return prefix + value;
    }

    public static String appendSuffix(String suffix, String value) {
        return value + suffix;
    }

    public static String concatNumber(int value, String prefix) {
        return prefix + value;
    }

    public static String concatMessage(Object value, String prefix) {
        return prefix + value;
    }

    public static String formatInt(int value, String label) {
        String text = label + value;
        Log.d(TAG, text);
        return text;
    }

    public static String formatBoolean(boolean value, String label) {
        String text = label + value;
        Log.d(TAG, text);
        return text;
    }

    public static void logError(Object value, String label) {
        Log.e(TAG, label + value);
    }

    public static void logPositions(int first, int last) {
        Log.d(TAG, "first:" + first + ", last:" + last);
    }

    /** Drops the stack frames up to and including the last one of the named class, then returns the throwable. */
    public static <T extends Throwable> T appendClassName(T throwable, String className) {
        StackTraceElement[] stack = throwable.getStackTrace();
        int last = -1;
        for (int i = 0; i < stack.length; i++) {
            if (className.equals(stack[i].getClassName())) {
                last = i;
            }
        }
        if (last >= 0) {
            StackTraceElement[] rest = new StackTraceElement[stack.length - last - 1];
            System.arraycopy(stack, last + 1, rest, 0, rest.length);
            throwable.setStackTrace(rest);
        }
        return throwable;
    }
}
