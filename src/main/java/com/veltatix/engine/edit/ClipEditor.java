package com.veltatix.engine.edit;

import renvolix.CutData;

/**
 * The cut of one clip as the make-same cutting screen edits it: its frame (the CutData that the
 * preview and ClipCuttingPresenter.applyCut share), where its preview starts, and whether the clip
 * was already trimmed.
 */
public class ClipEditor {
    public final CutData cutData;
    public long startPosition;
    public boolean trimmed;

    public ClipEditor(CutData cutData) {
        this.cutData = cutData;
    }

    public void setStartPosition(long startPosition) {
        this.startPosition = startPosition;
    }

    public void setTrimmed(boolean trimmed) {
        this.trimmed = trimmed;
    }

    /** The cut's transform value of that name (rotationZ: its angle); 0 when it has none. */
    public float readProgress(String name) {
        Object value = cutData.mTransformData == null ? null : cutData.mTransformData.get(name);
        return value instanceof Float ? (Float) value : 0f;
    }
}
