/*
 * Immutable holder of a key string and a value string.
 */
package renvolix;

public final class StringPair3 {
    public final String value;
    public final String key;

    public StringPair3(String key, String tag, String value) {
        this.key=key;
        this.value=value;
    }
}
