/*
 * Unchecked exception carrying only a message, so throwing methods need not declare it.
 */
package renvolix;

public final class DataException extends RuntimeException {

    public DataException(String message) {
        super(message);
    }
}
