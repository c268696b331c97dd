/*
 * Represents a timeline video effect track as a TrackInfo tagged "timelineVideoFxTrack" that holds
 * a list of ClipInfo, clones itself through BroadcastActionHolder.deepClone, and converts to an
 * LMeicamTimelineVideoFxTrack built with the same index.
 */
package com.veltatix.engine.bean;

import androidx.annotation.NonNull;

import com.veltatix.engine.local.LMeicamTimelineVideoFxTrack;

import renvolix.BroadcastActionHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeicamTimelineVideoFxTrack extends TrackInfo<Object> implements Cloneable, Serializable {
    /**
     * Starts empty rather than null, so getClipInfoList returns a usable list until
     * setClipInfoList replaces it.
     */
    private List<ClipInfo> clipInfoList = new ArrayList<>();

    public MeicamTimelineVideoFxTrack(int i) {
        super("timelineVideoFxTrack", i);
    }

    public List<ClipInfo> getClipInfoList() {
        return clipInfoList;
    }

    public void setClipInfoList(List<ClipInfo> clipInfoList) {
        // Keeps the caller's list itself, so later changes to that list show up in this track.
        this.clipInfoList = clipInfoList;
    }

    @NonNull
    @Override
    public MeicamTimelineVideoFxTrack clone() {
        return (MeicamTimelineVideoFxTrack) BroadcastActionHolder.deepClone(this);
    }

    @Override
    public LMeicamTimelineVideoFxTrack parseToLocalData() {
        LMeicamTimelineVideoFxTrack localMeicamTrackFxClip = new LMeicamTimelineVideoFxTrack(getIndex());
        setCommondData(localMeicamTrackFxClip);
        return localMeicamTrackFxClip;
    }
}
