/*
 * Relays a WaterEffectFragment's seek bar events to the fragment's effectListener, with mode
 * choosing the code that is sent. Mode 0 sends 5, mode 1 sends 4 and any other mode sends 2, along
 * with the progress and the fromUser flag. Releasing the bar calls onReset in every mode, and
 * touching it does nothing. effectListener is read again on each event, so a listener set or
 * cleared later takes effect, and events are dropped while it is null.
 */
package renvolix;

import android.widget.SeekBar;

import com.veltatix.myvideo.fragment.WaterEffectFragment;

public final class WaterSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final WaterEffectFragment fragment;

    public WaterSeekListener(WaterEffectFragment waterEffectFragment, int mode) {
        this.mode = mode;
        this.fragment = waterEffectFragment;
    }

    private final void ignoreBarOne(SeekBar seekBar) {}

    private final void ignoreBarThree(SeekBar seekBar) {}

    private final void ignoreBarTwo(SeekBar seekBar) {}

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DraftEditActionListener draftEditActionListener;
        // For example, a listener built with mode 1 turns a user drag to progress 40 into
        // onStateChanged(40, true, 4).
        switch (this.mode) {
            case 0:
                draftEditActionListener = this.fragment.effectListener;
                if (draftEditActionListener != null) {
                    draftEditActionListener.onStateChanged(progress, fromUser, 5);
                    return;
                }
                return;
            case 1:
                draftEditActionListener = this.fragment.effectListener;
                if (draftEditActionListener != null) {
                    draftEditActionListener.onStateChanged(progress, fromUser, 4);
                    return;
                }
                return;
            default:
                draftEditActionListener = this.fragment.effectListener;
                if (draftEditActionListener != null) {
                    draftEditActionListener.onStateChanged(progress, fromUser, 2);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Every mode returns at once, so starting a touch has no effect.
        switch (this.mode) {
            case 0:
            case 1:
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // All three branches do the same thing: reset the listener when one is set.
        switch (this.mode) {
            case 0:
                DraftEditActionListener firstListener = this.fragment.effectListener;
                if (firstListener != null) {
                    firstListener.onReset();
                    return;
                }
                return;
            case 1:
                DraftEditActionListener secondListener = this.fragment.effectListener;
                if (secondListener != null) {
                    secondListener.onReset();
                    return;
                }
                return;
            default:
                DraftEditActionListener otherListener = this.fragment.effectListener;
                if (otherListener != null) {
                    otherListener.onReset();
                    return;
                }
                return;
        }
    }
}
