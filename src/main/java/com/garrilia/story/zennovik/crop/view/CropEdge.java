package com.garrilia.story.zennovik.crop.view;

/**
 * The edge of the crop frame that a drag holds, as CropEdgeState records it; NONE when no edge is
 * held.
 */
public enum CropEdge {
    NONE,
    TOP,
    LEFT,
    BOTTOM
}
