package renvolix;

public abstract class Constants2 {

    public static boolean enabled = true;
    public static boolean flagB;
    public static final String decodedStringA = CardUtils.swapNibblesToString(new byte[]{});
    public static final String decodedStringB = CardUtils.swapNibblesToString(new byte[]{});
}
