/*
 * Exception whose message and message-plus-cause constructors pass straight to CodecBase.
 */
package renvolix;

public class MediaException extends CodecBase {

    public MediaException(String message) {
        super(message);
    }

    public MediaException(String message, Throwable cause) {
        super(message, cause);
    }
}
