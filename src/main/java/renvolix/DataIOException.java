package renvolix;

import java.io.IOException;

public class DataIOException extends IOException {
    private static final long serialVersionUID = 1L;

    public DataIOException(String message) {
        super(message);
    }

    public DataIOException(String message, Throwable cause) {
        super(message, cause);
    }
}
