package renvolix;

public final class LoadException extends Exception {

    public LoadException() {
    }

    public LoadException(String message) {
        super(message);
    }

    public LoadException(Throwable cause) {
        super(cause);
    }
}
