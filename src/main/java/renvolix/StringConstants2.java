package renvolix;

public abstract class StringConstants2 {
    public static final String text;

    static {
        byte[] data = new byte[]{};
        text = CardUtils.swapNibblesToString(data);
        data = new byte[]{};
        CardUtils.swapNibblesToString(data);
        data = new byte[]{};
        CardUtils.swapNibblesToString(data);
    }
}
