/*
 * Seek bar listener for the two sliders of a SizeAdjustPanel, told apart by thumbIndex: 0 drives
 * the first value, any other index the second. Progress and touch-start events do nothing.
 * Releasing the thumb stores the bar's progress in the panel, shows it in the matching text view
 * and reports both current values to the panel's resize listener, if one is set.
 */
package renvolix;

import android.widget.SeekBar;

public final class RangeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int thumbIndex;
    public final SizeAdjustPanel owner;

    public RangeSeekListener(SizeAdjustPanel owner, int thumbIndex) {
        this.thumbIndex = thumbIndex;
        this.owner = owner;
    }

    private void onSeekStartA(SeekBar seekBar) {
    }

    private void onSeekStartB(SeekBar seekBar) {
    }

    private void onSeekProgressB(SeekBar seekBar, int value, boolean fromUser) {
    }

    private void onSeekProgressA(SeekBar seekBar, int value, boolean fromUser) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.thumbIndex) {
            case 0:
                this.onSeekProgressA(seekBar, progress, fromUser);
                return;
            default:
                this.onSeekProgressB(seekBar, progress, fromUser);
                return;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.thumbIndex) {
            case 0:
                this.onSeekStartA(seekBar);
                return;
            default:
                this.onSeekStartB(seekBar);
                return;
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.thumbIndex) {
            case 0:
                int progress = seekBar.getProgress();
                SizeAdjustPanel panel = this.owner;
                // The field is written before the callback, so onResize gets the new first value
                // with the unchanged second one, for example 40 and 70 when the first bar stops at
                // 40 and the second last stopped at 70.
                panel.firstValue = progress;
                panel.firstValueText.setText(String.valueOf(progress));
                SizeChangeListener listener = panel.sizeChangeListener;
                if (listener != null) {
                    listener.onResize(panel.firstValue, panel.secondValue);
                }
                return;
            default:
                progress = seekBar.getProgress();
                panel = this.owner;
                panel.secondValue = progress;
                panel.secondValueText.setText(String.valueOf(progress));
                listener = panel.sizeChangeListener;
                if (listener != null) {
                    listener.onResize(panel.firstValue, panel.secondValue);
                }
        }
    }


}
