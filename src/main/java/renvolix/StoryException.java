package renvolix;

public final class StoryException extends StoryBaseException {
    public StoryException(String msg) {
        super(msg);
    }
}
