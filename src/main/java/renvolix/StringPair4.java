/*
 * Holds two immutable string fields, key and value.
 */
package renvolix;

public final class StringPair4 {
    public final String key;
    public final String value;

    public StringPair4(String str, String str2) {
        this.key = str;
        this.value = str2;
    }
}
