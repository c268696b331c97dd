/*
 * Click handler that hides the music volume view and reports a volume through its onVolume
 * callback, if one is set.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.zennovik.widget.StoryMusicVolumeView;

public final class MusicVolumeClickListener implements View.OnClickListener {
    public final int kind;
    public final StoryMusicVolumeView view;

    public MusicVolumeClickListener(StoryMusicVolumeView musicVolumeView, int i) {
        this.kind = i;
        this.view = musicVolumeView;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        StoryMusicVolumeView volumeView = this.view;
        // Kind 0 reports the view's stored volume; any other kind reports the seek bar position.
        switch (i) {
            case 0: {
                int defaultVolume = StoryMusicVolumeView.defaultVolume;
                volumeView.setVisibility(View.GONE);
                TriFunction onVolume = volumeView.onVolume;
                if (onVolume != null) {
                    onVolume.invoke(volumeView.volume, Boolean.TRUE, Boolean.FALSE);
                }
                return;
            }
            default: {
                int defaultVolume = StoryMusicVolumeView.defaultVolume;
                volumeView.setVisibility(View.GONE);
                TriFunction onVolume = volumeView.onVolume;
                if (onVolume != null) {
                    // Progress is scaled to a fraction, so 75 becomes 0.75, and both branches pass
                    // the flags TRUE and then FALSE.
                    onVolume.invoke(volumeView.binding.volumeSeekBar.getProgress() / 100.0f, Boolean.TRUE, Boolean.FALSE);
                }
                return;
            }
        }
    }
}
