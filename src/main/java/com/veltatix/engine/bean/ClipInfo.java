/*
 * A mutable bean describing one timeline clip: its place on the timeline, the trimmed span of its
 * source, and its playback and mix settings. Callers set fields one at a time through setters,
 * which store values without checking them. clone gives a field-for-field copy that shares any
 * referenced objects.
 */
package com.veltatix.engine.bean;

import java.io.Serializable;

/**
 * One clip of the timeline model (video, audio, caption, sticker or timeline effect): where it
 * stands on the timeline, which part of its source it plays, and on which track.
 */
public class ClipInfo<T> extends NvsObject<T> implements Serializable, Cloneable {
    /**
     * Stays null after the no-argument constructor until setType is called; nothing here checks
     * its value.
     */
    private String type;
    private int index;
    private int trackIndex;
    /**
     * No check keeps outPoint at or after inPoint, so callers must keep that order themselves.
     */
    private long inPoint;
    private long outPoint;
    /**
     * The trim pair is stored separately from the in and out points, and nothing here ties the
     * lengths of the two spans together.
     */
    private long trimIn;
    private long trimOut;
    private String filePath;
    /**
     * The three multipliers start at 1.0f, while every other numeric field starts at 0 or null.
     */
    private float speed = 1.0f;
    private float volume = 1.0f;
    private float opacity = 1.0f;
    private long fadeInDuration;
    private long fadeOutDuration;
    private String drawText;
    private String videoType;
    private int audioType;
    private long orgDuration;
    private float zValue;

    /**
     * Leaves type null; use the String constructor or setType to give the clip its kind.
     */
    public ClipInfo() {
    }

    public ClipInfo(String type) {
        this.type = type;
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

    public int getTrackIndex() {
        return trackIndex;
    }

    public void setTrackIndex(int trackIndex) {
        this.trackIndex = trackIndex;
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

    public long getTrimIn() {
        return trimIn;
    }

    public void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public long getTrimOut() {
        return trimOut;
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
    public float getSpeed() {
        return speed;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    public float getVolume() {
        return volume;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public float getOpacity() {
        return opacity;
    }

    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    public long getFadeInDuration() {
        return fadeInDuration;
    }

    public void setFadeInDuration(long fadeInDuration) {
        this.fadeInDuration = fadeInDuration;
    }

    public long getFadeOutDuration() {
        return fadeOutDuration;
    }

    public void setFadeOutDuration(long fadeOutDuration) {
        this.fadeOutDuration = fadeOutDuration;
    }

    public String getDrawText() {
        return drawText;
    }

    public void setDrawText(String drawText) {
        this.drawText = drawText;
    }

    public String getVideoType() {
        return videoType;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public int getAudioType() {
        return audioType;
    }

    public void setAudioType(int audioType) {
        this.audioType = audioType;
    }

    public long getOrgDuration() {
        return orgDuration;
    }

    public void setOrgDuration(long orgDuration) {
        this.orgDuration = orgDuration;
    }

    /**
     * Both getZValue and getzValue read the same field, so either name returns what setzValue
     * stored.
     */
    public float getZValue() {
        return zValue;
    }

    public float getzValue() {
        return zValue;
    }

    public void setzValue(float zValue) {
        this.zValue = zValue;
    }

    /** Clips of this kind hold no effects; video clips keep theirs and remove them by type. */
    public void removeVideoFx(String type) {
    }

    /**
     * Object.clone copies every field of this object, including those declared in NvsObject;
     * strings and any referenced objects are shared, not copied.
     */
    @Override
    public ClipInfo<T> clone() {
        try {
            // The cast is unchecked but holds, because super.clone keeps the runtime class of this
            // object.
            return (ClipInfo<T>) super.clone();
        } catch (CloneNotSupportedException e) {
            // This class implements Cloneable, so this branch is not expected to run; it becomes
            // an error instead of a checked exception callers must handle.
            throw new AssertionError(e);
        }
    }
}
