package com.veltatix.engine.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeicamVideoTrack extends TrackInfo<com.meicam.sdk.NvsVideoTrack> implements Serializable, Cloneable {
    private List<ClipInfo> clipInfoList = new ArrayList<>();
    private List<MeicamTransition> transitionInfoList = new ArrayList<>();

    public MeicamVideoTrack(int index) {
        super("videoTrack", index);
    }

    public List<ClipInfo> getClipInfoList() {
        return clipInfoList;
    }

    public void setClipInfoList(List<ClipInfo> clipInfoList) {
        this.clipInfoList = clipInfoList;
    }

    public List<MeicamTransition> getTransitionInfoList() {
        return transitionInfoList;
    }

    public int getClipCount() {
        return clipInfoList.size();
    }

    public ClipInfo getClipByIndex(int index) {
        return index >= 0 && index < clipInfoList.size() ? clipInfoList.get(index) : null;
    }

    /** The clip that plays at that timeline position, or null. */
    public ClipInfo getClipByTimelinePosition(long position) {
        for (ClipInfo clip : clipInfoList) {
            if (position >= clip.getInPoint() && position < clip.getOutPoint()) {
                return clip;
            }
        }
        return null;
    }

    /** The draft (local) form of this track is not in the build yet. */
    @Override
    public Object parseToLocalData() {
        throw new UnsupportedOperationException("draft form of " + getType());
    }
}
