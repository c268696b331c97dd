/*
 * Lazily builds one media-usage AudioAttributes per instance and caches it, applying an extra
 * builder step on SDK 29 and later. Equality treats any two instances of this class as equal.
 */
package renvolix;

import android.media.AudioAttributes;

public final class DefaultAudioAttributes {
    public static final DefaultAudioAttributes INSTANCE = new DefaultAudioAttributes();
    public AudioAttributes audioAttributes;

    public final AudioAttributes getAudioAttributes() {
        // The object is built on the first call and the same object is returned afterwards.
        if (audioAttributes == null) {
            AudioAttributes.Builder builder = new AudioAttributes.Builder()
                    .setContentType(0)
                    .setFlags(0)
                    .setUsage(AudioAttributes.USAGE_MEDIA);
            // Older API levels skip the HardwareCompat step, so their attributes carry only
            // content type, flags and usage.
            if (com.google.android.exoplayer2.util.Util.SDK_INT >= 29) {
                HardwareCompat.setCapturePolicy(builder);
            }
            audioAttributes = builder.build();
        }
        return audioAttributes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null)
            if (DefaultAudioAttributes.class == obj.getClass()) {
                DefaultAudioAttributes from = (DefaultAudioAttributes) obj;
                return true;
            }
        return false;
    }

    @Override
    public final int hashCode() {
        // A constant hash is consistent with equals, which holds every instance of this class
        // equal.
        return 15699889;
    }
}
