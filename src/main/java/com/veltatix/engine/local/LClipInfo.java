package com.veltatix.engine.local;

import java.io.Serializable;

/**
 * The saved (draft) form of a timeline clip: its kind, where it stands on the timeline and which
 * part of its source it plays.
 */
public class LClipInfo implements Cloneable, Serializable {
    private String type;
    private int index;
    private int trackIndex;
    private long inPoint;
    private long outPoint;
    private long trimIn;
    private long trimOut;
    private String filePath;
    private double speed = 1.0;
    private float volume = 1.0f;
    private String videoType;

    public LClipInfo(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public int getIndex() {
        return index;
    }

    public int getTrackIndex() {
        return trackIndex;
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setSpeed(double speed) {
        this.speed = speed;
    }

    public String getVideoType() {
        return videoType;
    }
}
