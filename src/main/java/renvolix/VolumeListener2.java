package renvolix;

public interface VolumeListener2 {

    void onVolumeChanged(float currentVolume);
}
