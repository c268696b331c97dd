package com.veltatix.myvideo.bean;

import java.io.Serializable;

/** A piece of music that the editor's music picker lists: its file, names, length and the part used (microseconds). */
public class MusicTrack implements Serializable {
    private final String filePath;
    private final String name;
    private final String author;
    private final long duration;
    private long inPoint;
    private long outPoint;

    public MusicTrack(String filePath, String name, String author, long duration) {
        this.filePath = filePath;
        this.name = name;
        this.author = author;
        this.duration = duration;
        this.outPoint = duration;
    }

    public String getFilePath() {
        return filePath;
    }

    public String getName() {
        return name;
    }

    public String getAuthor() {
        return author;
    }

    public long getDuration() {
        return duration;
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
