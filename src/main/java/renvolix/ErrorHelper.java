package renvolix;

import java.io.IOException;

/**
 * Throws the failures that its callers build from message pieces: an undeclared component
 * dependency (NetworkComponent), an unexpected decoded drawable (AnimatedImageDecoder2), an
 * option a compression method does not take (MethodOption) and a bad argument (SubList2).
 */
public final class ErrorHelper {
    private ErrorHelper() {
    }

    public static void raise(String prefix, Object value, String suffix) {
        throw new IllegalArgumentException(prefix + value + suffix);
    }

    public static void failWithValue(Object value, String message) throws IOException {
        throw new IOException(message + value);
    }

    public static void fail(StringBuilder prefix, String middle, Object value) {
        throw new IllegalArgumentException(prefix.append(middle).append(value).toString());
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
