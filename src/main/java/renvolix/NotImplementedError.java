package renvolix;

/**
 * Thrown to indicate that an operation is not implemented.
 */
public final class NotImplementedError extends Error {

    /**
     * Creates a NotImplementedError with the message "An operation is not implemented."
     */
    public NotImplementedError(int unused) {
        super("An operation is not implemented.");
    }

    /**
     * Creates a NotImplementedError with the given detailed message.
     *
     * @param message the detail message.
     */
    public NotImplementedError(String message) {
        super(message);
    }
}
