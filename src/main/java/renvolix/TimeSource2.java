/*
 * A clock abstraction that reports the time in milliseconds.
 */
package renvolix;

public interface TimeSource2 {
    long getTimeMillis();
}
