/*
 * Mutable holder pairing a Date with an int count; they start as null and 0.
 */
package renvolix;

import java.util.Date;

public final class TimestampRecord {
    public Date date;
    public int count;
}
