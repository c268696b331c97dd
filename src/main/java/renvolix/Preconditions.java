package renvolix;

/**
 * Argument and state checks that throw on failure.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static void checkArgument(boolean condition) {
        Checks.checkArgument(condition);
    }

    public static void checkState(boolean condition) {
        Checks.checkState(condition);
    }

    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }

    public static <T> T requireNonNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
