/*
 * Maps one long time value to another; the units are left to each implementation.
 */
package renvolix;

public interface TimeConverter {
    long convertTime(long time);
}
