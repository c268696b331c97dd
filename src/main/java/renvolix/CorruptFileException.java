package renvolix;

import java.io.IOException;

/**
 * 自定义的IOException
 * <p>
 * The type Corrupt file exception.
 */
public final class CorruptFileException extends IOException {
    /**
     * Fixed so serialized instances stay readable; changing it breaks deserialization.
     */
    private static final long serialVersionUID = -4338378848813561757L;

    /**
     * Instantiates a new Corrupt file exception.
     *
     * @param detailMessage the detail message
     */
    public CorruptFileException(String detailMessage) {
        super(detailMessage);
    }
}
