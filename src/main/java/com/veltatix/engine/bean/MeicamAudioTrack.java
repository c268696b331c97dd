package com.veltatix.engine.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeicamAudioTrack extends TrackInfo<com.meicam.sdk.NvsAudioTrack> implements Serializable, Cloneable {
    private List<ClipInfo> clipInfoList = new ArrayList<>();

    public MeicamAudioTrack(int index) {
        super("audioTrack", index);
    }

    public List<ClipInfo> getClipInfoList() {
        return clipInfoList;
    }

    public void setClipInfoList(List<ClipInfo> clipInfoList) {
        this.clipInfoList = clipInfoList;
    }

    /** The draft (local) form of this track is not in the build yet. */
    @Override
    public Object parseToLocalData() {
        throw new UnsupportedOperationException("draft form of " + getType());
    }
}
