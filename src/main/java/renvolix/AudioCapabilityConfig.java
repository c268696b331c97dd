/*
 * Holds four fixed sample rates and mutable buffer size, support and enable fields on top of what
 * AlbumAdapter keeps from its two constructor arguments.
 */
package renvolix;

public final class AudioCapabilityConfig extends AlbumAdapter {

    public static final int[] SAMPLE_RATES = {5512, 11025, 22050, 44100};

    public int bufferSize;

    public boolean isSupported;

    public boolean isEnabled;

    public AudioCapabilityConfig(Object obj, int trackType) {
        super(obj, trackType);
    }
}
