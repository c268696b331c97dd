package com.veltatix.myvideo.view.editview;

/**
 * The change-speed panel's part when its scale picks a speed: the panel keeps it and its listener
 * gets it, with the pitch kept unless the change-voice box is checked.
 */
public final class SpeedChangedListener implements EditChangeSpeedScrollView.OnSpeedChangedListener {
    public final EditChangeSpeedView panel;

    public SpeedChangedListener(EditChangeSpeedView panel) {
        this.panel = panel;
    }

    @Override
    public void onSpeedChanged(float speed) {
        panel.speed = speed;
        if (panel.listener != null) {
            panel.listener.onProgress(speed, !panel.changeVoiceBox.isChecked());
        }
    }
}
