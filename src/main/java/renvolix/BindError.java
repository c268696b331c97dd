package renvolix;

/**
 * Why a push token bind failed: an invalid registration id or the request's I/O error.
 */
public final class BindError extends Exception {
    public BindError(String message) {
        super(message);
    }

    public BindError(Throwable cause) {
        super(cause);
    }
}
