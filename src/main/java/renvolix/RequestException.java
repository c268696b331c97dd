/*
 * An ErrorCause subtype whose constructors hand their arguments to the superclass unchanged.
 */
package renvolix;

public final class RequestException extends ErrorCause {

    public RequestException(Exception e, int i) {
        super(e, i);
    }
    public RequestException(int i, String str, Exception e) {
        super(i, str, e);
    }
}
