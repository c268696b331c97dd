/*
 * Keeps the full-screen preview screen's seek bar, elapsed-time label, play button icon and
 * timeline in step with playback events from the video fragment.
 */
package renvolix;

import com.veltatix.myvideo.activity.FullScreenPreviewActivity;
import com.veltatix.myvideo.player.view.VideoFragment;
import com.garrilia.story.android.R;

public final class PreviewPlaybackListener implements VideoFragment.PlaybackListener {
    public final FullScreenPreviewActivity activity;

    public PreviewPlaybackListener(FullScreenPreviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPlaybackReset() {
        // A reset returns the seek bar, the label and the timeline to position zero.
        activity.seekBar.setProgress(0);
        activity.playTimeView.setText(CommonUtils2.formatNanos(0L));
        activity.timelineHolder.seekTo(0, 0L);
    }

    @Override
    public final void onPlaybackPaused() {
    }

    @Override
    public final void onPositionChanged(long position) {
        activity.playTimeView.setText(CommonUtils2.formatNanos(position));
        // Skipped while the user drags the seek bar, so playback updates don't fight the drag; the
        // time label still updates.
        if (!activity.isTracking) {
            // Progress is the position divided by 1000 and truncated, so 2,500,999 gives 2500.
            activity.seekBar.setProgress((int) (position / 1000L));
        }
    }

    @Override
    public final void onPlayStateChanged(int status) {
        /* 状态 3 表示正在播放 */
        if (status == 3) {
            activity.playButton.setImageResource(R.drawable.control_bar_ic_pause);
        } else {
            activity.playButton.setImageResource(R.drawable.control_bar_ic_play);
        }
    }
}
