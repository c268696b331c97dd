/*
 * Holds the settings of one clip as mutable fields with plain getters and setters, and has no
 * behaviour of its own beyond construction. The seven-argument constructor fills the clip, file
 * path, trim points, in point, overlay clip and hash code. The picture-in-picture fields (show and
 * continue times, texture scales, rect) keep their zero or null values until their setters are
 * called. The nine-argument constructor resolves defaults from a bit mask and then delegates to
 * the seven-argument one, so both paths also set indexPicVideoTrack to -1.
 */
package com.garrilia.story.zennovik.data;

import com.garrilia.story.bean.Clip;
import com.garrilia.story.bean.OverlayClip;

import renvolix.BaseHolder;

public final class ClipInfo {
    public static final int CUTOUT = 2;
    public static final Companion Companion = new Companion(null);
    public static final int FACE_AGE = 4;
    public static final int FACE_CARTOON = 3;
    public static final int NORMAL = 0;
    public static final int PIC = 1;
    private Clip clip;
    private String filePath;
    private int hashCodeToClip;
    private long inPointTime;
    /**
     * Starts at -1 on every construction path, since the nine-argument constructor delegates to
     * the seven-argument one; after that only setIndexPicVideoTrack changes it.
     */
    private int indexPicVideoTrack;
    private OverlayClip overlayClip;
    private long picContinueTime;
    private PicInPicRect picInPicRect;
    private long picShowTime;
    private float picTexScaleX;
    private float picTexScaleY;
    private long trimIn;
    private long trimOut;

    public static final class Companion {
        /**
         * Takes a marker argument it does not read and delegates to the private constructor.
         */
        public Companion(BaseHolder marker) {
            this();
        }

        private Companion() {}
    }

    public final Clip getClip() {
        return this.clip;
    }

    public final String getFilePath() {
        return this.filePath;
    }

    public final int getHashCodeToClip() {
        return this.hashCodeToClip;
    }

    public final long getInPointTime() {
        return this.inPointTime;
    }

    public final int getIndexPicVideoTrack() {
        return this.indexPicVideoTrack;
    }

    public final OverlayClip getOverlayClip() {
        return this.overlayClip;
    }

    public final long getPicContinueTime() {
        return this.picContinueTime;
    }

    public final PicInPicRect getPicInPicRect() {
        return this.picInPicRect;
    }

    public final long getPicShowTime() {
        return this.picShowTime;
    }

    public final float getPicTexScaleX() {
        return this.picTexScaleX;
    }

    public final float getPicTexScaleY() {
        return this.picTexScaleY;
    }

    public final long getTrimIn() {
        return this.trimIn;
    }

    public final long getTrimOut() {
        return this.trimOut;
    }

    public final void setClip(Clip clip) {
        this.clip = clip;
    }

    public final void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public final void setHashCodeToClip(int hashCodeToClip) {
        this.hashCodeToClip = hashCodeToClip;
    }

    public final void setInPointTime(long inPointTime) {
        this.inPointTime = inPointTime;
    }

    public final void setIndexPicVideoTrack(int indexPicVideoTrack) {
        this.indexPicVideoTrack = indexPicVideoTrack;
    }

    public final void setOverlayClip(OverlayClip overlayClip) {
        this.overlayClip = overlayClip;
    }

    public final void setPicContinueTime(long picContinueTime) {
        this.picContinueTime = picContinueTime;
    }

    public final void setPicInPicRect(PicInPicRect picInPicRect) {
        this.picInPicRect = picInPicRect;
    }

    public final void setPicShowTime(long picShowTime) {
        this.picShowTime = picShowTime;
    }

    public final void setPicTexScaleX(float picTexScaleX) {
        this.picTexScaleX = picTexScaleX;
    }

    public final void setPicTexScaleY(float picTexScaleY) {
        this.picTexScaleY = picTexScaleY;
    }

    public final void setTrimIn(long trimIn) {
        this.trimIn = trimIn;
    }

    public final void setTrimOut(long trimOut) {
        this.trimOut = trimOut;
    }

    public ClipInfo(Clip clip, String filePath, long trimIn, long trimOut, long inPointTime, OverlayClip overlayClip, int hashCodeToClip) {
        // Set before the other fields and not taken as a parameter, so every new ClipInfo starts
        // with -1 here whatever the caller passes.
        this.indexPicVideoTrack = -1;
        this.clip = clip;
        this.filePath = filePath;
        this.trimIn = trimIn;
        this.trimOut = trimOut;
        this.inPointTime = inPointTime;
        this.overlayClip = overlayClip;
        this.hashCodeToClip = hashCodeToClip;
    }

    // Default-argument constructor: each set bit in defaultsMask selects the default for that parameter.
    public ClipInfo(Clip clip, String filePath, long trimIn, long trimOut, long inPointTime, OverlayClip overlayClip, int hashCodeToClip, int defaultsMask, BaseHolder marker) {
        // Bits 1, 2, 4, 8, 16, 32 and 64 map to clip, filePath, trimIn, trimOut, inPointTime,
        // overlayClip and hashCodeToClip, whose defaults are null, empty string, 0, 0, 0, null and
        // -1. Example: mask 126 keeps only the given clip and resets the other six, while mask 0
        // passes every argument through unchanged. The marker is not read.
        this((defaultsMask & 1) != 0 ? null : clip, (defaultsMask & 2) != 0 ? "" : filePath, (defaultsMask & 4) != 0 ? 0L : trimIn, (defaultsMask & 8) != 0 ? 0L : trimOut, (defaultsMask & 16) != 0 ? 0L : inPointTime, (defaultsMask & 32) != 0 ? null : overlayClip, (defaultsMask & 64) != 0 ? -1 : hashCodeToClip);
    }
}
