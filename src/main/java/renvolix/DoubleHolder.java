/*
 * Serializable box for one mutable double; toString gives the number alone, so 2.5 prints as
 * "2.5".
 */
package renvolix;

import java.io.Serializable;

public final class DoubleHolder implements Serializable {
    public double value;

    @Override
    public final String toString() {
        String text = String.valueOf(this.value);
        return text;
    }
}
