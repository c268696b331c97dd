package renvolix;

public final class MissingFieldException extends CodedIoException {
    public MissingFieldException(String message, int kind) {
        super(kind == 1 ? message : (message.length() != 0 ? "Missing required field: ".concat(message) : new String("Missing required field: ")), (Throwable)null, kind != 1, kind == 1 ? 1 : 4);
    }

    public MissingFieldException(String message, Throwable cause, boolean isMalformed, int type) {
        super(message, cause, isMalformed, type);
    }
}
