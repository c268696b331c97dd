package renvolix;

/**
 * A hidden-string call (a pair of encoded strings) that the billing store's static block makes:
 * a plain pass-through that decodes nothing.
 */
public final class StringRegistry {
    private StringRegistry() {
    }

    public static String register(String data, String key) {
        return data;
    }
}
