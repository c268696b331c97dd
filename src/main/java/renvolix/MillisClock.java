/*
 * Supplies an elapsed time, in milliseconds, from a single method.
 */
package renvolix;

public interface MillisClock {
    long getElapsedMillis();
}
