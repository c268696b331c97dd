/*
 * Logs an audio sink error, then posts a DispatchTask carrying that error and the code 1 onto the
 * handler of the renderer's event dispatcher. When that handler is null, the error is only logged.
 */
package renvolix;

import android.os.Handler;

public final class AudioSinkErrorHandler {

    public final AudioRendererHolder renderer;

    public AudioSinkErrorHandler(AudioRendererHolder renderer) {
        this.renderer = renderer;
    }

    public final void onAudioSinkError(Exception audioSinkError) {
        DownloadEvents.logError("MediaCodecAudioRenderer", "Audio sink error", audioSinkError);
        AudioEventDispatcher dispatcher = renderer.eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new DispatchTask(dispatcher, audioSinkError, 1));
        }
    }
}
