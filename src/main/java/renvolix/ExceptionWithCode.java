/*
 * Passes an exception and an int code to ErrorCause unchanged.
 */
package renvolix;

public final class ExceptionWithCode extends ErrorCause {
    public ExceptionWithCode(Exception e, int i) {
        super(e, i);
    }
}
