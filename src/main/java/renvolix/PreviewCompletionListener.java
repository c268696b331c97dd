package renvolix;

import android.media.MediaPlayer;

import com.garrilia.story.widget.DotsLoadingView;

/**
 * Ends an audio preview when its player reaches the end: the indicator stops, the item is no
 * longer current (so the next tap starts it again), and the controller's callback runs.
 */
public final class PreviewCompletionListener implements MediaPlayer.OnCompletionListener {
    public final AudioPreviewController controller;
    public final int kind;

    public PreviewCompletionListener(AudioPreviewController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onCompletion(MediaPlayer mediaPlayer) {
        DotsLoadingView indicator = controller.playButton;
        if (indicator != null) {
            indicator.stop();
        }
        controller.currentId = -1;
        ZeroArgFunction callback = controller.callback;
        if (callback != null) {
            callback.invoke();
        }
    }
}
