package renvolix;

public abstract class StringConstants {
    public static final String firstKey = CardUtils.swapNibblesToString(new byte[]{});
    public static final String secondKey = CardUtils.swapNibblesToString(new byte[]{});
    public static final String thirdKey = CardUtils.swapNibblesToString(new byte[]{});
}
