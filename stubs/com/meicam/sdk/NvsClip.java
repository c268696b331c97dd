// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

/** A clip's place on its track (in and out points) and in its file (trim in and out), at its speed. */
public class NvsClip extends NvsFx {
    final NvsTrack track;
    final String filePath;
    long inPoint;
    long trimIn;
    long trimOut;
    double speed = 1;
    float leftVolume = 1;
    float rightVolume = 1;
    boolean loopAudio;

    NvsClip(NvsTrack track, String filePath, long trimIn, long trimOut) {
        this.track = track;
        this.filePath = filePath;
        this.trimIn = trimIn;
        this.trimOut = trimOut;
    }

    public String getFilePath() {
        return filePath;
    }

    public int getIndex() {
        return track.clips.indexOf(this);
    }

    public long getInPoint() {
        return inPoint;
    }

    public long getOutPoint() {
        return inPoint + (long) ((trimOut - trimIn) / speed);
    }

    public long getTrimIn() {
        return trimIn;
    }

    public long getTrimOut() {
        return trimOut;
    }

    /** Moves the trim in point; the clip's length on the timeline changes and later clips follow. */
    public long changeTrimInPoint(long newTrimInPoint, boolean affectSibling) {
        if (newTrimInPoint >= 0 && newTrimInPoint < trimOut) {
            long oldOut = getOutPoint();
            trimIn = newTrimInPoint;
            track.shiftAfter(this, getOutPoint() - oldOut);
        }
        return trimIn;
    }

    public long changeTrimOutPoint(long newTrimOutPoint, boolean affectSibling) {
        if (newTrimOutPoint > trimIn) {
            long oldOut = getOutPoint();
            trimOut = newTrimOutPoint;
            track.shiftAfter(this, getOutPoint() - oldOut);
        }
        return trimOut;
    }

    public double getSpeed() {
        return speed;
    }

    /** Scales the clip's length on the timeline by 1 / speed; later clips follow. */
    public void changeSpeed(double newSpeed) {
        if (newSpeed > 0) {
            long oldOut = getOutPoint();
            speed = newSpeed;
            track.shiftAfter(this, getOutPoint() - oldOut);
        }
    }

    /** As changeSpeed(newSpeed); this stand-in plays no audio, so there is no pitch to keep. */
    public void changeSpeed(double newSpeed, boolean keepAudioPitch) {
        changeSpeed(newSpeed);
    }

    public void setVolumeGain(float leftVolumeGain, float rightVolumeGain) {
        leftVolume = leftVolumeGain;
        rightVolume = rightVolumeGain;
    }

    public void setLoopAudio(boolean loopAudio) {
        this.loopAudio = loopAudio;
    }

    public boolean getLoopAudio() {
        return loopAudio;
    }

    /** The timeline position that shows a position of the clip's file. */
    public long GetTimelinePosByClipPosCurvesVariableSpeed(long clipPosition) {
        return inPoint + (long) ((clipPosition - trimIn) / speed);
    }

    /** The position of the clip's file that shows at a timeline position. */
    public long GetClipPosByTimelinePosCurvesVariableSpeed(long timelinePosition) {
        return trimIn + (long) ((timelinePosition - inPoint) * speed);
    }
}
