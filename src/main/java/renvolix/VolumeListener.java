package renvolix;

public interface VolumeListener {
    void onVolumeChanged(final float ratio);
}
