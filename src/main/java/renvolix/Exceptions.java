/*
 * Static helpers that each build a message and throw, so none of them returns normally. Some join
 * their arguments by plain concatenation, and two use an int argument only as StringBuilder
 * capacity. One throws a checked GeneralSecurityException without declaring it, through a generic
 * rethrow.
 */
package renvolix;

import com.google.android.gms.internal.ads.zziht;
import com.google.android.gms.internal.ads.zzihu;
import com.google.android.gms.internal.play_billing.zzhb;

import java.security.GeneralSecurityException;

/** Helpers that build and throw exceptions. */
public final class Exceptions
{
    public static void throwInvalidWireType() throws zziht
    {
        throw new zziht("Protocol message tag had invalid wire type.");
    }


    public static void throwLengthTooLarge( int n, int m )
    {
        StringBuilder sb = new StringBuilder();
        // The two numbers follow the prefix with no separator, so n = 12 and m = 34 give Length
        // too large: 1234.
        sb.append( "Length too large: " ).append( n ).append( m );
        throw new IllegalArgumentException( sb.toString() );
    }


    public static void throwLengthTooLargeWithSize( int n, int m, int p )
    {
        // n is only the builder's initial capacity and never appears in the message, which is the
        // prefix followed by m and then p.
        String message = new StringBuilder( n ).append( "Length too large: " ).append( m ).append( p ).toString();
        throw new IllegalArgumentException( message );
    }


    public static void throwNegativeLength( int length, int n, Object type )
    {
        // length sets the builder capacity only, and the message is type's text, then the fixed
        // phrase, then n.
        StringBuilder sb = new StringBuilder( length ).append( type ).append( " cannot be negative but was: " ).append( n );
        throw new IllegalArgumentException( sb.toString() );
    }


    public static void throwNullSubfield( int id, Object subfield )
    {
        // subfield must be non-null, because toString is called on it directly.
        String message = "" + "Source subfield " + id + " is present but null: " + subfield.toString();
        throw new IllegalStateException( message );
    }


    public static void throwParameterCount( int count, Object a, int b, Object expected )
    {
        // The parts are joined in the order a, expected, count, the phrase, then b, with no other
        // separators.
        String message = "" + "" + a + expected + count + " parameters found " + b;
        throw new IllegalArgumentException( message );
    }


    public static void throwInvalidMessage( String message ) throws zzhb
    {
        throw new zzhb( message );
    }


    public static void throwSecurityException( String message, Throwable cause ) throws GeneralSecurityException
    {
        throw new GeneralSecurityException( message, cause );
    }


    public static void throwIllegalArgument( int value, Object prefix )
    {
        // The message is prefix's text directly followed by value.
        throw new IllegalArgumentException( "" + prefix + value );
    }

    /**
     * throw GeneralSecurityException without declaring it.
     *
     * @param message
     *        message
     */
    public static void throwSecurityExceptionUnchecked( String message )
    {
        // The checked exception is caught at once and passed to rethrow, whose erased cast lets it
        // leave this method undeclared; callers still receive the GeneralSecurityException itself.
        try
        {
            throw new GeneralSecurityException(message);
        }
        catch ( Throwable t )
        {
            throw Exceptions.<RuntimeException>rethrow( t );
        }
    }


    public static void throwInvalidProtocol( String message ) throws zzihu
    {
        throw new zzihu( message );
    }


    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow( Throwable thrown ) throws T
    {
        // The cast to T is erased at runtime, so no check happens and the original throwable
        // propagates unchanged. The RuntimeException return type only lets callers write throw
        // rethrow(t).
        throw ( T )thrown;
    }
}
