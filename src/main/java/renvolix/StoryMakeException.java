package renvolix;

public final class StoryMakeException extends ErrorCause {
    public StoryMakeException(int type, String reason, Exception exception) {
        super(type, reason, exception);
    }
}
