/*
 * An IllegalStateException subtype that adds only a message constructor.
 */
package renvolix;

public final class UnexpectedStateException extends IllegalStateException {
    public UnexpectedStateException(String message) {
        super(message);
    }
}
