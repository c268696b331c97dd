package com.veltatix.engine.bean;

/**
 * One mask of the editor's mask list: its shape type, where type 0 means no mask, and whether it
 * is reversed, so that it keeps the outside of the shape instead of the inside.
 */
public final class MaskInfoData extends BaseInfo {
    private final int maskType;
    private final boolean reverse;

    public MaskInfoData(int maskType, boolean reverse) {
        this.maskType = maskType;
        this.reverse = reverse;
    }

    public int getMaskType() {
        return maskType;
    }

    public boolean isReverse() {
        return reverse;
    }
}
