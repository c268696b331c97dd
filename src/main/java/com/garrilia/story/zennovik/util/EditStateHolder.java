package com.garrilia.story.zennovik.util;

import renvolix.StoryEditor;

public final class EditStateHolder {
    public static final EditStateHolder INSTANCE = new EditStateHolder();
    private static float offsetX;
    private static float offsetY;
    private static float rotation;
    private static float zoom = 1.0f;
    private static float opacity;
    private static boolean locked;
    private static StoryEditor selectedSticker;

    private EditStateHolder() {
    }

    public final float getOffsetX() {
        return offsetX;
    }

    public final void setOffsetX(float value) {
        offsetX = value;
    }

    public final float getOffsetY() {
        return offsetY;
    }

    public final void setOffsetY(float value) {
        offsetY = value;
    }

    public final float getRotation() {
        return rotation;
    }

    public final void setRotation(float value) {
        rotation = value;
    }

    public final float getOpacity() {
        return opacity;
    }

    public final void setOpacity(float value) {
        opacity = value;
    }

    public final boolean isLocked() {
        return locked;
    }

    public final void setLocked(boolean value) {
        locked = value;
    }

    public final StoryEditor getSelectedSticker() {
        return selectedSticker;
    }

    public final void setSelectedSticker(StoryEditor storyEditorBase) {
        selectedSticker = storyEditorBase;
    }

    public final void reset() {
        offsetX = 0.0f;
        offsetY = 0.0f;
        rotation = 0.0f;
        locked = false;
        zoom = 1.0f;
        selectedSticker = null;
    }
}
