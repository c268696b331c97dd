/*
 * A seek bar listener that turns user drags into a rotation of the crop in the activity's cut
 * fragment.
 */
package renvolix;

import android.widget.SeekBar;

import com.veltatix.myvideo.activity.ClipCuttingActivity;
import com.veltatix.myvideo.player.view.CutVideoFragment;
import com.veltatix.myvideo.view.MYSeekBarView;

public final class CutSeekBarListener implements MYSeekBarView.a  {

    public final ClipCuttingActivity activity;

    public CutSeekBarListener(ClipCuttingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(int value, String text) {
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // Progress changes made by code are ignored, so moving the bar programmatically does not
        // rotate the crop again.
        if (fromUser) {
            CutVideoFragment fragment = this.activity.cutVideoFragment;
            if (fragment != null) {
                // The progress is shifted down by 45, so 0 gives -45, 45 gives 0 and 90 gives 45.
                fragment.rotateCut(progress - 45);
            }
        }
    }
}
