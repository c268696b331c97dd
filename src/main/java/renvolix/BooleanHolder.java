/*
 * Holds one mutable boolean that can be serialized; toString boxes it with Boolean.valueOf and
 * yields "true" or "false".
 */
package renvolix;

import java.io.Serializable;

public final class BooleanHolder implements Serializable {
    public boolean value;

    @Override
    public final String toString() {
        Boolean bool;
        bool = Boolean.valueOf(this.value);
        return String.valueOf(bool);
    }
}
