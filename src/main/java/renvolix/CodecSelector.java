package renvolix;

import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;
import android.media.MediaFormat;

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

    /**
     * Configures encoder for format as AsyncVideoEncoder.configEncoder does: 20 fps, a key frame
     * each second, surface input, profile and level 1 when the codec lists them, three bits per
     * pixel capped at 80% of the codec's maximum, constant-quality mode first, then variable.
     */
    public final void configureVideoFormat(MediaCodec encoder, MediaFormat format, String mime, int width, int height) {
        format.setInteger(MediaFormat.KEY_FRAME_RATE, 20);
        format.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
        format.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        MediaCodecInfo.CodecCapabilities capabilities = encoder.getCodecInfo().getCapabilitiesForType(mime);
        if (capabilities.profileLevels != null) {
            for (MediaCodecInfo.CodecProfileLevel profileLevel : capabilities.profileLevels) {
                if (profileLevel.profile == 1 && profileLevel.level == 1) {
                    format.setInteger(MediaFormat.KEY_PROFILE, 1);
                    format.setInteger(MediaFormat.KEY_LEVEL, 1);
                    break;
                }
            }
        }
        int bitrate = width * height * 3;
        int maxBitrate;
        try {
            maxBitrate = capabilities.getVideoCapabilities().getBitrateRange().getUpper();
        } catch (Exception e) {
            maxBitrate = -1;
        }
        if (1 <= maxBitrate && maxBitrate < bitrate) {
            bitrate = (int) (maxBitrate * 0.8d);
        }
        format.setInteger(MediaFormat.KEY_BIT_RATE, bitrate);
        try {
            format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_CQ);
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        } catch (Exception e) {
            format.setInteger(MediaFormat.KEY_BITRATE_MODE, MediaCodecInfo.EncoderCapabilities.BITRATE_MODE_VBR);
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        }
    }

    /**
     * Configures encoder for format (the caller's 44.1 kHz stereo) as AAC LC at 128 kbit/s, fed
     * from input buffers.
     */
    public final void configureAudioFormat(MediaCodec encoder, MediaFormat format) {
        format.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
        format.setInteger(MediaFormat.KEY_BIT_RATE, 128000);
        format.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 16384);
        encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
    }
}
