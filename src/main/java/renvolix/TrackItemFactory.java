package renvolix;

import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineVideoFx;
import com.meicam.sdk.NvsVideoTrack;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamAudioTrack;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoTrack;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;

import java.util.List;

/**
 * Places a clip that was dragged on the track area where it was let go: on row trackIndex from startTime on,
 * in the project and on the engine's timeline, keeping its length. The clip is the one the track item shows
 * (its engine object): a sticker or caption, an audio clip, a picture-in-picture clip or a timeline effect.
 */
public final class TrackItemFactory {

    private TrackItemFactory() {
    }

    /** The clip's engine object where it now stands, or null when the item shows none of the project's clips. */
    public static Object create(String type, ClipItem item, long startTime, int trackIndex, NvsTimeline timeline) {
        Object object = item == null ? null : item.getNvsObject();
        if (object == null || timeline == null || trackIndex < 0) {
            return null;
        }
        if (object instanceof NvsTimelineVideoFx) {
            return moveEffect((NvsTimelineVideoFx) object, startTime, timeline);
        }
        if (object instanceof NvsTimelineCaption || object instanceof NvsTimelineCompoundCaption
                || object instanceof NvsTimelineAnimatedSticker) {
            return moveStickerCaption(item, object, startTime, trackIndex);
        }
        for (MeicamAudioTrack track : TimelineData.getInstance().getMeicamAudioTrackList()) {
            for (ClipInfo clip : track.getClipInfoList()) {
                if (clip.getObject() == object) {
                    return moveAudio(track, (MeicamAudioClip) clip, startTime, trackIndex, timeline);
                }
            }
        }
        List<MeicamVideoTrack> videoTracks = TimelineData.getInstance().getMeicamVideoTrackList();
        for (int i = 1; i < videoTracks.size(); i++) {
            for (ClipInfo clip : videoTracks.get(i).getClipInfoList()) {
                if (clip.getObject() == object) {
                    return movePip(videoTracks.get(i), (MeicamVideoClip) clip, startTime, trackIndex + 1, timeline);
                }
            }
        }
        return null;
    }

    private static Object moveStickerCaption(ClipItem item, Object fx, long startTime, int trackIndex) {
        ClipInfo clip = TimelineDataUtil.getStickerCaptionData(item.getTrackIndex(), item.getInPoint());
        if (clip == null) {
            return fx;
        }
        long length = clip.getOutPoint() - clip.getInPoint();
        if (fx instanceof NvsTimelineCaption) {
            place((NvsTimelineCaption) fx, startTime, length, trackIndex);
        } else if (fx instanceof NvsTimelineCompoundCaption) {
            place((NvsTimelineCompoundCaption) fx, startTime, length, trackIndex);
        } else {
            place((NvsTimelineAnimatedSticker) fx, startTime, length, trackIndex);
        }
        TimelineDataUtil.removeStickerCaption(item.getTrackIndex(), item.getInPoint());
        clip.setInPoint(startTime);
        clip.setOutPoint(startTime + length);
        clip.setzValue(trackIndex);
        TimelineDataUtil.addStickerCaption(trackIndex, clip);
        return fx;
    }

    /** The caption's new place: its in and out points moved by as much (out first when it moves later), its layer. */
    private static void place(NvsTimelineCaption fx, long startTime, long length, int trackIndex) {
        if (startTime > fx.getInPoint()) {
            fx.changeOutPoint(startTime + length);
            fx.changeInPoint(startTime);
        } else {
            fx.changeInPoint(startTime);
            fx.changeOutPoint(startTime + length);
        }
        fx.setZValue(trackIndex);
    }

    private static void place(NvsTimelineCompoundCaption fx, long startTime, long length, int trackIndex) {
        if (startTime > fx.getInPoint()) {
            fx.changeOutPoint(startTime + length);
            fx.changeInPoint(startTime);
        } else {
            fx.changeInPoint(startTime);
            fx.changeOutPoint(startTime + length);
        }
        fx.setZValue(trackIndex);
    }

    private static void place(NvsTimelineAnimatedSticker fx, long startTime, long length, int trackIndex) {
        if (startTime > fx.getInPoint()) {
            fx.changeOutPoint(startTime + length);
            fx.changeInPoint(startTime);
        } else {
            fx.changeInPoint(startTime);
            fx.changeOutPoint(startTime + length);
        }
        fx.setZValue(trackIndex);
    }

    private static Object moveAudio(MeicamAudioTrack from, MeicamAudioClip clip, long startTime, int trackIndex, NvsTimeline timeline) {
        NvsAudioTrack oldTrack = timeline.getAudioTrackByIndex(from.getIndex());
        int index = from.getClipInfoList().indexOf(clip);
        if (oldTrack != null && index >= 0) {
            oldTrack.removeClip(index, true);
        }
        from.getClipInfoList().remove(clip);
        while (timeline.audioTrackCount() <= trackIndex) {
            timeline.appendAudioTrack();
        }
        long length = clip.getOutPoint() - clip.getInPoint();
        clip.setInPoint(startTime);
        clip.setOutPoint(startTime + length);
        NvsAudioTrack newTrack = timeline.getAudioTrackByIndex(trackIndex);
        clip.bindToTimeline(newTrack);
        TimelineDataUtil.addAudioClipInfoByTrackIndex(newTrack, clip);
        return clip.getObject();
    }

    private static Object movePip(MeicamVideoTrack from, MeicamVideoClip clip, long startTime, int trackIndex, NvsTimeline timeline) {
        NvsVideoTrack oldTrack = timeline.getVideoTrackByIndex(from.getIndex());
        int index = from.getClipInfoList().indexOf(clip);
        if (oldTrack != null && index >= 0) {
            oldTrack.removeClip(index, true);
        }
        from.getClipInfoList().remove(clip);
        long length = clip.getOutPoint() - clip.getInPoint();
        clip.setInPoint(startTime);
        clip.setOutPoint(startTime + length);
        CaptionEditor.getInstance().addPipClip(clip, trackIndex);
        return clip.getObject();
    }

    private static Object moveEffect(NvsTimelineVideoFx fx, long startTime, NvsTimeline timeline) {
        for (MeicamTimelineVideoFxClip clip : TimelineData.getInstance().getMeicamTimelineVideoFxClipList()) {
            if (clip.getObject() == fx) {
                long length = clip.getOutPoint() - clip.getInPoint();
                timeline.removeTimelineVideoFx(fx);
                clip.setInPoint(startTime);
                clip.setOutPoint(startTime + length);
                NvsTimelineVideoFx moved = fx.getTimelineVideoFxType() == com.meicam.sdk.NvsVideoFx.VIDEOFX_TYPE_PACKAGE
                        ? timeline.addPackagedTimelineVideoFx(startTime, length, clip.getDesc())
                        : timeline.addBuiltinTimelineVideoFx(startTime, length, clip.getDesc());
                clip.setObject(moved);
                clip.setIntensity(clip.getIntensity());
                return moved;
            }
        }
        return null;
    }
}
