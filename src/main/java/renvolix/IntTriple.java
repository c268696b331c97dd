/*
 * Mutable holder of three ints, set together by the three-argument constructor or otherwise left
 * at zero.
 */
package renvolix;

public final class IntTriple {
    public int first;
    public int second;
    public int third;

    public IntTriple() {
    }

    public IntTriple(int first, int second, int third) {
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Leaves all values at zero
    public IntTriple(int ignored) {
    }
}
