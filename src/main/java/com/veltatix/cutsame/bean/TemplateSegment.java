package com.veltatix.cutsame.bean;

import java.io.Serializable;

/**
 * A clip of the timeline in the template export: its track and in point, and whether the user
 * selected it to stay fixed in the template.
 */
public class TemplateSegment implements Serializable {
    private int trackIndex;
    private long inPoint;
    private boolean selected;

    public TemplateSegment(int trackIndex, long inPoint, boolean selected) {
        this.trackIndex = trackIndex;
        this.inPoint = inPoint;
        this.selected = selected;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public long getInPoint() {
        return inPoint;
    }

    public boolean isSelected() {
        return selected;
    }
}
