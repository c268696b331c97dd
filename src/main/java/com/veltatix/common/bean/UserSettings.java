package com.veltatix.common.bean;

/** The editor's settings page values: its mode (2 off, 3 on; unset counts as on). */
public class UserSettings {
    private int mode;

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }
}
