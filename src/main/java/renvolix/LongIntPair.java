/*
 * Immutable pair holding a long offset and an int length.
 */
package renvolix;

public final class LongIntPair {
    public final long offset;
    public final int length;

    public LongIntPair(long j, int i) {
        this.offset = j;
        this.length = i;
    }
}
