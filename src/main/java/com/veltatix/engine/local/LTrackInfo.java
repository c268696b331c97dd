package com.veltatix.engine.local;

import com.veltatix.engine.bean.TrackInfo;

import java.io.Serializable;

/**
 * The saved (draft) form of a timeline track: its kind and index.
 */
public abstract class LTrackInfo implements Serializable {
    private String type;
    private int index;

    public LTrackInfo(String type, int index) {
        this.type = type;
        this.index = index;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public abstract Object parseToTimelineData();

    public abstract TrackInfo parseToTimelineData_2();

    public void setCommondData(TrackInfo track) {
        track.setType(type);
        track.setIndex(index);
    }
}
