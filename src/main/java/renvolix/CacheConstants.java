package renvolix;

public abstract class CacheConstants {
    public static final MultiCallback DEFAULT_CACHE = new MultiCallback(5);
}
