package renvolix;

import com.veltatix.myvideo.player.view.CutVideoFragment;

/**
 * A step of the cut preview posted after its layout (kind 1, CutVideoLayoutListener): the live window,
 * resized to the video, shows the frame at the playhead again.
 */
public final class CutVideoRunnable implements Runnable {
    public final CutVideoFragment fragment;
    public final int kind;

    public CutVideoRunnable(CutVideoFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (fragment.streamingContext != null && fragment.timeline != null) {
            fragment.streamingContext.seekTimeline(fragment.timeline,
                    fragment.streamingContext.getTimelineCurrentPosition(fragment.timeline), 1, 0);
        }
    }
}
