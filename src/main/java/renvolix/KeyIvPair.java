/*
 * Holds two byte arrays by reference; final fixes the references, not the array contents.
 */
package renvolix;

public final class KeyIvPair {
    public final byte[] firstPart;
    public final byte[] secondPart;

    public KeyIvPair(byte[] firstPart, byte[] secondPart) {
        this.firstPart = firstPart;
        this.secondPart = secondPart;
    }
}
