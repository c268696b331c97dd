/*
 * Wraps a volatile, replaceable string so that two keys compare equal and hash alike exactly when
 * their strings are equal; null equals only null and hashes to 0.
 */
package renvolix;

public final class StringKey {

    public volatile String value;

    public StringKey(String str) {
        this.value = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (super.equals(obj)) {
            return true;
        }
        if (obj instanceof StringKey) {
            if (this.value == null) {
                return ((StringKey) obj).value == null;
            }
            return this.value.equals(((StringKey) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // The hash follows the current value, so replacing value after the key is stored in a
        // hash-based collection changes the key's bucket.
        if (this.value == null) {
            return 0;
        }
        return this.value.hashCode();
    }

    /**
     * Leaves value null.
     */
    public StringKey() {
    }
}
