package renvolix;

/** A network load refused because cleartext HTTP traffic is not permitted (code 2007). */
public final class CleartextException extends NetworkLoadException {
    public CleartextException(int errorCode, String message, Exception cause) {
        super(errorCode, message, cause);
    }
}
