package renvolix;

/**
 * Pass-through for a two-part hidden pattern string: it decodes nothing and returns the first part.
 */
public final class PatternStrings {
    private PatternStrings() {
    }

    public static String prepare(String data, String key) {
        return data;
    }
}
