package com.veltatix.engine;

import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsTimeline;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamAudioTrack;
import com.veltatix.engine.bean.TimelineData;

import java.util.List;

import renvolix.TimelineBuilder;

/**
 * The project's music as a music panel edits it (the make-same music view): c() is the music clip of
 * the project (TimelineData's first audio track), and a, b and c put the clip's changes on the engine's
 * timeline: a new or reset source (the timeline is rebuilt from the project), its trims, its volume.
 */
public class b_2 {

    /** The project's music clip, or null when it has none. */
    public MeicamAudioClip c() {
        List<MeicamAudioTrack> tracks = TimelineData.getInstance().getMeicamAudioTrackList();
        if (tracks == null) {
            return null;
        }
        for (MeicamAudioTrack track : tracks) {
            for (ClipInfo clip : track.getClipInfoList()) {
                if (clip instanceof MeicamAudioClip) {
                    return (MeicamAudioClip) clip;
                }
            }
        }
        return null;
    }

    public void a(NvsTimeline timeline, MeicamAudioClip clip) {
        TimelineBuilder.rebuild(timeline, TimelineData.getInstance());
    }

    public void b(NvsTimeline timeline, MeicamAudioClip clip) {
        NvsAudioClip audioClip = clip == null ? null : clip.getObject();
        if (audioClip == null) {
            a(timeline, clip);
            return;
        }
        audioClip.changeTrimInPoint(clip.getTrimIn(), true);
        audioClip.changeTrimOutPoint(clip.getTrimOut(), true);
    }

    public void c(NvsTimeline timeline, MeicamAudioClip clip) {
        NvsAudioClip audioClip = clip == null ? null : clip.getObject();
        if (audioClip == null) {
            a(timeline, clip);
            return;
        }
        audioClip.setVolumeGain(clip.getVolume(), clip.getVolume());
    }
}
