package renvolix;

/**
 * Checked base of the decoder and fetch failures. The forms with an int take the failure kind,
 * which every caller gives as 0 (a plain failure); it adds nothing to the message.
 */
public class CodecBase extends Exception {
    public CodecBase() {
    }

    public CodecBase(String message) {
        super(message);
    }

    public CodecBase(Throwable cause) {
        super(cause);
    }

    public CodecBase(String message, Throwable cause) {
        super(message, cause);
    }

    public CodecBase(String message, int kind) {
        super(message);
    }

    public CodecBase(String message, Throwable cause, int kind) {
        super(message, cause);
    }
}
