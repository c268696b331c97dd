/*
 * Builds and edits a story timeline for the video SDK. createTimeline picks the output resolution
 * from the project's ratio type and puts media clips on a background track (index 0) and a clip
 * track (index 1). It then adds an audio track carrying the project's music. Each
 * picture-in-picture item gets one more video track after those two, positioned by mapping
 * template canvas coordinates into the live window and then into canonical timeline space.
 * updateClip, updatePicInPic, reloadVideoTrack and changeAudioPath edit an existing timeline in
 * place and rely on that track order. The instance fields pass the output size and the
 * canvas-to-video scale from createTimeline to the sticker and background-fill code.
 */
package renvolix;

import com.garrilia.story.zennovik.util.StoryUtil;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.Log;

import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsClip;
import com.meicam.sdk.NvsCustomVideoTransition;
import com.meicam.sdk.NvsCustomVideoFx;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsObject;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsTrack;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.meicam.sdk.NvsVideoTransition;
import com.garrilia.story.BaseApplication;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.BackgroundFill;
import com.garrilia.story.bean.Clip;
import com.garrilia.story.bean.CuttingData;
import com.garrilia.story.bean.FilterInfo;
import com.garrilia.story.bean.FilterParam;
import com.garrilia.story.bean.ImageSticker;
import com.garrilia.story.bean.ImageType;
import com.garrilia.story.bean.MaskGeneratorData;
import com.garrilia.story.bean.Matrix2D;
import com.garrilia.story.bean.MetalFilterType;
import com.garrilia.story.bean.Music;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.bean.RatioType;
import com.garrilia.story.bean.StickerTemplate;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.bean.TimeRange;
import com.garrilia.story.bean.Transition;
import com.garrilia.story.bean.VideoFillMode;
import com.garrilia.story.bean.VideoTransitionType;
import com.garrilia.story.transition.TransitionManager;
import com.garrilia.story.filter.data.MaskData;
import com.garrilia.story.filter.extension.SelfMaskFilter;
import com.garrilia.story.filter.mask.FeatherMaskFilter;
import com.garrilia.story.zennovik.data.ClipInfo;
import com.garrilia.story.zennovik.data.PicInPicRect;
import com.garrilia.story.zennovik.data.StoryMediaFile;
import com.garrilia.story.zennovik.util.FrameSpec;
import com.garrilia.story.zennovik.util.LayoutSpec;
import com.garrilia.story.zennovik.util.Matrix2DHelper;
import com.garrilia.story.zennovik.util.XmlTemplateEditor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Only the instance methods touch the mutable fields: createTimeline writes videoWidth,
 * videoHeight, canvasWidth, canvasHeight and scaleRatio, while addClipsToVideoTrack and
 * addImageSticker read them. The static methods work only from their arguments, the timeline and
 * shared helpers.
 */
public final class StoryTimelineBuilder {
    /**
     * Read once when the class loads. The logging in most methods here is gated on this flag,
     * though addTimelineFilters and addImageStickers also check AppConfig.DEBUG directly.
     */
    public static final boolean debugEnabled = AppConfig.DEBUG;
    /**
     * Video pixels per template canvas unit; -1 means not yet known. createTimeline sets it from
     * the template canvas size, and addImageSticker computes it from the first sticker's canvas
     * while it is still zero or less. Example: video width 1080 over canvas width 540 gives 2.0.
     */
    public float scaleRatio = -1.0F;
    /**
     * Template canvas size in template units, -1 until createTimeline or the first addImageSticker
     * call stores it.
     */
    public float canvasWidth = -1.0F;
    public float canvasHeight = -1.0F;
    /**
     * Output size given to createTimeline. Until then the default of 1 means a background fill is
     * drawn as a 1×1 image and scaleRatio never divides by zero.
     */
    public int videoWidth = 1;
    public int videoHeight = 1;

    /**
     * Looks up an animation's resource directory on TransitionManager's executor, reads the
     * storyboard XML found there, and rewrites its scene size to the timeline resolution. It then
     * installs the XML on the clip's property video fx. type picks the active window: 35 covers
     * the first 2 s at most, 36 the last 2 s at most, and anything else the whole clip. Returns
     * true only when the property fx was configured. It returns false when the directory, the XML
     * file or its text cannot be found, or when the clip has no property fx. The caller's thread
     * waits for the lookup.
     */
    public static boolean applyAnimationEffect(String name, NvsTimeline timeline, NvsVideoClip clip, int type) {
        boolean helperDebug = TransitionManager.DEBUG;
        if (helperDebug) {
            StringFormatUtils.logConcat("getAnimationXmlParentPath animation name:", name, "CustomTransitionHelper");
        }
        String transformedXml = null;
        Future future;
        try {
            // With no executor, or if submitting throws, there is no future; the directory then
            // stays null and the method returns false.
            ExecutorService executorService = TransitionManager.executor;
            if (executorService != null) {
                future = executorService.submit(new ResultCallable(name, 1));
            } else {
                future = null;
            }
        } catch (Exception exception) {
            if (helperDebug) {
                Log.d("CustomTransitionHelper", "getTransitionRendererByName exception:" + exception);
            }
            future = null;
        }
        String animationDir = null;
        if (future != null) {
            try {
                // future.get() blocks the calling thread. Any exception from the task leaves
                // animationDir null, which is handled the same as an animation that was not found.
                animationDir = (String) future.get();
            } catch (Exception exception) {
            }
            if (animationDir != null && helperDebug) {
                Log.d("CustomTransitionHelper", "getAnimationXmlParentPath resParentPath:".concat(animationDir));
            }
        }
        if (animationDir != null) {
            boolean debug = debugEnabled;
            if (debug) {
                Log.d("story_time_line", "addAnimation animationDir:".concat(animationDir));
            }
            // The directory must hold an XML file, and that file must have readable text;
            // otherwise the clip is left without an animation and the result is false.
            String xmlFilePath = ResourceHelper2.INSTANCE.findXmlFile(animationDir);
            if (xmlFilePath != null) {
                if (debug) {
                    Log.d("story_time_line", "addAnimation xmlPath:".concat(xmlFilePath));
                }
                String xmlText = AppInitUtils.readFileText(xmlFilePath);
                if (xmlText != null) {
                    if (debug) {
                        Log.d("story_time_line", "addAnimation xmlContent:".concat(xmlText));
                    }
                    int imageWidth;
                    int imageHeight;
                    // The scene size falls back to 720×1080 when the timeline reports no video
                    // resolution.
                    if (timeline.getVideoRes() != null) {
                        imageWidth = timeline.getVideoRes().imageWidth;
                        imageHeight = timeline.getVideoRes().imageHeight;
                    } else {
                        imageWidth = 720;
                        imageHeight = 1080;
                    }
                    try {
                        // If parsing or re-serialising fails, xmlText keeps the file's original
                        // text. The effect then still loads, but with the template's own scene
                        // size instead of the timeline's.
                        Document document = AppInitUtils.parseXml(xmlText);
                        if (document != null) {
                            // This expects a storyboard element that carries both sceneWidth and
                            // sceneHeight. If either is missing, the resulting
                            // NullPointerException is swallowed by the outer catch and the
                            // unmodified XML is used.
                            NamedNodeMap namedNodeMap = document.getElementsByTagName("storyboard").item(0)
                                    .getAttributes();
                            Node widthNode = namedNodeMap.getNamedItem("sceneWidth");
                            Node heightNode = namedNodeMap.getNamedItem("sceneHeight");
                            widthNode.setNodeValue(String.valueOf(imageWidth));
                            heightNode.setNodeValue(String.valueOf(imageHeight));
                            TransformerFactory transformerFactory = TransformerFactory.newInstance();
                            try {
                                Transformer transformer = transformerFactory.newTransformer();
                                transformer.setOutputProperty("encoding", "GB23121");
                                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                                transformer.transform(new DOMSource(document), new StreamResult(byteArrayOutputStream));
                                transformedXml = byteArrayOutputStream.toString();
                            } catch (TransformerException exception) {
                                exception.printStackTrace();
                            }
                            // The rewritten text replaces the original only when serialising
                            // produced a result.
                            if (transformedXml != null) {
                                xmlText = transformedXml;
                            }
                        }
                    } catch (Exception e) {
                    }
                    clip.enablePropertyVideoFx(true);
                    NvsFx propertyVideoFx = clip.getPropertyVideoFx();
                    // This branch is the only one that applies the animation and returns true.
                    if (propertyVideoFx != null) {
                        propertyVideoFx.setBooleanVal("Is Post Storyboard 3D", false);
                        // Clip length in timeline microseconds. For a 5,000,000 µs clip: intro
                        // gives 0..2,000,000, outro gives 3,000,000..5,000,000 and whole gives
                        // 0..5,000,000. For a 1,500,000 µs clip, Math.min makes the intro and
                        // outro windows span the entire clip.
                        long duration = clip.getOutPoint() - clip.getInPoint();
                        // 35 = intro, 36 = outro, anything else covers the whole clip
                        if (type != 35) {
                            if (type != 36) {
                                propertyVideoFx.setFloatVal("Package Effect In", 0.0);
                                propertyVideoFx.setFloatVal("Package Effect Out", duration);
                            } else {
                                double effectLength = Math.min(duration, 2000000L);
                                double clipLength = duration;
                                propertyVideoFx.setFloatVal("Package Effect In", clipLength - effectLength);
                                propertyVideoFx.setFloatVal("Package Effect Out", clipLength);
                            }
                        } else {
                            double effectLength = Math.min(duration, 2000000L);
                            propertyVideoFx.setFloatVal("Package Effect In", 0.0);
                            propertyVideoFx.setFloatVal("Package Effect Out", effectLength);
                        }
                        // The XML text is the effect's description; Resource Dir points at the
                        // directory it was read from, and the package id records which animation
                        // was installed.
                        propertyVideoFx.setStringVal("Post Description String", xmlText);
                        propertyVideoFx.setBooleanVal("No Background", true);
                        propertyVideoFx.setStringVal("Resource Dir", animationDir);
                        propertyVideoFx.setStringVal("Post Package Id", name);
                        if (debug) {
                            double floatEffectIn = propertyVideoFx.getFloatVal("Package Effect In");
                            double floatEffectOut = propertyVideoFx.getFloatVal("Package Effect Out");
                            Log.d("story_time_line",
                                    CommonUtils.newBuilderWithInt(type, "animation name:", name, " type:", "effect_in:")
                                    .append(floatEffectIn).append(" effect_out:").append(floatEffectOut).toString());
                        }
                        // amplitude is the length of the active window in seconds. For a 2 s intro
                        // it is (2,000,000 − 0) / 1,000,000 = 2.0, and for the whole of a 5 s clip
                        // it is 5.0.
                        propertyVideoFx.setExprVar("amplitude",
                                (propertyVideoFx.getFloatVal("Package Effect Out")
                                - propertyVideoFx.getFloatVal("Package Effect In")) * 1.0F / 1000000L);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * Converts a template filter name into a resource name through MetalFilterType, blanks names
     * on its NOT_SUPPORT_LIST, and looks up a story asset with type code 2. When an asset is
     * found, it is applied through VideoClipUtils.updateVideoClip to each non-null clip argument.
     * The two clip slots are handled identically, so callers pass their target in one and null in
     * the other. With no matching asset, neither clip changes.
     */
    public static void applyFilterByName(String filterStr, NvsVideoClip clip, NvsTimeline timeline, NvsVideoClip clip2) {
        MetalFilterType metalFilterType = MetalFilterType.INSTANCE;
        String convertResourceName = metalFilterType.convertResourceName(filterStr);
        if (metalFilterType.getNOT_SUPPORT_LIST().contains(convertResourceName)) {
            convertResourceName = "";
        }
        StoryAsset filterAsset = CommonUtils3.getDefaultInstance().matchStoryAsset(2, convertResourceName);
        if (debugEnabled) {
            Log.d("story_time_line", "filter name:" + convertResourceName);
            Log.d("story_time_line", "filter storyAsset:" + filterAsset);
        }
        if (filterAsset != null) {
            if (clip != null) {
                VideoClipUtils.updateVideoClip(clip, filterAsset, timeline);
            }
            if (clip2 != null) {
                VideoClipUtils.updateVideoClip(clip2, filterAsset, timeline);
            }
        }
    }

    /**
     * Converts the music's rational time range (value / timeScale seconds) to microseconds.
     * Example: start 300/600 = 0.5 s gives trimIn 500,000, and duration 1200/600 = 2 s gives
     * trimOut 2,500,000. The clip always starts at timeline position 0. Null music adds nothing,
     * and a null track makes every step a no-op.
     */
    public static void addMusicToTrack(Music music, NvsAudioTrack track, long duration) {
        if (music != null) {
            float startSeconds = (float) music.getTimeRange().getStart().getValue()
                    / music.getTimeRange().getStart().getTimeScale();
            float microsPerSecond = 1000000;
            float trimIn = startSeconds * microsPerSecond;
            float trimDuration = (float) music.getTimeRange().getDuration().getValue()
                    / music.getTimeRange().getDuration().getTimeScale() * microsPerSecond;
            float trimOut = trimIn + trimDuration;
            if (debugEnabled) {
                Log.d("music", StringFormatUtils.logAndConcatFloat("music trimOut:", trimOut, "music", "music duration:", trimDuration));
                Log.d("music", "music name:" + music.getName());
                LogUtils.logLongWithBuilder(duration, "music", new StringBuilder("template duration:"));
                Log.d("music", "addClipToAudioTrack trimIn:" + UtilityHub.formatDuration((long) trimIn) + ",trimOut:"
                        + UtilityHub.formatDuration((long) trimOut));
            }
            // A looping track is trimmed from trimIn to the duration passed in, which callers set
            // to the timeline duration. The clip is then set to loop. A non-looping track plays
            // only the template's trim range.
            if (music.isLoop()) {
                if (track != null) {
                    NvsClip audioClip = track.addClip(music.getName(), 0L, (long) trimIn, duration);
                    if (audioClip != null) {
                        audioClip.setLoopAudio(music.isLoop());
                    }
                }
            } else if (track != null) {
                track.addClip(music.getName(), 0L, (long) trimIn, (long) trimOut);
            }
            if (track != null) {
                // The gain is set on the whole audio track with the same value for both channels,
                // not on the individual clip.
                track.setVolumeGain(music.getVolume(), music.getVolume());
            }
        }
    }

    /**
     * Gives each entry of storyEditor.trackList a newly appended video track with one clip. The
     * clip is placed at the entry's inPointTime with its trim range, then positioned and styled by
     * applyPicInPicClip. The video track count read before the loop serves as the index of the
     * next added track, and that index is recorded in the ClipInfo so updatePicInPic can find the
     * track later. Example: a timeline holding the background and clip tracks (count 2) records
     * indexes 2 and 3 for two entries. trackList is copied first.
     */
    public static void addPicInPicClips(Context context, NvsTimeline timeline, StoryEditor storyEditor, NvsLiveWindow liveWindow) {
        ArrayList picList = new ArrayList<>(storyEditor.trackList);
        boolean empty = picList.isEmpty();
        boolean debug = debugEnabled;
        if (empty) {
            if (debug) {
                Log.d("pic_position", "no pic in pic");
                return;
            }
        } else {
            Number videoTrackCount;
            if (timeline != null) {
                videoTrackCount = timeline.videoTrackCount();
            } else {
                videoTrackCount = null;
            }
            if (debug) {
                Log.d("pic_position", "before add pic in pic videoTrackCount:" + videoTrackCount);
            }
            int size = picList.size();
            int index = 0;
            int position = 0;
            while (position < size) {
                Object nextItem = picList.get(position);
                position++;
                int currentIndex = index + 1;
                if (index < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                ClipInfo clipInfo = (ClipInfo) nextItem;
                NvsVideoTrack videoTrack;
                if (timeline != null) {
                    // A track is appended for every entry, even when adding its clip fails below.
                    videoTrack = timeline.appendVideoTrack();
                } else {
                    videoTrack = null;
                }
                if (debug) {
                    Log.d("pic_position", "pic clip duration:" + (clipInfo.getTrimOut() - clipInfo.getTrimIn()));
                    Log.d("pic_position", "pic clip it.trimIn:" + clipInfo.getTrimIn());
                    Log.d("pic_position", "pic clip it.filePath:" + clipInfo.getFilePath());
                    LogUtils.logLong(clipInfo.getInPointTime(), "pic clip it.inPointTime:", "pic_position");
                }
                NvsVideoClip videoClip;
                if (videoTrack != null) {
                    videoClip = videoTrack.addClip(clipInfo.getFilePath(), clipInfo.getInPointTime(), clipInfo.getTrimIn(),
                            clipInfo.getTrimOut());
                } else {
                    videoClip = null;
                }
                // The counter advances only when a clip was actually added and the timeline was
                // non-null. An entry whose clip failed keeps whatever track index it had before.
                if (videoClip != null && videoTrackCount != null) {
                    int trackIndex = videoTrackCount.intValue();
                    videoTrackCount = trackIndex + 1;
                    if (debug) {
                        Log.d("pic_position", "count:" + videoTrackCount);
                    }
                    clipInfo.setIndexPicVideoTrack(trackIndex);
                }
                // With a null clip, applyPicInPicClip changes nothing on the timeline, because
                // every clip call there is guarded.
                applyPicInPicClip(context, timeline, storyEditor, videoClip, clipInfo, liveWindow);
                index = currentIndex;
            }
        }
    }

    /**
     * Styles one picture-in-picture clip from its OverlayClip. It applies speed, blend mode,
     * filter, effect and user filter, then position, uniform scale, rotation and opacity derived
     * from the template transform, and finally mask, show/hide or key-frame animation. When
     * VideoClipUtils.hasSelfMask is true, the clip gets a Transform 2D fx and a Storyboard fx
     * built from crop_mask/picRatio.xml that crops it to the sticker's aspect ratio. Otherwise the
     * clip's property fx carries the transform directly. The live-window selection rectangle is
     * also stored in clipInfo. Checked exceptions from assets and XML are rethrown unchecked.
     */
    public static void applyPicInPicClip(Context context, NvsTimeline nvsTimeline, StoryEditor storyEditor, NvsVideoClip clip,
            ClipInfo clipInfo, NvsLiveWindow nvsLiveWindow) {
        try {
            if (nvsTimeline != null) {
                OverlayClip overlayClip = clipInfo.getOverlayClip();
                Clip clipInfoObj;
                if (overlayClip != null) {
                    clipInfoObj = overlayClip.getClipInfo();
                } else {
                    clipInfoObj = null;
                }
                // Duration in source time. It feeds the storyboard clipDuration and the animation
                // parameters and does not reflect the speed change applied below.
                long duration = clipInfo.getTrimOut() - clipInfo.getTrimIn();
                boolean isStoryDebug = debugEnabled;
                if (isStoryDebug) {
                    Log.d("pic_position", "add pic it.trimIn:" + clipInfo.getTrimIn());
                    LogUtils.logLongWithBuilder(duration, "pic_position",
                            LogHelper.logAndStart(clipInfo.getTrimOut(), "add pic it.trimOut:", "pic_position",
                            "add pic duration:"));
                    StringFormatUtils.logConcat("add pic clip?.contentID:",
                            clipInfoObj != null ? clipInfoObj.getContentID() : null, "pic_position");
                    StringFormatUtils.logConcat("add pic videoClip2?.filePath:", clip != null ? clip.getFilePath() : null,
                            "pic_position");
                }
                // Speed comes from the overlay's Clip; a null overlay or Clip leaves the speed
                // unchanged.
                OverlayClip deepOverlayClip = clipInfo.getOverlayClip();
                if (deepOverlayClip != null) {
                    Clip speedClip = deepOverlayClip.getClipInfo();
                    if (speedClip != null) {
                        float speed = speedClip.getSpeed();
                        if (isStoryDebug) {
                            Log.d("pic_position", "add pic speed.toDouble():" + (double) speed);
                        }
                        if (clip != null) {
                            clip.changeSpeed(speed);
                        }
                    }
                }
                String blendModeStr;
                if (overlayClip != null) {
                    blendModeStr = overlayClip.getBlendMode();
                } else {
                    blendModeStr = null;
                }
                int blendModeVal;
                // Template blend-mode names map to the SDK's integer blending modes; a null or
                // unrecognised name falls back to 0.
                if (blendModeStr != null) {
                    switch (blendModeStr) {
                        case "softLight":
                            blendModeVal = 12;
                            break;
                        case "vividLight":
                            blendModeVal = 14;
                            break;
                        case "darken":
                            blendModeVal = 6;
                            break;
                        case "overlay":
                            blendModeVal = 11;
                            break;
                        case "screen":
                            blendModeVal = 3;
                            break;
                        case "hardLight":
                            blendModeVal = 13;
                            break;
                        case "pinLight":
                            blendModeVal = 15;
                            break;
                        case "add":
                            blendModeVal = 4;
                            break;
                        case "lighten":
                            blendModeVal = 9;
                            break;
                        case "linearBurn":
                            blendModeVal = 8;
                            break;
                        case "multiply":
                            blendModeVal = 1;
                            break;
                        case "hardMix":
                            blendModeVal = 17;
                            break;
                        case "difference":
                            blendModeVal = 18;
                            break;
                        default:
                            blendModeVal = 0;
                            break;
                    }
                } else {
                    blendModeVal = 0;
                }
                if (isStoryDebug) {
                    LogUtils.logIntTag(blendModeVal, "add pic blend:", "pic_position");
                }
                if (clip != null) {
                    clip.setBlendingMode(blendModeVal);
                }
                if (clip != null) {
                    clip.setClipWrapMode(2);
                }
                // Everything from here on needs the overlay's Clip. clipInfoObj being non-null
                // also means overlayClip is non-null, since clipInfoObj was read from it. Without
                // a Clip, the clip keeps only the speed, blend mode and wrap mode set above.
                if (clipInfoObj != null) {
                    if (isStoryDebug) {
                        Log.d("pic_position", "cameraEffect:" + clipInfoObj.getCameraEffect());
                    }
                    if (clip != null) {
                        // Existing effects are cleared first, so the filter, effect and user
                        // filter added next are the only ones, and rerunning on the same clip does
                        // not stack them.
                        clip.removeAllFx();
                    }
                    String valForFilter = clipInfoObj.getFilter();
                    if (valForFilter != null) {
                        // Filter and effect share the same lookup; each can add one asset, so a
                        // clip may end up with both.
                        applyFilterByName(valForFilter, clip, nvsTimeline, null);
                    }
                    String valForEffect = clipInfoObj.getEffect();
                    if (valForEffect != null) {
                        applyFilterByName(valForEffect, clip, nvsTimeline, null);
                    }
                    String valForUserFilter = clipInfoObj.getUserFilter();
                    if (valForUserFilter != null) {
                        applyUserFilter(context, nvsTimeline, valForUserFilter, clip);
                    }
                    if (clip != null) {
                        ClipAnimParams scaleParams = new ClipAnimParams(duration, 30);
                        if (VideoClipUtils.debug) {
                            Log.d("VideoClipUtils", "clipFillModePic");
                        }
                        // Resets the source background mode and colour, turns off image motion,
                        // mutes the clip and allows ambiguous crop before any transform is set.
                        clip.setSourceBackgroundMode(0);
                        clip.setSourceBackgroundColor(ImageCropHelper.argbToNvsColor(0L, 0.0F));
                        clip.setImageMotionAnimationEnabled(false);
                        clip.setImageMotionMode(0);
                        clip.setVolumeGain(0.0F, 0.0F);
                        clip.disableAmbiguousCrop(false);
                        // When true, a separate Transform 2D fx is appended and a Storyboard crop
                        // is added later. When false, original rendering and the property fx are
                        // enabled, and that property fx receives the transform values.
                        boolean needsRatioCrop = VideoClipUtils.hasSelfMask(overlayClip);
                        NvsVideoFx transformFx;
                        if (needsRatioCrop) {
                            transformFx = clip.appendBuiltinFx("Transform 2D");
                        } else {
                            clip.setEnableOriginalRender(true);
                            clip.enablePropertyVideoFx(true);
                            transformFx = clip.getPropertyVideoFx();
                        }
                        if (isStoryDebug) {
                            Log.d("pic_position", "builtinFx:" + transformFx);
                            Log.d("pic_position", "overlayClip:" + overlayClip);
                        }
                        String selfMaskType = clipInfoObj.getSelfMaskType();
                        if (selfMaskType != null && selfMaskType.length() > 0 && isStoryDebug) {
                            Log.d("pic_position",
                                    "\u5f53\u524d\u4e3a\u900f\u660e\u89c6\u9891\u5e8f\u5217\u5e27\uff0c\u7c7b\u578b\uff1a"
                                    + clipInfoObj.getSelfMaskType());
                            Log.d("SelfMaskFilter",
                                    LogUtils.formatPair(nvsTimeline.getVideoRes().imageWidth, "timelineSize = [",
                                    nvsTimeline.getVideoRes().imageHeight, ", ", "]"));
                            Object overlayWidth = overlayClip.getSize().get(0);
                            Object overlayHeight = overlayClip.getSize().get(1);
                            Log.d("SelfMaskFilter", "overClipSize = [" + overlayWidth + ", " + overlayHeight + "]");
                        }
                        String maskType = clipInfoObj.getSelfMaskType();
                        float maskWidth = ((Number) overlayClip.getSize().get(0)).floatValue();
                        float maskHeight = ((Number) overlayClip.getSize().get(1)).floatValue();
                        PointF overlaySize = new PointF(maskWidth, maskHeight);
                        // The self-mask filter goes to fx index 0, ahead of the filters added
                        // above, for any mask type other than null or "none".
                        if (maskType != null && !TextUtils.equals(maskType, "none")) {
                            clip.insertCustomFx(new SelfMaskFilter(maskType, overlaySize), 0);
                            clip.setClipWrapMode(2);
                        }
                        Matrix2D transform = overlayClip.getTransform();
                        float stickerWidth = ((Number) overlayClip.getSize().get(0)).floatValue();
                        float stickerHeight = ((Number) overlayClip.getSize().get(1)).floatValue();
                        float canvasWidth1 = ((Number) overlayClip.getCanvasSize().get(0)).floatValue();
                        float canvasHeight1 = ((Number) overlayClip.getCanvasSize().get(1)).floatValue();
                        // The live-window size drives all pixel maths below; a zero size affects
                        // the scale factors, and the ratio-crop path then skips the pattern image.
                        int liveWidth = nvsLiveWindow.getWidth();
                        int liveHeight = nvsLiveWindow.getHeight();
                        int imageHeight;
                        int imageWidth;
                        // The timeline resolution falls back to 720×1080 when none is reported.
                        if (nvsTimeline.getVideoRes() != null) {
                            imageWidth = nvsTimeline.getVideoRes().imageWidth;
                            imageHeight = nvsTimeline.getVideoRes().imageHeight;
                        } else {
                            imageWidth = 720;
                            imageHeight = 1080;
                        }
                        // canvasScale converts template canvas units to live-window pixels, and
                        // liveToImage converts timeline image pixels to live-window pixels.
                        // Example: canvas 1080×1920, live window 540×960 and image 1080×1920 give
                        // 0.5 for all four factors.
                        float liveWidthF = liveWidth;
                        float canvasScaleX = liveWidthF / canvasWidth1;
                        float liveHeightF = liveHeight;
                        float canvasScaleY = liveHeightF / canvasHeight1;
                        float imageWidthF = imageWidth;
                        float liveToImageX = liveWidthF / imageWidthF;
                        float imageHeightF = imageHeight;
                        float liveToImageY = liveHeightF / imageHeightF;
                        // Size after the transform's scale: a 540-unit sticker with scale 1 on a
                        // 1080-unit canvas gives widthRatio 0.5, stickerNeedWidth 540 on a 1080
                        // image, and scaleX 0.5. scaleX therefore always equals widthRatio, since
                        // the image size cancels out.
                        PointF stickerTemplateScale = Matrix2DHelper.extractScale(transform);
                        float finalStickerWidth = stickerTemplateScale.x * stickerWidth;
                        float finalStickerHeight = stickerTemplateScale.y * stickerHeight;
                        float widthRatio = finalStickerWidth / canvasWidth1;
                        float heightRatio = finalStickerHeight / canvasHeight1;
                        float stickerNeedWidth = widthRatio * imageWidthF;
                        float stickerNeedHeight = heightRatio * imageHeightF;
                        float scaleX = stickerNeedWidth / imageWidthF;
                        float scaleY = stickerNeedHeight / imageHeightF;
                        float stickerRatio = stickerWidth / stickerHeight;
                        // ImageCropHelper.getPicScale reduces both axis scales, the sticker's
                        // aspect ratio and the project ratio type to one value, used for both axes
                        // so the clip is never stretched.
                        float picScale = ImageCropHelper.getPicScale(scaleX, scaleY, stickerRatio, storyEditor.getRatioType());
                        float divisor = 2;
                        // The sticker's centre (half its size) goes through the template transform
                        // into canvas units. It is then scaled into live-window pixels and
                        // converted by the live window into canonical timeline coordinates, which
                        // feed the translation values.
                        PointF canvasCenter = Matrix2DHelper.transformPoint(transform, stickerWidth / divisor, stickerHeight / divisor);
                        float liveCenterX = canvasCenter.x * canvasScaleX;
                        float liveCenterY = canvasCenter.y * canvasScaleY;
                        PointF liveWindowCenterPoint = new PointF(liveCenterX, liveCenterY);
                        PointF timelineCenter = nvsLiveWindow.mapViewToCanonical(liveWindowCenterPoint);
                        // If the live window cannot map the centre, nothing is positioned, and the
                        // mask, animation and selection rectangle are all skipped.
                        if (timelineCenter != null) {
                            // Rotation comes from the matrix's first column, atan2(b, a). Example:
                            // a = 0, b = 1 gives π/2, which is 90°. The fx values and the stored
                            // rectangle use it negated or as is, as shown below.
                            float angle = (float) Math.atan2(transform.getB(), transform.getA());
                            if (isStoryDebug) {
                                TextHelper.logFloat(angle, "pic angle:", "pic_position");
                            }
                            float degree;
                            if (angle == 0.0F) {
                                degree = 0.0F;
                            } else {
                                degree = (float) (angle * 180 / 3.141592653589793);
                                if (isStoryDebug) {
                                    TextHelper.logFloat(degree, "pic degree:", "pic_position");
                                }
                            }
                            if (isStoryDebug) {
                                Log.d("pic_position",
                                        StringFormatUtils.logAndConcatFloat("fillPicRatioImage sx:", scaleX, "pic_position",
                                        "fillPicRatioImage sy:", scaleY));
                                Log.d("pic_position", "pic scale:" + picScale);
                                TextHelper.logFloat(Math.abs(scaleX - scaleY), "fillPicRatioImage abs(sx - sy):", "pic_position");
                            }
                            // In the ratio-crop path, every storyboard parameter is turned into a
                            // string. clipDuration is in milliseconds, so 3,000,000 µs becomes
                            // "3000".
                            if (needsRatioCrop) {
                                int stickerNeedWidthPx = (int) (stickerWidth * canvasScaleX / liveToImageX);
                                int stickerNeedHeightPx = (int) (stickerHeight * canvasScaleY / liveToImageY);
                                float transX = timelineCenter.x;
                                float transY = timelineCenter.y;
                                float alpha = overlayClip.getAlpha();
                                // segmentMap caches pattern image paths keyed by the rounded
                                // sticker ratio, so clips with the same ratio reuse one PNG for
                                // the editor session.
                                HashMap patternCache = storyEditor.segmentMap;
                                boolean aniDebug = PicAnimationHelper.debug;
                                if (aniDebug) {
                                    Log.d("pic_ani",
                                            StringFormatUtils.logAndConcatInt(stickerNeedWidthPx,
                                            "changePicRatio stickerNeedWidth:", stickerNeedHeightPx, "pic_ani",
                                            "changePicRatio stickerNeedHeight:"));
                                    StringFormatUtils.logConcat("changePicRatio videoClip.filePath:", clip.getFilePath(),
                                            "pic_ani");
                                }
                                NvsFx storyboardFx = clip.appendBuiltinFx("Storyboard");
                                StoryboardXmlParser xmlParser = new StoryboardXmlParser();
                                // The template is read from assets. The edited copy is written to
                                // picRatio.xml in the ".storyboard_xml" files subdirectory and
                                // read back as the Storyboard description.
                                xmlParser.input = context.getAssets().open("crop_mask/picRatio.xml");
                                String templateRootPath = StorageType.instance.getFilesSubdir(AppHolder.contextHolder.context,
                                        ".storyboard_xml");
                                if (StoryXmlParser.debug) {
                                    StringFormatUtils.logConcat("templateRootPath:", templateRootPath, "story_xmlParser");
                                }
                                xmlParser.outputPath = CommonUtils.concat(templateRootPath, "/picRatio.xml");
                                String sceneWidth = String.valueOf(nvsTimeline.getVideoRes().imageWidth);
                                String sceneHeight = String.valueOf(nvsTimeline.getVideoRes().imageHeight);
                                String clipDuration = String.valueOf(duration / 1000);
                                String opacityValue = String.valueOf(alpha);
                                String scaleXValue = String.valueOf(picScale);
                                String scaleYValue = String.valueOf(picScale);
                                String transXValue = String.valueOf(transX);
                                String transYValue = String.valueOf(transY);
                                String rotationValue = String.valueOf(-degree);
                                String patternPath;
                                createPattern: {
                                    // A zero-sized live window produces no pattern and an empty
                                    // path. The storyboard then gets an empty mask name, and
                                    // Resource Dir gets the null parent of that empty path.
                                    if (liveWidth > 0 && liveHeight > 0) {
                                        // The ratio is rounded to two decimals for the cache key:
                                        // 0.5625 becomes round(56.25) = 56, giving 0.56. Ratios
                                        // that round the same share one pattern.
                                        float roundedRatio = MathKt.roundToInt(100 * stickerRatio) / 100.0F;
                                        if (patternCache.containsKey(roundedRatio)) {
                                            if (aniDebug) {
                                                Log.d("pic_ani", "createAlphaPatternImg \u5df2\u7ecf\u5305\u542b");
                                            }
                                            patternPath = (String) patternCache.get(roundedRatio);
                                            // A cached entry is reused only when it is non-empty;
                                            // otherwise a new pattern is drawn and replaces it in
                                            // the cache.
                                            if (patternPath != null && patternPath.length() != 0) {
                                                break createPattern;
                                            }
                                        }
                                        // The pattern is a live-window-sized image, white
                                        // everywhere except a black rectangle of the sticker's
                                        // aspect ratio centred in it. Its file name goes into the
                                        // first effect's parameter in picRatio.xml.
                                        Bitmap bitmap = Bitmap.createBitmap(liveWidth, liveHeight, Bitmap.Config.ARGB_8888);
                                        Canvas canvas = new Canvas(bitmap);
                                        Paint paint = new Paint();
                                        paint.setColor(-1);
                                        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
                                        float patternLiveRatio = liveWidthF / liveHeightF;
                                        if (aniDebug) {
                                            Log.d("pic_ani",
                                                    StringFormatUtils.logAndConcatInt(liveWidth,
                                                    "createAlphaPatternImg liveW:", liveHeight, "pic_ani",
                                                    "createAlphaPatternImg liveH:"));
                                            Log.d("pic_ani", "createAlphaPatternImg stickerRatio:" + stickerRatio);
                                            Log.d("pic_ani",
                                                    StringFormatUtils.logAndConcatFloat("createAlphaPatternImg absRatio:",
                                                    roundedRatio, "pic_ani", "createAlphaPatternImg liveRatio:",
                                                    patternLiveRatio));
                                        }
                                        int cropHeight;
                                        int startY;
                                        int cropWidth;
                                        int startX;
                                        // Letterbox or pillarbox fit inside the live window.
                                        // Example on 540×960 (0.5625): sticker ratio 1.0 gives
                                        // cropHeight 540 and startY (960 − 540) / 2 = 210 at full
                                        // width. Ratio 0.5 gives cropWidth 480 and startX (540 −
                                        // 480) / 2 = 30 at full height.
                                        if (stickerRatio >= patternLiveRatio) {
                                            cropHeight = (int) (liveWidthF / stickerRatio);
                                            if (cropHeight > liveHeight) {
                                                cropHeight = liveHeight;
                                            }
                                            startY = (liveHeight - cropHeight) / 2;
                                            cropWidth = liveWidth;
                                            startX = 0;
                                        } else {
                                            cropWidth = (int) (liveHeightF * stickerRatio);
                                            if (cropWidth > liveWidth) {
                                                cropWidth = liveWidth;
                                            }
                                            startX = (liveWidth - cropWidth) / 2;
                                            startY = 0;
                                            cropHeight = liveHeight;
                                        }
                                        if (aniDebug) {
                                            Log.d("pic_ani",
                                                    StringFormatUtils.logAndConcatInt(startX,
                                                    "createAlphaPatternImg startX:", startY, "pic_ani",
                                                    "createAlphaPatternImg startY:"));
                                            Log.d("pic_ani", "createAlphaPatternImg cropH:" + cropHeight);
                                            LogUtils.logIntTag(cropWidth, "createAlphaPatternImg cropW:", "pic_ani");
                                        }
                                        canvas.drawRect(0.0F, 0.0F, liveWidthF, liveHeightF, paint);
                                        Rect rect = new Rect(startX, startY, cropWidth + startX, startY + cropHeight);
                                        paint.setColor(-16777216);
                                        canvas.drawRect(rect, paint);
                                        Bitmap patternBitmap = Bitmap.createBitmap(bitmap, 0, 0, liveWidth, liveHeight);
                                        // Named by the current time in milliseconds inside the
                                        // cache directory. A failed write is only printed; the
                                        // path is still cached and handed to the storyboard.
                                        patternPath = StoragePaths.getCacheDir() + File.separator + System.currentTimeMillis()
                                                + ".png";
                                        try {
                                            FileOutputStream outputStream = new FileOutputStream(patternPath);
                                            patternBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                                            outputStream.flush();
                                            outputStream.close();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                        patternCache.put(roundedRatio, patternPath);
                                        if (aniDebug) {
                                            Log.d("pic_ani", "createAlphaPatternImg savePath:".concat(patternPath));
                                        }
                                    } else {
                                        patternPath = "";
                                    }
                                }
                                File patternFile = new File(patternPath);
                                String patternName = patternFile.getName();
                                String patternParent = patternFile.getParent();
                                // The layout of picRatio.xml is assumed as follows. The root gets
                                // the scene size. The first track gets the duration and size. The
                                // first effect's first param gets the pattern file name. The
                                // second effect's params, matched by name, get opacity, rotation,
                                // scale and translation. A missing element throws, and the error
                                // leaves the method through the outer catch.
                                Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                                        .parse(xmlParser.input);
                                Element rootElement = document.getDocumentElement();
                                rootElement.setAttribute("sceneWidth", sceneWidth);
                                rootElement.setAttribute("sceneHeight", sceneHeight);
                                NodeList trackNodeList = rootElement.getElementsByTagName("track");
                                boolean parserDebug = StoryXmlParser.debug;
                                if (parserDebug) {
                                    LogUtils.logIntTag(trackNodeList.getLength(), "trackList.length:", "story_xmlParser");
                                }
                                Element trackElement = (Element) trackNodeList.item(0);
                                trackElement.setAttribute("clipDuration", clipDuration);
                                trackElement.setAttribute("width", sceneWidth);
                                trackElement.setAttribute("height", sceneHeight);
                                NodeList effectNodeList = trackElement.getElementsByTagName("effect");
                                if (parserDebug) {
                                    LogUtils.logIntTag(effectNodeList.getLength(), "effectNotList.length:", "story_xmlParser");
                                }
                                int paramIndex = 0;
                                Node maskParamNode = ((Element) effectNodeList.item(0)).getElementsByTagName("param").item(0);
                                ((Element) maskParamNode).setAttribute("value", patternName);
                                NodeList paramNodeList = ((Element) effectNodeList.item(1)).getElementsByTagName("param");
                                int length = paramNodeList.getLength();
                                // Params with other names keep their template values; scaleX and
                                // scaleY both receive the same uniform picScale.
                                for (; paramIndex < length; paramIndex++) {
                                    Element paramElement = (Element) paramNodeList.item(paramIndex);
                                    String attribute = paramElement.getAttribute("name");
                                    if (attribute != null) {
                                        switch (attribute) {
                                            case "opacity":
                                                paramElement.setAttribute("value", opacityValue);
                                                break;
                                            case "rotationZ":
                                                paramElement.setAttribute("value", rotationValue);
                                                break;
                                            case "scaleX":
                                                paramElement.setAttribute("value", scaleXValue);
                                                break;
                                            case "scaleY":
                                                paramElement.setAttribute("value", scaleYValue);
                                                break;
                                            case "transX":
                                                paramElement.setAttribute("value", transXValue);
                                                break;
                                            case "transY":
                                                paramElement.setAttribute("value", transYValue);
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                if (parserDebug) {
                                    Log.d("story_xmlParser", "root tagName:" + rootElement.getTagName());
                                    Log.d("story_xmlParser", "root sceneWidth:" + rootElement.getAttribute("sceneWidth"));
                                    StringFormatUtils.logConcat("root sceneHeight:", rootElement.getAttribute("sceneHeight"),
                                            "story_xmlParser");
                                }
                                Transformer transformer = TransformerFactory.newInstance().newTransformer();
                                DOMSource source = new DOMSource(document);
                                if (parserDebug) {
                                    Log.d("story_xmlParser", " source.toString():" + source);
                                    Log.d("story_xmlParser", " dom.toString():" + document);
                                }
                                // If writing or reading back the XML fails, the description stays
                                // empty but the Storyboard fx is still configured with it.
                                String storyboardXml = "";
                                try {
                                    File outputFile = new File(xmlParser.outputPath);
                                    transformer.transform(source, new StreamResult(outputFile));
                                    storyboardXml = xmlParser.readOutput();
                                } catch (Exception e) {
                                }
                                if (aniDebug) {
                                    Log.d("pic_ani", "changePicRatio parentPath:" + patternParent);
                                    Log.d("pic_ani", "changePicRatio name:" + patternName);
                                    Log.d("pic_ani", "changePicRatio value:".concat(storyboardXml));
                                }
                                if (storyboardFx != null) {
                                    storyboardFx.setStringVal("Description String", storyboardXml);
                                }
                                if (storyboardFx != null) {
                                    storyboardFx.setBooleanVal("No Background", true);
                                }
                                if (storyboardFx != null) {
                                    storyboardFx.setStringVal("Resource Dir", patternParent);
                                }
                                // Source-size correction: when the media's aspect ratio differs
                                // from the sticker's by more than 0.05, the texture is enlarged so
                                // the crop is filled. Example: media 1920×1080 (1.778), live
                                // 540×960, sticker 1.0 gives target 540×540. Fitting the source to
                                // width gives originHeight floor(1080 / (1920 / 540)) = 303, so
                                // scaleTex = 540 / 303 ≈ 1.78.
                                StoryMediaFile mediaFile = StoryUtil.getMediaFile(clip.getFilePath());
                                float scaleTex = 1.0F;
                                if (mediaFile != null) {
                                    float mediaWidth = mediaFile.getWidth();
                                    float mediaHeight = mediaFile.getHeight();
                                    float mediaRatio = mediaWidth / mediaHeight;
                                    float mediaLiveRatio = liveWidthF / liveHeightF;
                                    boolean clipDebug = VideoClipUtils.debug;
                                    if (clipDebug) {
                                        Log.d("VideoClipUtils",
                                                StringFormatUtils.logAndConcatInt(liveWidth, "fillPicRatioImage liveW:",
                                                liveHeight, "VideoClipUtils", "fillPicRatioImage liveH:"));
                                        Log.d("VideoClipUtils", "fillPicRatioImage mediaW:" + mediaWidth);
                                        Log.d("VideoClipUtils",
                                                StringFormatUtils.logAndConcatFloat("fillPicRatioImage mediaH:", mediaHeight,
                                                "VideoClipUtils", "fillPicRatioImage mediaRatio:", mediaRatio));
                                        Log.d("VideoClipUtils", "fillPicRatioImage liveRatio:" + mediaLiveRatio);
                                        TextHelper.logFloat(stickerRatio, "fillPicRatioImage sticker stickerRatio:",
                                                "VideoClipUtils");
                                    }
                                    float ratioDiff = Math.abs(mediaRatio - stickerRatio);
                                    if (ratioDiff <= 0.05) {
                                        if (clipDebug) {
                                            Log.d("VideoClipUtils", "abs(mediaRatio-liveRatio):" + ratioDiff + ",to return");
                                        }
                                    } else {
                                        int targetHeight;
                                        int targetWidth;
                                        if (stickerRatio >= mediaLiveRatio) {
                                            targetHeight = (int) (liveWidthF / stickerRatio);
                                            if (targetHeight <= liveHeight) {
                                                targetWidth = liveWidth;
                                            } else {
                                                targetWidth = liveWidth;
                                                targetHeight = liveHeight;
                                            }
                                        } else {
                                            targetWidth = (int) (liveHeightF * stickerRatio);
                                            if (targetWidth > liveWidth) {
                                                targetWidth = liveWidth;
                                            }
                                            targetHeight = liveHeight;
                                        }
                                        float originHeight;
                                        float originWidth;
                                        if (mediaRatio > mediaLiveRatio) {
                                            originHeight = (float) Math.floor(mediaHeight / (mediaWidth / liveWidthF));
                                            scaleTex = targetHeight / originHeight;
                                            originWidth = 0.0F;
                                        } else {
                                            originWidth = (float) Math.floor(mediaWidth / (mediaHeight / liveHeightF));
                                            scaleTex = targetWidth / originWidth;
                                            originHeight = 0.0F;
                                        }
                                        if (clipDebug) {
                                            Log.d("VideoClipUtils",
                                                    StringFormatUtils.logAndConcatInt(targetHeight,
                                                    ">>fillPicRatioImage \u9700\u8981\u7f29\u653e\u5230\u7684 cropH:",
                                                    targetWidth, "VideoClipUtils",
                                                    ">>fillPicRatioImage \u9700\u8981\u7f29\u653e\u5230\u7684 cropW:"));
                                            Log.d("VideoClipUtils", ">>fillPicRatioImage \u539f\u59cb originH:" + originHeight);
                                            Log.d("VideoClipUtils",
                                                    StringFormatUtils.logAndConcatFloat(
                                                    ">>fillPicRatioImage \u539f\u59cb originW:", originWidth,
                                                    "VideoClipUtils", ">>fillPicRatioImage scaleM:", scaleTex));
                                        }
                                        // Only factors above 1 are applied, so this step only ever
                                        // enlarges; an unknown media file leaves scaleTex at 1.
                                        if (scaleTex > 1.0F) {
                                            if (transformFx != null) {
                                                transformFx.setFloatVal("Scale X", scaleTex);
                                            }
                                            if (transformFx != null) {
                                                transformFx.setFloatVal("Scale Y", scaleTex);
                                            }
                                        }
                                    }
                                }
                                if (isStoryDebug) {
                                    TextHelper.logFloat(scaleTex, "scaleTex:", "pic_position");
                                }
                            } else {
                                // In the property-fx path, rotation, uniform scale, opacity and
                                // canonical translation are written straight onto that fx.
                                transformFx.setFloatVal("Rotation", -(double) degree);
                                double scale = picScale;
                                transformFx.setFloatVal("Scale X", scale);
                                transformFx.setFloatVal("Scale Y", scale);
                                transformFx.setFloatVal("Opacity", overlayClip.getAlpha());
                                transformFx.setFloatVal("Trans X", timelineCenter.x);
                                transformFx.setFloatVal("Trans Y", timelineCenter.y);
                            }
                            // Selection rectangle in live-window pixels: the live window scaled by
                            // picScale, cropped to the sticker ratio and centred on the mapped
                            // centre. Example: picScale 0.5, live 540×960, centre (270, 480),
                            // ratio 1.0 gives a 270×480 box and a 270×270 crop. Then left = 270 −
                            // 135 = 135, top = 480 − 240 + 105 = 345, right 405 and bottom 615.
                            int stickerLiveWidth = (int) (liveWidthF * picScale);
                            int stickerLiveHeight = (int) (liveHeightF * picScale);
                            float selectLiveRatio = liveWidthF / liveHeightF;
                            boolean utilDebug = ImageCropHelper.debug;
                            if (utilDebug) {
                                Log.d("StoryUtil",
                                        StringFormatUtils.logAndConcatFloat("getPicSelectRect stickerRatio:", stickerRatio,
                                        "StoryUtil", "getPicSelectRect liveRatio:", selectLiveRatio));
                                Log.d("StoryUtil", "getPicSelectRect liveWidth:" + liveWidth);
                                Log.d("StoryUtil", "getPicSelectRect liveHeight:" + liveHeight);
                                Log.d("StoryUtil", "getPicSelectRect liveWindowCenterPoint:" + liveWindowCenterPoint);
                            }
                            int selectCropHeight;
                            int selectCropWidth;
                            if (stickerRatio >= selectLiveRatio) {
                                selectCropHeight = (int) (stickerLiveWidth / stickerRatio);
                                if (selectCropHeight <= stickerLiveHeight) {
                                    selectCropWidth = stickerLiveWidth;
                                } else {
                                    selectCropWidth = stickerLiveWidth;
                                    selectCropHeight = stickerLiveHeight;
                                }
                            } else {
                                selectCropWidth = (int) (stickerLiveHeight * stickerRatio);
                                if (selectCropWidth > stickerLiveWidth) {
                                    selectCropWidth = stickerLiveWidth;
                                }
                                selectCropHeight = stickerLiveHeight;
                            }
                            if (utilDebug) {
                                Log.d("StoryUtil",
                                        StringFormatUtils.logAndConcatInt(stickerLiveWidth,
                                        "getPicSelectRect stickerLiveWidth:", stickerLiveHeight, "StoryUtil",
                                        "getPicSelectRect stickerLiveHeight:"));
                                Log.d("StoryUtil", "getPicSelectRect cropW:" + selectCropWidth);
                                LogUtils.logIntTag(selectCropHeight, "getPicSelectRect cropH:", "StoryUtil");
                            }
                            // The halvings use integer division on the pixel sizes, so odd sizes
                            // lose half a pixel before being added to the float centre.
                            float left = liveWindowCenterPoint.x - stickerLiveWidth / 2
                                    + (stickerLiveWidth - selectCropWidth) / 2;
                            float top = liveWindowCenterPoint.y - stickerLiveHeight / 2
                                    + (stickerLiveHeight - selectCropHeight) / 2;
                            float right = selectCropWidth + left;
                            float bottom = selectCropHeight + top;
                            if (utilDebug) {
                                Log.d("StoryUtil",
                                        "left:" + left + ", top:" + top + ", right:" + right + ", bottom:" + bottom);
                                Log.d("StoryUtil", "width:" + (left - right) + ", height:" + (top - bottom));
                            }
                            clipInfo.setPicInPicRect(new PicInPicRect(left, top, right, bottom, degree));
                            if (isStoryDebug) {
                                Log.d("pic_position",
                                        StringFormatUtils.logAndConcatFloat("stickerRealTemplateRatioWithCanvas:", widthRatio,
                                        "pic_position", "stickerRealTemplateRatioHeightCanvas:", heightRatio));
                                Log.d("pic_position", "finalStickerTemplateWidth:" + finalStickerWidth);
                                Log.d("pic_position",
                                        StringFormatUtils.logAndConcatFloat("finalStickerTemplateHeight:",
                                        finalStickerHeight, "pic_position", "canvasWidth:", canvasWidth1));
                                Log.d("pic_position", "canvasHeight:" + canvasHeight1);
                                Log.d("pic_position", "stickerTemplateScale:" + stickerTemplateScale);
                                Log.d("pic_position", "canvasScaleX:" + canvasScaleX);
                                Log.d("pic_position", "canvasScaleY:" + canvasScaleY);
                                Log.d("pic_position", "liveWindowCenterPoint:" + liveWindowCenterPoint);
                                Log.d("pic_position", "canvasCenter:" + canvasCenter);
                                Log.d("pic_position",
                                        "timeline.videoRes.imageWidth:" + nvsTimeline.getVideoRes().imageWidth);
                                Log.d("pic_position",
                                        "timeline.videoRes.imageHeight:" + nvsTimeline.getVideoRes().imageHeight);
                                Log.d("pic_position", "liveWindowCenterPoint:" + liveWindowCenterPoint);
                                Log.d("pic_position", "timelineCenter:" + timelineCenter);
                                Log.d("pic_position",
                                        StringFormatUtils.logAndConcatFloat("stickerNeedWidth:", stickerNeedWidth,
                                        "pic_position", "stickerNeedHeight:", stickerNeedHeight));
                            }
                            // scaleParams carries opacity, the canvas-to-live scale and the
                            // canonical centre into the storyboard and animation builders below.
                            scaleParams.alpha = overlayClip.getAlpha();
                            scaleParams.scaleXY = canvasScaleX;
                            scaleParams.canonicalX = timelineCenter.x;
                            scaleParams.canonicalY = timelineCenter.y;
                            MaskData maskData = clipInfoObj.getMaskData();
                            // The mask is skipped for type "none" in any letter case, and for
                            // clips whose path ImageCropHelper.isResLostPath flags. A null content
                            // ID is passed as an empty string.
                            if (maskData != null) {
                                boolean skipMask = ImageCropHelper.isResLostPath(clipInfo.getFilePath());
                                if (!StringUtils.equals(maskData.getType(), "none", true) && !skipMask) {
                                    if (isStoryDebug) {
                                        Log.d("mask_filter", "addPicInPic -> maskData: " + clipInfoObj.getMaskData());
                                    }
                                    String contentID = overlayClip.getClipInfo().getContentID();
                                    insertMaskFilter(clip, maskData, true, contentID == null ? "" : contentID);
                                }
                            }
                            // Key-frame parameters are built only when the overlay has a key-frame
                            // animation; otherwise applyKeyFrameAnimation receives null.
                            FrameSpec keyFrameParams;
                            if (overlayClip.getKeyFrameAnimation() != null) {
                                RatioType ratioType = storyEditor.getRatioType();
                                keyFrameParams = new FrameSpec(canvasScaleX, imageWidth, imageHeight, stickerWidth,
                                        stickerHeight, canvasWidth1, canvasHeight1, ratioType);
                            } else {
                                keyFrameParams = null;
                            }
                            // Ratio-crop clips get the storyboard animation. Other clips first try
                            // an intro, outro or whole-clip animation. Only if none applies, and
                            // both show and hide animations exist, is picAni.xml filled in and put
                            // on the property fx. applyKeyFrameAnimation runs in every case
                            // afterwards.
                            if (needsRatioCrop) {
                                PicAnimationHelper.applyStoryboardAnimation(context, nvsTimeline, clip, overlayClip,
                                        scaleParams, clipInfo);
                            } else if (!applyClipAnimation(nvsTimeline, clipInfoObj, clip)
                                    && overlayClip.getShowAnimation() != null
                                    && overlayClip.getHideAnimation() != null) {
                                LayoutSpec animationData = PicAnimationHelper.buildStoryboardConfig(nvsTimeline, overlayClip,
                                        scaleParams, clipInfo);
                                String aniXml = new XmlTemplateEditor(context, "crop_mask/picAni.xml").editXml(animationData);
                                if (isStoryDebug) {
                                    Log.d("story_time_line", "aniClip value:".concat(aniXml));
                                }
                                if (transformFx != null) {
                                    transformFx.setStringVal("Post Description String", aniXml);
                                }
                                if (transformFx != null) {
                                    transformFx.setBooleanVal("No Background", true);
                                }
                                if (transformFx != null) {
                                    transformFx.setStringVal("Resource Dir", "assets:/crop_mask/picAni.xml");
                                }
                            }
                            PicAnimationHelper.applyKeyFrameAnimation(overlayClip, transformFx, keyFrameParams, nvsLiveWindow);
                        }
                    }
                }
            }
        } catch (Throwable thrown) {
            // The original Throwable, checked or not, propagates unchanged and unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Each FilterInfo with at least two time values [start s, end s] becomes timeline-wide effects
     * over that span. Example: [1.5, 4.0] gives inPoint 1,500,000 µs and duration 2,500,000 µs.
     * Custom renderers from FilterFactory's executor are tried first. Only when none come back is
     * the name resolved, as in applyFilterByName, into a packaged or builtin timeline fx. Entries
     * with fewer than two values, and a null timeline, add nothing.
     */
    public static void addTimelineFilters(Context context, NvsTimeline timeline, List filterList) {
        if (AppConfig.DEBUG) {
            Log.d("timelineFilter", "addTimelineFilter");
        }
        if (timeline != null) {
            for (FilterInfo filterInfo : (List<FilterInfo>) filterList) {
                if (filterInfo.getTimeRange().size() >= 2) {
                    if (AppConfig.DEBUG) {
                        String filter = filterInfo.getFilter();
                        Object start = filterInfo.getTimeRange().get(0);
                        Object end = filterInfo.getTimeRange().get(1);
                        Log.d("timelineFilter",
                                "timelineFilter -> filter = [" + filter + "], start = [" + start + "], end = [" + end);
                    }
                    float startSeconds = ((Number) filterInfo.getTimeRange().get(0)).floatValue();
                    float microsPerSecond = 1000000;
                    long inPoint = (long) (startSeconds * microsPerSecond);
                    long fxDuration = (long) (((Number) filterInfo.getTimeRange().get(1)).floatValue() * microsPerSecond)
                            - inPoint;
                    FilterParam params = filterInfo.getParams();
                    List renderers = null;
                    kotlin.Triple paramTriple;
                    if (params != null) {
                        // Angle, size and quantity are captured only when the filter carries
                        // params; the renderer loop below uses them.
                        paramTriple = new kotlin.Triple(params.getAngle(), params.getSize(), params.getQuantity());
                    } else {
                        paramTriple = null;
                    }
                    String filterName = filterInfo.getFilter();
                    IntBox width = new IntBox();
                    width.value = 720;
                    IntBox height = new IntBox();
                    height.value = 1080;
                    // Renderers are built for the timeline's resolution, or 720×1080 when none is
                    // reported.
                    if (timeline.getVideoRes() != null) {
                        width.value = timeline.getVideoRes().imageWidth;
                        height.value = timeline.getVideoRes().imageHeight;
                    }
                    Future future;
                    try {
                        ExecutorService executorService = FilterFactory.executor;
                        if (executorService != null) {
                            future = executorService.submit(new TypefaceLoadTask(filterName, context, width.value, height.value, 1));
                        } else {
                            future = null;
                        }
                    } catch (Exception exception) {
                        future = null;
                    }
                    if (future != null) {
                        try {
                            // Blocks the calling thread; an exception or an empty list sends the
                            // entry to the asset lookup instead.
                            renderers = (List) future.get();
                        } catch (Exception exception) {
                        }
                        if (renderers != null && !renderers.isEmpty()) {
                            for (NvsCustomVideoFx.Renderer renderer : (List<NvsCustomVideoFx.Renderer>) renderers) {
                                // Angle, size and quantity reach only HeartBlingEffect
                                // instances, and only when the filter has params.
                                if (renderer instanceof HeartBlingEffect && paramTriple != null) {
                                    HeartBlingEffect paramRenderer = (HeartBlingEffect) renderer;
                                    paramRenderer.rotateIntensity = ((Number) paramTriple.getFirst()).floatValue();
                                    paramRenderer.sizeIntensity = ((Number) paramTriple.getSecond()).floatValue();
                                    paramRenderer.maxCorners = ((Number) paramTriple.getThird()).intValue();
                                }
                                // Every returned renderer is added over the same span; the
                                // continue below skips the asset lookup for this entry.
                                timeline.addCustomTimelineVideoFx(inPoint, fxDuration, renderer);
                            }
                            continue;
                        }
                    }
                    String filter1 = filterInfo.getFilter();
                    MetalFilterType metalFilterType = MetalFilterType.INSTANCE;
                    // Names on the unsupported list become empty, so the lookup uses an empty
                    // name.
                    String resourceName = metalFilterType.convertResourceName(filter1);
                    if (metalFilterType.getNOT_SUPPORT_LIST().contains(resourceName)) {
                        resourceName = "";
                    }
                    StoryAsset filterAsset = CommonUtils3.getDefaultInstance().matchStoryAsset(2, resourceName);
                    if (debugEnabled) {
                        Log.d("story_time_line", "timelineFilter filter name:" + resourceName);
                        Log.d("story_time_line", "timelineFilter filter storyAsset:" + filterAsset);
                    }
                    // An unmatched name or an asset named "None" adds nothing. Category 1 is added
                    // as a packaged fx by uuid; any other category is added as a builtin fx by
                    // name.
                    if (filterAsset != null && !Intrinsics.areEqual(filterAsset.name, "None")) {
                        if (filterAsset.category == 1) {
                            timeline.addPackagedTimelineVideoFx(inPoint, fxDuration, filterAsset.uuid);
                            continue;
                        }
                        timeline.addBuiltinTimelineVideoFx(inPoint, fxDuration, filterAsset.name);
                    }
                }
            }
        }
    }

    /**
     * Each transition's position in transitionList is the index passed to the track's transition
     * setters. A null type clears that index with an empty builtin name. Other types are converted
     * and filtered like filters, looked up with asset type code 5, and installed as builtin by
     * name (category 0), custom via TransitionManager's renderer (category 2) or packaged by uuid
     * (others). The duration is converted from seconds to µs, so 0.5 becomes 500,000.
     */
    public static void applyTransitions(ArrayList transitionList, NvsVideoTrack track) {
        Iterator iterator = transitionList.iterator();
        int index = 0;
        while (iterator.hasNext()) {
            int nextIndex = index + 1;
            Transition transition = (Transition) iterator.next();
            if (transition.getType() == null) {
                if (track != null) {
                    track.setBuiltinTransition(index, "");
                }
            } else {
                String type = transition.getType();
                VideoTransitionType transitionType = VideoTransitionType.INSTANCE;
                String transitionName = transitionType.convertResourceName(type);
                if (transitionType.getNOT_SUPPORT_LIST().contains(transitionName)) {
                    transitionName = "";
                }
                boolean debug = debugEnabled;
                if (debug) {
                    StringFormatUtils.logConcat("transitionName:", transitionName, "story_time_line");
                }
                if (transitionName == null || transitionName.length() == 0) {
                    if (debug) {
                        Log.d("story_time_line", "no transition");
                    }
                    if (track != null) {
                        track.setBuiltinTransition(index, "");
                    }
                }
                // An empty name is still looked up; when no asset matches, the index keeps the
                // cleared or earlier transition.
                StoryAsset transitionAsset = CommonUtils3.getDefaultInstance().matchStoryAsset(5, transitionName);
                if (transitionAsset != null) {
                    int kind = transitionAsset.category;
                    NvsVideoTransition videoTransition = null;
                    if (kind != 0) {
                        if (kind != 2) {
                            if (track != null) {
                                videoTransition = track.setPackagedTransition(index, transitionAsset.uuid);
                            }
                        } else {
                            // A custom transition needs a renderer for the asset name; without
                            // one, nothing is set and no duration is applied.
                            NvsCustomVideoTransition.Renderer renderer = TransitionManager.INSTANCE.createRenderer(transitionAsset.name);
                            if (renderer != null && track != null) {
                                videoTransition = track.setCustomVideoTransition(index, renderer);
                            }
                        }
                    } else if (track != null) {
                        videoTransition = track.setBuiltinTransition(index, transitionName);
                    }
                    if (videoTransition != null) {
                        videoTransition.setVideoTransitionDuration((long) (transition.getDuration() * 1000000), 1);
                    }
                }
            }
            index = nextIndex;
        }
    }

    /**
     * Tries the intro, then the outro, then the whole-clip effect, and applies only the first that
     * is non-empty and not "OR" in any letter case. Its result is returned, so a failed intro does
     * not fall back to the outro. Returns false when all three are absent or excluded.
     */
    public static boolean applyClipAnimation(NvsTimeline timeline, Clip clip, NvsVideoClip videoClip) {
        String introEffect = clip.getIntroEffect();
        if (introEffect != null && introEffect.length() != 0 && !StringUtils.equals(clip.getIntroEffect(), "OR", true)) {
            return applyAnimationEffect(clip.getIntroEffect(), timeline, videoClip, 35);
        }
        String outroEffect = clip.getOutroEffect();
        if (outroEffect != null && outroEffect.length() != 0 && !StringUtils.equals(clip.getOutroEffect(), "OR", true)) {
            return applyAnimationEffect(clip.getOutroEffect(), timeline, videoClip, 36);
        }
        String wholeEffect = clip.getWholeEffect();
        if (wholeEffect != null && wholeEffect.length() != 0 && !StringUtils.equals(clip.getWholeEffect(), "OR", true)) {
            return applyAnimationEffect(clip.getWholeEffect(), timeline, videoClip, 37);
        }
        return false;
    }

    /**
     * Replaces the music on audio track 0: clears its clips, then adds the new music with the
     * timeline's current duration as the loop length. With a null timeline there is no track, so
     * nothing is added. Null music leaves the track empty.
     */
    public static void changeAudioPath(NvsTimeline timeline, Music music) {
        boolean debug = debugEnabled;
        NvsAudioTrack track = null;
        if (debug) {
            StringFormatUtils.logConcat("changeAudioPath music.name:", music != null ? music.getName() : null, "music");
        }
        if (timeline != null) {
            track = timeline.getAudioTrackByIndex(0);
        }
        if (track != null) {
            track.removeAllClips();
        }
        addMusicToTrack(music, track, timeline != null ? timeline.getDuration() : 0L);
    }

    /**
     * Builds one custom renderer for userFilter through FilterFactory's executor at the timeline
     * resolution (720×1080 fallback) and appends it to the clip. The calling thread waits for the
     * result. The "filter_attachment" tag is what removeUserFilter searches for. A null executor,
     * a failed task or a null renderer adds nothing.
     */
    public static void applyUserFilter(Context context, NvsTimeline timeline, String userFilter, NvsVideoClip clip) {
        if (timeline != null && clip != null) {
            int imageHeight;
            int imageWidth;
            if (timeline.getVideoRes() != null) {
                imageWidth = timeline.getVideoRes().imageWidth;
                imageHeight = timeline.getVideoRes().imageHeight;
            } else {
                imageWidth = 720;
                imageHeight = 1080;
            }
            NvsObject userFilterFx = null;
            Future future;
            try {
                ExecutorService executorService = FilterFactory.executor;
                if (executorService != null) {
                    future = executorService.submit(new TypefaceLoadTask(userFilter, context, imageWidth, imageHeight, 0));
                } else {
                    future = null;
                }
            } catch (Exception exception) {
                future = null;
            }
            if (future != null) {
                NvsCustomVideoFx.Renderer renderer = null;
                try {
                    renderer = (NvsCustomVideoFx.Renderer) future.get();
                } catch (Exception exception) {
                }
                if (renderer != null) {
                    userFilterFx = clip.appendCustomFx(renderer);
                }
            }
            if (userFilterFx != null) {
                userFilterFx.setAttachment("filter_attachment", "filter_attachment");
            }
        }
    }

    /**
     * Resolves the mask type to a shape directory through ResourceHelper2, then to an image file
     * in the base directory FileUnzipper returns for it. Only when that file exists is a
     * FeatherMaskFilter inserted at fx index 0, ahead of the clip's other effects. isPicInPic and
     * contentId go to the filter unchanged. A null type or a missing image adds nothing.
     */
    public static void insertMaskFilter(NvsVideoClip clip, MaskData data, boolean isPicInPic, String contentId) {
        String maskType = data.getType();
        if (maskType != null) {
            String maskDir = ResourceHelper2.INSTANCE.getMaskPath(ResourceHelper2.INSTANCE.getShapeUrl(maskType));
            String maskResPath = ResourceHelper2.INSTANCE.findImageFile(FileUnzipper.INSTANCE.getBaseFile(new File(maskDir)).getAbsolutePath());
            boolean debug = debugEnabled;
            if (debug) {
                StringFormatUtils.logConcat("insertMaskFilter maskResPath:", maskResPath, "story_time_line");
            }
            if (maskResPath != null && maskResPath.length() != 0 && CommonUtils6.fileExists(maskResPath)) {
                if (debug) {
                    Log.d("story_time_line", "insertMaskFilter");
                }
                if (clip != null) {
                    clip.insertCustomFx(new FeatherMaskFilter(AppHolder.contextHolder.context, data, isPicInPic, contentId,
                            maskResPath), 0);
                }
            }
        }
    }

    /**
     * Removes only the first effect carrying applyUserFilter's tag, then returns, so the loop
     * never continues over indexes shifted by the removal.
     */
    public static void removeUserFilter(NvsVideoClip clip) {
        if (clip != null) {
            int fxCount = clip.getFxCount();
            for (int index = 0; index < fxCount; index++) {
                if (Intrinsics.areEqual(clip.getFxByIndex(index).getAttachment("filter_attachment"), "filter_attachment")) {
                    clip.removeFx(index);
                    return;
                }
            }
        }
    }

    /**
     * Rebuilds one picture-in-picture clip in place, using the track index recorded by
     * addPicInPicClips or reloadVideoTrack. It removes the first clip on that track, adds a new
     * one from clipInfo and reruns applyPicInPicClip. A null clipInfo or a negative index does
     * nothing. A missing track passes a null clip, so nothing changes on the timeline.
     */
    public static void updatePicInPic(Context context, NvsTimeline timeline, ClipInfo clipInfo, NvsLiveWindow liveWindow,
            StoryEditor session) {
        NvsVideoClip clip = null;
        Integer picTrackIndex;
        if (clipInfo != null) {
            picTrackIndex = clipInfo.getIndexPicVideoTrack();
        } else {
            picTrackIndex = null;
        }
        if (debugEnabled) {
            Log.d("story_time_line", "updatePicInPic indexPicVideoTrack:" + picTrackIndex);
        }
        if (picTrackIndex != null && picTrackIndex.intValue() > -1) {
            int trackIndex = picTrackIndex;
            NvsVideoTrack videoTrack;
            if (timeline != null) {
                videoTrack = timeline.getVideoTrackByIndex(trackIndex);
            } else {
                videoTrack = null;
            }
            if (videoTrack != null) {
                videoTrack.removeClip(0, false);
            }
            applyPicInPicClip(context, timeline, session,
                    videoTrack != null
                    ? videoTrack.addClip(clipInfo.getFilePath(), clipInfo.getInPointTime(), clipInfo.getTrimIn(),
                    clipInfo.getTrimOut()) : clip, clipInfo, liveWindow);
        }
    }

    /**
     * For each ClipInfo that has a Clip, appends its media to clipTrack and applies speed, mute,
     * filter, effect, user filter, mask, camera effect, cutting, mask region and clip animation.
     * It then either scales the clip to the timeline (OUTSIDE fill) or gives it a background, with
     * image backgrounds taken from a black placeholder appended to videoTrack. Transitions go onto
     * clipTrack at the end. A failed append returns immediately, so later clips and all
     * transitions are skipped.
     */
    public final void addClipsToVideoTrack(NvsTimeline timeline, NvsVideoTrack videoTrack, NvsVideoTrack clipTrack,
            ArrayList clipInfoList, ArrayList transitionList) {
        boolean debug = debugEnabled;
        if (debug) {
            LogUtils.logIntTag(clipInfoList.size(), "addClipToVideoTrack clipInfoList.size:", "story_time_line");
        }
        int size = clipInfoList.size();
        int position = 0;
        while (position < size) {
            Object nextItem = clipInfoList.get(position);
            position++;
            ClipInfo clipInfo = (ClipInfo) nextItem;
            Clip clip = clipInfo.getClip();
            if (clip != null) {
                if (debug) {
                    Log.d("story_time_line", " clipInfoList.forEach---");
                }
                // A non-positive trim out becomes 2,000,000 µs (2 s) for the append; duration
                // below still uses the stored trim values.
                long trimOut = clipInfo.getTrimOut();
                if (trimOut <= 0L) {
                    trimOut = 2000000L;
                }
                long duration = clipInfo.getTrimOut() - clipInfo.getTrimIn();
                String filePath = clipInfo.getFilePath();
                Clip fillClip = clipInfo.getClip();
                // A background fill replaces the media with a generated solid-colour PNG of the
                // video size. A non-positive size gives an empty path instead.
                if ((fillClip != null ? fillClip.getBackgroundFill() : null) != null) {
                    Clip backgroundClip = clipInfo.getClip();
                    BackgroundFill backgroundFill;
                    if (backgroundClip != null) {
                        backgroundFill = backgroundClip.getBackgroundFill();
                    } else {
                        backgroundFill = null;
                    }
                    int width = this.videoWidth;
                    int height = this.videoHeight;
                    boolean utilDebug = ImageCropHelper.debug;
                    if (width <= 0 || height <= 0) {
                        filePath = "";
                    } else {
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        Paint paint = new Paint();
                        List<Long> colors = backgroundFill.getColors();
                        if (colors != null && !colors.isEmpty()) {
                            // The first colour's long is narrowed to int and split into red, green
                            // and blue; Color.rgb rebuilds it fully opaque, dropping any alpha.
                            // Example: 0x80FF0000 becomes opaque red. A null or empty list gives
                            // black.
                            int color = (int) ((Number) colors.get(0)).longValue();
                            if (utilDebug) {
                                LogUtils.logIntTag(color, "colorToAndroidColor color:", "StoryUtil");
                            }
                            int red = Color.red(color);
                            int green = Color.green(color);
                            int blue = Color.blue(color);
                            if (utilDebug) {
                                Log.d("StoryUtil",
                                        StringFormatUtils.logAndConcatInt(red, "colorToAndroidColor r:", green, "StoryUtil",
                                        "colorToAndroidColor g:"));
                                Log.d("StoryUtil", "colorToAndroidColor b:" + blue);
                            }
                            paint.setColor(Color.rgb(red, green, blue));
                        } else {
                            paint.setColor(-16777216);
                        }
                        canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
                        canvas.drawRect(0.0F, 0.0F, width, height, paint);
                        Bitmap fillBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                        // Saved in the ".background_fill" files subdirectory under the current
                        // milliseconds. A failed write is only printed, and the path is still
                        // appended as the clip.
                        filePath = StorageType.instance.getFilesSubdir(AppHolder.contextHolder.context, ".background_fill")
                                + File.separator + System.currentTimeMillis() + ".png";
                        try {
                            FileOutputStream outputStream = new FileOutputStream(filePath);
                            fillBitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream);
                            outputStream.flush();
                            outputStream.close();
                        } catch (Exception exception) {
                            exception.printStackTrace();
                        }
                        if (utilDebug) {
                            Log.d("StoryUtil", "createBackgroundFillToImgPath savePath:".concat(filePath));
                        }
                    }
                }
                if (debug) {
                    Log.d("story_time_line", "addClipToVideoTrack clipInfoList filePath:" + filePath);
                }
                NvsVideoClip videoClip = clipTrack.appendClip(filePath, clipInfo.getTrimIn(), trimOut);
                if (videoClip == null) {
                    return;
                }
                if (debug) {
                    Log.d("story_time_line", "speed.toDouble():" + (double) clip.getSpeed());
                }
                videoClip.changeSpeed(clip.getSpeed(), true);
                ClipAnimParams scaleParams = new ClipAnimParams(duration, 6);
                videoClip.setVolumeGain(0.0F, 0.0F);
                videoClip.disableAmbiguousCrop(false);
                if (debug) {
                    StringFormatUtils.logConcat("clip.filter:", clip.getFilter(), "story_time_line");
                }
                // Existing effects are cleared before re-adding; filter and effect use
                // applyFilterByName's second clip slot.
                videoClip.removeAllFx();
                String filter = clip.getFilter();
                if (filter != null) {
                    applyFilterByName(filter, null, timeline, videoClip);
                }
                String effect = clip.getEffect();
                if (effect != null) {
                    applyFilterByName(effect, null, timeline, videoClip);
                }
                String userFilter = clip.getUserFilter();
                if (userFilter != null) {
                    applyUserFilter(AppHolder.getContext(), timeline, userFilter, videoClip);
                }
                // Same mask rule as for picture-in-picture, but checked against the fill path when
                // a background fill replaced the media.
                MaskData maskData = clip.getMaskData();
                if (maskData != null) {
                    boolean skipMask = ImageCropHelper.isResLostPath(filePath);
                    if (!StringUtils.equals(maskData.getType(), "none", true) && !skipMask) {
                        String contentID = clip.getContentID();
                        if (contentID == null) {
                            contentID = "";
                        }
                        insertMaskFilter(videoClip, maskData, false, contentID);
                    }
                    if (debug) {
                        Log.d("story_time_line", "mask_filter addClipToVideoTrack -> maskData: " + clip.getMaskData());
                    }
                }
                videoClip.setImageMotionAnimationEnabled(false);
                videoClip.setImageMotionMode(0);
                // The camera effect receives the duration-based animation parameters built above.
                VideoClipUtils.applyCameraEffect(BaseApplication.instance, timeline, videoClip, scaleParams, clip.getCameraEffect());
                CuttingData cuttingData = clip.getCuttingData();
                if (cuttingData != null) {
                    if (debug) {
                        Log.d("story_time_line",
                                "cuttingData addClipToVideoTrack -> cuttingData: " + clip.getCuttingData());
                    }
                    VideoClipUtils.applyCuttingTransform(videoClip, cuttingData);
                }
                MaskGeneratorData maskRegion = clip.getMaskRegion();
                if (maskRegion != null) {
                    if (debug) {
                        Log.d("story_time_line",
                                "mask_region addClipToVideoTrack -> maskRegion: " + clip.getMaskRegion());
                    }
                    VideoClipUtils.applyMaskRegion(videoClip, maskRegion);
                }
                // The animation result is ignored here; clips without an intro, outro or whole
                // effect keep their plain render.
                applyClipAnimation(timeline, clip, videoClip);
                if (clip.getFillMode() == VideoFillMode.OUTSIDE) {
                    VideoClipUtils.scaleClipToTimeline(videoClip, timeline);
                } else {
                    // Only ImageType backgrounds get a placeholder clip on the background track,
                    // spanning the same trim range; other types pass null to applyClipBackground.
                    VideoClipUtils.applyClipBackground(clip.getBackgroundType() instanceof ImageType
                            ? videoTrack.appendClip("assets:/black_timeline.png", clipInfo.getTrimIn(), trimOut) : null,
                            videoClip, clip.getBackgroundType());
                }
            }
        }
        applyTransitions(transitionList, clipTrack);
    }

    /**
     * Adds one custom animated sticker showing contentId, using the asset's uuid, from trimIn to
     * trimIn + duration (seconds converted to µs). It then matches the sticker's z order, size,
     * position, rotation and flip to the template. The target width is widthRatio × image width,
     * and the sticker is scaled about (0, 0) by that over its original bounding width. Example:
     * 0.25 × 1080 = 270 over 135 gives 2.0. Returns whether a sticker was added.
     */
    public final boolean addImageSticker(NvsTimeline timeline, float trimIn, float duration, StoryAsset stickerAsset,
            ImageSticker sticker, String contentId, NvsLiveWindow liveWindow, HashMap zValues) {
        NvsTimelineAnimatedSticker animatedSticker;
        if (timeline != null) {
            float microsPerSecond = 1000000;
            animatedSticker = timeline.addCustomAnimatedSticker((long) (trimIn * microsPerSecond),
                    (long) (microsPerSecond * duration), stickerAsset.uuid, contentId);
            if (animatedSticker != null) {
                // The z value comes from the material map keyed by the sticker's uuid, or 0 when
                // absent.
                Float zValue = (Float) zValues.get(sticker.getUuid());
                animatedSticker.setZValue(zValue != null ? zValue.floatValue() : 0.0F);
                boolean debug = debugEnabled;
                if (debug) {
                    Log.d("story_time_line",
                            "imageSicker.uuid:" + sticker.getUuid() + "  z:" + animatedSticker.getZValue() + "  timeline:"
                            + timeline);
                }
                float stickerWidth = ((Number) sticker.getStickerSize().get(0)).floatValue();
                float stickerHeight = ((Number) sticker.getStickerSize().get(1)).floatValue();
                float templateCanvasWidth = ((Number) sticker.getCanvasSize().get(0)).floatValue();
                float templateCanvasHeight = ((Number) sticker.getCanvasSize().get(1)).floatValue();
                Matrix2D stickerTransform = sticker.getStickerTransform();
                int imageWidth = timeline.getVideoRes() != null ? timeline.getVideoRes().imageWidth : 720;
                // When createTimeline found no template canvas, the first sticker's canvas sets
                // the shared canvas size and scale for all later stickers.
                if (this.scaleRatio <= 0.0F) {
                    canvasWidth = templateCanvasWidth;
                    canvasHeight = templateCanvasHeight;
                    this.scaleRatio = this.videoWidth / templateCanvasWidth;
                }
                float widthRatio = Matrix2DHelper.extractScale(stickerTransform).x * stickerWidth / templateCanvasWidth;
                float boundingWidth = Math.abs(animatedSticker.getOriginalBoundingRect().right
                        - animatedSticker.getOriginalBoundingRect().left);
                Math.abs(animatedSticker.getOriginalBoundingRect().top - animatedSticker.getOriginalBoundingRect().bottom);
                float divisor = 2;
                PointF canvasCenter = Matrix2DHelper.transformPoint(stickerTransform, stickerWidth / divisor, stickerHeight / divisor);
                float ratio = this.scaleRatio;
                // The template centre is scaled by scaleRatio (video pixels per canvas unit) and
                // converted by the live window to canonical coordinates.
                PointF translation = liveWindow.mapViewToCanonical(new PointF(canvasCenter.x * ratio, canvasCenter.y * ratio));
                float scaleValue = widthRatio * imageWidth / boundingWidth;
                if (debug) {
                    Log.d("story_time_line", "before scale:" + animatedSticker.getScale() + ",scaleValue:" + scaleValue);
                }
                // The scale is changed only when it differs from the current one by more than 0.1,
                // so near-equal values keep the sticker's default.
                if (Math.abs(animatedSticker.getScale() - scaleValue) > 0.1F) {
                    animatedSticker.scaleAnimatedSticker(scaleValue, new PointF(0.0F, 0.0F));
                }
                if (debug) {
                    Log.d("story_time_line", "after scale:" + animatedSticker.getScale() + ",scaleValue:" + scaleValue);
                }
                animatedSticker.setTranslation(translation);
                if (debug) {
                    Log.d("story_time_line", "translation:" + animatedSticker.getTranslation());
                }
                // Same angle rule as picture-in-picture: atan2(b, a) in degrees, applied negated,
                // and skipped for zero.
                float angle = (float) Math.atan2(stickerTransform.getB(), stickerTransform.getA());
                if (angle != 0.0F) {
                    float degree = (float) (angle * 180 / 3.141592653589793);
                    if (debug) {
                        TextHelper.logFloat(degree, "degree:", "sticker_position");
                    }
                    animatedSticker.rotateAnimatedSticker(-degree);
                }
                animatedSticker.setHorizontalFlip(sticker.getHorizontalFlip());
                // Tagged under "sticker_attachment" with the template uuid, so each timeline
                // sticker can be traced back to its ImageSticker.
                animatedSticker.setAttachment("sticker_attachment", sticker.getUuid());
            } else {
                animatedSticker = null;
            }
        } else {
            animatedSticker = null;
        }
        return animatedSticker != null;
    }

    /**
     * First removes every animated sticker from the timeline, then re-adds all stickers from
     * trackList. Everything is added with the sticker asset matched by type code 12 and name
     * "None"; without that asset, the timeline is left with no stickers. Stickers with intro
     * animation frames become one short sticker per frame, and the rest become one sticker over
     * their full range.
     */
    public final void addImageStickers(StoryEditor storyEditor, NvsTimeline timeline, NvsLiveWindow liveWindow) {
        if (timeline != null) {
            NvsTimelineAnimatedSticker firstAnimatedSticker = timeline.getFirstAnimatedSticker();
            boolean debug = debugEnabled;
            if (debug) {
                Log.d("story_time_line", "first sticker:" + firstAnimatedSticker);
            }
            NvsTimelineAnimatedSticker nextAnimatedSticker;
            for (; firstAnimatedSticker != null; firstAnimatedSticker = nextAnimatedSticker) {
                // The next sticker is fetched before the current one is removed, so the walk never
                // uses a removed sticker.
                nextAnimatedSticker = timeline.getNextAnimatedSticker(firstAnimatedSticker);
                timeline.removeAnimatedSticker(firstAnimatedSticker);
                if (debug) {
                    Log.d("story_time_line", "while sticker:" + nextAnimatedSticker);
                }
            }
        }
        StoryAsset stickerAsset = CommonUtils3.getDefaultInstance().matchStoryAsset(12, "None");
        if (stickerAsset != null) {
            if (AppConfig.DEBUG) {
                StringFormatUtils.logConcat("addImageSticker -> packageId = ", stickerAsset.uuid, "story_time_line");
            }
            ArrayList stickers = storyEditor.getTrackList();
            if (stickers != null) {
                ArrayList stickerList = new ArrayList<>(stickers);
                int size = stickerList.size();
                int position = 0;
                while (position < size) {
                    Object nextItem = stickerList.get(position);
                    position++;
                    ImageSticker sticker = (ImageSticker) nextItem;
                    TimeRange timeRange = sticker.getTimeRange();
                    // Rational times are converted to seconds, e.g. 90/30 = 3.0.
                    float trimIn = (float) timeRange.getStart().getValue() / timeRange.getStart().getTimeScale();
                    float duration = (float) timeRange.getDuration().getValue() / timeRange.getDuration().getTimeScale();
                    boolean isDebug = AppConfig.DEBUG;
                    if (isDebug) {
                        Log.d("story_time_line",
                                "addImageSticker -> trimIn = [" + trimIn + "], duration = [" + duration + "]");
                    }
                    StickerTemplate stickerTemplate = sticker.getStickerTemplate();
                    ArrayList introAnimation = stickerTemplate != null ? stickerTemplate.getIntroAnimation() : null;
                    if (introAnimation != null && !introAnimation.isEmpty()) {
                        // Example: duration 1.0 s gives lastFrame = (int)(1.0 / 0.06666667) = 14,
                        // so frames 0–14 make 15 stickers. With 4 content IDs they cycle 0, 1, 2,
                        // 3, 0 and so on. trimIn is advanced before each add, so the first frame
                        // starts 1/15 s after the range start.
                        int frameCount = introAnimation.size();
                        // every animation frame is shown for 1/15 s, cycling through the frames
                        int lastFrame = (int) (duration / 0.06666667F);
                        if (lastFrame >= 0) {
                            int frame = 0;
                            while (true) {
                                String frameContentId = (String) introAnimation.get(frame % frameCount);
                                trimIn += 0.06666667F;
                                if (AppConfig.DEBUG) {
                                    Log.d("story_time_line",
                                            "addAnimImageSticker -> contentId = [" + frameContentId + "], trimIn = ["
                                            + trimIn + "], duration = [0.06666667]");
                                }
                                if (frame < introAnimation.size()) {
                                    introAnimation.set(frame, frameContentId);
                                }
                                addImageSticker(timeline, trimIn, 0.06666667F, stickerAsset, sticker, frameContentId,
                                        liveWindow, new HashMap<>(storyEditor.getMaterialMap()));
                                if (frame == lastFrame) {
                                    break;
                                }
                                frame++;
                            }
                        }
                    } else {
                        if (isDebug) {
                            Log.d("story_time_line",
                                    "addStaticImageSticker -> imageSticker = [" + sticker.getContentID()
                                    + "], trimIn = [" + trimIn + "], duration = [" + duration + "]");
                        }
                        addImageSticker(timeline, trimIn, duration, stickerAsset, sticker, sticker.getContentID(),
                                liveWindow, new HashMap<>(storyEditor.getMaterialMap()));
                    }
                }
            }
        }
    }

    /**
     * Stores i1 as the video width and i2 as the height, but chooses the timeline resolution from
     * the project ratio type. Each mapped ratio has a fixed size, and null or unmapped ratios get
     * 1280×720. The timeline runs at 25 fps with square pixels and 44.1 kHz stereo audio. Returns
     * null when there is no streaming context or creation fails. Otherwise it fills background
     * track 0 and clip track 1, then adds the audio track with music.
     */
    public final NvsTimeline createTimeline(StoryEditor project, int i1, int i2) {
        videoHeight = i2;
        videoWidth = i1;
        RatioType ratio = project.getRatioType();
        NvsStreamingContext streamingContext = NvsStreamingContext.getInstance();
        NvsTimeline nvsTimeline;
        if (streamingContext == null) {
            nvsTimeline = null;
        } else {
            NvsVideoResolution videoRes = new NvsVideoResolution();
            Point resolution = new Point();
            // RatioTypeMappings turns the enum ordinal into the case number; a null ratio takes
            // the default.
            switch (ratio == null ? -1 : RatioTypeMappings.$SwitchMap$com$prime$story$bean$RatioType[ratio.ordinal()]) {
                case 1:
                    resolution.set(1920, 1080);
                    break;
                case 2:
                    resolution.set(1080, 1080);
                    break;
                case 3:
                    resolution.set(1080, 1920);
                    break;
                case 4:
                    resolution.set(1080, 1440);
                    break;
                case 5:
                    resolution.set(1440, 1080);
                    break;
                case 6:
                    resolution.set(1080, 1350);
                    break;
                case 7:
                    resolution.set(1350, 1080);
                    break;
                case 8:
                    resolution.set(2520, 1080);
                    break;
                default:
                    resolution.set(1280, 720);
                    break;
            }
            int imageWidth = videoRes.imageWidth = resolution.x;
            int imageHeight = videoRes.imageHeight = resolution.y;
            boolean debug = debugEnabled;
            if (debug) {
                Log.d("videoEditRes", "ratio:" + ratio + ",imageWidth:" + imageWidth + ",imageHeight:" + imageHeight);
            }
            if (debug) {
                LogUtils.logIntTag(videoRes.imageWidth, "videoRes.imageWidth:", "story_time_line");
                LogUtils.logIntTag(videoRes.imageHeight, "videoRes.imageHeight:", "story_time_line");
            }
            videoRes.imagePAR = new NvsRational(1, 1);
            NvsAudioResolution audioRes = new NvsAudioResolution();
            audioRes.sampleRate = 44100;
            audioRes.channelCount = 2;
            nvsTimeline = streamingContext.createTimeline(videoRes, new NvsRational(25, 1), audioRes);
        }
        if (nvsTimeline == null) {
            return null;
        }
        if (nvsTimeline.getVideoRes() != null) {
            int imageWidth = nvsTimeline.getVideoRes().imageWidth;
        }
        StoryTemplate storyTemplate = project.getStoryTemplate();
        if (storyTemplate != null) {
            List<Float> canvasSize = storyTemplate.getCanvasSize();
            if (canvasSize != null) {
                canvasWidth = ((Number) canvasSize.get(0)).floatValue();
                canvasHeight = ((Number) canvasSize.get(1)).floatValue();
                // scaleRatio is video width over template canvas width, e.g. 1080 / 540 = 2.0;
                // addImageSticker uses it for sticker positions.
                this.scaleRatio = this.videoWidth / ((Number) canvasSize.get(0)).floatValue();
                ((Number) canvasSize.get(0)).floatValue();
            }
        }
        // The project holds the timeline before its tracks are filled.
        project.timeline = nvsTimeline;
        // The order of these appends defines indexes 0 (background) and 1 (clips), which
        // updateClip and reloadVideoTrack look up by number.
        NvsVideoTrack backgroundTrack = nvsTimeline.appendVideoTrack();
        NvsVideoTrack clipTrack = nvsTimeline.appendVideoTrack();
        ArrayList clipList = new ArrayList<>(project.clipList);
        ArrayList transitionList = new ArrayList<>(project.assetList);
        project.getRatioType();
        addClipsToVideoTrack(nvsTimeline, backgroundTrack, clipTrack, clipList, transitionList);
        NvsAudioTrack audioTrack = nvsTimeline.appendAudioTrack();
        // Music is added after the clips, so getDuration already covers all clips and sets the
        // loop length.
        addMusicToTrack(project.getMusic(), audioTrack, nvsTimeline.getDuration());
        return nvsTimeline;
    }

    /**
     * Replaces the clip at index on both the background and clip tracks with a fresh one built
     * from session.clipList, styling it much like addClipsToVideoTrack. It then re-adds all
     * stickers and reapplies the transitions. The new clip is inserted at index with trim out
     * trimIn + duration. An image background comes from assets background/<value>.png at the same
     * index. Any exception, including a bad index, is swallowed (printed only in debug), which can
     * leave the timeline half updated.
     */
    public final void updateClip(Context context, StoryEditor session, NvsTimeline timeline, int index,
            NvsLiveWindow liveWindow) {
        boolean debug = debugEnabled;
        try {
            NvsVideoTrack backgroundTrack;
            if (timeline != null) {
                backgroundTrack = timeline.getVideoTrackByIndex(0);
            } else {
                backgroundTrack = null;
            }
            NvsVideoTrack clipTrack;
            if (timeline != null) {
                clipTrack = timeline.getVideoTrackByIndex(1);
            } else {
                clipTrack = null;
            }
            ClipInfo clipInfo = (ClipInfo) new ArrayList<>(session.clipList).get(index);
            if (backgroundTrack != null) {
                backgroundTrack.removeClip(index, false);
            }
            if (clipTrack != null) {
                clipTrack.removeClip(index, false);
            }
            long duration = clipInfo.getTrimOut() - clipInfo.getTrimIn();
            // A non-positive duration becomes 2,000,000 µs, which also sets the inserted trim out.
            if (duration <= 0L) {
                duration = 2000000L;
            }
            if (clipTrack != null) {
                NvsVideoClip videoClip = clipTrack.insertClip(clipInfo.getFilePath(), clipInfo.getTrimIn(),
                        clipInfo.getTrimIn() + duration, index);
                if (videoClip != null) {
                    Clip clip = clipInfo.getClip();
                    if (clip != null) {
                        if (debug) {
                            Log.d("story_time_line", "speed.toDouble():" + (double) clip.getSpeed());
                        }
                        videoClip.changeSpeed(clip.getSpeed(), true);
                        ClipAnimParams scaleParams = new ClipAnimParams(duration, 6);
                        videoClip.setVolumeGain(0.0F, 0.0F);
                        videoClip.disableAmbiguousCrop(false);
                        if (debug) {
                            Log.d("story_time_line", "updateClip clip.filter:" + clip.getFilter());
                        }
                        videoClip.removeAllFx();
                        String filter = clip.getFilter();
                        NvsVideoClip backgroundClip = null;
                        if (filter != null) {
                            applyFilterByName(filter, null, timeline, videoClip);
                        }
                        String effect = clip.getEffect();
                        if (effect != null) {
                            applyFilterByName(effect, null, timeline, videoClip);
                        }
                        String userFilter = clip.getUserFilter();
                        if (userFilter != null) {
                            applyUserFilter(context, timeline, userFilter, videoClip);
                        }
                        applyClipAnimation(timeline, clip, videoClip);
                        videoClip.setImageMotionAnimationEnabled(false);
                        videoClip.setImageMotionMode(0);
                        if (clip.getFillMode() == VideoFillMode.OUTSIDE) {
                            VideoClipUtils.scaleClipToTimeline(videoClip, timeline);
                        } else {
                            // Only ImageType backgrounds insert a clip on the background track;
                            // otherwise applyClipBackground receives null.
                            if (clip.getBackgroundType() instanceof ImageType) {
                                String backgroundPath = "assets:/background/"
                                        + ((ImageType) clip.getBackgroundType()).getValue() + ".png";
                                if (backgroundTrack != null) {
                                    backgroundClip = backgroundTrack.insertClip(backgroundPath, clipInfo.getTrimIn(),
                                            clipInfo.getTrimIn() + duration, index);
                                }
                            }
                            VideoClipUtils.applyClipBackground(backgroundClip, videoClip, clip.getBackgroundType());
                        }
                        MaskData maskData = clip.getMaskData();
                        if (maskData != null) {
                            boolean skipMask = ImageCropHelper.isResLostPath(clipInfo.getFilePath());
                            if (!StringUtils.equals(maskData.getType(), "none", true) && !skipMask) {
                                if (debug) {
                                    Log.d("mask_filter", "updateClip -> maskData: " + clip.getMaskData());
                                }
                                String contentID = clip.getContentID();
                                insertMaskFilter(videoClip, maskData, false, contentID == null ? "" : contentID);
                            }
                        }
                        CuttingData cuttingData = clip.getCuttingData();
                        if (cuttingData != null) {
                            if (debug) {
                                Log.d("story_time_line",
                                        "cuttingData addClipToVideoTrack -> cuttingData: " + clip.getCuttingData());
                            }
                            VideoClipUtils.applyCuttingTransform(videoClip, cuttingData);
                        }
                        MaskGeneratorData maskRegion = clip.getMaskRegion();
                        if (maskRegion != null) {
                            if (debug) {
                                Log.d("story_time_line",
                                        "mask_region addClipToVideoTrack -> maskRegion: " + clip.getMaskRegion());
                            }
                            VideoClipUtils.applyMaskRegion(videoClip, maskRegion);
                        }
                        VideoClipUtils.applyCameraEffect(BaseApplication.instance, timeline, videoClip, scaleParams,
                                clip.getCameraEffect());
                        // Stickers and transitions are redone after the insert, since the clip
                        // change can shift what they depend on.
                        addImageStickers(session, timeline, liveWindow);
                        applyTransitions(new ArrayList<>(session.assetList), clipTrack);
                        return;
                    }
                }
            }
        } catch (Exception exception) {
            if (debug) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Rebuilds the contents of an existing timeline without creating tracks. It clears every video
     * track and refills tracks 0 and 1 through addClipsToVideoTrack. Picture-in-picture clips go
     * into the existing tracks from index 2, and the music on audio track 0 is replaced. All of
     * this runs only when the timeline has at least one video and one audio track. Stickers are
     * re-added whenever the timeline is non-null.
     */
    public final void reloadVideoTrack(Context context, StoryEditor session, NvsTimeline timeline,
            NvsLiveWindow liveWindow) {
        if (timeline != null) {
            if (timeline.videoTrackCount() > 0 && timeline.audioTrackCount() > 0) {
                int videoTrackCount = timeline.videoTrackCount();
                boolean debug = debugEnabled;
                if (debug) {
                    LogUtils.logIntTag(videoTrackCount, "reloadVideoTrack videoTrackCount:", "story_time_line");
                }
                for (int trackIndex = 0; trackIndex < videoTrackCount; trackIndex++) {
                    NvsTrack track = timeline.getVideoTrackByIndex(trackIndex);
                    if (track != null) {
                        track.removeAllClips();
                    }
                }
                NvsVideoTrack backgroundTrack = timeline.getVideoTrackByIndex(0);
                NvsVideoTrack clipTrack = timeline.getVideoTrackByIndex(1);
                ArrayList clipList = new ArrayList<>(session.clipList);
                ArrayList transitionList = new ArrayList<>(session.assetList);
                session.getRatioType();
                addClipsToVideoTrack(timeline, backgroundTrack, clipTrack, clipList, transitionList);
                ArrayList picList = new ArrayList<>(session.trackList);
                if (picList.isEmpty()) {
                    if (debug) {
                        Log.d("pic_position", "updatePicClipToVideoTrack no pic in pic");
                    }
                } else {
                    int size = picList.size();
                    // picture-in-picture tracks follow the background and clip tracks
                    int picTrackIndex = 2;
                    int index = 0;
                    int position = 0;
                    while (position < size) {
                        Object nextItem = picList.get(position);
                        position++;
                        int currentIndex = index + 1;
                        NvsVideoClip videoClip = null;
                        if (index < 0) {
                            CollectionUtils.throwIndexOverflow();
                            throw null;
                        }
                        ClipInfo clipInfo = (ClipInfo) nextItem;
                        // Existing tracks are reused. When there are fewer tracks than items, the
                        // lookup returns null, no clip is added, and the index stays put for the
                        // next item.
                        NvsVideoTrack picTrack = timeline.getVideoTrackByIndex(picTrackIndex);
                        if (picTrack != null) {
                            videoClip = picTrack.addClip(clipInfo.getFilePath(), clipInfo.getInPointTime(),
                                    clipInfo.getTrimIn(), clipInfo.getTrimOut());
                        }
                        int nextTrackIndex;
                        if (videoClip != null) {
                            nextTrackIndex = picTrackIndex + 1;
                            if (debug) {
                                LogUtils.logIntTag(nextTrackIndex, "updatePicClipToVideoTrack count:", "pic_position");
                            }
                            // The recorded index lets updatePicInPic find this track again.
                            clipInfo.setIndexPicVideoTrack(picTrackIndex);
                        } else {
                            nextTrackIndex = picTrackIndex;
                        }
                        applyPicInPicClip(context, timeline, session, videoClip, clipInfo, liveWindow);
                        index = currentIndex;
                        picTrackIndex = nextTrackIndex;
                    }
                }
                NvsAudioTrack audioTrack = timeline.getAudioTrackByIndex(0);
                if (audioTrack != null) {
                    audioTrack.removeAllClips();
                }
                addMusicToTrack(session.getMusic(), audioTrack, timeline.getDuration());
            }
            addImageStickers(session, timeline, liveWindow);
            return;
        }
    }

    /**
     * The cast to T is erased, so no check happens at runtime and the Throwable is thrown as is;
     * callers need not declare checked exceptions. The RuntimeException return type lets callers
     * write throw sneakyThrow(...) so the statement ends the block.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
