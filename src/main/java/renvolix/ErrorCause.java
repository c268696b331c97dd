package renvolix;

import java.io.IOException;

/**
 * An I/O failure of a data source, tagged with the error code that tells its kind (2001 network
 * failure, 2002 timeout, 2004 bad response code, 2007 cleartext refused, ...).
 */
public class ErrorCause extends IOException {
    public final int reason;

    public ErrorCause(int reason) {
        this.reason = reason;
    }

    public ErrorCause(String message, int reason) {
        super(message);
        this.reason = reason;
    }

    public ErrorCause(Exception cause, int reason) {
        super(cause);
        this.reason = reason;
    }

    public ErrorCause(int reason, String message, Exception cause) {
        super(message, cause);
        this.reason = reason;
    }
}
