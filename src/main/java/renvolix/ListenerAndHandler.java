package renvolix;

import android.os.Handler;

import com.google.android.exoplayer2.source.MediaSourceEventListener;

/**
 * One registered media-source listener of MediaSourceEventDispatcher, with the handler whose
 * thread its events are posted to.
 */
public final class ListenerAndHandler {
    public final Handler handler;
    public final MediaSourceEventListener listener;

    public ListenerAndHandler(Handler handler, MediaSourceEventListener listener) {
        this.handler = handler;
        this.listener = listener;
    }
}
