package com.garrilia.story.zennovik.crop.view;

/**
 * The corner of the crop frame that a drag holds, as CropCornerState records it; NONE when no corner
 * is held.
 */
public enum CropCorner {
    NONE,
    TOP,
    LEFT,
    BOTTOM
}
