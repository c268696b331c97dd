package renvolix;

import android.graphics.PointF;

import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoTrack;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamAudioTrack;
import com.veltatix.engine.bean.MeicamStickerCaptionTrack;
import com.veltatix.engine.bean.MeicamStickerClip;
import com.veltatix.engine.bean.MeicamTransition;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoFx;
import com.veltatix.engine.bean.MeicamVideoTrack;
import com.veltatix.engine.bean.TimelineData;

import java.util.List;

/**
 * Puts the engine's timeline back in step with the project (TimelineData), as the editor's undo and
 * redo restore an earlier state: each video track's clips (the main track's one after another, a
 * picture-in-picture track's at their in points) with their speed, volume and effects, the main
 * track's transitions, each audio track's clips and the animated stickers where the project places
 * them. Engine tracks that the project no longer has are emptied. Captions are left as the engine
 * holds them.
 */
public final class TimelineBuilder {
    private TimelineBuilder() {
    }

    public static void rebuild(NvsTimeline timeline, TimelineData data) {
        if (timeline == null || data == null) {
            return;
        }
        rebuildVideoTracks(timeline, data.getMeicamVideoTrackList());
        rebuildAudioTracks(timeline, data.getMeicamAudioTrackList());
        rebuildStickers(timeline, data.getMeicamStickerCaptionTrackList());
    }

    /** Takes every transition off the main track (an empty name sets none). */
    public static void clearTransitions(NvsTimeline timeline) {
        NvsVideoTrack track = timeline == null ? null : timeline.getVideoTrackByIndex(0);
        if (track == null) {
            return;
        }
        for (int i = 0; i < track.getClipCount() - 1; i++) {
            track.setBuiltinTransition(i, "");
        }
    }

    /** Sets the transitions on the main track, each after its clip. */
    public static void applyTransitions(NvsTimeline timeline, List<MeicamTransition> transitions) {
        NvsVideoTrack track = timeline == null ? null : timeline.getVideoTrackByIndex(0);
        if (track == null || transitions == null) {
            return;
        }
        for (MeicamTransition transition : transitions) {
            transition.bindToTimeline(track);
        }
    }

    private static void rebuildVideoTracks(NvsTimeline timeline, List<MeicamVideoTrack> tracks) {
        for (int i = 0; i < tracks.size(); i++) {
            NvsVideoTrack track = i < timeline.videoTrackCount() ? timeline.getVideoTrackByIndex(i) : timeline.appendVideoTrack();
            if (track == null) {
                continue;
            }
            track.removeAllClips();
            MeicamVideoTrack meicamTrack = tracks.get(i);
            meicamTrack.setObject(track);
            for (ClipInfo item : meicamTrack.getClipInfoList()) {
                if (!(item instanceof MeicamVideoClip)) {
                    continue;
                }
                MeicamVideoClip clip = (MeicamVideoClip) item;
                if (i == 0) {
                    clip.appendToTimeline(track);
                } else {
                    addPipClip(track, clip);
                }
            }
            if (i == 0) {
                applyTransitions(timeline, meicamTrack.getTransitionInfoList());
            }
        }
        for (int i = tracks.size(); i < timeline.videoTrackCount(); i++) {
            timeline.getVideoTrackByIndex(i).removeAllClips();
        }
    }

    /** A picture-in-picture clip at its in point, with its speed, volume and effects. */
    private static void addPipClip(NvsVideoTrack track, MeicamVideoClip clip) {
        NvsVideoClip added = track.addClip(clip.getFilePath(), clip.getInPoint(), clip.getTrimIn(), clip.getTrimOut());
        if (added == null) {
            return;
        }
        if (clip.getSpeed() != 1.0f) {
            added.changeSpeed(clip.getSpeed());
        }
        added.setVolumeGain(clip.getVolume(), clip.getVolume());
        clip.loadData(added);
        for (MeicamVideoFx fx : clip.getVideoFxs()) {
            fx.bindToTimeline(added);
        }
    }

    private static void rebuildAudioTracks(NvsTimeline timeline, List<MeicamAudioTrack> tracks) {
        for (int i = 0; i < tracks.size(); i++) {
            NvsAudioTrack track = i < timeline.audioTrackCount() ? timeline.getAudioTrackByIndex(i) : timeline.appendAudioTrack();
            if (track == null) {
                continue;
            }
            track.removeAllClips();
            MeicamAudioTrack meicamTrack = tracks.get(i);
            meicamTrack.setObject(track);
            for (ClipInfo item : meicamTrack.getClipInfoList()) {
                if (item instanceof MeicamAudioClip) {
                    ((MeicamAudioClip) item).bindToTimeline(track);
                }
            }
        }
        for (int i = tracks.size(); i < timeline.audioTrackCount(); i++) {
            timeline.getAudioTrackByIndex(i).removeAllClips();
        }
    }

    private static void rebuildStickers(NvsTimeline timeline, List<MeicamStickerCaptionTrack> tracks) {
        NvsTimelineAnimatedSticker sticker = timeline.getFirstAnimatedSticker();
        while (sticker != null) {
            sticker = timeline.removeAnimatedSticker(sticker);
        }
        for (MeicamStickerCaptionTrack track : tracks) {
            for (ClipInfo item : track.getClipInfoList()) {
                if (!(item instanceof MeicamStickerClip)) {
                    continue;
                }
                MeicamStickerClip clip = (MeicamStickerClip) item;
                NvsTimelineAnimatedSticker added = clip.bindToTimeline(timeline);
                if (added == null) {
                    continue;
                }
                added.setTranslation(new PointF(clip.getTranslationX(), clip.getTranslationY()));
                if (clip.getScale() != 1.0f) {
                    added.scaleAnimatedSticker(clip.getScale(), centerOf(added));
                }
                if (clip.getRotation() != 0.0f) {
                    added.rotateAnimatedSticker(clip.getRotation());
                }
            }
        }
    }

    /** The middle of the sticker's box, about which it is scaled. */
    private static PointF centerOf(NvsTimelineAnimatedSticker sticker) {
        List<PointF> vertices = sticker.getBoundingRectangleVertices();
        float x = 0;
        float y = 0;
        for (PointF vertex : vertices) {
            x += vertex.x;
            y += vertex.y;
        }
        return vertices.isEmpty() ? new PointF() : new PointF(x / vertices.size(), y / vertices.size());
    }
}
