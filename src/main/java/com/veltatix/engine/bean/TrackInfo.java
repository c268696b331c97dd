package com.veltatix.engine.bean;

import com.veltatix.engine.local.LTrackInfo;

import java.io.Serializable;

/**
 * One track of the timeline model: its kind and its index among the tracks of that kind.
 */
public abstract class TrackInfo<T> extends NvsObject<T> implements Serializable {
    private String type;
    private int index;

    public TrackInfo(String type, int index) {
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

    public abstract Object parseToLocalData();

    public void setCommondData(LTrackInfo local) {
        local.setType(type);
        local.setIndex(index);
    }
}
