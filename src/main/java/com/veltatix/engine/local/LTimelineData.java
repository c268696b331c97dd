package com.veltatix.engine.local;

import com.google.gson.Gson;
import com.meicam.sdk.NvsVideoResolution;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The saved (draft) form of a whole timeline: its resolution and its tracks.
 */
public class LTimelineData implements Cloneable, Serializable {
    private NvsVideoResolution videoResolution;
    private List<LMeicamVideoTrack> meicamVideoTrackList = new ArrayList<>();
    private List<LMeicamAudioTrack> meicamAudioTrackList = new ArrayList<>();
    private List<LMeicamStickerCaptionTrack> meicamStickerCaptionTrackList = new ArrayList<>();
    private List<LMeicamTimelineVideoFxTrack> meicamTimelineVideoFxTrackList = new ArrayList<>();
    private List<LMeicamTimelineVideoFxClip> meicamTimelineVideoFxClipList = new ArrayList<>();
    private LMeicamTimelineVideoFx filterFx;
    private String projectId;
    private String projectName;
    private String projectDuring;
    private long duration;
    private long durationSecond;
    private int maxRequiredClipsCount;
    private int minRequiredClipsCount;

    public NvsVideoResolution getVideoResolution() {
        return videoResolution;
    }

    public List<LMeicamVideoTrack> getMeicamVideoTrackList() {
        return meicamVideoTrackList;
    }

    public List<LMeicamAudioTrack> getMeicamAudioTrackList() {
        return meicamAudioTrackList;
    }

    public List<LMeicamStickerCaptionTrack> getMeicamStickerCaptionTrackList() {
        return meicamStickerCaptionTrackList;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectDuring(String projectDuring) {
        this.projectDuring = projectDuring;
    }

    public long getDuration() {
        return duration;
    }

    public void setDurationSecond(long durationSecond) {
        this.durationSecond = durationSecond;
    }

    public void setMaxRequiredClipsCount(int maxRequiredClipsCount) {
        this.maxRequiredClipsCount = maxRequiredClipsCount;
    }

    public void setMinRequiredClipsCount(int minRequiredClipsCount) {
        this.minRequiredClipsCount = minRequiredClipsCount;
    }

    /** The saved form as JSON (a template's timeline file). */
    public String toJson() {
        return new Gson().toJson(this);
    }
}
