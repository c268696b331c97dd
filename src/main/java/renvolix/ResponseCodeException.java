/*
 * Network load failure that keeps the numeric response code and the response headers. It passes
 * the fixed code 2004 and a "Response code: " message built from the code to its parent.
 */
package renvolix;

import java.util.List;
import java.util.Map;

public final class ResponseCodeException extends NetworkLoadException {
    public final int responseCode;
    public final Map<String, List<String>> headers;

    public ResponseCodeException(int i, ErrorCause errorCause, Map<String, List<String>> map) {
        super(2004, TextHelper.concatIntString(26, i, "Response code: "), errorCause);
        this.responseCode = i;
        this.headers = map;
    }
}
