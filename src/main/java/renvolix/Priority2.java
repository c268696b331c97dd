/*
 * Four priority levels in declared order, so IMMEDIATE has ordinal 0 and LOW has ordinal 3.
 */
package renvolix;

public enum Priority2 {
    IMMEDIATE, HIGH, NORMAL, LOW
}
