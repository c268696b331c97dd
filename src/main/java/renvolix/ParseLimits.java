package renvolix;

/**
 * The bounds MediaUtil.parseDuration reads a component's whole number with: an optional sign, and
 * digits up to Long.MAX_VALUE; a longer number reads as overflowValue.
 */
public final class ParseLimits {
    public static final ParseLimits DEFAULT = new ParseLimits(true, Long.MAX_VALUE / 10, 7, Long.MAX_VALUE);

    public final boolean allowSign;
    public final long maxDiv10;
    public final int maxLastDigit;
    public final long overflowValue;

    public ParseLimits(boolean allowSign, long maxDiv10, int maxLastDigit, long overflowValue) {
        this.allowSign = allowSign;
        this.maxDiv10 = maxDiv10;
        this.maxLastDigit = maxLastDigit;
        this.overflowValue = overflowValue;
    }
}
