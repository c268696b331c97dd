/*
 * Static helpers that each build a message, usually by appending arguments to a prefix, and throw
 * the matching exception. The sneaky variants throw checked IOException or FileNotFoundException
 * from methods that declare no throws clause. As an OnFailureListener, an instance ignores every
 * failure it receives.
 */
package renvolix;

import com.google.android.gms.tasks.OnFailureListener;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.NoSuchElementException;

public final class ThrowHelper implements OnFailureListener {
    public final int kind;

    public ThrowHelper(int kind) {
        this.kind = kind;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable is thrown unchanged. The
        // RuntimeException return type lets callers write "throw sneakyThrow(t)" so flow analysis
        // sees the path end.
        throw (T) thrown;
    }

    @Override
    public void onFailure(Exception exception) {
    }

    public static void throwIOException(Object value, String prefix) throws IOException {
        throw new IOException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwRuntimeAppended(Object value, String prefix) {
        throw new RuntimeException(new StringBuilder(prefix).append(value).toString());
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }


    public static void throwUnexpectedHexDigit(int digit) {
        // The code is shown as a character, so 71 produces "Unexpected hex digit: G".
        throw new IllegalArgumentException("Unexpected hex digit: " + ((char) digit));
    }


    /**
     * The token is printed as a character and the index as a number, for example "Failed writing }
     * at index 12".
     */
    public static void throwArrayIndexFailedWrite(int token, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) token) + " at index " + index);
    }

    public static void throwArrayIndexFailedWriteAt(int token, long jsonSize) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) token) + " at index " + jsonSize);
    }


    /**
     * length only sets the builder's initial capacity and never appears in the text. For example,
     * (10, 42, "bad:") gives "bad:42".
     */
    public static void throwNumberFormat(int length, long s, Object substring) {
        throw new NumberFormatException((new StringBuilder(length)).append(substring).append(s).toString());
    }

    /**
     * Appends to the caller's builder, so that builder keeps the appended number after the throw.
     */
    public static void throwIllegalArgumentBuilder(int versionLength, StringBuilder builder) {
        builder.append(versionLength);
        String text = builder.toString();
        throw new IllegalArgumentException(text.toString());
    }

    public static void throwIllegalArgumentLong(long id, String prefix) {
        throw new IllegalArgumentException(new StringBuilder(prefix).append(id).toString());
    }

    public static void throwFileNotFound(Object length, String prefix) throws FileNotFoundException {
        throw new FileNotFoundException(new StringBuilder(prefix).append(length).toString());
    }

    public static void throwNullPointer(String message) {
        throw new NullPointerException(message);
    }

    public static void throwIllegalArgumentMessage(String msg, Object first, Object second, Object third) {
        throw new IllegalArgumentException(new StringBuilder(msg).append(first).append(second).append(third).toString());
    }

    public static void throwIllegalState(String msg, Object first, Object second, Object third, Object fourth) {
        throw new IllegalStateException(new StringBuilder(msg).append(first).append(second).append(third).append(fourth).toString());
    }

    public static void throwIOExceptionWithCause(String msg, Object first, Object second, Object third, Throwable t) throws IOException {
        throw new IOException(new StringBuilder(msg).append(first).append(second).append(third).toString(), t);
    }

    public static void throwRuntimeWithCause(String msg, Throwable t) {
        throw new RuntimeException(msg, t);
    }

    /**
     * If the format and args don't match, String.format throws its own IllegalFormatException
     * before this one is created.
     */
    public static void throwFormatted(String message, Object[] args) {
        throw new ArrayIndexOutOfBoundsException(String.format(message, args));
    }

    /**
     * Both values are appended to the caller's builder, which stays changed.
     */
    public static void throwAppended(StringBuilder builder, Object first, Object second) {
        builder.append(first);
        builder.append(second);
        String text = builder.toString();
        throw new IllegalArgumentException(text);
    }

    /**
     * Never returns. The declared return type lets callers write "throw throwRuntimeCause(e)".
     */
    public static RuntimeException throwRuntimeCause(Throwable cause) {
        throw new RuntimeException(cause);
    }
    public static void throwArrayIndexWrite(int token, int index) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) token) + " at index " + index);
    }
    public static void throwIllegalStateAppended(Object version, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(version).toString());
    }
    public static void throwIOExceptionUnchecked(String message) {
        // The IOException is caught right away and rethrown through sneakyThrow. Callers still
        // receive a checked IOException even though none is declared.
        try {
            throw new IOException(message);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
    public static void throwIOExceptionMessage(String msg, Object first, Object second, Object third) {
        try {
            throw new IOException(new StringBuilder(msg).append(first).append(second).append(third).toString());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public static void throwIOExceptionAppended(Object size, String message) {
        try {
            throw new IOException(new StringBuilder(message).append(size).toString());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Uses the same trick, so a FileNotFoundException escapes without a throws clause.
     */
    public static void throwFileNotFoundAppended(Object match, String message) {
        try {
            throw new FileNotFoundException(new StringBuilder(message).append(match).toString());
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }
}
