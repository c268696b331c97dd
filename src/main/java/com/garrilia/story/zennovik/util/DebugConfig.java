package com.garrilia.story.zennovik.util;

import android.app.Application;
import renvolix.StoryEditor;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.Log;

import com.meicam.sdk.NvsAudioClip;
import com.meicam.sdk.NvsAudioResolution;
import com.meicam.sdk.NvsAudioTrack;
import com.meicam.sdk.NvsCustomVideoFx;
import com.meicam.sdk.NvsCustomVideoTransition;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsRational;
import com.meicam.sdk.NvsStreamingContext;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsTimelineAnimatedSticker;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.meicam.sdk.NvsVideoResolution;
import com.meicam.sdk.NvsVideoTrack;
import com.meicam.sdk.NvsVideoTransition;
import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.R;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.BackgroundFill;
import com.garrilia.story.bean.Clip;
import com.garrilia.story.bean.ClipSourceType;
import com.garrilia.story.bean.CropMedia;
import com.garrilia.story.bean.CuttingData;
import com.garrilia.story.bean.FilterInfo;
import com.garrilia.story.bean.FilterParam;
import com.garrilia.story.bean.ImageSticker;
import com.garrilia.story.bean.ImageType;
import com.garrilia.story.bean.MaskGeneratorData;
import com.garrilia.story.bean.Matrix2D;
import com.garrilia.story.bean.Music;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.bean.RatioType;
import com.garrilia.story.bean.Resource;
import com.garrilia.story.bean.SourceType;
import com.garrilia.story.bean.StickerTemplate;
import com.garrilia.story.bean.StoryTemplate;
import com.garrilia.story.bean.TimeRange;
import com.garrilia.story.bean.Transition;
import com.garrilia.story.bean.VideoFillMode;
import com.garrilia.story.filter.data.MaskData;
import com.garrilia.story.filter.mask.FeatherMaskFilter;
import com.garrilia.story.transition.TransitionManager;
import com.garrilia.story.utils.CartoonFilter;
import com.garrilia.story.zennovik.adapter.EditAlbumAdapter;
import com.garrilia.story.zennovik.data.ClipInfo;
import com.garrilia.story.zennovik.widget.StoryVideoWindow;

import renvolix.AnimationNames;
import renvolix.AppContext2;
import renvolix.BuildConfig;
import renvolix.ClipListener;
import kotlin.collections.CollectionsKt;
import renvolix.DateUtils2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import renvolix.FilterFactory;
import kotlin.jvm.internal.Intrinsics;
import renvolix.ResourceDownloadKt;
import renvolix.ResourceHelper2;
import renvolix.StoryAsset;
import renvolix.CommonUtils3;
import kotlin.text.StringsKt;
import kotlin.Triple;
import kotlin.Unit;
import renvolix.XmlTextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DebugConfig {
    // Internal constants
    private static final boolean DEBUG = BuildConfig.DEBUG;
    public static final String TAG = StringDecoder.decode("");
    private static final float INTRO_STEP = 1.0f / 15.0f;

    // Scale/geometry state
    private float scaleFactor = -1.0f; // 输出比例尺：输出分辨率 / 预览参考分辨率
    private float widthScale = -1.0f;  // 模板坐标尺度：工程时间线分辨率 / 预览参考分辨率
    private float canvasWidth = -1.0f;
    private float canvasHeight = -1.0f;
    private int outputWidth = 1;
    private int outputHeight = 1;

    // Public static API
    public static final Companion Companion = new Companion(null);

    // -----------------------------
    // Timeline/clip creation helpers
    // -----------------------------
    private final NvsTimeline newTimeline(RatioType ratio) {
        NvsStreamingContext context = NvsStreamingContext.getInstance();
        if (context == null) {
            return null;
        }

        NvsVideoResolution resolution = resolveResolution(ratio);
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(resolution.imageWidth)));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(resolution.imageHeight)));
        }

        resolution.imagePAR = new NvsRational(1, 1);
        NvsAudioResolution audioRes = new NvsAudioResolution();
        audioRes.sampleRate = 44100;
        audioRes.channelCount = 2;

        return context.createTimeline(resolution, new NvsRational(25, 1), audioRes);
    }

    private final NvsVideoResolution buildResolution(RatioType ratio, int baseEdge) {
        NvsVideoResolution res = new NvsVideoResolution();
        Point size = new Point();

        if (ratio == null) {
            size.set(1280, 720);
        } else {
            switch (ratio) {
                case RATIO_3_4:
                    size.set(baseEdge, baseEdge * 4 / 3);
                    break;
                case RATIO_4_3:
                    size.set((baseEdge * 4) / 3, baseEdge);
                    break;
                case RATIO_1_1:
                    size.set(baseEdge, baseEdge);
                    break;
                case RATIO_9_16:
                    size.set(baseEdge, (baseEdge * 16) / 9);
                    break;
                case RATIO_16_9:
                    size.set((baseEdge * 16) / 9, baseEdge);
                    break;
                case RATIO_4_5:
                    size.set(baseEdge, (baseEdge * 5) / 4);
                    break;
                case RATIO_5_4:
                    size.set((baseEdge * 5) / 4, baseEdge);
                    break;
                case RATIO_21_9:
                    size.set((baseEdge * 21) / 9, baseEdge);
                    break;
                default:
                    size.set(1280, 720);
                    break;
            }
        }

        res.imageWidth = size.x;
        res.imageHeight = size.y;

        if (DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + ratio + StringDecoder.decode("") +
                    res.imageWidth + StringDecoder.decode("") + res.imageHeight);
        }

        return res;
    }

    // -----------------------------
    // Clip application helpers
    // -----------------------------
    private final void applyClipInfo(Context context, NvsTimeline timeline, StoryEditor editor,
                                     NvsVideoClip clip, ClipInfo info, NvsLiveWindow window) {
        if (timeline == null) {
            return;
        }

        OverlayClip overlay = info.getOverlayClip();
        Clip clipData = overlay == null ? null : overlay.getClipInfo();

        long trimRange = info.getTrimOut() - info.getTrimIn();

        if (DEBUG) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(info.getTrimIn())));
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(info.getTrimOut())));
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(trimRange)));
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), clipData == null ? null : clipData.getContentID()));
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), clip == null ? null : clip.getFilePath()));
        }

        OverlayClip overlayClip;
        if ((overlayClip = info.getOverlayClip()) != null) {
            Clip overlayPayload = overlayClip.getClipInfo();
            if (overlayPayload != null) {
                float speedValue = overlayPayload.getSpeed();
                if (DEBUG) {
                    Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Double.valueOf(speedValue)));
                }
                if (clip != null) {
                    clip.changeSpeed(speedValue);
                    Unit unit = Unit.INSTANCE;
                }
            }
        }

        int blendModel = ClipUtil.INSTANCE.getTypeCode(overlay == null ? null : overlay.getBlendMode());
        if (DEBUG) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(blendModel)));
        }
        if (clip != null) {
            clip.setBlendingMode(blendModel);
        }

        if (clip != null) {
            clip.setClipWrapMode(2);
        }

        if (clipData != null) {
            if (DEBUG) {
                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), clipData.getCameraEffect()));
            }

            if (clip != null) {
                Boolean.valueOf(clip.removeAllFx());
            }

            String filterName;
            if ((filterName = clipData.getFilter()) != null) {
                applyEffectByName(filterName, clip, timeline, (NvsVideoClip) null);
                Unit unit = Unit.INSTANCE;
                Unit unit1 = Unit.INSTANCE;
            }

            String effectName;
            if ((effectName = clipData.getEffect()) != null) {
                applyEffectByName(effectName, clip, timeline, (NvsVideoClip) null);
                Unit unit = Unit.INSTANCE;
                Unit unit1 = Unit.INSTANCE;
            }

            String userFilter;
            if ((userFilter = clipData.getUserFilter()) != null) {
                applyUserFilter(context, timeline, userFilter, clip);
                Unit unit = Unit.INSTANCE;
                Unit unit1 = Unit.INSTANCE;
            }

            if (clip != null) {
                FrameTransform frameTransform = new FrameTransform(trimRange, 0.0f, 0.0f, 0.0f, 0.0f, 30, (DefaultConstructorMarker) null);
                VideoClipUtils.INSTANCE.resetClipBackground(clip);
                clip.setVolumeGain(0.0f, 0.0f);
                clip.disableAmbiguousCrop(false);

                NvsVideoFx v;
                boolean customMask;
                if (customMask = VideoClipUtils.INSTANCE.isCustomMask(overlay)) {
                    v = clip.appendBuiltinFx(StringDecoder.decode(""));
                } else {
                    clip.setEnableOriginalRender(true);
                    clip.enablePropertyVideoFx(true);
                    v = clip.getPropertyVideoFx();
                }

                if (DEBUG) {
                    Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), v));
                    Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), overlay));
                }

                String maskName;
                if ((maskName = clipData.getSelfMaskType()) != null && maskName.length() > 0 && DEBUG) {
                    Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), (Object)clipData.getSelfMaskType()));
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + timeline.getVideoRes().imageWidth
                            + StringDecoder.decode("") + timeline.getVideoRes().imageHeight + "]");
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("")
                            + ((Number) overlay.getSize().get(0)).floatValue() + StringDecoder.decode("")
                            + ((Number) overlay.getSize().get(1)).floatValue() + "]");
                }

                FilterFactory.INSTANCE.addSelfMask(clip, clipData.getSelfMaskType(),
                    new PointF(((Number) overlay.getSize().get(0)).floatValue(), ((Number) overlay.getSize().get(1)).floatValue()));

                Matrix2D matrix = overlay.getTransform();
                float w = ((Number) overlay.getSize().get(0)).floatValue();
                float h = ((Number) overlay.getSize().get(1)).floatValue();
                float cw = ((Number) overlay.getCanvasSize().get(0)).floatValue();
                float ch = ((Number) overlay.getCanvasSize().get(1)).floatValue();

                int windowWidth = window.getWidth();
                int windowHeight = window.getHeight();

                int vw, vh;
                if (timeline.getVideoRes() != null) {
                    vw = timeline.getVideoRes().imageWidth;
                    vh = timeline.getVideoRes().imageHeight;
                } else {
                    vh = 1080;
                    vw = 720;
                }

                float scaleX = windowWidth / (float) cw;
                float scaleY = windowHeight / (float) ch;
                float videoScaleX = windowWidth / (float) vw;
                float videoScaleY = windowHeight / (float) vh;

                PointF scale = Matrix2DHelper.extractScale(matrix);
                float scaledWidth = w * scale.x;
                float scaledHeight = h * scale.y;
                float normX = scaledWidth / (float) cw;
                float normY = scaledHeight / (float) ch;

                float nx = normX * vw;
                float ny = normY * vh;

                float hwX = nx / (float) vw;
                float hwY = ny / (float) vh;
                float ratio = w / h;

                float pickSize = ClipUtil.INSTANCE.pickSize(hwX, hwY, ratio, editor.getRatioType());

                PointF center = Matrix2DHelper.transformPoint(matrix, w / 2, h / 2);
                PointF mappedCenter = new PointF(center.x * scaleX, center.y * scaleY);
                PointF canonicalPoint = window.mapViewToCanonical(mappedCenter);

                if (canonicalPoint != null) {
                    float rotationRadians = (float) Matrix2DHelper.extractRotation(matrix);
                    if (DEBUG) {
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(rotationRadians)));
                    }

                    float rotationDegrees = 0.0f;
                    if (!(rotationRadians == 0.0f)) {
                        rotationDegrees = ClipUtil.INSTANCE.toDegrees(rotationRadians);
                        if (DEBUG) {
                            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(rotationDegrees)));
                        }
                    }

                    if (DEBUG) {
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(hwX)));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(hwY)));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(pickSize)));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(Math.abs(hwX - hwY))));
                    }

                    if (customMask) {
                        OverlayFxHelper.INSTANCE.applyMask(context, timeline, clip, frameTransform, (int)(w * scaleX / videoScaleX), (int)(h * scaleY / videoScaleY), pickSize, pickSize, canonicalPoint.x, canonicalPoint.y, rotationDegrees, overlay.getAlpha(), windowWidth, windowHeight, ratio, editor.getFloatTexts());


                        float fitScale = VideoClipUtils.INSTANCE.calcFitScale(clip, v, windowWidth, windowHeight, ratio);
                        if (DEBUG) {
                            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(fitScale)));
                        }
                    } else {
                        v.setFloatVal(StringDecoder.decode(""), -rotationDegrees);
                        v.setFloatVal(StringDecoder.decode(""), pickSize);
                        v.setFloatVal(StringDecoder.decode(""), pickSize);
                        v.setFloatVal(StringDecoder.decode(""), overlay.getAlpha());
                        v.setFloatVal(StringDecoder.decode(""), canonicalPoint.x);
                        v.setFloatVal(StringDecoder.decode(""), canonicalPoint.y);
                    }

                    info.setPicInPicRect(ClipUtil.INSTANCE.computePicInPicRect(windowWidth, windowHeight, pickSize, ratio, mappedCenter, rotationDegrees));

                    if (DEBUG) {
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(normX)));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(normY)));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(scaledWidth)));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(scaledHeight)));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(cw)));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(ch)));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), scale));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(scaleX)));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(scaleY)));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), mappedCenter));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), center));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(timeline.getVideoRes().imageWidth)));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(timeline.getVideoRes().imageHeight)));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), mappedCenter));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), canonicalPoint));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(nx)));
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(ny)));
                    }

                    frameTransform.setScaleX(overlay.getAlpha());
                    frameTransform.setScaleY(scaleX);
                    frameTransform.setTranslateX(canonicalPoint.x);
                    frameTransform.setTranslateY(canonicalPoint.y);

                    MaskData maskData;
                    if ((maskData = clipData.getMaskData()) != null) {
                        boolean maskCondition = ClipUtil.INSTANCE.isMaterialPath(info.getFilePath());
                        boolean hasValidMask = StringsKt.equals(maskData.getType(), StringDecoder.decode(""), true);
                        if (!(hasValidMask || maskCondition)) {
                            if (DEBUG) {
                                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), clipData.getMaskData()));
                            }
                            String contentId = overlay.getClipInfo().getContentID();
                            applyMask(clip, maskData, true, contentId == null ? "" : contentId);
                        }
                        Unit unit = Unit.INSTANCE;
                        Unit unit2 = Unit.INSTANCE;
                    }

                    FrameSpec frameSpec;
                    if (overlay.getKeyFrameAnimation() != null) {
                        frameSpec = new FrameSpec(scaleX, vw, vh, w, h, cw, ch, editor.getRatioType());
                    } else {
                        frameSpec = (FrameSpec)null;
                    }
                    Unit unit = Unit.INSTANCE;

                    if (customMask) {
                        OverlayFxHelper.INSTANCE.applyTransformAnim(context, timeline, clip, overlay, frameTransform, info);
                    } else {
                        if (!applyIntroOutro(timeline, clipData, clip)) {
                            applyAnimations(overlay, timeline, frameTransform, info, context, v);
                        }
                    }

                    OverlayFxHelper.INSTANCE.applyKeyFrameAnimation(overlay, v, frameSpec, window);
                }
            }

            Unit overlayResult = Unit.INSTANCE;
            Unit unit = Unit.INSTANCE;
        }
    }

    private final void applyUserFilter(Context context, NvsTimeline timeline, String filterId, NvsVideoClip clip) {
        if (timeline == null) {
            return;
        }
        if (clip == null) {
            return;
        }

        int width = 720;
        int height = 1080;

        if (timeline.getVideoRes() != null) {
            width = timeline.getVideoRes().imageWidth;
            height = timeline.getVideoRes().imageHeight;
        }

        NvsVideoFx fx = FilterFactory.INSTANCE.appendFilter(filterId, clip, context, width, height);
        if (fx != null) {
            fx.setAttachment(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    // Sticker placement
    private final void applyStickerTransform(NvsTimeline timeline, NvsLiveWindow window, NvsTimelineAnimatedSticker sticker, ImageSticker meta) {
        float stickerWidth = ((Number) meta.getStickerSize().get(0)).floatValue();
        float stickerHeight = ((Number) meta.getStickerSize().get(1)).floatValue();
        float canvasW = ((Number) meta.getCanvasSize().get(0)).floatValue();
        float canvasH = ((Number) meta.getCanvasSize().get(1)).floatValue();

        Matrix2D transform = meta.getStickerTransform();
        int timelineWidth = timeline.getVideoRes() != null ? timeline.getVideoRes().imageWidth : 720;

        if (scaleFactor <= 0.0f) {
            canvasWidth = canvasW;
            canvasHeight = canvasH;
            scaleFactor = outputWidth / (float) canvasW;
            widthScale = timelineWidth / (float) canvasW;
        }

        float scaleX = Matrix2DHelper.extractScale(transform).x * stickerWidth / canvasW;

        float boundingWidth = Math.abs(sticker.getOriginalBoundingRect().right - sticker.getOriginalBoundingRect().left);
        Math.abs(sticker.getOriginalBoundingRect().top - sticker.getOriginalBoundingRect().bottom);

        float centerX = stickerWidth / 2.0f;
        float centerY = stickerHeight / 2.0f;
        PointF center = Matrix2DHelper.transformPoint(transform, centerX, centerY);
        PointF mappedPoint = new PointF(center.x * scaleFactor, center.y * scaleFactor);
        PointF canonical = window.mapViewToCanonical(mappedPoint);

        float targetScaleX = ((scaleX * timelineWidth) / boundingWidth);

        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + sticker.getScale() + StringDecoder.decode("") + targetScaleX);
        }
        if (Math.abs(sticker.getScale() - targetScaleX) > 0.1f) {
            sticker.scaleAnimatedSticker(targetScaleX, new PointF(0.0f, 0.0f));
        }
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + sticker.getScale() + StringDecoder.decode("") + targetScaleX);
        }
        sticker.setTranslation(canonical);
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), sticker.getTranslation()));
        }

        float rotation = (float) Matrix2DHelper.extractRotation(transform);
        if (!(rotation == 0.0f)) {
            float rotationDegrees = ClipUtil.INSTANCE.toDegrees(rotation);
            if (DEBUG) {
                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(rotationDegrees)));
            }
            sticker.rotateAnimatedSticker(-rotationDegrees);
        }

        sticker.setHorizontalFlip(meta.getHorizontalFlip());
    }

    // -----------------------------
    // Build timeline content
    // -----------------------------
    private final void buildClips(NvsTimeline timeline, NvsVideoTrack background, NvsVideoTrack foreground,
                                  List<ClipInfo> clips, List<Transition> transitions, RatioType ratio) {
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(clips.size())));
        }

        List clipInfos = clips;
        for (Object elem1 : clipInfos) {
            ClipInfo info = (ClipInfo) elem1;
            Clip clipData = info.getClip();
            if (clipData == null) {
                continue;
            }

            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }

            long outPoint = info.getTrimOut();
            if (outPoint <= 0) {
                outPoint = 2_000_000L;
            }

            long trimRange = info.getTrimOut() - info.getTrimIn();
            String source = info.getFilePath();

            if (info.getClip().getBackgroundFill() != null) {
                BackgroundFill fill = info.getClip().getBackgroundFill();
                Intrinsics.checkNotNull(fill);
                source = ClipUtil.INSTANCE.saveBlankBackground(fill, outputWidth, outputHeight);
            }

            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), source));
            }

            NvsVideoClip nvsClip = foreground.appendClip(source, info.getTrimIn(), outPoint);
            if (nvsClip == null) {
                return;
            }

            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Double.valueOf(clipData.getSpeed())));
            }

            nvsClip.changeSpeed(clipData.getSpeed(), true);
            FrameTransform frameTransform = new FrameTransform(trimRange, 0.0f, 0.0f, 0.0f, 0.0f, 6, (DefaultConstructorMarker) null);
            nvsClip.setVolumeGain(0.0f, 0.0f);
            nvsClip.disableAmbiguousCrop(false);
            NvsVideoClip backgroundClip = (NvsVideoClip) null;

            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), clipData.getFilter()));
            }

            nvsClip.removeAllFx();

            String filterName;
            if ((filterName = clipData.getFilter()) != null) {
                applyEffectByName(filterName, backgroundClip, timeline, nvsClip);
            }

            String effectName;
            if ((effectName = clipData.getEffect()) != null) {
                applyEffectByName(effectName, backgroundClip, timeline, nvsClip);
            }

            String userFilter;
            if ((userFilter = clipData.getUserFilter()) != null) {
                applyUserFilter(BaseApplication.Companion.getAppContext(), timeline, userFilter, nvsClip);
            }

            MaskData maskData;
            if ((maskData = clipData.getMaskData()) != null) {
                boolean maskCondition = ClipUtil.INSTANCE.isMaterialPath(source);
                boolean hasValidMask = StringsKt.equals(maskData.getType(), StringDecoder.decode(""), true);
                if (!(hasValidMask || maskCondition)) {
                    String contentId = clipData.getContentID();
                    applyMask(nvsClip, maskData, false, contentId == null ? "" : contentId);
                }
                if (DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), clipData.getMaskData()));
                }
            }

            nvsClip.setImageMotionAnimationEnabled(false);
            nvsClip.setImageMotionMode(0);

            VideoClipUtils.INSTANCE.applyCameraEffect(BaseApplication.Companion.getAppContext(), timeline, nvsClip, frameTransform, clipData.getCameraEffect());

            CuttingData cuttingData;
            if ((cuttingData = clipData.getCuttingData()) != null) {
                if (DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), clipData.getCuttingData()));
                }
                VideoClipUtils.INSTANCE.applyCuttingData(nvsClip, cuttingData);
            }

            MaskGeneratorData maskRegion;
            if ((maskRegion = clipData.getMaskRegion()) != null) {
                if (DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), clipData.getMaskRegion()));
                }
                VideoClipUtils.INSTANCE.applyMaskData(nvsClip, maskRegion);
            }

            boolean attachmentResult = applyIntroOutro(timeline, clipData, nvsClip);

            if (clipData.getFillMode() == VideoFillMode.OUTSIDE) {
                VideoClipUtils.INSTANCE.attachToTimeline(nvsClip, timeline);
            } else {
                if (clipData.getBackgroundType() instanceof ImageType) {
                    backgroundClip = background.appendClip(StringDecoder.decode(""), info.getTrimIn(), outPoint);
                }
                VideoClipUtils.INSTANCE.applyBackground(backgroundClip, nvsClip, clipData.getBackgroundType(), attachmentResult);
            }
        }

        applyTransitions(transitions, foreground);
    }

    private final void clearClipFx(NvsVideoClip clip) {
        if (clip == null) {
            return;
        }
        int fxCount = clip.getFxCount();
        for (int i = 0; i < fxCount; i++) {
            if (Intrinsics.areEqual(clip.getFxByIndex(i).getAttachment(StringDecoder.decode("")), StringDecoder.decode(""))) {
                clip.removeFx(i);
                break;
            }
        }
    }

    private final void applyMask(NvsVideoClip clip, MaskData data, boolean forceMirror, String contentId) {
        String resourceName = data.getType();
        if (resourceName == null) {
            return;
        }

        String normalized = ResourceHelper2.INSTANCE.getShapeUrl(resourceName);
        String baseDir = ResourceHelper2.INSTANCE.getMaskPath(normalized);
        String extractedDir = ResourceDownloadKt.getTempFile(new File(baseDir)).getAbsolutePath();
        String pngPath = ResourceHelper2.INSTANCE.findImageFile(extractedDir);
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), pngPath));
        }

        CharSequence pngSequence = (CharSequence)pngPath;
        if (pngSequence == null || pngSequence.length() == 0) {
            return;
        }
        if (!new File(pngPath).exists()) {
            return;
        }

        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode(""));
        }

        if (clip != null) {
            Application appContext = AppContext2.getApplication();
            clip.insertCustomFx((NvsCustomVideoFx.Renderer) new FeatherMaskFilter(appContext, data, forceMirror, contentId, pngPath), 0);
        }
    }

    // -----------------------------
    // Editing operations
    // -----------------------------
    private final void addMusic(Music musicInfo, NvsAudioTrack track, long videoDuration) {
        float startFloat;
        float durationFloat;

        if (musicInfo != null) {
            startFloat = (float) musicInfo.getTimeRange().getStart().getValue() / (float) musicInfo.getTimeRange().getStart().getTimeScale();
            startFloat *= 1000000L;
            durationFloat = (float) musicInfo.getTimeRange().getDuration().getValue() / (float) musicInfo.getTimeRange().getDuration().getTimeScale() * 1000000L;
            float endFloat = startFloat + durationFloat;

            if (DEBUG) {
                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(endFloat)));
                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Float.valueOf(durationFloat)));
                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), musicInfo.getName()));
                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(videoDuration)));
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + DateUtils2.Companion.formatDate$default(DateUtils2.Companion, (long) startFloat, null, 2, null) + StringDecoder.decode("") + DateUtils2.Companion.formatDate$default(DateUtils2.Companion, (long) endFloat, null, 2, null));
            }

            if (musicInfo.isLoop()) {
                if (track != null) {
                    NvsAudioClip clip = track.addClip(musicInfo.getName(), 0L, (long) startFloat, videoDuration);
                    if (clip != null) {
                        clip.setLoopAudio(musicInfo.isLoop());
                    }
                }
            } else {
                if (track != null) {
                    track.addClip(musicInfo.getName(), 0L, (long) startFloat, (long) endFloat);
                }
            }

            if (track != null) {
                track.setVolumeGain(musicInfo.getVolume(), musicInfo.getVolume());
            }
        }
    }

    private final void applyAnimations(OverlayClip overlay, NvsTimeline timeline, FrameTransform transform,
                                       ClipInfo info, Context context, NvsVideoFx fx) {
        if ((overlay.getShowAnimation() == null) || (overlay.getHideAnimation() == null)) {
            return;
        }

        LayoutSpec transformParams = OverlayFxHelper.INSTANCE.buildTransformConfig(timeline, overlay, transform, info);
        XmlTemplateEditor xmlEditor = new XmlTemplateEditor(context, StringDecoder.decode(""));
        String xmlPayload = xmlEditor.editXml(transformParams);

        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), xmlPayload));
        }

        if (fx != null) {
            fx.setStringVal(StringDecoder.decode(""), xmlPayload);
        }
        if (fx != null) {
            fx.setBooleanVal(StringDecoder.decode(""), true);
        }
        if (fx != null) {
            fx.setStringVal(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    private final void applyEffectByName(String effectKey, NvsVideoClip backgroundClip, NvsTimeline timeline, NvsVideoClip fxClip) {
        String convertedKey = ClipUtil.INSTANCE.convertMetalFilterName(effectKey);
        StoryAsset effectState = CommonUtils3.getDefaultInstance().matchStoryAsset(2, convertedKey);

        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), convertedKey));
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), effectState));
        }

        if (effectState != null) {
            if (backgroundClip != null) {
                VideoClipUtils.INSTANCE.applyFxPackage(backgroundClip, effectState, timeline);
            }
            if (fxClip != null) {
                VideoClipUtils.INSTANCE.applyFxPackage(fxClip, effectState, timeline);
            }
        }
    }

    private final void applyTransitions(List<Transition> transitionsList, NvsVideoTrack clipTrack) {
        int index = 0;
        for (Object elem : transitionsList) {
            int currentIndex = index++;
            Transition trans = (Transition) elem;

            if (trans.getType() == null) {
                if (clipTrack != null) {
                    clipTrack.setBuiltinTransition(currentIndex, "");
                }
                continue;
            }

            String transitionValue = ClipUtil.INSTANCE.convertTransitionName(trans.getType());
            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), transitionValue));
            }

            CharSequence transitionSequence = (CharSequence)transitionValue;
            if (transitionSequence == null || transitionSequence.length() == 0) {
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
                if (clipTrack != null) {
                    clipTrack.setBuiltinTransition(currentIndex, "");
                }
            }

            StoryAsset state = CommonUtils3.getDefaultInstance().matchStoryAsset(5, transitionValue);
            if (state != null) {
                NvsVideoTransition nvsTransition = null;
                int typeCode = state.category;

                if (typeCode != 0) {
                    if (typeCode != 2) {
                        if (clipTrack != null) {
                            nvsTransition = clipTrack.setPackagedTransition(currentIndex, state.uuid);
                        }
                    } else {
                        NvsCustomVideoTransition.Renderer renderer = TransitionManager.INSTANCE.createRenderer(state.name);
                        if (renderer != null && clipTrack != null) {
                            nvsTransition = (NvsVideoTransition) clipTrack.setCustomVideoTransition(currentIndex, (NvsCustomVideoTransition.Renderer) renderer);
                        }
                    }
                } else {
                    if (clipTrack != null) {
                        nvsTransition = (NvsVideoTransition) clipTrack.setBuiltinTransition(currentIndex, transitionValue);
                    }
                }

                if (nvsTransition != null) {
                    nvsTransition.setVideoTransitionDuration((long) (trans.getDuration() * 1000000), 1);
                }
            }
        }
    }

    private final boolean addAnimatedSticker(NvsTimeline timeline, float startSeconds, float durationSeconds, StoryAsset state,
                                             ImageSticker meta, String stickerKey, NvsLiveWindow window, Map<String, Float> stickerMeta) {
        NvsTimelineAnimatedSticker sticker = null;

        if (timeline != null) {
            sticker = timeline.addCustomAnimatedSticker((long) (startSeconds * 1000000), (long) (durationSeconds * 1000000), state.uuid, (String) stickerKey);
            if (sticker != null) {
                Float zValue = (Float) stickerMeta.get((String) meta.getUuid());
                sticker.setZValue(zValue == null ? 0f : zValue);

                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode("") + meta.getUuid() + StringDecoder.decode("") + sticker.getZValue() + StringDecoder.decode("") + timeline);
                }
                applyStickerTransform(timeline, window, sticker, meta);
                sticker.setAttachment(StringDecoder.decode(""), meta.getUuid());
            }
        }

        return sticker != null;
    }

    private final boolean applyIntroOutro(NvsTimeline timeline, Clip clipInfo, NvsVideoClip nvsClip) {
        CharSequence introSequence = (CharSequence) clipInfo.getIntroEffect();
        if (!((introSequence == null) || (introSequence.length() == 0))
                && !StringsKt.equals((String) clipInfo.getIntroEffect(), StringDecoder.decode(""), true)) {
            return applyPropertyEffect(clipInfo.getIntroEffect(), timeline, nvsClip, 35);
        }

        CharSequence outroSequence = (CharSequence) clipInfo.getOutroEffect();
        if (!((outroSequence == null) || (outroSequence.length() == 0))
                && !StringsKt.equals((String) clipInfo.getOutroEffect(), StringDecoder.decode(""), true)) {
            return applyPropertyEffect(clipInfo.getOutroEffect(), timeline, nvsClip, 36);
        }

        CharSequence wholeSequence = (CharSequence) clipInfo.getWholeEffect();
        if (!((wholeSequence == null) || (wholeSequence.length() == 0))
                && !StringsKt.equals((String) clipInfo.getWholeEffect(), StringDecoder.decode(""), true)) {
            return applyPropertyEffect(clipInfo.getWholeEffect(), timeline, nvsClip, 37);
        }

        return false;
    }

    private final boolean applyPropertyEffect(String effectName, NvsTimeline timeline, NvsVideoClip nvsVideoClip, int param) {
        String resolvedName = TransitionManager.INSTANCE.translateName(effectName);
        if (resolvedName == null) {
            return false;
        }

        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), resolvedName));
        }

        String materialPath = ResourceHelper2.INSTANCE.findXmlFile(resolvedName);
        if (materialPath == null) {
            return false;
        }

        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), materialPath));
        }

        String languageXml = XmlTextUtils.readFileText(materialPath);
        if (languageXml == null) {
            return false;
        }

        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), languageXml));
        }

        int outputWidth = 720;
        int outputHeight = 1080;

        if (timeline.getVideoRes() != null) {
            outputWidth = timeline.getVideoRes().imageWidth;
            outputHeight = timeline.getVideoRes().imageHeight;
        }

        String updatedLanguage = AnimationNames.setDocumentSize(languageXml, outputWidth, outputHeight);
        nvsVideoClip.enablePropertyVideoFx(true);

        NvsVideoFx fx = nvsVideoClip.getPropertyVideoFx();
        if (fx == null) {
            return false;
        }

        fx.setBooleanVal(StringDecoder.decode(""), false);

        long clipDuration = nvsVideoClip.getOutPoint() - nvsVideoClip.getInPoint();

        switch (param) {
            case 35: {
                double effectDuration = (double) Math.min(clipDuration, (long) 2000000);
                fx.setFloatVal(StringDecoder.decode(""), 0.0d);
                fx.setFloatVal(StringDecoder.decode(""), effectDuration);
                break;
            }
            case 36: {
                double outroDuration = (double) Math.min(clipDuration, (long) 2000000);
                fx.setFloatVal(StringDecoder.decode(""), (double) clipDuration - outroDuration);
                fx.setFloatVal(StringDecoder.decode(""), (double) clipDuration);
                break;
            }
            default: {
                fx.setFloatVal(StringDecoder.decode(""), 0.0);
                fx.setFloatVal(StringDecoder.decode(""), (double) clipDuration);
            }
        }

        fx.setStringVal(StringDecoder.decode(""), updatedLanguage);
        fx.setBooleanVal(StringDecoder.decode(""), true);
        fx.setStringVal(StringDecoder.decode(""), resolvedName);
        fx.setStringVal(StringDecoder.decode(""), effectName);

        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + effectName + StringDecoder.decode("") + param +
                    StringDecoder.decode("") + fx.getFloatVal(StringDecoder.decode("")) + StringDecoder.decode("") +
                    fx.getFloatVal(StringDecoder.decode("")));
        }

        double duration = (double) (fx.getFloatVal(StringDecoder.decode("")) - fx.getFloatVal(StringDecoder.decode(""))) * 1.0f / 1000000L;
        fx.setExprVar(StringDecoder.decode(""), duration);
        return true;
    }

    // -----------------------------
    // Companion & utilities
    // -----------------------------
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final boolean isDebug() {
            return DebugConfig.isDebug();
        }
    }

    private final NvsVideoResolution resolveResolution(RatioType ratio) {
        return buildResolution(ratio, ClipUtil.INSTANCE.getTargetWidth());
    }

    private final void buildOverlayClips(Context context, StoryEditor editor, NvsTimeline timeline, NvsLiveWindow window) {
        List clips = new ArrayList((Collection) editor.trackList);
        if (clips.isEmpty()) {
            if (DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }

        int overlayTrackIndex = 2;
        int index = 0;
        for (Object clip : (Iterable)clips) {
            int currentIndex = index++;
            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            ClipInfo info = (ClipInfo) clip;
            NvsVideoTrack track = timeline == null ? null : timeline.getVideoTrackByIndex(overlayTrackIndex);
            NvsVideoClip overlayClip = track == null ? null : track.addClip(info.getFilePath(), info.getInPointTime(), info.getTrimIn(), info.getTrimOut());
            if (overlayClip != null) {
                overlayTrackIndex++;
                if (DEBUG) {
                    Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(overlayTrackIndex)));
                }
                info.setIndexPicVideoTrack(overlayTrackIndex - 1);
            }

            Intrinsics.checkNotNullExpressionValue(info, (String)StringDecoder.decode(""));
            applyClipInfo(context, timeline, editor, overlayClip, info, window);
        }
    }

    private final void applyStickers(StoryEditor editor, NvsTimeline timeline, NvsLiveWindow window) {
        if (timeline != null) {
            NvsTimelineAnimatedSticker sticker = timeline.getFirstAnimatedSticker();
            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), sticker));
            }
            NvsTimelineAnimatedSticker temp = null;

            while (sticker != null) {
                temp = timeline.getNextAnimatedSticker(sticker);
                timeline.removeAnimatedSticker(sticker);
                if (DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), temp));
                }
                sticker = temp;
            }
        }

        StoryAsset stickerState = CommonUtils3.getDefaultInstance().matchStoryAsset(12, StringDecoder.decode(""));
        if (stickerState == null) {
            return;
        }

        if (BuildConfig.DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), (Object)stickerState.uuid));
        }

        List stickerList = editor.getTrackList();
        if (stickerList != null) {
            Iterator iterator = new ArrayList((Collection) stickerList).iterator();

            while (iterator.hasNext()) {
                ImageSticker sticker = (ImageSticker) iterator.next();
                TimeRange range = sticker.getTimeRange();
                float startSeconds = (float) range.getStart().getValue() / (float) range.getStart().getTimeScale();
                float durationSeconds = (float) range.getDuration().getValue() / (float) range.getDuration().getTimeScale();

                if (BuildConfig.DEBUG) {
                    Log.d(TAG, StringDecoder.decode("") + startSeconds + StringDecoder.decode("") + durationSeconds + "]");
                }

                StickerTemplate template = sticker.getStickerTemplate();
                ArrayList introAnimation = template == null ? null : template.getIntroAnimation();

                if (introAnimation != null && !introAnimation.isEmpty()) {
                    int animationSize = introAnimation.size();
                    int durationSteps = (int)(durationSeconds / INTRO_STEP);
                    float cursor = startSeconds;

                    // One short sticker per step, cycling through the intro animation frames
                    for (int i = 0; i <= durationSteps; i++) {
                        String animationKey = (String) introAnimation.get(i % animationSize);
                        cursor += INTRO_STEP;

                        if (BuildConfig.DEBUG) {
                            Log.d(TAG, StringDecoder.decode("") + animationKey + StringDecoder.decode("") + cursor + StringDecoder.decode("") + INTRO_STEP + "]");
                        }

                        if (i < introAnimation.size()) {
                            ArrayList keys = introAnimation;
                            keys.set(i, animationKey);
                        }

                        Intrinsics.checkNotNullExpressionValue(sticker, StringDecoder.decode(""));
                        addAnimatedSticker(timeline, cursor, INTRO_STEP, stickerState, sticker, animationKey, window,
                            (Map<String, Float>)(Map)(new HashMap((Map)editor.getMaterialMap())));
                    }
                } else {
                    if (BuildConfig.DEBUG) {
                        Log.d(TAG, StringDecoder.decode("") + sticker.getContentID() + StringDecoder.decode("") + startSeconds + StringDecoder.decode("") + durationSeconds + "]");
                    }

                    Intrinsics.checkNotNullExpressionValue(sticker, StringDecoder.decode(""));
                    addAnimatedSticker(timeline, startSeconds, durationSeconds, stickerState, sticker, sticker.getContentID(), window,
                        (Map<String, Float>)(Map)(new HashMap((Map)editor.getMaterialMap())));
                }
            }
        }
    }

    private final void rebuildTimeline(Context context, StoryEditor editor, NvsTimeline timeline, NvsLiveWindow window) {
        if (timeline.videoTrackCount() > 0) {
            if (timeline.audioTrackCount() > 0) {
                int trackCount = timeline.videoTrackCount();
                if (DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(trackCount)));
                }

                int index = 0;
                while (index < trackCount) {
                    int i = index++;
                    NvsVideoTrack track = timeline.getVideoTrackByIndex(i);
                    if (track != null) {
                        track.removeAllClips();
                    }
                }

                NvsVideoTrack primaryTrack = timeline.getVideoTrackByIndex(0);
                NvsVideoTrack overlayTrack = timeline.getVideoTrackByIndex(1);
                Intrinsics.checkNotNullExpressionValue(primaryTrack, (String)StringDecoder.decode(""));
                Intrinsics.checkNotNullExpressionValue(overlayTrack, (String)StringDecoder.decode(""));

                buildClips(timeline, primaryTrack, overlayTrack,
                    (List<ClipInfo>)(List)(new ArrayList((Collection) editor.clipList)),
                    (List<Transition>)(List)(new ArrayList((Collection) editor.assetList)),
                    editor.getRatioType());
                buildOverlayClips(context, editor, timeline, window);

                NvsAudioTrack musicTrack = timeline.getAudioTrackByIndex(0);
                if (musicTrack != null) {
                    musicTrack.removeAllClips();
                }

                addMusic(editor.getMusic(), musicTrack, timeline.getDuration());
            }
        }
    }

    public static final boolean isDebug() {
        return DEBUG;
    }

    public final float getCanvasWidth() {
        return canvasWidth;
    }

    public final NvsTimeline createTimeline(StoryEditor editor) {
        Intrinsics.checkNotNullParameter(editor, (String)StringDecoder.decode(""));
        NvsTimeline timeline = newTimeline(editor.getRatioType());
        if (timeline == null) {
            timeline = null;
        }
        return timeline;
    }

    public final NvsTimeline buildTimeline(StoryEditor editor, int outputWidth, int outputHeight) {
        Intrinsics.checkNotNullParameter(editor, (String)StringDecoder.decode(""));
        this.outputHeight = outputHeight;
        this.outputWidth = outputWidth;

        NvsTimeline timeline = newTimeline(editor.getRatioType());
        if (timeline == null) {
            return null;
        }

        int timelineWidth = 720;
        if (timeline.getVideoRes() != null) {
            timelineWidth = timeline.getVideoRes().imageWidth;
        }

        StoryTemplate template = editor.getStoryTemplate();
        if (template != null) {
            List canvasSize = template.getCanvasSize();
            if (canvasSize != null) {
                canvasWidth = ((Number) canvasSize.get(0)).floatValue();
                canvasHeight = ((Number) canvasSize.get(1)).floatValue();
                scaleFactor = outputWidth / (float) ((Number) canvasSize.get(0)).floatValue();
                widthScale = timelineWidth / (float) ((Number) canvasSize.get(0)).floatValue();
            }
        }

        editor.timeline = timeline;
        NvsVideoTrack mainTrack = timeline.appendVideoTrack();
        NvsVideoTrack overlayTrack = timeline.appendVideoTrack();

        Intrinsics.checkNotNullExpressionValue(mainTrack, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullExpressionValue(overlayTrack, (String)StringDecoder.decode(""));

        buildClips(timeline, mainTrack, overlayTrack,
            (List<ClipInfo>)(List)(new ArrayList((Collection) editor.clipList)),
            (List<Transition>)(List)(new ArrayList((Collection) editor.assetList)),
            editor.getRatioType());

        NvsAudioTrack musicTrack = timeline.appendAudioTrack();
        addMusic(editor.getMusic(), (NvsAudioTrack) musicTrack, timeline.getDuration());

        return timeline;
    }

    public final NvsVideoTrack getVideoTrack(NvsTimeline timeline, int index) {
        return timeline == null ? null : timeline.getVideoTrackByIndex(index);
    }

    public final void refreshClip(Context context, NvsTimeline timeline, ClipInfo info, NvsLiveWindow window, StoryEditor editor) {
        Intrinsics.checkNotNullParameter(context, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(window, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(editor, (String)StringDecoder.decode(""));

        Integer index = info == null ? null : info.getIndexPicVideoTrack();
        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), index));
        }

        if ((index != null) && (index.intValue() > -1)) {
            NvsVideoTrack videoTrack = getVideoTrack(timeline, index.intValue());
            if (videoTrack != null) {
                Boolean.valueOf(videoTrack.removeClip(0, false));
            }
            applyClipInfo(context,
                timeline,
                editor,
                ((videoTrack != null) ? videoTrack.addClip(info.getFilePath(), info.getInPointTime(), info.getTrimIn(), info.getTrimOut()) :
                        null),
                info,
                window);
        }
    }

    public final void refreshClips(Context context, NvsTimeline timeline, StoryEditor editor, NvsLiveWindow window) {
        Intrinsics.checkNotNullParameter(context, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(editor, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(window, (String)StringDecoder.decode(""));

        List selectedClips = new ArrayList((Collection) editor.trackList);
        if (selectedClips.isEmpty()) {
            if (DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }

        Integer overlayIndex = timeline == null ? null : timeline.videoTrackCount();
        if (DEBUG) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), overlayIndex));
        }

        int elementIndex = 0;
        for (Object clip : (Iterable)selectedClips) {
            int currentIndex = elementIndex++;
            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            ClipInfo info = (ClipInfo) clip;
            if (DEBUG) {
                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(info.getTrimOut() - info.getTrimIn())));
                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(info.getTrimIn())));
                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), info.getFilePath()));
                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(info.getInPointTime())));
            }

            NvsVideoTrack track = timeline == null ? null : timeline.appendVideoTrack();
            NvsVideoClip overlayClip = track == null ? null : track.addClip(info.getFilePath(), info.getInPointTime(), info.getTrimIn(), info.getTrimOut());
            if (overlayClip != null && overlayIndex != null) {
                overlayIndex = Integer.valueOf(overlayIndex.intValue() + 1);
                if (DEBUG) {
                    Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), overlayIndex));
                }
                info.setIndexPicVideoTrack(overlayIndex.intValue() - 1);
            }

            Intrinsics.checkNotNullExpressionValue(info, (String)StringDecoder.decode(""));
            applyClipInfo(context, timeline, editor, overlayClip, info, window);
        }
    }

    public final void applyResourceFilter(Context context, NvsTimeline timeline, StoryEditor editor, Resource resource) {
        Intrinsics.checkNotNullParameter(context, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(editor, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(resource, (String)StringDecoder.decode(""));

        long startTime = System.currentTimeMillis();
        List backgroundClips = new ArrayList((Collection) editor.clipList);
        List overlayClips = new ArrayList((Collection) editor.trackList);

        NvsVideoTrack overlayTrack = timeline == null ? null : timeline.getVideoTrackByIndex(1);
        if (overlayTrack == null) {
            return;
        }

        int backgroundIndex = 0;
        for (Object clip : (Iterable)backgroundClips) {
            int currentIndex = backgroundIndex++;
            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            ClipInfo clipInfo = (ClipInfo) clip;
            Clip clipData = clipInfo.getClip();
            if (clipData == null) {
                continue;
            }

            ClipSourceType sourceType = clipData.getSourceType();
            boolean supportedSource = !clipData.isEditable() ? (sourceType == null ? false : sourceType.getKey() == SourceType.DUPLICATE) : true;
            if (supportedSource) {
                NvsVideoClip background = overlayTrack.getClipByIndex(currentIndex);
                clearClipFx(background);

                if (!Intrinsics.areEqual((Object) resource.getName(), (Object)StringDecoder.decode(""))) {
                    clipData.setUserFilter(resource.getName());
                    clipData.setUserFilterIsPayed(resource.isPayed());
                    clipData.setUserFilterImgPath(resource.getPreviewUrl());
                    applyUserFilter(context, timeline, resource.getName(), background);
                } else {
                    clipData.setUserFilter(null);
                    clipData.setUserFilterIsPayed(0);
                    clipData.setUserFilterImgPath("");
                }
            }
        }

        int overlayIndex = 0;
        for (Object clip : (Iterable)overlayClips) {
            int currentIndex = overlayIndex++;
            if (currentIndex < 0) {
                CollectionsKt.throwIndexOverflow();
            }

            ClipInfo overlayClip = (ClipInfo) clip;
            Clip overlayData = overlayClip.getOverlayClip() == null ? null : overlayClip.getOverlayClip().getClipInfo();
            if (overlayData == null) {
                continue;
            }

            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), overlayClip == null ? null : overlayClip.getIndexPicVideoTrack()));
            }

            Integer index = overlayClip == null ? null : overlayClip.getIndexPicVideoTrack();
            if ((index == null) || (index.intValue() <= -1)) {
                return;
            }

            NvsVideoTrack overlayTrackData = getVideoTrack(timeline, index.intValue());
            if (overlayTrackData == null) {
                continue;
            }

            ClipSourceType sourceType = overlayData.getSourceType();
            boolean canApply = !overlayData.isEditable() ? (sourceType == null ? false : sourceType.getKey() == SourceType.DUPLICATE) : true;
            if (canApply) {
                NvsVideoClip background = overlayTrackData.getClipByIndex(0);
                clearClipFx(background);

                if (!Intrinsics.areEqual((Object) resource.getName(), (Object)StringDecoder.decode(""))) {
                    overlayData.setUserFilter(resource.getName());
                    overlayData.setUserFilterIsPayed(resource.isPayed());
                    overlayData.setUserFilterImgPath(resource.getPreviewUrl());
                    applyUserFilter(context, timeline, resource.getName(), background);
                } else {
                    overlayData.setUserFilter(null);
                    overlayData.setUserFilterIsPayed(0);
                    overlayData.setUserFilterImgPath("");
                }
            }
        }

        if (DEBUG) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf(System.currentTimeMillis() - startTime)));
        }
    }

    public final void applyCropChange(Context context, NvsTimeline timeline, StoryEditor editor,
                                      EditAlbumAdapter adapter, AlbumEditBean bean, CropMedia cropMedia, StoryVideoWindow window) {
        Intrinsics.checkNotNullParameter(context, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(editor, (String)StringDecoder.decode(""));

        Intrinsics.checkNotNullParameter(adapter, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(bean, (String)StringDecoder.decode(""));

        Intrinsics.checkNotNullParameter(window, (String)StringDecoder.decode(""));

        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + bean.getCropPath() + StringDecoder.decode("") + bean.getClipType());
        }

        NvsLiveWindow playerWindow = (NvsLiveWindow) window.getLiveWindow$app_release();
        if (bean.getClipType() == 0) {
            ArrayList clipInfos = new ArrayList((Collection) editor.clipList);
            int targetIndex = -1;
            ClipInfo info = null;

            for (int index = 0; index < clipInfos.size(); index++) {
                ClipInfo candidate = (ClipInfo)clipInfos.get(index);
                if (candidate.getHashCodeToClip() == bean.getHashCodeToClip()) {
                    targetIndex = index;
                    info = candidate;
                    break;
                }
            }

            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(targetIndex)));
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), info));
            }

            if (info != null) {
                info.setFilePath(bean.getCropPath());
            }
            if ((info != null) && (info.getClip() != null)) {
                info.getClip().setCropMedia(cropMedia);
            }

            Intrinsics.checkNotNullExpressionValue(playerWindow, (String)StringDecoder.decode(""));
            NvsLiveWindow player = playerWindow;
            rebuildClipAt(context, editor, timeline, targetIndex, player);

            CartoonFilter.INSTANCE.applyFilterAtIndex(editor, targetIndex, new CartoonFilter.ClipCallback() {
                @Override
                public void onClipProcessed(ClipInfo info, int clipIndex, int adapterIndex) {
                    Intrinsics.checkNotNullParameter(info, (String)StringDecoder.decode(""));

                    if (!(info.getClip() == null) && (info.getOverlayClip() == null)) {
                        DebugConfig.this.rebuildClipAt(context, editor, timeline, clipIndex, player);
                    } else {
                        DebugConfig.this.refreshClip(context, timeline, info, player, editor);
                    }
                    adapter.notifyItemChanged(adapterIndex);
                }
            });
        } else {
            ArrayList overlayClips = new ArrayList((Collection) editor.trackList);
            int targetIndex = -1;
            ClipInfo info = null;

            for (int index = 0; index < overlayClips.size(); index++) {
                ClipInfo candidate = (ClipInfo)overlayClips.get(index);
                if (candidate.getHashCodeToClip() == bean.getHashCodeToClip()) {
                    targetIndex = index;
                    info = candidate;
                    break;
                }
            }

            if (info != null) {
                info.setFilePath(bean.getCropPath());
            }
            OverlayClip overlay = info == null ? null : info.getOverlayClip();
            Clip clipInfo = overlay == null ? null : overlay.getClipInfo();
            if (clipInfo != null) {
                clipInfo.setCropMedia(cropMedia);
            }
            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), info == null ? null : info.getFilePath()));
            }

            Intrinsics.checkNotNullExpressionValue(playerWindow, (String)StringDecoder.decode(""));
            NvsLiveWindow player = playerWindow;
            refreshClip(context, timeline, info, player, editor);

            CartoonFilter.INSTANCE.applyOverlayFilterAt(editor, targetIndex, new CartoonFilter.ClipCallback() {
                @Override
                public void onClipProcessed(ClipInfo info, int clipIndex, int adapterIndex) {
                    Intrinsics.checkNotNullParameter(info, (String)StringDecoder.decode(""));
                    refreshClip(context, timeline, info, player, editor);
                    adapter.notifyItemChanged(adapterIndex);
                }
            });
        }

        window.seekTimeline(0, window.getCurrentTime());
    }

    public final void applyClipEdit(Context context, NvsTimeline timeline, StoryEditor editor,
                                    EditAlbumAdapter adapter, AlbumEditBean bean, StoryVideoWindow window) {
        Intrinsics.checkNotNullParameter(context, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(editor, (String)StringDecoder.decode(""));

        Intrinsics.checkNotNullParameter(adapter, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(bean, (String)StringDecoder.decode(""));

        Intrinsics.checkNotNullParameter(window, (String)StringDecoder.decode(""));

        if (DEBUG) {
            Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(bean.getClipType())));
        }

        NvsLiveWindow playerWindow = (NvsLiveWindow) window.getLiveWindow$app_release();
        if (bean.getClipType() == 0) {
            ArrayList clips = new ArrayList((Collection) editor.clipList);
            int targetIndex = -1;
            int index = 0;

            ClipInfo info = null;
            for (Object clip : (Iterable)clips) {
                int currentIndex = index++;
                ClipInfo clipInfo = (ClipInfo) clip;
                if (clipInfo.getHashCodeToClip() == bean.getHashCodeToClip()) {
                    targetIndex = currentIndex;
                    info = clipInfo;
                    break;
                }
            }

            Clip clipInfo = info == null ? null : info.getClip();
            if (clipInfo != null) {
                clipInfo.setCropMedia(null);
            }

            Intrinsics.checkNotNullExpressionValue(playerWindow, (String)StringDecoder.decode(""));
            NvsLiveWindow player = playerWindow;
            rebuildClipAt(context, editor, timeline, targetIndex, player);

            ReplaceClipUtil.INSTANCE.refreshDuplicateClips(info, new ClipListener() {
                @Override
                public void onClip(ClipInfo info, int clipIndex, int adapterIndex) {
                    Intrinsics.checkNotNullParameter(info, (String)StringDecoder.decode(""));
                    if (DebugConfig.Companion.isDebug()) {
                        Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                    }
                    if (!(info.getClip() == null) && (info.getOverlayClip() == null)) {
                        DebugConfig.this.rebuildClipAt(context, editor, timeline, clipIndex, player);
                    } else {
                        DebugConfig.this.refreshClip(context, timeline, info, player, editor);
                    }
                    adapter.notifyItemChanged(adapterIndex);
                }
            });
        } else {
            ArrayList overlayClips = new ArrayList((Collection) editor.trackList);
            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(bean.getHashCodeToClip())));
            }

            ClipInfo info = null;
            for (Object clip : (Iterable)overlayClips) {
                ClipInfo clipInfo = (ClipInfo) clip;
                if (clipInfo.getHashCodeToClip() == bean.getHashCodeToClip()) {
                    info = clipInfo;
                }
            }

            OverlayClip overlay = info == null ? null : info.getOverlayClip();
            Clip overlayInfo = overlay == null ? null : overlay.getClipInfo();
            if (overlayInfo != null) {
                overlayInfo.setCropMedia(null);
            }

            Intrinsics.checkNotNullExpressionValue(playerWindow, (String)StringDecoder.decode(""));
            NvsLiveWindow player = playerWindow;
            refreshClip(context, timeline, info, player, editor);

            ReplaceClipUtil.INSTANCE.refreshOverlayDuplicates(info, new ClipListener() {
                @Override
                public void onClip(ClipInfo clips, int pos, int clipIndex) {
                    Intrinsics.checkNotNullParameter(clips, (String)StringDecoder.decode(""));

                    refreshClip(context, timeline, clips, player, editor);
                    adapter.notifyItemChanged(clipIndex);
                }
            });

            if (DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }

        window.seekTimeline(0, window.getCurrentTime());
    }

    public final void applyFilterInfos(Context context, NvsTimeline timeline, List<FilterInfo> filterInfos) {
        Intrinsics.checkNotNullParameter(context, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(filterInfos, (String)StringDecoder.decode(""));

        if (BuildConfig.DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        if (timeline != null) {
            Iterator iterator = ((Iterable)filterInfos).iterator();

            while (iterator.hasNext()) {
                FilterInfo info = (FilterInfo) iterator.next();
                if (info.getTimeRange().size() < 2) {
                    continue;
                }

                if (BuildConfig.DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + info.getFilter() + StringDecoder.decode("") + ((Number) info.getTimeRange().get(0)).floatValue() + StringDecoder.decode("") + ((Number) info.getTimeRange().get(1)).floatValue());
                }

                long inPoint = (long) (((Number) info.getTimeRange().get(0)).floatValue() * 1000000L);
                long outPoint = (long) (((Number) info.getTimeRange().get(1)).floatValue() * 1000000L) - inPoint;

                Triple params = null;
                FilterParam filterParam = info.getParams();
                if (filterParam != null) {
                    params = new Triple(filterParam.getAngle(), filterParam.getSize(), filterParam.getQuantity());
                }

                if (FilterFactory.INSTANCE.applyFiltersToTimeline(info.getFilter(), params, timeline, inPoint, outPoint, context)) {
                    continue;
                }

                String filterName = ClipUtil.INSTANCE.convertMetalFilterName(info.getFilter());
                StoryAsset state = CommonUtils3.getDefaultInstance().matchStoryAsset(2, filterName);

                if (DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), filterName));
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), state));
                }

                if ((state != null) && !Intrinsics.areEqual((Object) state.name, (Object)StringDecoder.decode(""))) {
                    if (state.category == 1) {
                        timeline.addPackagedTimelineVideoFx(inPoint, outPoint, state.uuid);
                    } else {
                        timeline.addBuiltinTimelineVideoFx(inPoint, outPoint, state.name);
                    }
                }
            }
        }
    }

    public final void rebuildClipAt(Context context, StoryEditor editor, NvsTimeline timeline, int index, NvsLiveWindow window) {
        Intrinsics.checkNotNullParameter(context, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(editor, (String)StringDecoder.decode(""));

        Intrinsics.checkNotNullParameter(window, (String)StringDecoder.decode(""));

        try {
            NvsVideoTrack mainTrack = getVideoTrack(timeline, 0);
            NvsVideoTrack overlayTrack = getVideoTrack(timeline, 1);
            ClipInfo clipInfo = (ClipInfo)(new ArrayList((Collection) editor.clipList)).get(index);

            if (mainTrack != null) {
                Boolean.valueOf(mainTrack.removeClip(index, false));
            }
            if (overlayTrack != null) {
                Boolean.valueOf(overlayTrack.removeClip(index, false));
            }

            long trimRange = clipInfo.getTrimOut() - clipInfo.getTrimIn();
            long outPoint = trimRange <= 0 ? 2_000_000L : trimRange;

            long inPoint = clipInfo.getTrimIn();
            NvsVideoClip clip = overlayTrack == null ? null : overlayTrack.insertClip(clipInfo.getFilePath(), inPoint, outPoint, index);
            if (clip == null) {
                return;
            }

            Clip clipData = clipInfo.getClip();
            if (clipData == null) {
                return;
            }

            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Double.valueOf(clipData.getSpeed())));
            }

            clip.changeSpeed(clipData.getSpeed(), true);
            FrameTransform frameTransform = new FrameTransform(outPoint, 0.0f, 0.0f, 0.0f, 0.0f, 6, null);
            clip.setVolumeGain(0.0f, 0.0f);
            clip.disableAmbiguousCrop(false);

            if (DEBUG) {
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), clipData.getFilter()));
            }

            clip.removeAllFx();
            String filterName = clipData.getFilter();
            if (filterName != null) {
                applyEffectByName(filterName, null, timeline, clip);
            }
            String effectName = clipData.getEffect();
            if (effectName != null) {
                applyEffectByName(effectName, null, timeline, clip);
            }
            String userFilter = clipData.getUserFilter();
            if (userFilter != null) {
                applyUserFilter(context, timeline, userFilter, clip);
            }

            boolean transitionResult = applyIntroOutro((NvsTimeline)timeline, clipData, clip);

            clip.setImageMotionAnimationEnabled(false);
            clip.setImageMotionMode(0);
            if (clipData.getFillMode() == VideoFillMode.OUTSIDE) {
                VideoClipUtils.INSTANCE.attachToTimeline(clip, timeline);
            } else {
                NvsVideoClip insertedClip = null;
                if (clipData.getBackgroundType() instanceof ImageType) {
                    String colorInfo = StringDecoder.decode("") + ((ImageType) clipData.getBackgroundType()).getValue() + StringDecoder.decode("");
                    insertedClip = mainTrack == null ? null : mainTrack.insertClip(colorInfo, clipInfo.getTrimIn(), outPoint, index);
                }
                VideoClipUtils.INSTANCE.applyBackground(insertedClip, clip, clipData.getBackgroundType(), transitionResult);
            }

            MaskData maskData;
            if ((maskData = clipData.getMaskData()) != null) {
                boolean maskCondition = ClipUtil.INSTANCE.isMaterialPath(clipInfo.getFilePath());
                boolean hasValidMask = StringsKt.equals(maskData.getType(), StringDecoder.decode(""), true);
                if (!(hasValidMask || maskCondition)) {
                    if (DEBUG) {
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), clipData.getMaskData()));
                    }
                    String contentId = clipData.getContentID();
                    applyMask(clip, maskData, false, contentId == null ? "" : contentId);
                }
            }

            CuttingData cuttingData;
            if ((cuttingData = clipData.getCuttingData()) != null) {
                if (DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), clipData.getCuttingData()));
                }
                VideoClipUtils.INSTANCE.applyCuttingData(clip, cuttingData);
            }

            MaskGeneratorData maskRegion;
            if ((maskRegion = clipData.getMaskRegion()) != null) {
                if (DEBUG) {
                    Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), clipData.getMaskRegion()));
                }
                VideoClipUtils.INSTANCE.applyMaskData(clip, maskRegion);
            }

            VideoClipUtils.INSTANCE.applyCameraEffect(BaseApplication.Companion.getAppContext(), timeline, clip, frameTransform, clipData.getCameraEffect());
            applyStickersTo(editor, timeline, window);
            applyTransitions((List<Transition>)(List)(new ArrayList((Collection) editor.assetList)), overlayTrack);
        } catch (Exception exception) {
            if (DEBUG) {
                exception.printStackTrace();
            }
        }
    }

    public final void refreshTimeline(Context context, StoryEditor editor, NvsTimeline timeline, NvsLiveWindow window) {
        Intrinsics.checkNotNullParameter(context, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(editor, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(window, (String)StringDecoder.decode(""));

        if (timeline != null) {
            rebuildTimeline(context, editor, timeline, window);
            applyStickersTo(editor, timeline, window);
        }
    }

    public final void applyStickersTo(StoryEditor editor, NvsTimeline timeline, NvsLiveWindow window) {
        Intrinsics.checkNotNullParameter(editor, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(window, (String)StringDecoder.decode(""));

        applyStickers(editor, timeline, window);
    }

    public final void updateStickerTiming(NvsTimeline timeline, NvsLiveWindow window, ImageSticker sticker) {
        Intrinsics.checkNotNullParameter(sticker, (String)StringDecoder.decode(""));
        if (timeline != null) {
            if (window != null) {
                TimeRange range = sticker.getTimeRange();
                float startSeconds = (float) range.getStart().getValue() / range.getStart().getTimeScale();
                float durationSeconds = (float) range.getDuration().getValue() / range.getDuration().getTimeScale();

                if (BuildConfig.DEBUG) {
                    Log.d(TAG, StringDecoder.decode("") + startSeconds + StringDecoder.decode("") + durationSeconds + "]");
                }

                NvsTimelineAnimatedSticker animatedSticker = timeline.getFirstAnimatedSticker();

                while (animatedSticker != null) {
                    if (Intrinsics.areEqual(animatedSticker.getAttachment(StringDecoder.decode("")), (Object) sticker.getUuid())) {
                        break;
                    }
                    animatedSticker = timeline.getNextAnimatedSticker(animatedSticker);
                }

                if (animatedSticker != null) {
                    animatedSticker.changeInPoint((long)(startSeconds * 1000000L));
                    animatedSticker.changeOutPoint((long)(startSeconds * 1000000L + durationSeconds * 1000000L));
                }
            }
        }
    }

    public final void setMusic(NvsTimeline timeline, Music music) {
        if (DEBUG) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), (Object)(music == null ? null : music.getName())));
        }

        NvsAudioTrack audioTrack = timeline == null ? null : timeline.getAudioTrackByIndex(0);
        if (audioTrack != null) {
            audioTrack.removeAllClips();
        }

        addMusic(music, audioTrack, timeline == null ? 0L : timeline.getDuration());
    }

    public final void setMusicLoop(NvsTimeline timeline, boolean loop) {
        if (timeline != null) {
            NvsAudioTrack audioTrack = timeline.getAudioTrackByIndex(0);
            if (audioTrack != null) {
                NvsAudioClip musicClip = audioTrack.getClipByIndex(0);
                if (musicClip != null) {
                    if (DEBUG) {
                        Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Boolean.valueOf(musicClip.getLoopAudio())));
                    }

                    musicClip.changeTrimOutPoint(timeline.getDuration(), true);
                    musicClip.setLoopAudio(loop);
                }
            }
        }
    }

    public final boolean addSticker(StoryEditor editor, NvsTimeline timeline, NvsLiveWindow window, ImageSticker sticker) {
        Intrinsics.checkNotNullParameter(editor, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(window, (String)StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(sticker, (String)StringDecoder.decode(""));

        StoryAsset stickerState = CommonUtils3.getDefaultInstance().matchStoryAsset(12, StringDecoder.decode(""));
        if (stickerState == null) {
            return false;
        }

        TimeRange range = sticker.getTimeRange();
        float startSeconds = (float) range.getStart().getValue() / range.getStart().getTimeScale();
        float durationSeconds = (float) range.getDuration().getValue() / range.getDuration().getTimeScale();

        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + startSeconds + StringDecoder.decode("") + durationSeconds + "]");
        }

        return addAnimatedSticker(timeline, startSeconds, durationSeconds, stickerState, sticker, sticker.getContentID(), window,
            (Map<String, Float>)(Map)(new HashMap((Map)editor.getMaterialMap())));
    }

    public final float getCanvasHeight() {
        return canvasHeight;
    }

    public final void updateMusicTrimIn(NvsTimeline timeline, Music music) {
        if (music != null) {
            if (DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            float videoTimeStart = ((float) music.getTimeRange().getStart().getValue() / music.getTimeRange().getStart().getTimeScale()) * 1000000L;

            NvsAudioTrack audioTrack = timeline == null ? null : timeline.getAudioTrackByIndex(0);
            NvsAudioClip musicClip = audioTrack == null ? null : audioTrack.getClipByIndex(0);

            if (DEBUG) {
                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), Long.valueOf((long) videoTimeStart)));
                Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), DateUtils2.Companion.formatDate$default(DateUtils2.Companion, (long) videoTimeStart, null, 2, null)));
            }

            if (musicClip != null) {
                musicClip.changeTrimInPoint((long) videoTimeStart, true);
            }
        }
    }

    public final void updateMusicVolume(NvsTimeline timeline, Music music) {
        if (music != null) {
            if (DEBUG) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }

            NvsAudioTrack audioTrack = timeline == null ? null : timeline.getAudioTrackByIndex(0);
            if (audioTrack != null) {
                audioTrack.setVolumeGain(music.getVolume(), music.getVolume());
            }
        }
    }
}
