package renvolix;

import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoTrack;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

import java.lang.ref.WeakReference;

public final class PlaybackPositionListener implements NvsStreamingContext.PlaybackCallback2 {
    public final WeakReference windowRef;

    public PlaybackPositionListener(StoryVideoWindow window) {
        this.windowRef = new WeakReference(window);
    }

    @Override
    public final void onPlaybackTimelinePosition(NvsTimeline timeline, long position) {
        Object referent = this.windowRef.get();
        if (referent != null) {
            StoryVideoWindow window = (StoryVideoWindow) referent;
            NvsVideoTrack track = window.videoTrack;
            NvsClip clip = null;
            if (track != null) {
                clip = track.getClipByTimelinePosition(position);
            }

            if (clip != null) {
                if (window.getMIndex() != clip.getIndex()) {
                    window.setMIndex(clip.getIndex());
                    PlaybackCallback2 selectListener = window.videoWindowListener;
                    if (selectListener != null) {
                        selectListener.onSelected(clip.getIndex());
                    }
                }
            }

            window.updateProgress(position);
            PlaybackCallback2 seekListener = window.videoWindowListener;
            if (seekListener != null) {
                seekListener.onSeek(position);
            }
        }
    }
}
