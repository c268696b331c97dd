/*
 * Runs one of two background jobs, chosen by the constructor that built the thread: releasing an
 * AudioTrack for a DefaultAudioSink, or initializing a SimpleCache. Each constructor stores a
 * mode, an owner and a payload, and run casts owner and payload back to the types that constructor
 * stored.
 */
package renvolix;

import android.media.AudioTrack;
import android.os.ConditionVariable;

public final class AsyncReleaseThread 
    extends Thread 
{

    /**
     * The audio constructor sets 0 and the cache constructor sets 1; run treats any value other
     * than 0 as the cache case.
     */
    public final int mode;
    public final Object owner;
    public final Object payload;

    public AsyncReleaseThread(
            final SimpleCache cache, 
            final ConditionVariable conditionVariable)
    {
        super("ExoPlayer:SimpleCacheInit");
        mode = 1;
        owner = cache;
        payload = conditionVariable;
    }

    @Override
    public final void run()
    {
        switch (mode)
        {
            case 0:
            {
                ConditionVariable conditionvariable = ((DefaultAudioSink)owner).releaseCondition;
                AudioTrack audiotrack = (AudioTrack)payload;
                try
                {
                    audiotrack.flush();
                    audiotrack.release();
                }
                finally
                {
                    // This runs in finally, so a thread waiting on the sink's release condition
                    // wakes even if flush or release throws.
                    conditionvariable.open();
                }
                return;
            }
            default:
                synchronized ((SimpleCache)owner)
                {
                    ((ConditionVariable)payload).open();
                    SimpleCache.initialize((SimpleCache)owner);
                    return;
                }
        }
    }

    public AsyncReleaseThread(
            final DefaultAudioSink audioSink, 
            final AudioTrack audioTrack)
    {
        super("ExoPlayer:AudioTrackReleaseThread");
        mode = 0;
        owner = audioSink;
        payload = audioTrack;
    }
}
