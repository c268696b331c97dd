/*
 * Contract for reading a long timestamp and setting a source string.
 */
package renvolix;

public interface TimestampStore {
    long getTimestamp();
    void setSource(String string);
}
