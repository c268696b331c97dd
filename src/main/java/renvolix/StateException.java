package renvolix;

public final class StateException extends IllegalStateException {
    public StateException() {
    }

    public StateException(String message) {
        super(message);
    }
}
