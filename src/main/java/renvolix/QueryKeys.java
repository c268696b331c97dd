package renvolix;

/**
 * Abstract, so it is never instantiated; it exists to hold this key list.
 */
public abstract class QueryKeys {

    public static final FontKeyList KEYS = FontKeyList.of("s", "e", "o", "nm", "m", "hd");
}
