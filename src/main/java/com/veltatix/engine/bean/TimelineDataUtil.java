package com.veltatix.engine.bean;

import android.text.TextUtils;

import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoResolution;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Look-ups and edits on the editor's {@link TimelineData}: the main track (video track 0) and its
 * transitions, picture-in-picture tracks (video tracks from 1), audio tracks and the caption and
 * sticker tracks, each clip found by its track and in point.
 */
public class TimelineDataUtil {
    public static final String SUB_TYPE_PROPERTY = "property";

    private TimelineDataUtil() {
    }

    private static TimelineData data() {
        return TimelineData.getInstance();
    }

    public static MeicamVideoTrack getMainTrack() {
        List<MeicamVideoTrack> tracks = data().getMeicamVideoTrackList();
        return tracks.isEmpty() ? null : tracks.get(0);
    }

    private static MeicamVideoTrack mainTrack() {
        List<MeicamVideoTrack> tracks = data().getMeicamVideoTrackList();
        if (tracks.isEmpty()) {
            tracks.add(new MeicamVideoTrack(0));
        }
        return tracks.get(0);
    }

    /** The clips of the main track (an empty list without one). */
    public static List getMainTrackVideoClip() {
        MeicamVideoTrack track = getMainTrack();
        return track == null ? new ArrayList<>() : track.getClipInfoList();
    }

    public static MeicamVideoClip getMainTrackLastClip() {
        List clips = getMainTrackVideoClip();
        return clips.isEmpty() ? null : (MeicamVideoClip) clips.get(clips.size() - 1);
    }

    public static long getMainTrackDuration() {
        MeicamVideoClip last = getMainTrackLastClip();
        return last == null ? 0 : last.getOutPoint();
    }

    /** The latest out point among the picture-in-picture, audio, caption, sticker and effect tracks. */
    public static long getOtherTrackMaxDuration() {
        long max = 0;
        List<TrackInfo> others = new ArrayList<>();
        List<MeicamVideoTrack> videoTracks = data().getMeicamVideoTrackList();
        others.addAll(videoTracks.subList(Math.min(1, videoTracks.size()), videoTracks.size()));
        others.addAll(data().getMeicamAudioTrackList());
        others.addAll(data().getMeicamStickerCaptionTrackList());
        for (TrackInfo track : others) {
            for (ClipInfo clip : clipsOf(track)) {
                max = Math.max(max, clip.getOutPoint());
            }
        }
        for (MeicamTimelineVideoFxClip clip : data().getMeicamTimelineVideoFxClipList()) {
            max = Math.max(max, clip.getOutPoint());
        }
        return max;
    }

    private static List<ClipInfo> clipsOf(TrackInfo track) {
        if (track instanceof MeicamVideoTrack) {
            return ((MeicamVideoTrack) track).getClipInfoList();
        } else if (track instanceof MeicamAudioTrack) {
            return ((MeicamAudioTrack) track).getClipInfoList();
        } else if (track instanceof MeicamStickerCaptionTrack) {
            return ((MeicamStickerCaptionTrack) track).getClipInfoList();
        }
        return new ArrayList<>();
    }

    /** Puts these clips on the main track one after another from 0, in their order. */
    public static void setMainTrackData(List<MeicamVideoClip> clips) {
        MeicamVideoTrack track = mainTrack();
        track.getClipInfoList().clear();
        track.getClipInfoList().addAll(clips);
        relayMainTrack();
    }

    /** Inserts these clips into the main track at that place. */
    public static void addMainTrackData(List<MeicamVideoClip> clips, int index) {
        List<ClipInfo> list = mainTrack().getClipInfoList();
        list.addAll(Math.max(0, Math.min(index, list.size())), clips);
        relayMainTrack();
    }

    private static void relayMainTrack() {
        long inPoint = 0;
        List<ClipInfo> list = mainTrack().getClipInfoList();
        for (int i = 0; i < list.size(); i++) {
            ClipInfo clip = list.get(i);
            long length = (long) ((clip.getTrimOut() - clip.getTrimIn()) / clip.getSpeed());
            clip.setIndex(i);
            clip.setTrackIndex(0);
            clip.setInPoint(inPoint);
            clip.setOutPoint(inPoint + length);
            inPoint += length;
        }
    }

    public static MeicamTransition getMainTrackTransitionByIndex(int index) {
        MeicamVideoTrack track = getMainTrack();
        if (track == null) {
            return null;
        }
        for (MeicamTransition transition : track.getTransitionInfoList()) {
            if (transition.getIndex() == index) {
                return transition;
            }
        }
        return null;
    }

    /** Records the transition after its clip, in place of one that was there. */
    public static void addMainTransition(MeicamTransition transition) {
        if (transition == null) {
            return;
        }
        List<MeicamTransition> list = mainTrack().getTransitionInfoList();
        MeicamTransition old = getMainTrackTransitionByIndex(transition.getIndex());
        if (old != null) {
            list.remove(old);
        }
        list.add(transition);
    }

    /** Gives every clip of the main track but the last this transition. */
    public static void setMainTrackTransitionAll(MeicamTransition transition) {
        if (transition == null) {
            return;
        }
        List<MeicamTransition> list = mainTrack().getTransitionInfoList();
        list.clear();
        int count = mainTrack().getClipCount();
        for (int i = 0; i < count - 1; i++) {
            MeicamTransition copy = TextUtils.isEmpty(transition.getIconPath())
                    ? new MeicamTransition(i, transition.getType(), transition.getDesc(), transition.getIconResourceId())
                    : new MeicamTransition(i, transition.getType(), transition.getDesc(), transition.getIconPath());
            copy.setDuration(transition.getDuration());
            list.add(copy);
        }
    }

    /** The clip of video track {@code trackIndex} (0 is the main track) that starts at {@code inPoint}. */
    public static ClipInfo getVideoClip(int trackIndex, long inPoint) {
        List<MeicamVideoTrack> tracks = data().getMeicamVideoTrackList();
        if (trackIndex < 0 || trackIndex >= tracks.size()) {
            return null;
        }
        return findByInPoint(tracks.get(trackIndex).getClipInfoList(), inPoint);
    }

    public static MeicamVideoClip findVideoClipByTrackAndInPoint(int trackIndex, long inPoint) {
        ClipInfo clip = getVideoClip(trackIndex, inPoint);
        return clip instanceof MeicamVideoClip ? (MeicamVideoClip) clip : null;
    }

    public static MeicamAudioClip findAudioClipInfoByTrackAndInpoint(int trackIndex, long inPoint) {
        List<MeicamAudioTrack> tracks = data().getMeicamAudioTrackList();
        if (trackIndex < 0 || trackIndex >= tracks.size()) {
            return null;
        }
        ClipInfo clip = findByInPoint(tracks.get(trackIndex).getClipInfoList(), inPoint);
        return clip instanceof MeicamAudioClip ? (MeicamAudioClip) clip : null;
    }

    public static ClipInfo getStickerCaptionData(int trackIndex, long inPoint) {
        List<MeicamStickerCaptionTrack> tracks = data().getMeicamStickerCaptionTrackList();
        if (trackIndex < 0 || trackIndex >= tracks.size()) {
            return null;
        }
        return findByInPoint(tracks.get(trackIndex).getClipInfoList(), inPoint);
    }

    private static ClipInfo findByInPoint(List<ClipInfo> clips, long inPoint) {
        for (ClipInfo clip : clips) {
            if (clip.getInPoint() == inPoint) {
                return clip;
            }
        }
        return null;
    }

    /** The captions, compound captions or stickers (by clip type) of all caption and sticker tracks. */
    public static List getStickerOrCaptionListByType(String type) {
        List<ClipInfo> result = new ArrayList<>();
        for (MeicamStickerCaptionTrack track : data().getMeicamStickerCaptionTrackList()) {
            for (ClipInfo clip : track.getClipInfoList()) {
                if (TextUtils.equals(type, clip.getType())) {
                    result.add(clip);
                }
            }
        }
        return result;
    }

    /** Puts the caption or sticker on caption/sticker track {@code trackIndex}, adding tracks up to it. */
    public static void addStickerCaption(int trackIndex, ClipInfo clip) {
        List<MeicamStickerCaptionTrack> tracks = data().getMeicamStickerCaptionTrackList();
        while (tracks.size() <= trackIndex) {
            tracks.add(new MeicamStickerCaptionTrack(tracks.size()));
        }
        clip.setTrackIndex(trackIndex);
        tracks.get(trackIndex).getClipInfoList().add(clip);
    }

    public static void removeStickerCaption(int trackIndex, long inPoint) {
        List<MeicamStickerCaptionTrack> tracks = data().getMeicamStickerCaptionTrackList();
        if (trackIndex < 0 || trackIndex >= tracks.size()) {
            return;
        }
        ClipInfo clip = findByInPoint(tracks.get(trackIndex).getClipInfoList(), inPoint);
        if (clip != null) {
            tracks.get(trackIndex).getClipInfoList().remove(clip);
        }
    }

    /** Moves every caption and sticker that starts at or after {@code inPoint} by {@code moveDist}. */
    public static void changeAllBaseItemInpoint(long inPoint, long moveDist) {
        for (MeicamStickerCaptionTrack track : data().getMeicamStickerCaptionTrackList()) {
            for (ClipInfo clip : track.getClipInfoList()) {
                if (clip.getInPoint() >= inPoint) {
                    clip.setInPoint(clip.getInPoint() + moveDist);
                    clip.setOutPoint(clip.getOutPoint() + moveDist);
                }
            }
        }
    }

    /** Records the clip on the audio track of the engine's track's index, adding tracks up to it. */
    public static void addAudioClipInfoByTrackIndex(NvsAudioTrack track, MeicamAudioClip clip) {
        if (track == null || clip == null) {
            return;
        }
        int index = track.getIndex();
        List<MeicamAudioTrack> tracks = data().getMeicamAudioTrackList();
        while (tracks.size() <= index) {
            tracks.add(new MeicamAudioTrack(tracks.size()));
        }
        clip.setTrackIndex(index);
        tracks.get(index).getClipInfoList().add(clip);
    }

    /** Takes the places of that audio track's clips from the engine again, dropping clips it no longer has. */
    public static void refreshMeicamAudioClipByTrackIndex(int trackIndex) {
        List<MeicamAudioTrack> tracks = data().getMeicamAudioTrackList();
        if (trackIndex < 0 || trackIndex >= tracks.size()) {
            return;
        }
        for (Iterator<ClipInfo> it = tracks.get(trackIndex).getClipInfoList().iterator(); it.hasNext(); ) {
            ClipInfo clip = it.next();
            if (clip instanceof MeicamAudioClip && clip.getObject() != null) {
                MeicamAudioClip audioClip = (MeicamAudioClip) clip;
                audioClip.loadData(audioClip.getObject());
            } else if (clip.getObject() == null) {
                it.remove();
            }
        }
    }

    /** Drops empty audio tracks and numbers the others again. */
    public static void correctMeicamAudioTrackList() {
        List<MeicamAudioTrack> tracks = data().getMeicamAudioTrackList();
        for (Iterator<MeicamAudioTrack> it = tracks.iterator(); it.hasNext(); ) {
            if (it.next().getClipInfoList().isEmpty()) {
                it.remove();
            }
        }
        for (int i = 0; i < tracks.size(); i++) {
            tracks.get(i).setIndex(i);
            for (ClipInfo clip : tracks.get(i).getClipInfoList()) {
                clip.setTrackIndex(i);
            }
        }
    }

    /** All clips of the picture-in-picture tracks. */
    public static List<ClipInfo> getAllPipClipList() {
        List<ClipInfo> result = new ArrayList<>();
        List<MeicamVideoTrack> tracks = data().getMeicamVideoTrackList();
        for (int i = 1; i < tracks.size(); i++) {
            result.addAll(tracks.get(i).getClipInfoList());
        }
        return result;
    }

    /** Changes the speed of the main track's clip at that in point; the clips after it move up or back. */
    public static void changeMainTrackVideoClipSpeed(int trackIndex, long inPoint, float speed, boolean keepPitch) {
        if (changeSpeed(getVideoClip(0, inPoint), speed, keepPitch)) {
            relayMainTrack();
        }
    }

    /** Changes the speed of the clip at that in point on picture-in-picture track {@code trackIndex}. */
    public static void changePipTrackVideoClipSpeed(int trackIndex, long inPoint, float speed, boolean keepPitch) {
        changeSpeed(getVideoClip(trackIndex, inPoint), speed, keepPitch);
    }

    private static boolean changeSpeed(ClipInfo clip, float speed, boolean keepPitch) {
        if (!(clip instanceof MeicamVideoClip) || speed <= 0) {
            return false;
        }
        ((MeicamVideoClip) clip).setSpeed(speed, keepPitch);
        clip.setOutPoint(clip.getInPoint() + (long) ((clip.getTrimOut() - clip.getTrimIn()) / speed));
        return true;
    }

    public static void changeTrackVideoClipSpeedCurve(int trackIndex, long inPoint, String curveSpeed, String curveSpeedName) {
        ClipInfo clip = getVideoClip(trackIndex, inPoint);
        if (clip instanceof MeicamVideoClip) {
            ((MeicamVideoClip) clip).setCurveSpeed(curveSpeed, curveSpeedName);
        }
    }

    /** Whether any video clip has beauty parameters. */
    public static boolean hasFaceEffet() {
        for (MeicamVideoTrack track : data().getMeicamVideoTrackList()) {
            for (ClipInfo clip : track.getClipInfoList()) {
                if (clip instanceof MeicamVideoClip && !((MeicamVideoClip) clip).getFaceEffectParameter().isEmpty()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The clip's property effect (background mode, colour, blur), or null. */
    public static MeicamVideoFx findPropertyFx(MeicamVideoClip clip) {
        if (clip == null) {
            return null;
        }
        for (MeicamVideoFx fx : clip.getVideoFxs()) {
            if (SUB_TYPE_PROPERTY.equals(fx.getSubType())) {
                return fx;
            }
        }
        return null;
    }

    /** Width over height of the project's picture, 1 before one is set. */
    public static float getTemplateAspectRatio() {
        NvsVideoResolution resolution = data().getVideoResolution();
        if (resolution == null || resolution.imageHeight <= 0) {
            return 1.0f;
        }
        return 1.0f * resolution.imageWidth / resolution.imageHeight;
    }

    /** The height, even, of a picture {@code width} wide at that width-over-height ratio. */
    public static int getCustomHeight(int width, float aspectRatio) {
        if (aspectRatio <= 0) {
            return width;
        }
        return Math.round(width / aspectRatio / 2f) * 2;
    }

    /** The stand-in engine applies no theme (its timelines have none), so there is no theme music to quiet. */
    public static void setThemeQuiet(NvsTimeline timeline) {
    }

    public static void restoreThemeVolume(NvsTimeline timeline) {
    }
}
