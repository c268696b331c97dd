/*
 * Converts a local video-effect track record into a timeline MeicamTimelineVideoFxTrack that keeps
 * the same index, and makes deep copies of itself.
 */
package com.veltatix.engine.local;

import androidx.annotation.NonNull;

import com.veltatix.engine.bean.MeicamTimelineVideoFxTrack;
import com.veltatix.engine.bean.TrackInfo;

import renvolix.BroadcastActionHolder;

import java.io.Serializable;

/**
 * 时间线上的轨道
 */
public class LMeicamTimelineVideoFxTrack extends LTrackInfo implements Cloneable, Serializable  {
    public LMeicamTimelineVideoFxTrack(int index) {
        super("timelineVideoFxTrack", index);
    }

    @NonNull
    @Override
    public LMeicamTimelineVideoFxTrack clone() {
        // The cast assumes deepCopy returns an object of the same class as its argument.
        return (LMeicamTimelineVideoFxTrack) BroadcastActionHolder.deepCopy(this);
    }

    @Override
    public MeicamTimelineVideoFxTrack parseToTimelineData() {
        MeicamTimelineVideoFxTrack track = new MeicamTimelineVideoFxTrack(getIndex());
        // The new track starts with only the index, so setCommondData must run before it is
        // returned.
        setCommondData(track);
        return track;
    }

    @Override
    public TrackInfo parseToTimelineData_2() {
        // Both conversion methods give the same result; this one only widens its type to
        // TrackInfo.
        return parseToTimelineData();
    }
}
