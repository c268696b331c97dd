/*
 * Stores AdError2 values under string keys and removes keys.
 */
package renvolix;

public interface ValueStore {

    void setValue(String key, AdError2 value);

    void removeKey(String key);

}
