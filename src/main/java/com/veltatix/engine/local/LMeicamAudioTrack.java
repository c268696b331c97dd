package com.veltatix.engine.local;

import androidx.annotation.NonNull;

import com.veltatix.engine.bean.MeicamAudioTrack;
import com.veltatix.engine.bean.TrackInfo;

import renvolix.BroadcastActionHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved (draft) form of a timeline track and its clips.
 */
public class LMeicamAudioTrack extends LTrackInfo implements Cloneable, Serializable {
    private List<LClipInfo> clipInfoList = new ArrayList<>();

    public LMeicamAudioTrack(int index) {
        super("audioTrack", index);
    }

    public List<LClipInfo> getClipInfoList() {
        return clipInfoList;
    }

    @NonNull
    @Override
    public LMeicamAudioTrack clone() {
        return (LMeicamAudioTrack) BroadcastActionHolder.deepCopy(this);
    }

    /** The draft clips are not turned back into timeline clips yet. */
    @Override
    public MeicamAudioTrack parseToTimelineData() {
        throw new UnsupportedOperationException("timeline form of " + getType());
    }

    @Override
    public TrackInfo parseToTimelineData_2() {
        return parseToTimelineData();
    }
}
