package com.veltatix.engine.bean;

import java.io.Serializable;

/**
 * A clip animation that the animation panel picks: the effect's id and package path, its cover, whether
 * it is paid (1, as the resource's flag), and the span of the clip it plays over (in and out points in microseconds).
 */
public class AnimationData implements Serializable {
    private String id;
    private String path;
    private String imgPath;
    private int isPayed;
    private long inPoint;
    private long outPoint;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int isPayed() {
        return isPayed;
    }

    public void setIsPayed(int isPayed) {
        this.isPayed = isPayed;
    }

    public long getInPoint() {
        return inPoint;
    }

    public void setInPoint(long inPoint) {
        this.inPoint = inPoint;
    }

    public long getOutPoint() {
        return outPoint;
    }

    public void setOutPoint(long outPoint) {
        this.outPoint = outPoint;
    }
}
