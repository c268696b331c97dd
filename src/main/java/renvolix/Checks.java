package renvolix;

/**
 * Argument and state checks that throw on failure, and the string helpers beside them.
 */
public final class Checks {
    private Checks() {
    }

    public static void checkArgument(boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException();
        }
    }

    public static void checkState(boolean condition) {
        if (!condition) {
            throw new IllegalStateException();
        }
    }

    public static void ensureNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }

    public static void checkMaxLength(String value, int maxLength, String message) {
        if (value.length() > maxLength) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void unreachable() {
        throw new AssertionError();
    }

    public static String concat(String prefix, Object value) {
        return prefix + value;
    }

    public static String format(String format, Object arg) {
        return String.format(format, arg);
    }
}
