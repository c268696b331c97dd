package renvolix;

import android.graphics.PointF;

import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTimelineCaption;
import com.meicam.sdk.NvsTimelineCompoundCaption;
import com.veltatix.engine.bean.ClipInfo;
import com.veltatix.engine.bean.MeicamAudioClip;
import com.veltatix.engine.bean.MeicamCaptionClip;
import com.veltatix.engine.bean.MeicamCompoundCaptionClip;
import com.veltatix.engine.bean.MeicamStickerCaptionTrack;
import com.veltatix.engine.bean.MeicamStickerClip;
import com.veltatix.engine.bean.MeicamVideoClip;
import com.veltatix.engine.bean.TimelineData;
import com.veltatix.engine.bean.TimelineDataUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * The editor's open project as the screens reach it: the timeline being edited and the streaming
 * engine that plays it. The editor that opens a project sets instance.
 */
public final class CaptionEditor {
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

    /** Told when the timeline is changed; needPushDefaultState asks for the edit to be recorded. */
    public interface OnTimelineChangeListener {
        void onTimelineChanged(NvsTimeline timeline, boolean needPushDefaultState);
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

    public NvsTimeline getTimeline() {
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
}
