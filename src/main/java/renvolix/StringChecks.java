package renvolix;

import android.text.TextUtils;

/**
 * Argument checks of the measurement session code: each throws IllegalArgumentException with the given message.
 */
public final class StringChecks {
    private StringChecks() {
    }

    public static void checkNotNull(Object value, String message) {
        if (value == null) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotEmpty(String value, String message) {
        if (TextUtils.isEmpty(value)) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void validate(String value, String message) {
        checkNotEmpty(value, message);
    }

    public static void checkMaxLength(String value, int maxLength, String message) {
        if (value.length() > maxLength) {
            throw new IllegalArgumentException(message);
        }
    }
}
