package renvolix;

public abstract class FontPropertyKeys {
    /**
     * Shared list of the four font property key names, kept in this order.
     */
    public static final FontKeyList keys = FontKeyList.of("fFamily", "fName", "fStyle", "ascent");
}
