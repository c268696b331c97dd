/*
 * Defers a call to one of two static AudioSource methods, passing the stored source and flag. Mode
 * 0 calls e and any other mode calls k.
 */
package renvolix;

import androidx.camera.video.internal.audio.AudioSource;

/** Calls one of two AudioSource operations with a flag, chosen by mode. */
public final class AudioSourceRunnable implements Runnable
{
    public final AudioSource audioSource;
    public final boolean enabled;
    public final int mode;


    public AudioSourceRunnable( AudioSource audioSource, boolean enabled, int mode )
    {
        this.mode = mode;
        this.audioSource = audioSource;
        this.enabled = enabled;
    }


    @Override
    public final void run()
    {
        switch ( mode )
        {
            case 0:
                AudioSource.e( this.audioSource, this.enabled );
                break;
            default:
                AudioSource.k( this.audioSource, this.enabled );
        }
    }
}
