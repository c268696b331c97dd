/*
 * IllegalArgumentException whose message gives an unpaired surrogate's index and a length, joined
 * by CommonUtils.joinTwoInts.
 */
package renvolix;

public final class UnpairedSurrogateException extends IllegalArgumentException {
    public UnpairedSurrogateException(int index, int length) {
        super(CommonUtils.joinTwoInts(index, length, "Unpaired surrogate at index ", " of "));
    }
}
