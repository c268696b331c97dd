/*
 * Wraps a single int value that cannot change after construction.
 */
package renvolix;

public final class IntHolder {
    public final int value;

    public IntHolder(int value) {
        this.value = value;
    }
}
