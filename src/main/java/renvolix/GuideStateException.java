package renvolix;

public final class GuideStateException extends DecoderException {
    public GuideStateException(IllegalStateException cause, DecoderInfo decoderInfo) {
        super(cause, decoderInfo);
    }
}
