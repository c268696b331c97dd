/*
 * Forwards each audio focus change to the handler's thread by posting a TaskRunnable11 built from
 * this listener, the focus change value and mode 0, so the change is handled there and not on the
 * calling thread.
 */
package renvolix;

import android.media.AudioManager;
import android.os.Handler;

/** Posts audio focus changes to a handler. */
public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener
{
    public final AudioFocusState listener;
    public final Handler handler;


    public AudioFocusListener( AudioFocusState listener, Handler handler )
    {
        this.listener = listener;
        this.handler = handler;
    }

    @Override
    public final void onAudioFocusChange( int focusChange )
    {
        TaskRunnable11 task = new TaskRunnable11( this, focusChange, 0 );
        handler.post( task );
    }
}
