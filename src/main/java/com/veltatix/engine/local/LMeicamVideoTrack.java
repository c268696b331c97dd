package com.veltatix.engine.local;

import androidx.annotation.NonNull;

import com.veltatix.engine.bean.MeicamVideoTrack;
import com.veltatix.engine.bean.TrackInfo;

import renvolix.BroadcastActionHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved (draft) form of a timeline track and its clips.
 */
public class LMeicamVideoTrack extends LTrackInfo implements Cloneable, Serializable {
    private List<LClipInfo> clipInfoList = new ArrayList<>();

    public LMeicamVideoTrack(int index) {
        super("videoTrack", index);
    }

    public List<LClipInfo> getClipInfoList() {
        return clipInfoList;
    }

    @NonNull
    @Override
    public LMeicamVideoTrack clone() {
        return (LMeicamVideoTrack) BroadcastActionHolder.deepCopy(this);
    }

    /** The draft clips are not turned back into timeline clips yet. */
    @Override
    public MeicamVideoTrack parseToTimelineData() {
        throw new UnsupportedOperationException("timeline form of " + getType());
    }

    @Override
    public TrackInfo parseToTimelineData_2() {
        return parseToTimelineData();
    }
}
