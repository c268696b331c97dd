package com.veltatix.engine.local;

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
}
