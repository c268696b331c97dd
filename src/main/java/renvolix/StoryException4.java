/*
 * Exception built from a message, a cause or both, each passed straight to BaseRuntimeException.
 */
package renvolix;

public final class StoryException4 extends BaseRuntimeException {

    private static final long serialVersionUID = 1L;

    public StoryException4(String message) {
        super(message);
    }

    public StoryException4(Throwable cause) {
        super(cause);
    }

    public StoryException4(String message, Throwable cause) {
        super(message, cause);
    }
}
