/*
 * Checked exception carrying a message, with an optional Throwable that caused it.
 */
package renvolix;

public final class CustomException extends Exception {
    public CustomException(String message) {
        super(message);
    }

    public CustomException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
