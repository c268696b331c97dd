/*
 * Immutable value pair of an int and a boolean. It works as a map or set key because equals and
 * hashCode both cover the two fields.
 */
package renvolix;

public final class IntBooleanPair {
    public final int value;
    public final boolean flag;

    public IntBooleanPair(int value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || IntBooleanPair.class != obj.getClass()) {
            return false;
        }
        IntBooleanPair that = (IntBooleanPair) obj;
        return this.value == that.value && flag == that.flag;
    }

    @Override
    public final int hashCode() {
        // Example: (2, true) hashes to 63 and (2, false) hashes to 62, so the flag always changes
        // the hash by one.
        return value * 31 + (flag ? 1 : 0);
    }
}
