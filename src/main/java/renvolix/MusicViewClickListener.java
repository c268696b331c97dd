package renvolix;

import android.view.View;

import com.garrilia.story.bean.Music;
import com.garrilia.story.zennovik.widget.StoryEditMusicView;

/**
 * The music panel's buttons. Kind 0 (volume) hands the edited music's volume to the volume picker,
 * kind 1 (reset) restores the music, kind 2 (loop) turns looping over: the wave view, the timeline's
 * audio track and the loop toggle follow, and playback restarts as after a music change. Without
 * edited music, volume and loop do nothing.
 */
public final class MusicViewClickListener implements View.OnClickListener {
    public final StoryEditMusicView view;
    public final int kind;

    public MusicViewClickListener(StoryEditMusicView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                Music music = view.editMusic;
                ParamFunction volumeSelect = view.onMusicVolumeSelect;
                if (music != null && volumeSelect != null) {
                    volumeSelect.invoke(music.getVolume());
                }
                return;
            }
            case 1:
                view.resetMusic();
                return;
            default: {
                Music music = view.editMusic;
                if (music == null) {
                    return;
                }
                boolean loop = !music.isLoop();
                music.setLoop(loop);
                view.binding.musicWaveView.loopMusic(loop);
                if (view.timelineHelper != null) {
                    StoryTimelineBuilder.changeAudioPath(view.timeline, music);
                }
                // Microseconds, as resetMusic converts them: value / timeScale seconds.
                long musicDuration = (long) ((((float) music.getTimeRange().getDuration().getValue())
                        / music.getTimeRange().getDuration().getTimeScale()) * 1000000);
                view.updateLoopState(musicDuration, view.timeline != null ? view.timeline.getDuration() : 0L, loop);
                ParamFunction replay = view.onMusicChangeToRePlay;
                if (replay != null) {
                    replay.invoke(Boolean.TRUE);
                }
            }
        }
    }
}
