package com.veltatix.engine.local;

import java.io.Serializable;

/**
 * The saved (draft) form of an animated sticker: its package or custom image, cover and place.
 */
public class LMeicamStickerClip extends LClipInfo implements Cloneable, Serializable {
    private float translationX;
    private float translationY;
    private float rotation;
    private String packageId;
    private boolean isCustomSticker;
    private String customanimatedStickerImagePath;
    private String coverImagePath;
    private float scale = 1.0f;
    private boolean horizontalFlip;
    private float leftVolume = 1.0f;
    private int fxIsPayed;
    private float zValue;

    public LMeicamStickerClip() {
        super("sticker");
    }

    public boolean isCustomSticker() {
        return isCustomSticker;
    }

    public String getCustomanimatedStickerImagePath() {
        return customanimatedStickerImagePath;
    }

    public void setCustomanimatedStickerImagePath(String customanimatedStickerImagePath) {
        this.customanimatedStickerImagePath = customanimatedStickerImagePath;
    }
}
