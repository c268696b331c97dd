package renvolix;

public final class CodedException extends MediaException {
    public final int code;

    public CodedException(String message) {
        super(message);
        code = -1;
    }

    public CodedException(int code, String message, CodedException cause) {
        super(message, cause);
        this.code = code;
    }

    public CodedException(int code, String message, int extra) {
        super(message);
        this.code = code;
    }

    public CodedException(int code, String message) {
        super(message);
        this.code = code;
    }
}
