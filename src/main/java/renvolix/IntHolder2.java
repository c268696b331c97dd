/*
 * Mutable box for one int, letting callers share and change a value by reference.
 */
package renvolix;

public final class IntHolder2 {
    public int value;
}
