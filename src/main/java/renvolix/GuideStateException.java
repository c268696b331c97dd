package renvolix;

public final class GuideStateException extends DecoderException {
    public GuideStateException(IllegalStateException cause, com.google.android.exoplayer2.mediacodec.MediaCodecInfo decoderInfo) {
        super(cause, decoderInfo);
    }
}
