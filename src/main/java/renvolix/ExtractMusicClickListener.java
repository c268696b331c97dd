package renvolix;

import android.view.View;

import com.garrilia.story.android.R;
import com.veltatix.myvideo.activity.ExtractMusicActivity;

/**
 * ExtractMusicActivity's clicks, as ClipCuttingClickListener's for the cutting screen: type 0
 * (export) loads the audio editor's "editor_audio" template through waveformLoader, type 1 (back)
 * closes the activity and type 2 (the play state icon) pauses the preview when it plays and
 * otherwise restarts it from the range start.
 */
public final class ExtractMusicClickListener implements View.OnClickListener {
    public final ExtractMusicActivity activity;
    public final int type;

    public ExtractMusicClickListener(ExtractMusicActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        ExtractMusicActivity activity = this.activity;
        switch (type) {
            case 0:
                TemplateUseManager waveformLoader = activity.waveformLoader;
                // Nothing happens if waveformLoader has not been set.
                if (waveformLoader != null) {
                    waveformLoader.loadTemplate("editor_audio");
                }
                return;
            case 1:
                activity.finish();
                return;
            default:
                if (activity.player == null) {
                    return;
                }
                if (activity.player.getPlayWhenReady()) {
                    // Pauses as onPause does; the progress ticks stop with it.
                    activity.musicStateIcon.setImageResource(R.drawable.ic_make_video_play);
                    activity.player.setPlayWhenReady(false);
                    activity.handler.removeCallbacksAndMessages(null);
                } else {
                    activity.resumePlayback();
                }
        }
    }
}
