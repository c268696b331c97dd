package com.veltatix.engine.local;

import androidx.annotation.NonNull;

import com.veltatix.engine.bean.MeicamStickerCaptionTrack;
import com.veltatix.engine.bean.TrackInfo;

import renvolix.BroadcastActionHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved (draft) form of a timeline track and its clips.
 */
public class LMeicamStickerCaptionTrack extends LTrackInfo implements Cloneable, Serializable {
    private List<LClipInfo> clipInfoList = new ArrayList<>();

    public LMeicamStickerCaptionTrack(int index) {
        super("stickerCaptionTrack", index);
    }

    public List<LClipInfo> getClipInfoList() {
        return clipInfoList;
    }

    @NonNull
    @Override
    public LMeicamStickerCaptionTrack clone() {
        return (LMeicamStickerCaptionTrack) BroadcastActionHolder.deepCopy(this);
    }

    /** The draft clips are not turned back into timeline clips yet. */
    @Override
    public MeicamStickerCaptionTrack parseToTimelineData() {
        throw new UnsupportedOperationException("timeline form of " + getType());
    }

    @Override
    public TrackInfo parseToTimelineData_2() {
        return parseToTimelineData();
    }
}
