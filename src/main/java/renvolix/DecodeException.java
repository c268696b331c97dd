/*
 * IOException subtype for decoding failures, built from a message, a cause, or both.
 */
package renvolix;

import java.io.IOException;

/**
 * A decoding exception.
 */
public class DecodeException
        extends IOException {
    public DecodeException(String s) {
        super(s);
    }

    public DecodeException(String s, Throwable e) {
        super(s, e);
    }

    public DecodeException(Throwable e) {
        super(e);
    }


}
