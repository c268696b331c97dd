/*
 * InputBuffer of a given size carrying an extra long timestamp field.
 */
package renvolix;

public class TimestampedItem extends InputBuffer {

    public long timestamp;

    public TimestampedItem(int size) {
        super(size);
    }
}
