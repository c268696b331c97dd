/*
 * Immutable key of three long timings and two float values, compared field by field and hashed
 * with the usual 31-based combination.
 */
package renvolix;

public final class FrameTimingKey
{
    public final long startMs;
    public final long endMs;
    public final long periodMs;
    public final float startValue;
    public final float endValue;


    public FrameTimingKey( long startMs, long endMs, long periodMs, float min, float max )
    {
        this.startMs = startMs;
        this.endMs = endMs;
        this.periodMs = periodMs;
        this.startValue = min;
        this.endValue = max;
    }


    @Override
    public final boolean equals( Object o )
    {
        if ( this == o )
        {
            return true;
        }
        if ( !( o instanceof FrameTimingKey ) )
        {
            return false;
        }
        FrameTimingKey that = ( FrameTimingKey )o;
        // Floats are compared with ==, so 0.0f equals -0.0f, and a key holding NaN equals only
        // itself through the identity check.
        return startMs == that.startMs && endMs == that.endMs && periodMs == that.periodMs && startValue == that.startValue
            && endValue == that.endValue;
    }


    @SuppressWarnings("NumericCastThatLosesPrecision")
    @Override
    public final int hashCode()
    {
        // Each long is folded by XOR of its high and low 32 bits, so startMs 0x100000002 gives 1 ^
        // 2 = 3.
        int result = ( int )( startMs ^ ( startMs >>> 32 ) );
        result = 31 * result + ( int )( endMs ^ ( endMs >>> 32 ) );
        result = 31 * result + ( int )( ( periodMs >>> 32 ) ^ periodMs );
        // Both 0.0f and -0.0f hash to 0 here, which keeps hashCode consistent with equals treating
        // them as equal.
        result = 31 * result + ( startValue != 0.0f ? Float.floatToIntBits( startValue ) : 0 );
        result = 31 * result + ( endValue != 0.0f ? Float.floatToIntBits( endValue ) : 0 );
        return result;
    }
}
