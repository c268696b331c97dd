package renvolix;

public final class StoryRuntimeException extends RuntimeException {
    private static final long serialVersionUID = -2556382523004027815L;


    public StoryRuntimeException(String message) {
        super(message);
    }
}
