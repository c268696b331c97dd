/*
 * ParseException2 subtype carrying only a message, with a fixed serialization version.
 */
package renvolix;

public final class MessageException extends ParseException2 {
    private static final long serialVersionUID = 3;

    public MessageException(String message) {
        super(message);
    }
}
