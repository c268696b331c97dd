/*
 * Mutable holder for a string key and value, initially both null.
 */
package renvolix;

public final class KeyValuePair {
    public String key;
    public String value;
}
