/*
 * Lets a seek bar scrub the fragment's timeline: user drags seek the timeline and refresh the time
 * label, and releasing the thumb starts playback from the last dragged position. pendingPositionMs
 * carries that position from the drag callback to the release callback.
 */
package renvolix;

import android.widget.SeekBar;

import com.veltatix.myvideo.player.view.CutVideoFragment;

public final class CutVideoSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final CutVideoFragment fragment;
    public long pendingPositionMs;

    public CutVideoSeekListener(CutVideoFragment editActivity){
        fragment = editActivity;
        pendingPositionMs = 0;
    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        // Progress set from code is ignored, so updating the bar during playback never seeks; a
        // release with no prior drag plays from 0 or the previous drag.
        if (!b) {
            return;
        }
        // Progress counts hundredths of fragment.getPlayEndTime(), with integer division. Progress 25 with
        // 8000 gives 2000.
        pendingPositionMs = i * fragment.getPlayEndTime() / 100;
        fragment.streamingContext.seekTimeline(fragment.timeline, pendingPositionMs, 1,0);
        fragment.currentTimeText.setText(CommonUtils2.formatNanos(pendingPositionMs));
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Playback resumes from the last dragged position and runs until fragment.getPlayEndTime() beyond it.
        fragment.streamingContext.playbackTimeline(fragment.timeline, pendingPositionMs,  pendingPositionMs + fragment.getPlayEndTime(), 1, true, 0);
    }

}
