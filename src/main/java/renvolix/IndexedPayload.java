/*
 * Pairs a Payload with the integer passed to the FourCc parent.
 */
package renvolix;

public final class IndexedPayload extends FourCc {
    public final Payload payload;

    public IndexedPayload(int i, Payload payload) {
        super(i);
        this.payload = payload;
    }
}
