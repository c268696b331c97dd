/*
 * Wraps a long as a key whose equals and hashCode depend only on that value.
 */
package renvolix;

public final class LongKey2 {
    public final long value;

    public LongKey2(long value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof LongKey2) && this.value == ((LongKey2) obj).value;
    }

    @Override
    public final int hashCode() {
        long value = this.value;
        // The two halves are folded together and multiplied by 29791 (31 cubed), so equal values
        // always hash alike.
        return (0 * 31 + (int) (value ^ (value >>> 32))) * 29791;
    }
}
