/*
 * Sample stream that is always ready, never reports an error, skips nothing, and answers every
 * read by setting the buffer flags to 4 and returning -4.
 */
package renvolix;

public final class EmptySampleStream implements MediaSampleStream {
    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final void checkError() {
    }

    @Override
    public final int skipData(long j) {
        return 0;
    }

    @Override
    public final int readData(ResourceHelper helper, InputBuffer decoderInputBuffer, int i) {
        decoderInputBuffer.flags = 4;
        return -4;
    }
}
