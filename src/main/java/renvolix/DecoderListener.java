package renvolix;

/**
 * What a BaseDecoder tells while it runs (setListener): each decoded frame in its time range, the
 * end of the stream, the end of the run once the codec is released, and an error that stops it.
 */
public interface DecoderListener {
    void onFrameAvailable(CodecBuffer buffer) throws InterruptedException;

    void onEndOfStream();

    void onFinished();

    void onError(String error);
}
