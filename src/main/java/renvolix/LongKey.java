/*
 * Key wrapping a long id, where equality compares ids and both hashing and toString derive from
 * the id alone.
 */
package renvolix;

import java.util.Objects;

public final class LongKey implements Marker15 {
    public long id;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Marker15)) {
            return false;
        }
        return this.id == ((LongKey) ((Marker15) other)).id;
    }

    @Override
    public final int hashCode() {
        // Objects.hash wraps the id in a one-element array, so the result is 31 plus the boxed
        // Long's hashCode, e.g. id 5 gives 36.
        return Objects.hash(this.id);
    }

    @Override
    public final String toString() {
        return Long.toString(this.id);
    }
}
