package renvolix;

import android.content.Context;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;

import com.meicam.sdk.NvsAVFileInfo;
import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsMaskRegionInfo;
import com.meicam.sdk.NvsPosition2D;
import com.meicam.sdk.NvsTimelineVideoFx;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.veltatix.engine.bean.AnimationData;
import com.veltatix.engine.bean.BaseInfo;
import com.veltatix.engine.bean.MaskInfoData;
import com.veltatix.engine.bean.MeicamFxParam;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamAudioFx;
import com.veltatix.engine.bean.MeicamAudioTrack;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.engine.bean.MeicamCompoundCaptionClip;
import com.veltatix.engine.bean.MeicamStickerCaptionTrack;
import com.veltatix.engine.bean.MeicamStickerClip;
import com.veltatix.engine.bean.MeicamTimelineVideoFxClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.MeicamVideoFx;
import com.veltatix.engine.bean.MeicamVideoTrack;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's open project as the screens reach it: the timeline being edited and the streaming
 * engine that plays it. The editor that opens a project sets instance.
 */
public final class CaptionEditor {
    /** The shortest part, in microseconds, that a split may leave on either side of the playhead. */
    private static final long MIN_SPLIT_LENGTH = 100000L;
    public static CaptionEditor instance;

    public NvsTimeline timeline;
    public NvsStreamingContext streamingContext;
    /** Set once the project has been changed since it was opened. */
    public boolean dirty;
    /** The audio clip selected on the timeline, which the audio panels (volume, voice) change. */
    public MeicamAudioClip audioClip;
    /** The screens told when the timeline is changed. */
    public final List<OnTimelineChangeListener> editListeners = new ArrayList<>();
    /** Whether the selected sticker plays sound, which decides its voice menu item. */
    public boolean stickerHasAudio;
    /** Whether a clip of the project has a face (beauty) effect. */
    public boolean hasFaceEffect;
    /** What the editor has selected: 0 a main-track clip, 2 an effect. */
    public int selectedType;
    /** The track of the selected clip: 0 the main track. */
    public int selectedTrackIndex;
    /** Whether the main track plays its clips' own sound. */
    public boolean originalVoiceOn = true;

    /** Told the track edits that the editor screen finishes itself. */
    public TrackListener trackListener;
    /** The editor screen (DraftEditActivity) while it is open, which the panels ask to record an edit. */
    public DraftEditView activity;

    /** Told when the timeline is changed; needPushDefaultState asks for the edit to be recorded. */
    public interface OnTimelineChangeListener {
        void onTimelineChanged(NvsTimeline timeline, boolean needPushDefaultState);
    }

    /**
     * The editor screen's part of the track edits: the selected audio clip taken off its engine
     * track (the screen drops it from the project), a copy's place (the screen adds the copy there),
     * an audio clip moved or a picture-in-picture clip added. A clip's conversion reports through
     * MediaFileConverter.ConvertCallback.
     */
    public interface TrackListener {
        void onAudioRemoved();

        void onAudioCopied(long inPoint, NvsAudioTrack otherAudioTrack);

        void onAudioMoved(NvsAudioTrack otherAudioTrack, long inPoint);

        void onPipAdded(MeicamVideoClip videoClip, int trackIndex);
    }

    public CaptionEditor(NvsStreamingContext streamingContext, NvsTimeline timeline) {
        this.streamingContext = streamingContext;
        this.timeline = timeline;
    }

    /** The open project's editor, made on first use with the engine's context and no timeline yet. */
    public static CaptionEditor getInstance() {
        if (instance == null) {
            instance = new CaptionEditor(NvsStreamingContext.getInstance(), null);
        }
        return instance;
    }

    public NvsStreamingContext getStreamingContext() {
        return streamingContext;
    }

    /**
     * The open project's timeline. The first ask after a screen has put the project's clips in
     * TimelineData (the editor's main track, the ratio crop's picture) makes it from them.
     */
    public NvsTimeline getTimeline() {
        TimelineData data = TimelineData.getInstance();
        if (timeline == null && data.getVideoResolution() != null) {
            timeline = ImageLoader.createTimeline(data, data.getVideoResolution());
            TimelineBuilder.rebuild(timeline, data);
        }
        return timeline;
    }

    /** The playhead's position on the timeline, in microseconds. */
    public long getCurrentPosition() {
        return streamingContext.getTimelineCurrentPosition(timeline);
    }

    /** Shows the frame at timestamp (microseconds); flags as the engine's seek takes them. */
    public void seekTo(int flags, long timestamp) {
        streamingContext.seekTimeline(timeline, timestamp, 1, flags);
    }

    /**
     * Shows the frame at the current position again after an edit; flags as for seekTo (2 draws
     * captions, 4 animated stickers).
     */
    public void notifyChanged(int flags) {
        seekTo(flags, streamingContext.getTimelineCurrentPosition(timeline));
    }

    /** The project goes back to a recorded state (its timeline JSON); the engine's timeline is rebuilt from it. */
    public void restoreTimeline(String json, NvsTimeline timeline) {
        TimelineData.getInstance().fromJson(json);
        TimelineBuilder.rebuild(timeline, TimelineData.getInstance());
        this.timeline = timeline;
        notifyChanged(0);
    }

    public void addEditListener(OnTimelineChangeListener listener) {
        if (listener != null && !editListeners.contains(listener)) {
            editListeners.add(listener);
        }
    }

    public boolean isPlaying() {
        return streamingContext.getStreamingEngineState() == NvsStreamingContext.STREAMING_ENGINE_STATE_PLAYBACK;
    }

    /** Stops playback. */
    public void stop() {
        streamingContext.stop();
    }

    /** Closes the project as its editor goes: playback stops and no screen is told any more. */
    public void release() {
        stop();
        editListeners.clear();
        activity = null;
    }

    public boolean isStickerHasAudio() {
        return stickerHasAudio;
    }

    public void setStickerHasAudio(boolean stickerHasAudio) {
        this.stickerHasAudio = stickerHasAudio;
    }

    public void setHasFaceEffect(boolean hasFaceEffect) {
        this.hasFaceEffect = hasFaceEffect;
    }

    public void setSelectedType(int selectedType) {
        this.selectedType = selectedType;
    }

    public void selectTrackIndex(int trackIndex) {
        this.selectedTrackIndex = trackIndex;
    }

    /** The clip's opacity, from 0 (clear) to 1. */
    public void setOpacity(MeicamVideoClip clip, float opacity) {
        if (clip == null) {
            return;
        }
        clip.setOpacity(opacity);
        dirty = true;
        notifyChanged(0);
    }

    /** Takes the sticker off the timeline and the project; false when it is not on the timeline. */
    public boolean removeStickerClip(MeicamStickerClip clip) {
        if (clip == null || clip.getObject() == null) {
            return false;
        }
        timeline.removeAnimatedSticker(clip.getObject());
        return removeFromProject(clip, 4);
    }

    /** Takes the caption off the timeline and the project; false when it is not on the timeline. */
    public boolean removeCaptionClip(MeicamCaptionClip clip) {
        if (clip == null || clip.getObject() == null) {
            return false;
        }
        timeline.removeCaption(clip.getObject());
        return removeFromProject(clip, 2);
    }

    /** Takes the compound caption off the timeline and the project; false when it is not on the timeline. */
    public boolean removeCompoundCaptionClip(MeicamCompoundCaptionClip clip) {
        if (clip == null || clip.getObject() == null) {
            return false;
        }
        timeline.removeCompoundCaption(clip.getObject());
        return removeFromProject(clip, 2);
    }

    private boolean removeFromProject(ClipInfo clip, int flags) {
        TimelineDataUtil.removeStickerCaption(clip.getTrackIndex(), clip.getInPoint());
        dirty = true;
        notifyChanged(flags);
        return true;
    }

    /** Flips the sticker left to right, or back. */
    public void mirrorStickerClip(MeicamStickerClip clip) {
        if (clip == null || clip.getObject() == null) {
            return;
        }
        boolean flip = !clip.isHorizontalFlip();
        clip.setHorizontalFlip(flip);
        clip.getObject().setHorizontalFlip(flip);
        dirty = true;
        notifyChanged(4);
    }

    /** Mutes the sticker's sound, or gives it back at full volume. */
    public void toggleStickerVoice(MeicamStickerClip clip) {
        if (clip == null || clip.getObject() == null) {
            return;
        }
        float volume = clip.getLeftVolume() > 0 ? 0f : 1f;
        clip.setLeftVolume(volume);
        clip.getObject().setVolumeGain(volume, volume);
        dirty = true;
    }

    /** Keeps in the project where the sticker was moved to on the preview. */
    public void updateStickerTranslation(MeicamStickerClip clip) {
        if (clip == null || clip.getObject() == null) {
            return;
        }
        PointF translation = clip.getObject().getTranslation();
        clip.setTranslationX(translation.x);
        clip.setTranslationY(translation.y);
        dirty = true;
    }

    /** Keeps in the project the sticker's size and turn as set on the preview. */
    public void updateStickerScale(MeicamStickerClip clip) {
        if (clip == null || clip.getObject() == null) {
            return;
        }
        NvsTimelineAnimatedSticker sticker = clip.getObject();
        clip.setScale(sticker.getScale());
        clip.setRotation(sticker.getRotationZ());
        updateStickerTranslation(clip);
    }

    /** Keeps in the project where the caption was moved to on the preview. */
    public void updateCaptionTranslation(MeicamCaptionClip clip) {
        if (clip == null || clip.getObject() == null) {
            return;
        }
        PointF translation = clip.getObject().getCaptionTranslation();
        clip.setTranslationX(translation.x);
        clip.setTranslationY(translation.y);
        dirty = true;
    }

    /** Keeps in the project the caption's size and turn as set on the preview. */
    public void updateCaptionScale(MeicamCaptionClip clip) {
        if (clip == null || clip.getObject() == null) {
            return;
        }
        NvsTimelineCaption caption = clip.getObject();
        clip.setScaleX(caption.getScaleX());
        clip.setScaleY(caption.getScaleY());
        clip.setRotation(caption.getRotationZ());
        updateCaptionTranslation(clip);
    }

    /** Keeps in the project where the compound caption was moved to on the preview. */
    public void updateCompoundCaptionTranslation(MeicamCompoundCaptionClip clip) {
        if (clip == null || clip.getObject() == null) {
            return;
        }
        PointF translation = clip.getObject().getCaptionTranslation();
        clip.setTranslationX(translation.x);
        clip.setTranslationY(translation.y);
        dirty = true;
    }

    /** Keeps in the project the compound caption's size and turn as set on the preview. */
    public void updateCompoundCaptionScale(MeicamCompoundCaptionClip clip) {
        if (clip == null || clip.getObject() == null) {
            return;
        }
        NvsTimelineCompoundCaption caption = clip.getObject();
        clip.setScaleX(caption.getScaleX());
        clip.setScaleY(caption.getScaleY());
        clip.setRotation(caption.getRotationZ());
        updateCompoundCaptionTranslation(clip);
    }

    /** Sets the caption's text on the preview and in the project's clip of that caption. */
    public void updateCaptionText(NvsTimelineCaption caption, String text) {
        if (caption == null) {
            return;
        }
        caption.setText(text);
        for (MeicamStickerCaptionTrack track : TimelineData.getInstance().getMeicamStickerCaptionTrackList()) {
            for (Object item : track.getClipInfoList()) {
                if (item instanceof MeicamCaptionClip && ((MeicamCaptionClip) item).getObject() == caption) {
                    ((MeicamCaptionClip) item).setText(text);
                }
            }
        }
        dirty = true;
        notifyChanged(2);
    }

    /**
     * A copy of the sticker over the same time, on the first sticker and caption track that is free
     * then (a new one when none is); null when the engine cannot add it.
     */
    public MeicamStickerClip copyStickerClip(MeicamStickerClip clip) {
        if (clip == null || timeline == null) {
            return null;
        }
        MeicamStickerClip copy = clip.clone();
        int trackIndex = findTrackIndex(copy.getInPoint(), copy.getOutPoint());
        copy.setzValue(trackIndex);
        copy.setTrackIndex(trackIndex);
        NvsTimelineAnimatedSticker sticker = copy.bindToTimeline(timeline);
        if (sticker == null) {
            return null;
        }
        sticker.setTranslation(new PointF(copy.getTranslationX(), copy.getTranslationY()));
        TimelineDataUtil.addStickerCaption(trackIndex, copy);
        dirty = true;
        notifyChanged(4);
        return copy;
    }

    /**
     * Adds a sticker of the new sticker panel at the playhead (after the title theme) for four
     * seconds, on the first sticker and caption track that is free then: the user's image (imagePath)
     * shown through the custom sticker package packageId, centred; null when the engine cannot add it.
     * width and height are the live window's size as the panel got it; nothing in the code tells how
     * they would size the image, so the sticker keeps the package's size (as StickerAllFragment's do).
     */
    public MeicamStickerClip addSticker(int width, int height, int isPayed, String imagePath, String packageId) {
        if (timeline == null) {
            return null;
        }
        long inPoint = getCurrentPosition();
        long titleThemeDuration = TimelineData.getInstance().getTitleThemeDuration();
        if (titleThemeDuration > 0 && inPoint < titleThemeDuration) {
            inPoint = titleThemeDuration;
        }
        MeicamStickerClip clip = new MeicamStickerClip(packageId);
        clip.setInPoint(inPoint);
        clip.setOutPoint(inPoint + 4000000L);
        clip.setIsCustomSticker(true);
        clip.setCustomanimatedStickerImagePath(imagePath);
        clip.setCoverImagePath(imagePath);
        clip.setFxIsPayed(isPayed);
        int trackIndex = findTrackIndex(clip.getInPoint(), clip.getOutPoint());
        clip.setzValue(trackIndex);
        clip.setTrackIndex(trackIndex);
        if (clip.bindToTimeline(timeline) == null) {
            return null;
        }
        applyClipPlacement(clip, 0, 0, trackIndex);
        dirty = true;
        seekTo(4, inPoint);
        return clip;
    }

    /**
     * A copy of the compound caption over the same time, on the first sticker and caption track that
     * is free then (a new one when none is), placed, sized and turned as the original; null when the
     * engine cannot add it. The package is added as a new compound caption is (DraftEditActionListener 3).
     */
    public MeicamCompoundCaptionClip copyCompoundCaptionClip(MeicamCompoundCaptionClip clip) {
        if (clip == null || timeline == null) {
            return null;
        }
        MeicamCompoundCaptionClip copy = new MeicamCompoundCaptionClip(clip.getPackageId());
        copy.setInPoint(clip.getInPoint());
        copy.setOutPoint(clip.getOutPoint());
        int trackIndex = findTrackIndex(copy.getInPoint(), copy.getOutPoint());
        copy.setzValue(trackIndex);
        NvsTimelineCompoundCaption caption = copy.addCompoundCaptionFirst(timeline, trackIndex);
        if (caption == null) {
            return null;
        }
        NvsTimelineCompoundCaption original = clip.getObject();
        if (original != null) {
            caption.setScaleX(original.getScaleX());
            caption.setScaleY(original.getScaleY());
            caption.rotateCaption(original.getRotationZ(), caption.getCaptionTranslation());
            caption.translateCaption(original.getCaptionTranslation());
        }
        copy.loadData(caption);
        updateCompoundCaptionTranslation(copy);
        TimelineDataUtil.addStickerCaption(trackIndex, copy);
        notifyChanged(2);
        return copy;
    }

    /**
     * The first sticker and caption track that is free from inPoint to outPoint, else the index a
     * new track would take.
     */
    public int findTrackIndex(long inPoint, long outPoint) {
        List<MeicamStickerCaptionTrack> tracks = TimelineData.getInstance().getMeicamStickerCaptionTrackList();
        for (int i = 0; i < tracks.size(); i++) {
            if (isFree(tracks.get(i).getClipInfoList(), inPoint, outPoint)) {
                return i;
            }
        }
        return tracks.size();
    }

    /**
     * Deletes the clip from its video track (0 the main track, whose later clips close up; a
     * picture-in-picture track keeps their places): 1 when deleted, 4 when it is the main track's
     * only clip, 0 when the clip is not on that track.
     */
    public int deleteVideoClip(MeicamVideoClip clip, int trackIndex, boolean pip) {
        List<MeicamVideoTrack> tracks = TimelineData.getInstance().getMeicamVideoTrackList();
        if (clip == null || trackIndex < 0 || trackIndex >= tracks.size()) {
            return 0;
        }
        MeicamVideoTrack track = tracks.get(trackIndex);
        int index = track.getClipInfoList().indexOf(clip);
        if (index < 0) {
            return 0;
        }
        if (!pip && track.getClipCount() <= 1) {
            return 4;
        }
        NvsVideoTrack videoTrack = timeline == null ? null : timeline.getVideoTrackByIndex(trackIndex);
        if (videoTrack != null) {
            videoTrack.removeClip(index, pip);
        }
        track.getClipInfoList().remove(index);
        if (!pip) {
            TimelineDataUtil.setMainTrackData(new ArrayList(track.getClipInfoList()));
        }
        dirty = true;
        notifyChanged(0);
        return 1;
    }

    /**
     * Splits the clip at the playhead into two clips one after the other: 1 when split, 4 when the
     * playhead is not inside the clip by at least MIN_SPLIT_LENGTH on each side.
     */
    public int splitVideoClip(MeicamVideoClip clip, int trackIndex) {
        List<MeicamVideoTrack> tracks = TimelineData.getInstance().getMeicamVideoTrackList();
        if (clip == null || trackIndex < 0 || trackIndex >= tracks.size()) {
            return 4;
        }
        long position = getCurrentPosition();
        if (position < clip.getInPoint() + MIN_SPLIT_LENGTH || position > clip.getOutPoint() - MIN_SPLIT_LENGTH) {
            return 4;
        }
        MeicamVideoTrack track = tracks.get(trackIndex);
        int index = track.getClipInfoList().indexOf(clip);
        if (index < 0) {
            return 4;
        }
        long splitTrim = clip.getTrimIn() + (long) ((position - clip.getInPoint()) * clip.getSpeed());
        MeicamVideoClip second = clip.clone();
        second.setTrimIn(splitTrim);
        second.setInPoint(position);
        clip.setTrimOut(splitTrim);
        clip.setOutPoint(position);
        track.getClipInfoList().add(index + 1, second);
        NvsVideoTrack videoTrack = timeline == null ? null : timeline.getVideoTrackByIndex(trackIndex);
        if (videoTrack != null) {
            NvsVideoClip first = videoTrack.getClipByIndex(index);
            if (first != null) {
                first.changeTrimOutPoint(splitTrim, trackIndex == 0);
            }
            NvsVideoClip added = trackIndex == 0
                    ? videoTrack.insertClip(second.getFilePath(), splitTrim, second.getTrimOut(), index + 1)
                    : videoTrack.addClip(second.getFilePath(), position, splitTrim, second.getTrimOut());
            if (added != null) {
                if (second.getSpeed() != 1.0f) {
                    added.changeSpeed(second.getSpeed());
                }
                added.setVolumeGain(second.getVolume(), second.getVolume());
                for (MeicamVideoFx fx : second.getVideoFxs()) {
                    fx.bindToTimeline(added);
                }
            }
            second.setObject(added);
        }
        if (trackIndex == 0) {
            TimelineDataUtil.setMainTrackData(new ArrayList(track.getClipInfoList()));
        }
        dirty = true;
        notifyChanged(0);
        return 1;
    }

    /**
     * Gives the project the picture ratio of the editor's ratio item (1 16:9, 2 1:1, 4 9:16, 8 4:3,
     * 16 3:4, 32 4:5, 0 the project's own), keeping the picture's width.
     */
    public void changeRatio(int ratio) {
        TimelineData.getInstance().setMakeRatio(ratio);
        if (timeline == null) {
            return;
        }
        float aspectRatio;
        switch (ratio) {
            case 1:
                aspectRatio = 16f / 9;
                break;
            case 2:
                aspectRatio = 1f;
                break;
            case 4:
                aspectRatio = 9f / 16;
                break;
            case 8:
                aspectRatio = 4f / 3;
                break;
            case 16:
                aspectRatio = 3f / 4;
                break;
            case 32:
                aspectRatio = 4f / 5;
                break;
            default:
                aspectRatio = TimelineDataUtil.getTemplateAspectRatio();
                break;
        }
        NvsVideoResolution resolution = timeline.getVideoRes();
        timeline.changeVideoSize(resolution.imageWidth, TimelineDataUtil.getCustomHeight(resolution.imageWidth, aspectRatio));
        dirty = true;
        notifyChanged(0);
    }

    public void setTrackListener(TrackListener trackListener) {
        this.trackListener = trackListener;
    }

    /** The selected audio clip's volume, from 0 (silent). */
    public void changeAudioVolume(float volume) {
        if (audioClip == null) {
            return;
        }
        audioClip.setVolume(volume);
        dirty = true;
    }

    /** The selected audio clip's speed, keeping its pitch or not. */
    public void changeAudioSpeed(float speed, boolean keepAudioPitch) {
        if (audioClip == null) {
            return;
        }
        audioClip.setSpeed(speed, keepAudioPitch);
        if (audioClip.getObject() != null) {
            audioClip.loadData(audioClip.getObject());
        }
        dirty = true;
        notifyChanged(0);
    }

    /** The selected audio clip's fade in and fade out, in seconds. */
    public void changeAudioFade(int fadeIn, int fadeOut) {
        if (audioClip == null) {
            return;
        }
        audioClip.setFadeInDuration(((long) fadeIn) * 1000000);
        audioClip.setFadeOutDuration(((long) fadeOut) * 1000000);
        dirty = true;
    }

    /**
     * The selected audio clip's voice: an empty effect id clears its effects, any other makes that
     * builtin effect its only one.
     */
    public void changeVoice(String effectId) {
        if (audioClip == null) {
            return;
        }
        if (TextUtils.isEmpty(effectId)) {
            audioClip.setMeicaAudioFxes(null);
        } else {
            ArrayList<MeicamAudioFx> audioFxes = new ArrayList<>();
            audioFxes.add(new MeicamAudioFx(0, "builtin", effectId));
            audioClip.setMeicaAudioFxes(audioFxes);
        }
        dirty = true;
    }

    /** Takes the selected audio clip off its engine track; the screen drops it from the project. */
    public void removeAudioClip() {
        if (audioClip == null || timeline == null || audioClip.getObject() == null) {
            return;
        }
        NvsAudioTrack track = timeline.getAudioTrackByIndex(audioClip.getTrackIndex());
        if (track != null) {
            track.removeClip(audioClip.getObject().getIndex(), true);
        }
        dirty = true;
        if (trackListener != null) {
            trackListener.onAudioRemoved();
        }
        notifyChanged(0);
    }

    /**
     * Finds the place of a copy of the selected audio clip: right after it, on its track if that is
     * free then, else on the first free audio track, else on a new one; the screen adds the copy.
     */
    public void copyAudioClip(Context context) {
        if (audioClip == null || timeline == null) {
            return;
        }
        long inPoint = audioClip.getOutPoint();
        long outPoint = inPoint + (audioClip.getOutPoint() - audioClip.getInPoint());
        List<MeicamAudioTrack> tracks = TimelineData.getInstance().getMeicamAudioTrackList();
        int trackIndex = -1;
        if (isAudioTrackFree(tracks, audioClip.getTrackIndex(), inPoint, outPoint)) {
            trackIndex = audioClip.getTrackIndex();
        } else {
            for (int i = 0; i < tracks.size() && trackIndex < 0; i++) {
                if (isAudioTrackFree(tracks, i, inPoint, outPoint)) {
                    trackIndex = i;
                }
            }
        }
        NvsAudioTrack track = trackIndex < 0 ? timeline.appendAudioTrack() : timeline.getAudioTrackByIndex(trackIndex);
        if (track != null && trackListener != null) {
            trackListener.onAudioCopied(inPoint, track);
        }
    }

    private static boolean isAudioTrackFree(List<MeicamAudioTrack> tracks, int trackIndex, long inPoint, long outPoint) {
        if (trackIndex < 0 || trackIndex >= tracks.size()) {
            return false;
        }
        return isFree(tracks.get(trackIndex).getClipInfoList(), inPoint, outPoint);
    }

    /** Whether no clip of the list plays between inPoint and outPoint. */
    private static boolean isFree(List<ClipInfo> clips, long inPoint, long outPoint) {
        for (ClipInfo item : clips) {
            if (item.getInPoint() < outPoint && inPoint < item.getOutPoint()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Cuts the selected audio clip in two at the playhead: 1 when cut, 4 when the playhead is not
     * inside the clip by at least MIN_SPLIT_LENGTH on each side.
     */
    public int cutAudioClip(Context context) {
        if (audioClip == null || timeline == null || audioClip.getObject() == null) {
            return 4;
        }
        long position = getCurrentPosition();
        if (position < audioClip.getInPoint() + MIN_SPLIT_LENGTH || position > audioClip.getOutPoint() - MIN_SPLIT_LENGTH) {
            return 4;
        }
        NvsAudioTrack track = timeline.getAudioTrackByIndex(audioClip.getTrackIndex());
        if (track == null) {
            return 4;
        }
        long splitTrim = audioClip.getTrimIn() + (long) ((position - audioClip.getInPoint()) * audioClip.getSpeed());
        MeicamAudioClip second = audioClip.clone();
        second.setTrimIn(splitTrim);
        second.setInPoint(position);
        audioClip.getObject().changeTrimOutPoint(splitTrim, false);
        audioClip.loadData(audioClip.getObject());
        NvsAudioClip added = second.bindToTimeline(track);
        if (added == null) {
            return 4;
        }
        List<MeicamAudioTrack> tracks = TimelineData.getInstance().getMeicamAudioTrackList();
        if (audioClip.getTrackIndex() < tracks.size()) {
            List<ClipInfo> clips = tracks.get(audioClip.getTrackIndex()).getClipInfoList();
            int index = clips.indexOf(audioClip);
            clips.add(index < 0 ? clips.size() : index + 1, second);
        }
        dirty = true;
        notifyChanged(0);
        return 1;
    }

    /** Mutes the main track's own sound, or gives it back. */
    public void toggleOriginalVoice() {
        originalVoiceOn = !originalVoiceOn;
        NvsVideoTrack mainTrack = timeline == null ? null : timeline.getVideoTrackByIndex(0);
        if (mainTrack != null) {
            float volume = originalVoiceOn ? 1f : 0f;
            mainTrack.setVolumeGain(volume, volume);
        }
        dirty = true;
    }

    /** Flips the clip's picture left to right, or back. */
    public void mirrorClip(MeicamVideoClip clip) {
        if (clip == null) {
            return;
        }
        MeicamVideoFx fx = transformFx(clip);
        fx.setFloatVal("Scale X", -fx.getFloatVal("Scale X"));
        dirty = true;
        notifyChanged(0);
    }

    /** Turns the clip's picture a quarter turn. */
    public void rotateClip(MeicamVideoClip clip) {
        if (clip == null) {
            return;
        }
        MeicamVideoFx fx = transformFx(clip);
        fx.setFloatVal("Rotation", (fx.getFloatVal("Rotation") + 90) % 360);
        dirty = true;
        notifyChanged(0);
    }

    /** The clip's 2D transform effect, added at rest when it has none. */
    private static MeicamVideoFx transformFx(MeicamVideoClip clip) {
        MeicamVideoFx fx = clip.getVideoFx(MeicamVideoFx.FX_TRANSFORM_2D);
        if (fx == null) {
            fx = MeicamVideoFx.getInitTransform2dMeicamVideoFx();
            clip.addVideoFx(fx);
        }
        return fx;
    }

    /** The clip's mask effect ("Mask Generator"), or null when it has none. */
    public static MeicamVideoFx getMaskFx(MeicamVideoClip clip) {
        return clip == null ? null : clip.getVideoFx("Mask Generator");
    }

    /** Takes the mask off the clip; the picture is shown again only when it had one. */
    public void clearMask(MeicamVideoClip clip) {
        MeicamVideoFx maskFx = getMaskFx(clip);
        if (maskFx != null) {
            maskFx.setMeicamMaskRegionInfo(null);
            clip.removeVideoFx("Mask Generator");
            dirty = true;
            notifyChanged(0);
        }
    }

    /** The timeline effect that starts at that in point, or null. */
    public MeicamTimelineVideoFxClip getVideoFxClip(long inPoint) {
        for (MeicamTimelineVideoFxClip clip : TimelineData.getInstance().getMeicamTimelineVideoFxClipList()) {
            if (clip.getInPoint() == inPoint) {
                return clip;
            }
        }
        return null;
    }

    /** Removes the timeline effect that plays at that position, if one does. */
    public void removeTimelineFx(long position) {
        List<MeicamTimelineVideoFxClip> list = TimelineData.getInstance().getMeicamTimelineVideoFxClipList();
        for (MeicamTimelineVideoFxClip clip : list) {
            if (position >= clip.getInPoint() && position < clip.getOutPoint()) {
                removeTimelineFxClip(clip);
                list.remove(clip);
                dirty = true;
                notifyChanged(0);
                return;
            }
        }
    }

    /** Removes every timeline effect. */
    public void deleteAllFx() {
        List<MeicamTimelineVideoFxClip> list = TimelineData.getInstance().getMeicamTimelineVideoFxClipList();
        for (MeicamTimelineVideoFxClip clip : list) {
            removeTimelineFxClip(clip);
        }
        list.clear();
        dirty = true;
        notifyChanged(0);
    }

    private void removeTimelineFxClip(MeicamTimelineVideoFxClip clip) {
        if (timeline != null && clip.getObject() != null) {
            timeline.removeTimelineVideoFx(clip.getObject());
        }
    }

    /**
     * The picture-in-picture track (1 and up) that is free from inPoint to outPoint, the first one
     * that is, else the index a new track would take.
     */
    public int getPipTrackIndex(long inPoint, long outPoint) {
        List<MeicamVideoTrack> tracks = TimelineData.getInstance().getMeicamVideoTrackList();
        for (int i = 1; i < tracks.size(); i++) {
            if (isFree(tracks.get(i).getClipInfoList(), inPoint, outPoint)) {
                return i;
            }
        }
        return Math.max(1, tracks.size());
    }

    /** Removes the timeline effect whose engine object this is (a selected effect track item's). */
    public void deleteEffect(Object nvsObject) {
        List<MeicamTimelineVideoFxClip> list = TimelineData.getInstance().getMeicamTimelineVideoFxClipList();
        for (MeicamTimelineVideoFxClip clip : list) {
            if (nvsObject != null && clip.getObject() == nvsObject) {
                removeTimelineFxClip(clip);
                list.remove(clip);
                dirty = true;
                notifyChanged(0);
                return;
            }
        }
    }

    /**
     * Places a sticker bound to the timeline: at (x, y) from the picture's centre, and in the
     * project on that sticker and caption track.
     */
    public static void applyClipPlacement(MeicamStickerClip clip, float x, float y, int trackIndex) {
        clip.setTranslationX(x);
        clip.setTranslationY(y);
        if (clip.getObject() != null) {
            clip.getObject().setTranslation(new PointF(x, y));
        }
        TimelineDataUtil.addStickerCaption(trackIndex, clip);
    }

    /** Plays the timeline from start to end (microseconds), as the transition panel previews a transition. */
    public void setTrimRange(long start, long end) {
        streamingContext.playbackTimeline(timeline, start, end, 1, true, 0);
    }

    /**
     * Adds the clip to a picture-in-picture track (1 and up) at its in point, with its speed and
     * volume; the track, and any missing one before it, is made when it is new.
     */
    public void addPipClip(MeicamVideoClip clip, int trackIndex) {
        if (clip == null || timeline == null || trackIndex < 1) {
            return;
        }
        List<MeicamVideoTrack> tracks = TimelineData.getInstance().getMeicamVideoTrackList();
        while (tracks.size() <= trackIndex) {
            tracks.add(new MeicamVideoTrack(tracks.size()));
        }
        while (timeline.videoTrackCount() <= trackIndex) {
            timeline.appendVideoTrack();
        }
        NvsVideoClip added = timeline.getVideoTrackByIndex(trackIndex)
                .addClip(clip.getFilePath(), clip.getInPoint(), clip.getTrimIn(), clip.getTrimOut());
        if (added == null) {
            return;
        }
        if (clip.getSpeed() != 1.0f) {
            added.changeSpeed(clip.getSpeed());
        }
        added.setVolumeGain(clip.getVolume(), clip.getVolume());
        clip.loadData(added);
        clip.setTrackIndex(trackIndex);
        List<ClipInfo> clips = tracks.get(trackIndex).getClipInfoList();
        int index = 0;
        while (index < clips.size() && clips.get(index).getInPoint() < clip.getInPoint()) {
            index++;
        }
        clips.add(index, clip);
        dirty = true;
    }

    /**
     * Gives the clip's canvas (the picture's background) a solid colour (mode 0, value the colour
     * text) or a blur (mode 2, value the radius), in the project's property effect and on the
     * engine's clip.
     */
    public void applyToClip(MeicamVideoClip clip, String value, int mode) {
        if (clip == null || TextUtils.isEmpty(value) || (mode != 0 && mode != 2)) {
            return;
        }
        MeicamVideoFx fx = propertyFx(clip);
        NvsVideoFx propertyFx = clip.getObject() == null ? null : clip.getObject().enablePropertyVideoFx(true);
        if (mode == 0) {
            fx.setStringVal("Background Mode", "Color Solid");
            fx.setStringVal("Background Color", value);
            if (propertyFx != null) {
                propertyFx.setMenuVal("Background Mode", "Color Solid");
                propertyFx.setColorVal("Background Color", ColorUtils.parseNvsColor(value));
            }
        } else {
            fx.setStringVal("Background Mode", "Blur");
            fx.setFloatVal("Background Blur Radius", Float.parseFloat(value));
            if (propertyFx != null) {
                propertyFx.setMenuVal("Background Mode", "Blur");
                propertyFx.setFloatVal("Background Blur Radius", Float.parseFloat(value));
            }
        }
        dirty = true;
        notifyChanged(0);
    }

    /** The canvas colour (mode 0) or blur (mode 2) of applyToClip on every main-track clip. */
    public void applyToAllClips(int mode, String value) {
        List<MeicamVideoTrack> tracks = TimelineData.getInstance().getMeicamVideoTrackList();
        if (tracks.isEmpty()) {
            return;
        }
        for (ClipInfo item : tracks.get(0).getClipInfoList()) {
            if (item instanceof MeicamVideoClip) {
                applyToClip((MeicamVideoClip) item, value, mode);
            }
        }
    }

    /**
     * Plays the clip backwards, or forwards again: its reverse file (converted once by
     * MediaFileConverter) stands in for its file over the mirrored part (the part trimIn..trimOut of
     * the file is length - trimOut..length - trimIn of the reverse file). trackIndex is the clip's
     * video track, 0 the main track.
     */
    public void reverseClip(MeicamVideoClip clip, int trackIndex) {
        List<MeicamVideoTrack> tracks = TimelineData.getInstance().getMeicamVideoTrackList();
        if (clip == null || TextUtils.isEmpty(clip.getReverseFilePath()) || trackIndex < 0 || trackIndex >= tracks.size()) {
            return;
        }
        int index = tracks.get(trackIndex).getClipInfoList().indexOf(clip);
        if (index < 0) {
            return;
        }
        boolean reverse = !clip.getVideoReverse();
        long trimIn = clip.getOrgDuration() - clip.getTrimOut();
        long trimOut = clip.getOrgDuration() - clip.getTrimIn();
        clip.setVideoReverse(reverse);
        clip.setTrimIn(trimIn);
        clip.setTrimOut(trimOut);
        NvsVideoTrack videoTrack = timeline == null ? null : timeline.getVideoTrackByIndex(trackIndex);
        if (videoTrack != null) {
            String path = reverse ? clip.getReverseFilePath() : clip.getFilePath();
            videoTrack.removeClip(index, trackIndex != 0);
            NvsVideoClip added = trackIndex == 0
                    ? videoTrack.insertClip(path, trimIn, trimOut, index)
                    : videoTrack.addClip(path, clip.getInPoint(), trimIn, trimOut);
            if (added != null) {
                if (clip.getSpeed() != 1.0f) {
                    added.changeSpeed(clip.getSpeed());
                }
                added.setVolumeGain(clip.getVolume(), clip.getVolume());
                clip.setObject(added);
                for (MeicamVideoFx fx : clip.getVideoFxs()) {
                    fx.bindToTimeline(added);
                }
            }
        }
        dirty = true;
        notifyChanged(0);
    }

    /** The clip's property effect in the project (its canvas and animations), added when it has none. */
    private static MeicamVideoFx propertyFx(MeicamVideoClip clip) {
        MeicamVideoFx fx = TimelineDataUtil.findPropertyFx(clip);
        if (fx == null) {
            fx = new MeicamVideoFx(MeicamVideoFx.TYPE_BUILTIN, TimelineDataUtil.SUB_TYPE_PROPERTY, TimelineDataUtil.SUB_TYPE_PROPERTY);
            clip.addVideoFx(fx);
        }
        return fx;
    }

    /**
     * Plays the animation package over the part of the clip that data spans (microseconds from the
     * clip's start), as the animation panel picks it: type 35 the clip's start animation, 37 its
     * whole-clip (combination) animation, both the property effect's "Package" one, and 36 its end
     * animation, the "Post Package" one.
     */
    public void applyAnimationToClip(AnimationData data, MeicamVideoClip clip, int type) {
        if (data == null || clip == null) {
            return;
        }
        String prefix = type == 36 ? "Post Package" : "Package";
        clip.setAnimationIsPayed(data.isPayed());
        MeicamVideoFx fx = propertyFx(clip);
        fx.setStringVal(prefix + " Id", data.getId());
        fx.setFloatVal(prefix + " Effect In", data.getInPoint());
        fx.setFloatVal(prefix + " Effect Out", data.getOutPoint());
        NvsVideoFx propertyFx = clip.getObject() == null ? null : clip.getObject().enablePropertyVideoFx(true);
        if (propertyFx != null) {
            propertyFx.setStringVal(prefix + " Id", data.getId());
            propertyFx.setFloatVal(prefix + " Effect In", data.getInPoint());
            propertyFx.setFloatVal(prefix + " Effect Out", data.getOutPoint());
        }
        dirty = true;
        notifyChanged(0);
    }

    /**
     * The animation of applyAnimationToClip on the selected clip and on every other main-track clip,
     * each for as long (at most its length): an end animation (36) ends with the clip, the others
     * start with it.
     */
    public void applyAnimationToAll(AnimationData data, MeicamVideoClip clip, int type) {
        if (data == null) {
            return;
        }
        applyAnimationToClip(data, clip, type);
        List<MeicamVideoTrack> tracks = TimelineData.getInstance().getMeicamVideoTrackList();
        if (tracks.isEmpty()) {
            return;
        }
        long duration = data.getOutPoint() - data.getInPoint();
        for (ClipInfo item : tracks.get(0).getClipInfoList()) {
            if (item == clip || !(item instanceof MeicamVideoClip)) {
                continue;
            }
            long length = item.getOutPoint() - item.getInPoint();
            long span = Math.min(duration, length);
            AnimationData itemData = new AnimationData();
            itemData.setId(data.getId());
            itemData.setPath(data.getPath());
            itemData.setImgPath(data.getImgPath());
            itemData.setIsPayed(data.isPayed());
            itemData.setInPoint(type == 36 ? length - span : 0L);
            itemData.setOutPoint(type == 36 ? length : span);
            applyAnimationToClip(itemData, (MeicamVideoClip) item, type);
        }
    }

    /** Takes the clip's start, whole-clip and end animations off (the property effect's package ids emptied). */
    public void cancelAnimations(MeicamVideoClip clip) {
        if (clip == null) {
            return;
        }
        AnimationData none = new AnimationData();
        none.setId("");
        applyAnimationToClip(none, clip, 35);
        applyAnimationToClip(none, clip, 36);
    }

    /** The clip's filter: its whole-timeline one, else its own (as BottomMenuController finds it), or null. */
    private static MeicamVideoFx clipFilterFx(MeicamVideoClip clip) {
        if (clip == null) {
            return null;
        }
        for (MeicamVideoFx fx : clip.getVideoFxs()) {
            if ("timelineFilter".equals(fx.getSubType()) || "clipFilter".equals(fx.getSubType())) {
                return fx;
            }
        }
        return null;
    }

    /** The strength (0 to 1) of the clip's filter, as the filter panel's bar sets it. */
    public void updateClipFx(MeicamVideoClip clip, float intensity) {
        MeicamVideoFx fx = clipFilterFx(clip);
        if (fx == null) {
            return;
        }
        fx.setIntensity(intensity);
        dirty = true;
        notifyChanged(0);
    }

    /** The strength (0 to 1) of the project's whole-timeline filter, with no clip selected. */
    public void updateTimelineFx(float intensity) {
        MeicamVideoFx fx = TimelineData.getInstance().getFilterFx();
        if (fx == null) {
            return;
        }
        fx.setIntensity(intensity);
        dirty = true;
        notifyChanged(0);
    }

    /** Takes the filter off the clip that starts at inPoint on that video track (0 the main track). */
    public void removeFxAt(long inPoint, int trackIndex) {
        ClipInfo item = TimelineDataUtil.getVideoClip(trackIndex, inPoint);
        MeicamVideoFx fx = item instanceof MeicamVideoClip ? clipFilterFx((MeicamVideoClip) item) : null;
        if (fx == null) {
            return;
        }
        ((MeicamVideoClip) item).removeVideoFx(fx.getType(), fx.getSubType());
        dirty = true;
        notifyChanged(0);
    }

    /** The length of the still part that freezeFrame adds (microseconds), and the frame it holds. */
    private static final long FREEZE_LENGTH = 3000000L;
    private static final long FREEZE_FRAME = 40000L;

    /** The animation package of the selected clip (its property effect's "Package Id"), "" with none. */
    public String getSelectedAnimationId() {
        MeicamVideoClip clip = TimelineData.getInstance().getSelectedMeicamClipInfo();
        MeicamVideoFx fx = clip == null ? null : TimelineDataUtil.findPropertyFx(clip);
        String id = fx == null ? null : fx.getStringVal("Package Id");
        return id == null ? "" : id;
    }

    /** The clip's mask as the mask panel shows it (its shape and whether it is inverted), or null with none. */
    public MaskInfoData getMaskInfo(MeicamVideoClip clip) {
        MeicamVideoFx maskFx = getMaskFx(clip);
        NvsMaskRegionInfo regionInfo = maskFx == null ? null : maskFx.getCropNvsMaskRegionInfo();
        if (regionInfo == null || regionInfo.getRegionInfoArray().isEmpty()) {
            return null;
        }
        MeicamFxParam<?> inverse = maskFx.getMeicamFxParam().get("Inverse Region");
        return new MaskInfoData(regionInfo.getRegionInfoArray().get(0).getType(),
                inverse != null && Boolean.TRUE.equals(inverse.getValue()));
    }

    /**
     * Gives the clip the mask of the mask panel ("Mask Generator"): the shape data.getMaskType() over the
     * picture's middle half (the region in the video view's canonical points), inverted when data says so;
     * shape 0 takes the mask off.
     */
    public void applyMask(MaskInfoData data, MeicamVideoClip clip, View videoView) {
        if (data == null || clip == null) {
            return;
        }
        clearMask(clip);
        if (data.getMaskType() == 0) {
            return;
        }
        NvsMaskRegionInfo regionInfo = new NvsMaskRegionInfo();
        NvsMaskRegionInfo.RegionInfo region = new NvsMaskRegionInfo.RegionInfo(data.getMaskType());
        float half = 0.5f;
        List<NvsPosition2D> points = new ArrayList<>();
        points.add(new NvsPosition2D(-half, half));
        points.add(new NvsPosition2D(-half, -half));
        points.add(new NvsPosition2D(half, -half));
        points.add(new NvsPosition2D(half, half));
        region.setPoints(points);
        regionInfo.addRegionInfo(region);
        MeicamVideoFx maskFx = new MeicamVideoFx(MeicamVideoFx.TYPE_RAW_BUILTIN, "mask", "Mask Generator");
        maskFx.setBooleanVal("Inverse Region", data.isReverse());
        maskFx.setObjectVal("Region Info", regionInfo);
        clip.addVideoFx(maskFx);
        dirty = true;
        notifyChanged(0);
    }

    /**
     * A copy of the clip: right after it on the main track (whose later clips move on), or on the first
     * picture-in-picture track free over the same time (pip). videoView is the preview that shows it.
     */
    public void copyClip(MeicamVideoClip clip, boolean pip, View videoView) {
        if (clip == null || timeline == null) {
            return;
        }
        MeicamVideoClip copy = clip.clone();
        if (pip) {
            addPipClip(copy, getPipTrackIndex(copy.getInPoint(), copy.getOutPoint()));
            notifyChanged(0);
            return;
        }
        MeicamVideoTrack track = TimelineData.getInstance().getMeicamVideoTrackList().get(0);
        int index = track.getClipInfoList().indexOf(clip);
        if (index < 0) {
            return;
        }
        NvsVideoTrack videoTrack = timeline.getVideoTrackByIndex(0);
        NvsVideoClip added = videoTrack == null ? null : videoTrack.insertClip(copy.getFilePath(), copy.getTrimIn(), copy.getTrimOut(), index + 1);
        if (added != null && copy.getSpeed() != 1.0f) {
            added.changeSpeed(copy.getSpeed());
        }
        copy.loadData(added);
        for (MeicamVideoFx fx : copy.getVideoFxs()) {
            fx.bindToTimeline(added);
        }
        track.getClipInfoList().add(index + 1, copy);
        TimelineDataUtil.setMainTrackData(new ArrayList(track.getClipInfoList()));
        dirty = true;
        notifyChanged(0);
    }

    /**
     * Freezes the frame at the playhead: the clip is split there and a still of that frame, FREEZE_LENGTH long,
     * goes between the two parts (on a picture-in-picture track, the later part moves on by as much).
     * 1 when done, 4 when the playhead is not inside the clip by at least MIN_SPLIT_LENGTH on each side.
     */
    public int freezeFrame(MeicamVideoClip clip, int trackIndex, boolean pip) {
        long position = getCurrentPosition();
        if (splitVideoClip(clip, trackIndex) != 1) {
            return 4;
        }
        MeicamVideoTrack track = TimelineData.getInstance().getMeicamVideoTrackList().get(trackIndex);
        int index = track.getClipInfoList().indexOf(clip);
        MeicamVideoClip second = (MeicamVideoClip) track.getClipInfoList().get(index + 1);
        MeicamVideoClip still = clip.clone();
        still.setTrimIn(clip.getTrimOut());
        still.setTrimOut(clip.getTrimOut() + FREEZE_FRAME);
        still.setInPoint(position);
        still.setOutPoint(position + FREEZE_LENGTH);
        still.setSpeed((float) FREEZE_FRAME / FREEZE_LENGTH, false);
        NvsVideoTrack videoTrack = timeline.getVideoTrackByIndex(trackIndex);
        if (pip) {
            if (videoTrack != null) {
                videoTrack.removeClip(index + 1, true);
                second.setInPoint(second.getInPoint() + FREEZE_LENGTH);
                second.setOutPoint(second.getOutPoint() + FREEZE_LENGTH);
                second.setObject(videoTrack.addClip(second.getFilePath(), second.getInPoint(), second.getTrimIn(), second.getTrimOut()));
                still.setObject(videoTrack.addClip(still.getFilePath(), position, still.getTrimIn(), still.getTrimOut()));
            }
        } else if (videoTrack != null) {
            still.setObject(videoTrack.insertClip(still.getFilePath(), still.getTrimIn(), still.getTrimOut(), index + 1));
        }
        if (still.getObject() != null) {
            still.getObject().changeSpeed(still.getSpeed());
        }
        track.getClipInfoList().add(index + 1, still);
        if (!pip) {
            TimelineDataUtil.setMainTrackData(new ArrayList(track.getClipInfoList()));
        }
        dirty = true;
        notifyChanged(0);
        return 1;
    }

    /**
     * A copy of the timeline effect that the track item shows, right after it for as long: 1 when made, 4 when
     * another effect already plays there (or the item is no timeline effect).
     */
    public int copyEffect(ClipItem item, DraftEditView view) {
        List<MeicamTimelineVideoFxClip> list = TimelineData.getInstance().getMeicamTimelineVideoFxClipList();
        MeicamTimelineVideoFxClip source = null;
        for (MeicamTimelineVideoFxClip clip : list) {
            if (item != null && item.getNvsObject() != null && clip.getObject() == item.getNvsObject()) {
                source = clip;
            }
        }
        if (source == null || timeline == null) {
            return 4;
        }
        long inPoint = source.getOutPoint();
        long outPoint = inPoint + (source.getOutPoint() - source.getInPoint());
        if (outPoint > timeline.getDuration()) {
            return 4;
        }
        for (MeicamTimelineVideoFxClip clip : list) {
            if (clip.getInPoint() < outPoint && clip.getOutPoint() > inPoint) {
                return 4;
            }
        }
        MeicamTimelineVideoFxClip copy = new MeicamTimelineVideoFxClip();
        copy.setDesc(source.getDesc());
        copy.setDisplayName(source.getDisplayName());
        copy.setImgPath(source.getImgPath());
        copy.setFxIsPayed(source.getFxIsPayed());
        copy.setInPoint(inPoint);
        copy.setOutPoint(outPoint);
        NvsTimelineVideoFx sourceFx = source.getObject();
        copy.setObject(sourceFx != null && sourceFx.getTimelineVideoFxType() == NvsVideoFx.VIDEOFX_TYPE_PACKAGE
                ? timeline.addPackagedTimelineVideoFx(inPoint, outPoint - inPoint, source.getDesc())
                : timeline.addBuiltinTimelineVideoFx(inPoint, outPoint - inPoint, source.getDesc()));
        copy.setIntensity(source.getIntensity());
        list.add(copy);
        dirty = true;
        notifyChanged(0);
        return 1;
    }

    /**
     * A copy of the caption over the same time, on the first sticker and caption track that is free then, with
     * its text, style and place; null when the engine cannot add it.
     */
    public MeicamCaptionClip copyCaptionClip(MeicamCaptionClip clip) {
        if (clip == null || timeline == null) {
            return null;
        }
        MeicamCaptionClip copy = (MeicamCaptionClip) clip.clone();
        int trackIndex = findTrackIndex(copy.getInPoint(), copy.getOutPoint());
        copy.setzValue(trackIndex);
        NvsTimelineCaption caption = timeline.addCaption(copy.getText(), copy.getInPoint(), copy.getOutPoint() - copy.getInPoint(), null);
        if (caption == null) {
            return null;
        }
        copy.setObject(caption);
        caption.setZValue(trackIndex);
        if (!TextUtils.isEmpty(copy.getFontPath())) {
            caption.setFontByFilePath(copy.getFontPath());
        }
        caption.setDrawOutline(copy.isDrawOutline());
        caption.setOutlineWidth(copy.getOutlineWidth());
        caption.setTextAlignment(copy.getTextAlign());
        caption.translateCaption(new PointF(copy.getTranslationX(), copy.getTranslationY()));
        TimelineDataUtil.addStickerCaption(trackIndex, copy);
        dirty = true;
        notifyChanged(2);
        return copy;
    }

    /** The caption's rich word style (the package packageId, at assetPath), kept with the caption. */
    public void applyCaptionRichWord(MeicamCaptionClip clip, String assetPath, String packageId) {
        if (clip == null) {
            return;
        }
        clip.setRichWordUuid(packageId);
        dirty = true;
        notifyChanged(2);
    }

    /** The caption's bubble (the package packageId, at assetPath), kept with the caption. */
    public void applyCaptionBubble(MeicamCaptionClip clip, String assetPath, String packageId) {
        if (clip == null) {
            return;
        }
        clip.setBubbleUuid(packageId);
        dirty = true;
        notifyChanged(2);
    }

    /** The preview reported an event on the clip being edited (its main-track index): the frame is drawn again. */
    public void handlePreviewEvent(int clipIndex) {
        notifyChanged(0);
    }

    /**
     * A picture-in-picture copy of the clip on the first track from trackIndex on that is free over its time
     * (a new one when none is), moved (move) or copied: 1 when added, 0 when it cannot be.
     */
    public int addClipToPipTrack(MeicamVideoClip clip, int trackIndex, boolean move) {
        if (clip == null || timeline == null) {
            return 0;
        }
        MeicamVideoClip copy = clip.clone();
        int pipIndex = Math.max(trackIndex, getPipTrackIndex(copy.getInPoint(), copy.getOutPoint()));
        List<MeicamVideoTrack> tracks = TimelineData.getInstance().getMeicamVideoTrackList();
        if (pipIndex < tracks.size() && !isFree(tracks.get(pipIndex).getClipInfoList(), copy.getInPoint(), copy.getOutPoint())) {
            pipIndex = tracks.size();
        }
        addPipClip(copy, pipIndex);
        if (copy.getObject() == null) {
            return 0;
        }
        if (move) {
            deleteVideoClip(clip, clip.getTrackIndex(), clip.getTrackIndex() != 0);
        }
        for (MeicamVideoFx fx : copy.getVideoFxs()) {
            fx.bindToTimeline(copy.getObject());
        }
        if (trackListener != null) {
            trackListener.onPipAdded(copy, pipIndex);
        }
        notifyChanged(0);
        return 1;
    }

    /** The playhead's position, where a track's trim handle leaves the timeline (microseconds). */
    public long getTrackPosition(int trackIndex) {
        return getCurrentPosition();
    }

    /** A track item moved to trackIndex (at position when updatePosition): that track is the selected one. */
    public void prepareTrackChange(int trackIndex, boolean updatePosition, long position) {
        selectTrackIndex(trackIndex);
        dirty = true;
    }

    /** After a track item moved and the main track took its length: the playhead at the new place, or the frame again. */
    public void applyTrackChange(int trackIndex, boolean updatePosition, long position) {
        if (updatePosition) {
            seekTo(0, position);
        } else {
            notifyChanged(0);
        }
    }

    /**
     * Deletes the clip of that kind (its model type: "timelineVideoFx", "audio", "video", a caption or sticker)
     * under the playhead on that track of the track area (picture-in-picture tracks from 0, as its rows count).
     */
    public void deleteClip(int trackIndex, String type) {
        long position = getCurrentPosition();
        if ("timelineVideoFx".equals(type)) {
            removeTimelineFx(position);
        } else if ("audio".equals(type)) {
            List<MeicamAudioTrack> tracks = TimelineData.getInstance().getMeicamAudioTrackList();
            if (trackIndex >= 0 && trackIndex < tracks.size()) {
                for (ClipInfo clip : tracks.get(trackIndex).getClipInfoList()) {
                    if (position >= clip.getInPoint() && position < clip.getOutPoint()) {
                        audioClip = (MeicamAudioClip) clip;
                        removeAudioClip();
                        return;
                    }
                }
            }
        } else if ("video".equals(type)) {
            ClipInfo clip = TimelineDataUtil.findVideoClipByTrackAndInPoint(trackIndex + 1, position);
            if (clip == null) {
                List<MeicamVideoTrack> tracks = TimelineData.getInstance().getMeicamVideoTrackList();
                for (ClipInfo item : trackIndex + 1 < tracks.size() ? tracks.get(trackIndex + 1).getClipInfoList() : new ArrayList<ClipInfo>()) {
                    if (position >= item.getInPoint() && position < item.getOutPoint()) {
                        clip = item;
                    }
                }
            }
            deleteVideoClip((MeicamVideoClip) clip, trackIndex + 1, true);
        } else if (type != null) {
            List<MeicamStickerCaptionTrack> tracks = TimelineData.getInstance().getMeicamStickerCaptionTrackList();
            if (trackIndex < 0 || trackIndex >= tracks.size()) {
                return;
            }
            for (ClipInfo clip : new ArrayList<>(tracks.get(trackIndex).getClipInfoList())) {
                if (type.equals(clip.getType()) && position >= clip.getInPoint() && position < clip.getOutPoint()) {
                    if (clip instanceof MeicamStickerClip) {
                        removeStickerClip((MeicamStickerClip) clip);
                    } else if (clip instanceof MeicamCaptionClip) {
                        removeCaptionClip((MeicamCaptionClip) clip);
                    } else if (clip instanceof MeicamCompoundCaptionClip) {
                        removeCompoundCaptionClip((MeicamCompoundCaptionClip) clip);
                    }
                    return;
                }
            }
        }
    }

    /** The timeline effects bound to the engine's timeline again, as the project holds them. */
    public void refreshVideoFx() {
        if (timeline == null) {
            return;
        }
        for (MeicamTimelineVideoFxClip clip : TimelineData.getInstance().getMeicamTimelineVideoFxClipList()) {
            if (clip.getObject() == null) {
                clip.setObject(timeline.addBuiltinTimelineVideoFx(clip.getInPoint(), clip.getOutPoint() - clip.getInPoint(), clip.getDesc()));
            }
        }
        notifyChanged(0);
    }

    /**
     * A picked file added to the project (type 1, an overlay): a picture-in-picture clip of it from the playhead,
     * four seconds for a picture, on the first track free then.
     */
    public void applyResource(String path, int type) {
        if (TextUtils.isEmpty(path) || timeline == null || type != 1) {
            return;
        }
        long inPoint = getCurrentPosition();
        NvsAVFileInfo fileInfo = streamingContext.getAVFileInfo(path);
        long length = fileInfo != null && fileInfo.getDuration() > 0 ? fileInfo.getDuration() : 4000000L;
        MeicamVideoClip clip = new MeicamVideoClip(path, fileInfo != null && fileInfo.getDuration() > 0 ? "video" : "image", length);
        clip.setTrimIn(0);
        clip.setTrimOut(length);
        clip.setInPoint(inPoint);
        clip.setOutPoint(inPoint + length);
        int trackIndex = getPipTrackIndex(clip.getInPoint(), clip.getOutPoint());
        addPipClip(clip, trackIndex);
        if (trackListener != null && clip.getObject() != null) {
            trackListener.onPipAdded(clip, trackIndex);
        }
        notifyChanged(0);
    }

    /** The filter package packageId on the whole timeline (every main-track clip), as the filter panel picks it. */
    public void applyEffectPackage(String packageId) {
        if (TextUtils.isEmpty(packageId)) {
            return;
        }
        MeicamVideoFx fx = new MeicamVideoFx(MeicamVideoFx.TYPE_PACKAGE, "timelineFilter", packageId);
        applyTimelineFilter(fx);
    }

    /**
     * The filter that info names (a builtin effect, or a package by its package id) on the clip (clipMode) or
     * on the whole timeline, at full strength; null when there is nothing to put it on. isPayed and previewUrl
     * are kept with it.
     */
    public MeicamVideoFx applyTimelineFx(BaseInfo info, MeicamVideoClip clip, boolean clipMode, int isPayed, String previewUrl) {
        if (info == null) {
            return null;
        }
        String packageId = info.getPackageId();
        boolean packaged = !TextUtils.isEmpty(packageId);
        MeicamVideoFx fx = new MeicamVideoFx(packaged ? MeicamVideoFx.TYPE_PACKAGE : MeicamVideoFx.TYPE_BUILTIN,
                clipMode ? "clipFilter" : "timelineFilter", packaged ? packageId : info.getEffectId());
        fx.setFxIsPayed(isPayed);
        fx.setImgPath(previewUrl);
        if (clipMode) {
            if (clip == null) {
                return null;
            }
            removeFilter(clip);
            clip.addVideoFx(fx);
            dirty = true;
            notifyChanged(0);
            return fx;
        }
        applyTimelineFilter(fx);
        return fx;
    }

    /** The whole-timeline filter fx: kept by TimelineData and put on each main-track clip in place of its filter. */
    private void applyTimelineFilter(MeicamVideoFx fx) {
        TimelineData.getInstance().setFilterFx(fx);
        List<MeicamVideoTrack> tracks = TimelineData.getInstance().getMeicamVideoTrackList();
        if (!tracks.isEmpty()) {
            for (ClipInfo item : tracks.get(0).getClipInfoList()) {
                if (item instanceof MeicamVideoClip) {
                    removeFilter((MeicamVideoClip) item);
                    ((MeicamVideoClip) item).addVideoFx(fx.clone());
                }
            }
        }
        dirty = true;
        notifyChanged(0);
    }

    private static void removeFilter(MeicamVideoClip clip) {
        MeicamVideoFx old = clipFilterFx(clip);
        while (old != null) {
            clip.removeVideoFx(old.getType(), old.getSubType());
            old = clipFilterFx(clip);
        }
    }

    /**
     * A downloaded package's detail (event 1026: its kind, 2 a filter, and id) applied where the panel is: on
     * the clip (clipMode) or on the whole timeline.
     */
    public void updatePackageDetail(MeicamVideoClip clip, int type, String id, boolean clipMode) {
        if (TextUtils.isEmpty(id) || type != 2) {
            return;
        }
        MeicamVideoFx fx = new MeicamVideoFx(MeicamVideoFx.TYPE_PACKAGE, clipMode ? "clipFilter" : "timelineFilter", id);
        if (clipMode) {
            if (clip == null) {
                return;
            }
            removeFilter(clip);
            clip.addVideoFx(fx);
            dirty = true;
            notifyChanged(0);
        } else {
            applyTimelineFilter(fx);
        }
    }

    /** The clip's filter (its whole-timeline or own one) on every other main-track clip. */
    public void applyToAllClips(MeicamVideoClip clip) {
        MeicamVideoFx filter = clipFilterFx(clip);
        List<MeicamVideoTrack> tracks = TimelineData.getInstance().getMeicamVideoTrackList();
        if (filter == null || tracks.isEmpty()) {
            return;
        }
        for (ClipInfo item : tracks.get(0).getClipInfoList()) {
            if (item != clip && item instanceof MeicamVideoClip) {
                removeFilter((MeicamVideoClip) item);
                ((MeicamVideoClip) item).addVideoFx(filter.clone());
            }
        }
        dirty = true;
        notifyChanged(0);
    }

    /**
     * The clip's canvas picture (mode "Image File"): the picture at assetPath, from the folder dir of the
     * background pictures, in the clip's property effect and on its engine clip.
     */
    public void setBackgroundImage(MeicamVideoClip clip, String assetPath, String dir) {
        if (clip == null || TextUtils.isEmpty(assetPath)) {
            return;
        }
        MeicamVideoFx fx = propertyFx(clip);
        fx.setStringVal("Background Mode", "Image File");
        fx.setStringVal("Background Image", assetPath);
        NvsVideoFx propertyFx = clip.getObject() == null ? null : clip.getObject().enablePropertyVideoFx(true);
        if (propertyFx != null) {
            propertyFx.setMenuVal("Background Mode", "Image File");
            propertyFx.setStringVal("Background Image", assetPath);
        }
        dirty = true;
    }

    /** The clip's canvas back to the default (a black colour); the frame is drawn again when refresh says so. */
    public void setDefaultBackground(MeicamVideoClip clip, boolean refresh) {
        applyToClip(clip, "#FF000000", 0);
        if (refresh) {
            notifyChanged(0);
        }
    }

    /**
     * The selected main-track clip's file replaced by path (the album's pick), over the same part of the
     * timeline: the new file from its start, as long as the clip was.
     */
    public void replaceClip(String path, NvsTimeline timeline) {
        MeicamVideoClip clip = TimelineData.getInstance().getSelectedMeicamClipInfo();
        List<MeicamVideoTrack> tracks = TimelineData.getInstance().getMeicamVideoTrackList();
        int trackIndex = clip == null ? -1 : clip.getTrackIndex();
        if (clip == null || TextUtils.isEmpty(path) || trackIndex < 0 || trackIndex >= tracks.size()) {
            return;
        }
        int index = tracks.get(trackIndex).getClipInfoList().indexOf(clip);
        NvsVideoTrack videoTrack = timeline == null ? null : timeline.getVideoTrackByIndex(trackIndex);
        if (index < 0 || videoTrack == null) {
            return;
        }
        long length = clip.getTrimOut() - clip.getTrimIn();
        clip.setFilePath(path);
        clip.setTrimIn(0);
        clip.setTrimOut(length);
        videoTrack.removeClip(index, trackIndex != 0);
        NvsVideoClip added = trackIndex == 0 ? videoTrack.insertClip(path, 0, length, index)
                : videoTrack.addClip(path, clip.getInPoint(), 0, length);
        if (added != null) {
            if (clip.getSpeed() != 1.0f) {
                added.changeSpeed(clip.getSpeed());
            }
            clip.setObject(added);
            for (MeicamVideoFx fx : clip.getVideoFxs()) {
                fx.bindToTimeline(added);
            }
        }
        dirty = true;
        notifyChanged(0);
    }

    /** How long a timeline effect that the effect list adds plays (microseconds), at most to the timeline's end. */
    private static final long EFFECT_LENGTH = 3000000L;

    /**
     * The effect that the effect list's tap picks, over the timeline from the playhead (after the title theme):
     * it takes the place of the effect that plays there, else it is added for EFFECT_LENGTH.
     */
    public void addTimelineEffect(EffectInfo info) {
        if (info == null || timeline == null || TextUtils.isEmpty(info.getEffectId())) {
            return;
        }
        long inPoint = Math.max(getCurrentPosition(), TimelineData.getInstance().getTitleThemeDuration());
        long outPoint = Math.min(inPoint + EFFECT_LENGTH, timeline.getDuration());
        MeicamTimelineVideoFxClip playing = null;
        for (MeicamTimelineVideoFxClip clip : TimelineData.getInstance().getMeicamTimelineVideoFxClipList()) {
            if (inPoint >= clip.getInPoint() && inPoint < clip.getOutPoint()) {
                playing = clip;
            }
        }
        if (playing != null) {
            removeTimelineFxClip(playing);
            inPoint = playing.getInPoint();
            outPoint = playing.getOutPoint();
        } else if (outPoint <= inPoint) {
            return;
        } else {
            playing = new MeicamTimelineVideoFxClip();
            TimelineData.getInstance().getMeicamTimelineVideoFxClipList().add(playing);
        }
        playing.setDesc(info.getEffectId());
        playing.setDisplayName(info.getName());
        playing.setInPoint(inPoint);
        playing.setOutPoint(outPoint);
        playing.setObject(timeline.addBuiltinTimelineVideoFx(inPoint, outPoint - inPoint, info.getEffectId()));
        dirty = true;
        seekTo(0, inPoint);
    }
}
