package com.veltatix.engine.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeicamStickerCaptionTrack extends TrackInfo<Object> implements Serializable, Cloneable {
    private List<ClipInfo> clipInfoList = new ArrayList<>();

    public MeicamStickerCaptionTrack(int index) {
        super("stickerCaptionTrack", index);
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
