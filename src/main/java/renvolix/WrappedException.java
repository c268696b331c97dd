/*
 * Checked exception that carries a message together with the Throwable that caused it.
 */
package renvolix;

public final class WrappedException 
    extends Exception 
{

    public WrappedException(
            final String message, 
            final Throwable cause)
    {
        super(message, cause);
    }
}
