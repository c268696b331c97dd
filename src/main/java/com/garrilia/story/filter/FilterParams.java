package com.garrilia.story.filter;

public final class FilterParams {

    private float intensity;
    private float offset;
    private float scale = 1.0f;
    private int mode = 1;
    private boolean enabled;

    public final float getIntensity() {
        return intensity;
    }

    public final float getOffset() {
        return offset;
    }

    public final float getScale() {
        return scale;
    }

    public final int getMode() {
        return mode;
    }

    public final boolean isEnabled() {
        return enabled;
    }

    public final void setIntensity(float f) {
        intensity = f;
    }

    public final void setMode(int i) {
        mode = i;
    }

    public final void setEnabled(boolean z) {
        enabled = z;
    }

    public final void setOffset(float f) {
        offset = f;
    }

    public final void setScale(float f) {
        scale = f;
    }
}
