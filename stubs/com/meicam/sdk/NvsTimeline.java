// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

import java.util.ArrayList;
import java.util.List;

/**
 * Video and audio tracks, captions, stickers and timeline effects. Its duration is that of its
 * longest video track.
 */
public class NvsTimeline extends NvsObject {
    private final NvsVideoResolution videoRes;
    private final NvsRational fps;
    private final NvsAudioResolution audioRes;
    private final List<NvsVideoTrack> videoTracks = new ArrayList<>();
    private final List<NvsAudioTrack> audioTracks = new ArrayList<>();
    private final List<NvsTimelineCaption> captions = new ArrayList<>();
    private final List<NvsTimelineCompoundCaption> compoundCaptions = new ArrayList<>();
    private final List<NvsTimelineAnimatedSticker> stickers = new ArrayList<>();
    private final List<NvsTimelineVideoFx> videoFxs = new ArrayList<>();
    String watermarkPath;
    long position;

    NvsTimeline(NvsVideoResolution videoRes, NvsRational fps, NvsAudioResolution audioRes) {
        this.videoRes = videoRes;
        this.fps = fps;
        this.audioRes = audioRes;
    }

    public NvsVideoResolution getVideoRes() {
        return videoRes;
    }

    public long getDuration() {
        long duration = 0;
        for (NvsVideoTrack track : videoTracks) {
            duration = Math.max(duration, track.getDuration());
        }
        return duration;
    }

    public void changeVideoSize(int width, int height) {
        videoRes.imageWidth = width;
        videoRes.imageHeight = height;
    }

    public NvsVideoTrack appendVideoTrack() {
        NvsVideoTrack track = new NvsVideoTrack(this);
        videoTracks.add(track);
        return track;
    }

    public NvsAudioTrack appendAudioTrack() {
        NvsAudioTrack track = new NvsAudioTrack(this);
        audioTracks.add(track);
        return track;
    }

    public int videoTrackCount() {
        return videoTracks.size();
    }

    public int audioTrackCount() {
        return audioTracks.size();
    }

    public NvsVideoTrack getVideoTrackByIndex(int trackIndex) {
        return trackIndex >= 0 && trackIndex < videoTracks.size() ? videoTracks.get(trackIndex) : null;
    }

    public NvsAudioTrack getAudioTrackByIndex(int trackIndex) {
        return trackIndex >= 0 && trackIndex < audioTracks.size() ? audioTracks.get(trackIndex) : null;
    }

    int indexOf(NvsTrack track) {
        return track instanceof NvsVideoTrack ? videoTracks.indexOf(track) : audioTracks.indexOf(track);
    }

    public boolean removeAudioTrack(int trackIndex) {
        if (trackIndex < 0 || trackIndex >= audioTracks.size()) {
            return false;
        }
        audioTracks.remove(trackIndex);
        return true;
    }

    public NvsTimelineCaption getFirstCaption() {
        return captions.isEmpty() ? null : captions.get(0);
    }

    public List<NvsTimelineCaption> getCaptionsByTimelinePosition(long timelinePos) {
        List<NvsTimelineCaption> found = new ArrayList<>();
        for (NvsTimelineCaption caption : captions) {
            if (timelinePos >= caption.inPoint && timelinePos < caption.outPoint) {
                found.add(caption);
            }
        }
        return found;
    }

    /** Adds a caption of the user's (the style package is not read here); null with no length. */
    public NvsTimelineCaption addCaption(String captionText, long inPoint, long duration, String captionStylePackageId) {
        if (duration <= 0) {
            return null;
        }
        NvsTimelineCaption caption = new NvsTimelineCaption(captionText, inPoint, duration, NvsTimelineCaption.ROLE_IN_THEME_GENERAL);
        captions.add(caption);
        return caption;
    }

    /** Removes a caption and answers the one after it. */
    public NvsTimelineCaption removeCaption(NvsTimelineCaption caption) {
        int index = captions.indexOf(caption);
        if (index < 0) {
            return null;
        }
        captions.remove(index);
        return index < captions.size() ? captions.get(index) : null;
    }

    public NvsTimelineCompoundCaption addCompoundCaption(long inPoint, long duration, String compoundCaptionPackageId) {
        if (compoundCaptionPackageId == null || duration <= 0) {
            return null;
        }
        NvsTimelineCompoundCaption caption = new NvsTimelineCompoundCaption(compoundCaptionPackageId, inPoint, duration);
        compoundCaptions.add(caption);
        return caption;
    }

    public NvsTimelineCompoundCaption removeCompoundCaption(NvsTimelineCompoundCaption caption) {
        int index = compoundCaptions.indexOf(caption);
        if (index < 0) {
            return null;
        }
        compoundCaptions.remove(index);
        return index < compoundCaptions.size() ? compoundCaptions.get(index) : null;
    }

    public List<NvsTimelineCompoundCaption> getCompoundCaptionsByTimelinePosition(long timelinePos) {
        List<NvsTimelineCompoundCaption> found = new ArrayList<>();
        for (NvsTimelineCompoundCaption caption : compoundCaptions) {
            if (timelinePos >= caption.inPoint && timelinePos < caption.outPoint) {
                found.add(caption);
            }
        }
        return found;
    }

    /** No theme is ever applied to this stand-in's timelines, so there is none to remove. */
    public void removeCurrentTheme() {
    }

    public NvsTimelineAnimatedSticker addCustomAnimatedSticker(long inPoint, long duration, String animatedStickerPackageId, String customImagePath) {
        if (animatedStickerPackageId == null || duration <= 0) {
            return null;
        }
        NvsTimelineAnimatedSticker sticker = new NvsTimelineAnimatedSticker(animatedStickerPackageId, inPoint, duration);
        sticker.setStringVal("customImagePath", customImagePath);
        stickers.add(sticker);
        return sticker;
    }

    public NvsTimelineAnimatedSticker getFirstAnimatedSticker() {
        return stickers.isEmpty() ? null : stickers.get(0);
    }

    public NvsTimelineAnimatedSticker getNextAnimatedSticker(NvsTimelineAnimatedSticker sticker) {
        int index = stickers.indexOf(sticker);
        return index >= 0 && index + 1 < stickers.size() ? stickers.get(index + 1) : null;
    }

    public List<NvsTimelineAnimatedSticker> getAnimatedStickersByTimelinePosition(long timelinePos) {
        List<NvsTimelineAnimatedSticker> found = new ArrayList<>();
        for (NvsTimelineAnimatedSticker sticker : stickers) {
            if (timelinePos >= sticker.inPoint && timelinePos < sticker.outPoint) {
                found.add(sticker);
            }
        }
        return found;
    }

    public NvsTimelineAnimatedSticker removeAnimatedSticker(NvsTimelineAnimatedSticker sticker) {
        int index = stickers.indexOf(sticker);
        if (index < 0) {
            return null;
        }
        stickers.remove(index);
        return index < stickers.size() ? stickers.get(index) : null;
    }

    public NvsTimelineVideoFx addBuiltinTimelineVideoFx(long inPoint, long duration, String videoFxName) {
        return addVideoFx(new NvsTimelineVideoFx(videoFxName, null, inPoint, duration));
    }

    public NvsTimelineVideoFx addPackagedTimelineVideoFx(long inPoint, long duration, String videoFxPackageId) {
        NvsTimelineVideoFx fx = new NvsTimelineVideoFx(videoFxPackageId, null, inPoint, duration);
        fx.type = NvsVideoFx.VIDEOFX_TYPE_PACKAGE;
        return addVideoFx(fx);
    }

    public NvsTimelineVideoFx addCustomTimelineVideoFx(long inPoint, long duration, NvsCustomVideoFx.Renderer customVideoFxRender) {
        return addVideoFx(new NvsTimelineVideoFx("", customVideoFxRender, inPoint, duration));
    }

    public NvsTimelineVideoFx removeTimelineVideoFx(NvsTimelineVideoFx videoFx) {
        int index = videoFxs.indexOf(videoFx);
        if (index < 0) {
            return null;
        }
        videoFxs.remove(index);
        return index < videoFxs.size() ? videoFxs.get(index) : null;
    }

    private NvsTimelineVideoFx addVideoFx(NvsTimelineVideoFx fx) {
        if (fx.outPoint <= fx.inPoint) {
            return null;
        }
        videoFxs.add(fx);
        return fx;
    }

    public boolean addWatermark(String watermarkFilePath, int displayWidth, int displayHeight, float opacity, int position, int marginX, int marginY) {
        if (watermarkFilePath == null || watermarkFilePath.isEmpty()) {
            return false;
        }
        watermarkPath = watermarkFilePath;
        return true;
    }

    public void deleteWatermark() {
        watermarkPath = null;
    }
}
