/*
 * Mutable serializable box for one object; toString prints the value, or "null" while it is unset.
 */
package renvolix;

import java.io.Serializable;

public final class ObjectHolder implements Serializable {

    public Object value;

    public ObjectHolder() {
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }

    public ObjectHolder(int unused) {
    }
}
