/*
 * Access to the device's codec list: a count, lookup by index, and checks of a codec's
 * capabilities for a mime type and profile.
 */
package renvolix;

import android.media.MediaCodecInfo;

interface CodecQuery {

    public abstract MediaCodecInfo getCodecInfoAt(int index);

    public abstract int getCodecCount();

    public abstract boolean isFormatSupported(String mimeType, String codecName, MediaCodecInfo.CodecCapabilities capabilities);

    public abstract boolean isHardwareAccelerated();

    public abstract boolean isProfileSupported(String mimeType, MediaCodecInfo.CodecCapabilities capabilities);
}
