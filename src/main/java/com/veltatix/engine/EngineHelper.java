package com.veltatix.engine;

import com.meicam.sdk.NvsTimeline;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoTrack;
import com.veltatix.engine.bean.TimelineData;

import java.util.ArrayList;
import java.util.List;

import renvolix.ImageLoader;
import renvolix.TimelineBuilder;

/**
 * The make-same screen's engine side over the project (TimelineData): its timeline, made as the editor
 * engine makes it (CaptionEditor.getTimeline), the clips that the user may replace, its music (b_2) and
 * a clip put back on the timeline after its source changed.
 */
public final class EngineHelper extends b_2 {

    /** The project's timeline at its size with its tracks; null without an engine or a project size. */
    public final NvsTimeline createTimeline() {
        TimelineData data = TimelineData.getInstance();
        if (data.getVideoResolution() == null) {
            return null;
        }
        NvsTimeline timeline = ImageLoader.createTimeline(data, data.getVideoResolution());
        TimelineBuilder.rebuild(timeline, data);
        return timeline;
    }

    /** Every video track's clips, track by track. */
    public final List<MeicamVideoClip> getVideoClips() {
        List<MeicamVideoClip> clips = new ArrayList<>();
        List<MeicamVideoTrack> tracks = TimelineData.getInstance().getMeicamVideoTrackList();
        if (tracks != null) {
            for (MeicamVideoTrack track : tracks) {
                for (ClipInfo clip : track.getClipInfoList()) {
                    if (clip instanceof MeicamVideoClip) {
                        clips.add((MeicamVideoClip) clip);
                    }
                }
            }
        }
        return clips;
    }

    public final MeicamAudioClip getAudioClip() {
        return c();
    }

    /** Puts the clip's new source and effects on the timeline: the timeline is rebuilt from the project. */
    public final void refreshClip(NvsTimeline timeline, MeicamVideoClip clip) {
        TimelineBuilder.rebuild(timeline, TimelineData.getInstance());
    }
}
