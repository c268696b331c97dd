/*
 * Exception built from a message, a message plus cause, or a cause alone; the first two pass 0 to
 * CodecBase.
 */
package renvolix;

public final class FetchException extends CodecBase {
    public FetchException(String message) {
        super(message, 0);
    }

    public FetchException(String message, Throwable cause) {
        super(message, cause, 0);
    }

    public FetchException(Throwable cause) {
        super(cause);
    }
}
