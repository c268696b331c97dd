/*
 * Exception that carries an HTTP status code, built from a code with a message, an IOException, or
 * both; checkResponse turns an unexpected response into one of these.
 */
package renvolix;

import java.io.IOException;

public final class HttpStatusException extends Exception {

    public final int statusCode;

    public HttpStatusException(int statusCode, IOException exception, String message) {
        super(message, exception);
        this.statusCode = statusCode;
    }

    public static void checkResponse(int code, String message) throws HttpStatusException {
        final HttpStatusException exception;
        // checkResponse always throws. Codes 400–599 keep their own value, 3xx codes become 493
        // and every other code becomes 494. So 404 stays 404, 302 gives 493 and 200 gives 494.
        if (code < 400 || code >= 600) {
            String msg = "Unhandled HTTP response: " + code + " " + message;
            if (code >= 300 && code < 400)
                exception = new HttpStatusException(493, msg);
            else
                exception = new HttpStatusException(494, msg);

            throw exception;

        }
        throw new HttpStatusException(code, "Unhandled HTTP response: " + code + " " + message);
    }

    public HttpStatusException(int statusCode, String message) {
        super(message);
        this.statusCode = statusCode;
    }

    public HttpStatusException(IOException exception, int statusCode) {
        super(exception);
        this.statusCode = statusCode;
    }
}
