package renvolix;

public interface VolumeListener3
{
    void onVolumeChanged(float volume);
}
