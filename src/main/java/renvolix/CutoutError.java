/*
 * Immutable value pairing an integer code with a message, with equality, hashing and text all
 * built from both fields.
 */
package renvolix;

public final class CutoutError
{
    public final int code;
    public final String message;


    public CutoutError( int code, String message )
    {
        this.code = code;
        this.message = message;
    }


    @Override
    public final boolean equals( Object other )
    {
        if ( this == other )
        {
            return true;
        }
        if ( other instanceof CutoutError )
        {
            CutoutError cutoutError = ( CutoutError )other;
            // message must be non-null here and in hashCode, since both call methods on it.
            if ( this.code == cutoutError.code && this.message.equals( cutoutError.message ) )
            {
                return true;
            }
        }
        return false;
    }


    @Override
    public final int hashCode()
    {
        // For example, code 3 gives 3 * 31 plus the message's hash.
        int result = Integer.hashCode( this.code );
        return result * 31 + this.message.hashCode();
    }


    @Override
    public final String toString()
    {
        return "CutoutError(code=" + this.code + ", msg=" + this.message + ")";
    }
}
