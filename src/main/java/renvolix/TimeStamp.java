/*
 * Serializable holder for a long timestamp; toString gives its decimal digits, so 42 gives "42".
 */
package renvolix;

import java.io.Serializable;

@SuppressWarnings("serial")
public final class TimeStamp implements Serializable {

    public long timestamp;

    @Override
    public final String toString() {
        return String.valueOf(timestamp);
    }
}
