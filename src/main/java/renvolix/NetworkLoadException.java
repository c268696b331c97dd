/*
 * Builds network load errors with integer codes; fromIOException picks the code from the
 * IOException's class or message.
 */
package renvolix;

import com.google.common.base.Ascii;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

public class NetworkLoadException extends ErrorCause {
    public static NetworkLoadException fromIOException(IOException exception, int type) {
        int errorCode;
        String message = exception.getMessage();
        // SocketTimeoutException is tested first because it subclasses InterruptedIOException and
        // would otherwise get 1004.
        if (exception instanceof SocketTimeoutException) {
            errorCode = 2002;
        } else if (exception instanceof InterruptedIOException) {
            errorCode = 1004;
        } else if (message != null && Ascii.toLowerCase(message).matches("cleartext.*not permitted.*")) {
            errorCode = 2007;
        } else {
            errorCode = 2001;
        }
        if (errorCode == 2007) {
            return new CleartextException(2007, "Cleartext HTTP traffic not permitted. See https://exoplayer.dev/issues/cleartext-not-permitted", exception);
        }
        return new NetworkLoadException(exception, errorCode, type);
    }

    public NetworkLoadException(int errorCode) {
        super(errorCode);
    }

    public NetworkLoadException(int errorCode, String message, Exception cause) {
        super(errorCode, message, cause);
    }

    public NetworkLoadException(String message, int errorCode) {
        super(message, errorCode);
    }

    public NetworkLoadException(IOException cause, int errorCode, int type) {
        // A code of 2000 with type 1 becomes 2001; fromIOException only passes 2002, 1004 or 2001.
        super(cause, (errorCode != 2000 || type != 1) ? errorCode : 2001);
    }
}
