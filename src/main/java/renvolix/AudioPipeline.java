package renvolix;

import android.os.Handler;

import java.util.concurrent.atomic.AtomicBoolean;
import com.google.android.exoplayer2.audio.AudioProcessor;

public final class AudioPipeline implements Marker28 {

    public Handler mainHandler;
    public AudioDecoder decoder;
    public AudioOutput output;
    public CallbackHolder callbackHolder;
    public AudioProcessor processor;
    public long startTime;
    public long endTime;
    /**
     * Volatile so that a state written on one thread is seen by the others.
     */
    public volatile int playbackState;
    public AtomicBoolean cancelled;
    public int bufferSize;
    public float volume;
    public float rate;
    public int outputSampleRate;
    public short[] buffer;
    /**
     * The voice recorder's listener; DraftAudioTask and TaskRunnable10 kind 6 hand it the
     * recording's events on the main thread, and do nothing while it is null.
     */
    public BannerAdCallback callback;
    /**
     * The voice recording's WAV file writer (its context is this pipeline); getOutputPath is the
     * file the recorded clip plays.
     */
    public DialogPayload recorder;

    /**
     * mainHandler must be set before this is called; the runnable runs on that handler's looper.
     */
    public final void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
