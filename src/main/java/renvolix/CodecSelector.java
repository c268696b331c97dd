package renvolix;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

/**
 * Picks the device codec that the encoders and decoders create by name. A codec that failed to
 * start is passed back as the one to skip, so the retry gets the next codec for that type.
 */
public final class CodecSelector {
    public static final CodecSelector INSTANCE = new CodecSelector();

    private CodecSelector() {
    }

    /**
     * The name of the first codec that encodes (or decodes) mime, leaving out the codec named
     * exclude. Null when the device has no other codec for it; the callers then create one by
     * type.
     */
    public final String selectCodec(boolean encoder, String mime, String exclude) {
        for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.REGULAR_CODECS).getCodecInfos()) {
            if (info.isEncoder() != encoder || info.getName().equals(exclude)) {
                continue;
            }
            for (String type : info.getSupportedTypes()) {
                if (type.equalsIgnoreCase(mime)) {
                    return info.getName();
                }
            }
        }
        return null;
    }

    /**
     * selectCodec with its default arguments: bit 2 of mask leaves exclude out.
     */
    public static String selectCodecDefault(CodecSelector selector, boolean encoder, String mime, String exclude, int mask, Object marker) {
        if ((mask & 4) != 0) {
            exclude = null;
        }
        return selector.selectCodec(encoder, mime, exclude);
    }
}
