package renvolix;

import android.view.ViewGroup;
import android.widget.CompoundButton;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    /**
     * Any value treats group as the change-speed menu (EditChangeSpeedView).
     */
    public final int mode;
    public final ViewGroup group;

    public CheckedChangeListener(final ViewGroup viewGroup, final int mode) {
        this.mode = mode;
        this.group = viewGroup;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton compoundButton, final boolean b) {
        switch (this.mode) {
            default: {
                final com.veltatix.myvideo.view.editview.EditChangeSpeedView editHolder = (com.veltatix.myvideo.view.editview.EditChangeSpeedView)this.group;
                final ProgressHandler e = editHolder.listener;
                if (e != null) {
                    // The value passed is the inverse of the change-voice box's checked state, not the b argument.
                    e.onProgress(editHolder.speed, editHolder.changeVoiceBox.isChecked() ^ true);
                    break;
                }
                break;
            }
        }
    }
}
