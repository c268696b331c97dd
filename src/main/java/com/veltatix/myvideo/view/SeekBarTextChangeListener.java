package com.veltatix.myvideo.view;

import android.widget.SeekBar;

/**
 * Shows a SeekBarTextView's progress in its label and tells the view's listener of each change.
 */
public final class SeekBarTextChangeListener implements SeekBar.OnSeekBarChangeListener {
    private final SeekBarTextView view;

    public SeekBarTextChangeListener(SeekBarTextView view) {
        this.view = view;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        view.progressText.setText(String.valueOf(progress));
        if (view.listener != null) {
            view.listener.onProgressChanged(progress, fromUser);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
