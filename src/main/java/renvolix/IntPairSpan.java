/*
 * Concrete int pair that keeps both values in IntPairBase and adds the IntPairType type.
 */
package renvolix;

public final class IntPairSpan extends IntPairBase implements IntPairType {
    public IntPairSpan(int i, int i2) {
        super(i, i2);
    }
}
