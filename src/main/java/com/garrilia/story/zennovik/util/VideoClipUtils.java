package com.garrilia.story.zennovik.util;

import renvolix.PicCropUtil;
import android.content.Context;
import android.util.Log;

import com.meicam.sdk.NvsArbitraryData;
import com.meicam.sdk.NvsColor;
import com.meicam.sdk.NvsMaskRegionInfo;
import com.meicam.sdk.NvsPosition2D;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.garrilia.story.BaseApplication;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.AlbumEditBean;
import com.garrilia.story.bean.BaseBackgroundType;
import com.garrilia.story.bean.CameraEffectType;
import com.garrilia.story.bean.Clip;
import com.garrilia.story.bean.CropMedia;
import com.garrilia.story.bean.CuttingData;
import com.garrilia.story.bean.GradientType;
import com.garrilia.story.bean.ImageType;
import com.garrilia.story.bean.MaskGeneratorData;
import com.garrilia.story.bean.MediaResource;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.bean.Position2D;
import com.garrilia.story.zennovik.data.ClipInfo;
import com.garrilia.story.zennovik.data.StoryMediaFile;

import renvolix.BuildConfig;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import renvolix.FilterFactory;
import renvolix.StoryAsset;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.ResultKt;
import kotlin.text.StringsKt;
import kotlin.Unit;
import renvolix.VideoFxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class VideoClipUtils {

    public static final String TAG = StringDecoder.decode("");
    public static final VideoClipUtils INSTANCE = new VideoClipUtils();
    private static final boolean DEBUG = BuildConfig.DEBUG;

    private VideoClipUtils() {}

    // 处理图片视频的缩放
    public final float calcFitScale(NvsVideoClip nvsVideoClip , NvsVideoFx fx , int targetWidth, int targetHeight, float targetRatio) {
        if (nvsVideoClip == null) {
            return 1 ;
        }

        StoryMediaFile mediaFile = ClipUtil.INSTANCE.probeMediaFile(nvsVideoClip.getFilePath());
        if (mediaFile == null) {
            return 1;
        }

        float fileW = mediaFile.getWidth();
        float fileH = mediaFile.getHeight();
        float ratioW = fileW / fileH;
        float targetW = (float) targetWidth;
        float targetH = (float) targetHeight;
        float targetRatioW = targetW / targetH;

        if (DEBUG) {
            Log.d(TAG , StringDecoder.decode("") + targetWidth);
            Log.d(TAG , StringDecoder.decode("") + targetHeight);
            Log.d(TAG , StringDecoder.decode("") + fileW);
            Log.d(TAG , StringDecoder.decode("") + fileH);
            Log.d(TAG , StringDecoder.decode("") + ratioW);
            Log.d(TAG , StringDecoder.decode("") + targetRatioW) ;
            Log.d(TAG , StringDecoder.decode("") + targetRatio) ;
        }

        float delta = Math.abs(ratioW - targetRatio) ;
        if ((double) delta <= 0.05D){
            if (DEBUG) {
                Log.d(TAG , StringDecoder.decode("") + delta + StringDecoder.decode("")) ;
            }
            return 1 ;
        }
        int sw = targetWidth;
        int sh = targetHeight;

        if (targetRatio >= targetRatioW) {
            int maxH = (int) (targetW / targetRatio) ;
            if (maxH > targetHeight) {
                sh = targetHeight ;
            } else {
                sh = maxH ;
            }
        } else {
            int maxW = (int) (targetH * targetRatio);
            if (maxW > targetWidth) {
                sw = targetWidth ;
            } else {
                sw = maxW ;
            }
        }

        float cW = 0.0F;
        float cH = 0.0F;
        float p;

        if (ratioW > targetRatioW) {
            cH = (float) Math.floor(fileH / (fileW / targetW));
            p = sh / cH ;
        } else {
            cW = (float) Math.floor(fileW / (fileH / targetH));
            p = sw / cW ;
        }

        if (DEBUG) {
            Log.d(TAG , StringDecoder.decode("") + sh);
            Log.d(TAG , StringDecoder.decode("") + sw);
            Log.d(TAG , StringDecoder.decode("") + cH);
            Log.d(TAG , StringDecoder.decode("") + cW);
            Log.d(TAG , StringDecoder.decode("") + p);
        }

        // 只需要缩放封面上面需要填充
        if (p > 1) {
            if (fx != null) {
                fx.setFloatVal(StringDecoder.decode("") , (double) p);
            }

            if (fx != null) {
                fx.setFloatVal(StringDecoder.decode(""), (double) p);
            }
        }

        return p ;
    }

    public final Object handleNormalClipCrop(ClipInfo clipInfo, AlbumEditBean album, float targetRatio, Continuation<? super Unit> continuation) {
        // suspend state of this method
        final class HandleNormalClipCropContinuation extends ContinuationImpl {
            Object clipInfo;
            Object album;
            Object mediaPath;
            Object result;
            int label;

            HandleNormalClipCropContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return VideoClipUtils.this.handleNormalClipCrop(null, null, 0.0F, (Continuation) this);
            }
        }
        HandleNormalClipCropContinuation state;
        if ((Object) continuation instanceof HandleNormalClipCropContinuation
                && ((state = (HandleNormalClipCropContinuation) (Object) continuation).label & Integer.MIN_VALUE) != 0) {
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new HandleNormalClipCropContinuation(continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = state.label;
        String mediaPath;
        ClipInfo targetClipInfo;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // resumed after the crop finished
            mediaPath = (String) state.mediaPath;
            album = (AlbumEditBean) state.album;
            targetClipInfo = (ClipInfo) state.clipInfo;
            ResultKt.throwOnFailure(result);
        } else {
            ResultKt.throwOnFailure(result);
            if (clipInfo == null || album == null) {
                return Unit.INSTANCE;
            }
            if (album.getClipType() != 0) {
                return Unit.INSTANCE;
            }
            MediaResource mediaResource = album.getMediaResource();
            if (mediaResource == null) {
                mediaPath = null;
            } else {
                mediaPath = mediaResource.getMediaPath();
            }
            if (mediaPath == null) {
                return Unit.INSTANCE;
            }
            StoryMediaFile mediaFile = ClipUtil.INSTANCE.probeMediaFile(mediaPath);
            if (mediaFile == null) {
                return Unit.INSTANCE;
            }
            long durationUs = (long) (album.getDuration() * 1000000L);
            if (ClipUtil.INSTANCE.isMaterialPath(mediaPath)) {
                Clip clip = clipInfo.getClip() ;
                if (clip != null) {
                    clip.setCropMedia(null) ;
                }
            }

            Clip clip = clipInfo.getClip() ;
            if (clip == null) {
                return Unit.INSTANCE;
            }

            CropMedia image = clip.getCropMedia() ;
            if (image == null) {
                return Unit.INSTANCE;
            }

            state.clipInfo = clipInfo;
            state.album = album;
            state.mediaPath = mediaPath;
            state.label = 1;
            result = PicCropUtil.INSTANCE.cropImageSuspend(mediaFile, targetRatio, mediaPath, durationUs, image, state);
            if (result == suspended) {
                return suspended;
            }
            targetClipInfo = clipInfo;
        }
        String croppedPath = (String) result;
        if (INSTANCE.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + mediaPath);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + croppedPath);
        }
        if (!Intrinsics.areEqual(croppedPath, mediaPath)) {
            album.setCropPath(croppedPath);
            targetClipInfo.setFilePath(croppedPath);
        } else if (INSTANCE.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }

        return Unit.INSTANCE;
    }

    public final Object handlePicCut(ClipInfo clipInfo, AlbumEditBean album, HashMap<String, String> cache, Continuation<? super Unit> continuation) {
        // suspend state of this method
        final class HandlePicCutContinuation extends ContinuationImpl {
            Object owner;
            Object clipInfo;
            Object album;
            Object cache;
            Object mediaPath;
            Object key;
            Object result;
            int label;

            HandlePicCutContinuation(Continuation completion) {
                super(completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                this.result = result;
                label |= Integer.MIN_VALUE;
                return VideoClipUtils.this.handlePicCut(null, null, null, (Continuation) this);
            }
        }
        HandlePicCutContinuation state;
        if ((Object) continuation instanceof HandlePicCutContinuation
                && ((state = (HandlePicCutContinuation) (Object) continuation).label & Integer.MIN_VALUE) != 0) {
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new HandlePicCutContinuation(continuation);
        }
        Object result = state.result;
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        int label = state.label;
        String mediaPath;
        AlbumEditBean targetAlbum;
        VideoClipUtils owner;
        String key;
        if (label != 0) {
            if (label != 1) {
                throw new IllegalStateException(StringDecoder.decode(""));
            }
            // resumed after the crop finished
            key = (String) state.key;
            mediaPath = (String) state.mediaPath;
            cache = (HashMap) state.cache;
            targetAlbum = (AlbumEditBean) state.album;
            ClipInfo savedClipInfo = (ClipInfo) state.clipInfo;
            owner = (VideoClipUtils) state.owner;
            ResultKt.throwOnFailure(result);
            clipInfo = savedClipInfo;
        } else {
            ResultKt.throwOnFailure(result);
            if (clipInfo == null || album == null) {
                return Unit.INSTANCE;
            }
            if (album.getClipType() == 0) {
                return Unit.INSTANCE;
            }
            boolean has = isCustomMask(clipInfo.getOverlayClip());
            if (isDebug()) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + has);
            }
            if (has) {
                return Unit.INSTANCE;
            }
            MediaResource mediaResource = album.getMediaResource();
            CropMedia image = null;
            if (mediaResource == null) {
                mediaPath = null;
            } else {
                mediaPath = mediaResource.getMediaPath();
            }
            if (mediaPath == null) {
                return Unit.INSTANCE;
            }
            key = mediaPath + album.getRatio();
            String cachedPath;
            boolean shouldCrop;
            if (cache.containsKey(key) && (cachedPath = cache.get(key)) != null) {
                album.setCropPath(cachedPath);
                clipInfo.setFilePath(cachedPath);
                shouldCrop = false;
            } else {
                shouldCrop = true;
            }
            if (!shouldCrop) {
                if (isDebug()) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
                }
                return Unit.INSTANCE;
            }
            StoryMediaFile mediaFile = ClipUtil.INSTANCE.probeMediaFile(mediaPath);
            if (mediaFile == null) {
                return Unit.INSTANCE;
            }
            long durationUs = clipInfo.getTrimOut() - clipInfo.getTrimIn();
            if (ClipUtil.INSTANCE.isMaterialPath(mediaPath)) {
                OverlayClip overlayClip = clipInfo.getOverlayClip();
                Clip clip;
                if (overlayClip == null) {
                    clip = null;
                } else {
                    clip = overlayClip.getClipInfo();
                }
                if (clip != null) {
                    clip.setCropMedia(null);
                }
            }
            OverlayClip overlayClip = clipInfo.getOverlayClip();
            if (overlayClip != null) {
                Clip overlayClipInfo = overlayClip.getClipInfo();
                if (overlayClipInfo != null) {
                    image = overlayClipInfo.getCropMedia();
                }
            }
            if (isDebug()) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            float ratio = album.getRatio();
            state.owner = this;
            state.clipInfo = clipInfo;
            state.album = album;
            state.cache = cache;
            state.mediaPath = mediaPath;
            state.key = key;
            state.label = 1;
            result = PicCropUtil.INSTANCE.cropImageSuspend(mediaFile, ratio, mediaPath, durationUs, image, state);
            if (result == suspended) {
                return suspended;
            }
            owner = this;
            targetAlbum = album;
        }
        String croppedPath = (String) result;
        if (owner.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + mediaPath);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + croppedPath);
        }
        if (!Intrinsics.areEqual(croppedPath, mediaPath)) {
            targetAlbum.setCropPath(croppedPath);
            clipInfo.setFilePath(croppedPath);
            cache.put(key, croppedPath);
        } else if (owner.isDebug()) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
        return Unit.INSTANCE;
    }

    public final void applyCameraEffect(Context context , NvsTimeline timeline , NvsVideoClip clip , FrameTransform transform , CameraEffectType type) {
        Intrinsics.checkNotNullParameter(context , StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(transform , StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(type , StringDecoder.decode(""));

        if (clip == null || timeline == null) {
            return ;
        }

        if (DEBUG) {
            Log.d(TAG , StringDecoder.decode("") + type) ;
            Log.d(TAG , StringDecoder.decode("") + clip.getFxCount()) ;
        }

        for (int i = 0 ; i < clip.getFxCount() ; i++) {
            NvsVideoFx fx = clip.getFxByIndex(i);

            String descType = fx.getStringVal(StringDecoder.decode(""));
            String builtinName = fx.getBuiltinVideoFxName();

            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + fx);
                Log.d(TAG, StringDecoder.decode("") + descType);
                Log.d(TAG, StringDecoder.decode("") + fx.getVideoFxType());
                Log.d(TAG, StringDecoder.decode("") + builtinName);
                Log.d(TAG, StringDecoder.decode("") + fx.getVideoFxPackageId());
            }

            if (StringsKt.equals(StringDecoder.decode("") , builtinName , true)) {
                if (descType != null && StringsKt.startsWith(descType, StringDecoder.decode(""), false)) {
                    if (DEBUG) {
                        Log.d(TAG, StringDecoder.decode(""));
                    }
                    clip.removeFx(i);
                    break;
                }
            }
        }

        OverlayFxHelper.INSTANCE.applyCameraEffect(context , timeline , clip , transform , type);

        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + clip.getFxCount());
        }
    }

    public final void resetClipBackground(NvsVideoClip strangeNvsVideoClip) {
        if (strangeNvsVideoClip == null) {
            return;
        }

        if (DEBUG) {
            Log.d(TAG , StringDecoder.decode(""));
        }

        strangeNvsVideoClip.setSourceBackgroundMode(0);
        strangeNvsVideoClip.setSourceBackgroundColor(ClipUtil.INSTANCE.toNvsColor(0L, 0.0f));
        strangeNvsVideoClip.setImageMotionAnimationEnabled(false);
        strangeNvsVideoClip.setImageMotionMode(0);
    }

    public final void attachToTimeline(NvsVideoClip nvsVideoClip , NvsTimeline nvsTimeline) {
        Intrinsics.checkNotNullParameter(nvsVideoClip, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(nvsTimeline, StringDecoder.decode(""));

        VideoFxUtils.applyAspectFx(nvsVideoClip, nvsTimeline);
    }

    public final void applyBackground(NvsVideoClip backgroundClip, NvsVideoClip parentNvsVideoClip, BaseBackgroundType bg, boolean opened) {
        Intrinsics.checkNotNullParameter(bg, StringDecoder.decode(""));

        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + bg);
        }

        if (parentNvsVideoClip != null) {
            parentNvsVideoClip.setImageMotionAnimationEnabled(false);
        }

        NvsVideoFx fx;
        boolean alpha;
        if (bg instanceof ImageType) {
            if (backgroundClip != null) {
                backgroundClip.setImageMotionAnimationEnabled(false);
            }

            if (backgroundClip != null) {
                backgroundClip.setImageMotionMode(0);
            }

            if (backgroundClip != null) {
                backgroundClip.setSourceBackgroundMode(1);
            }
        } else if (bg instanceof GradientType) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }

            alpha = ((GradientType)bg).getValue().getStartColor() == 0L;
            float alphaValue = alpha ? 0 : 1;

            NvsColor color = ClipUtil.INSTANCE.toNvsColor(((GradientType)bg).getValue().getStartColor(), alphaValue);

            if (parentNvsVideoClip != null) {
                parentNvsVideoClip.enablePropertyVideoFx(true);
            }

            if (parentNvsVideoClip != null) {
                fx = parentNvsVideoClip.getPropertyVideoFx();
                if (fx != null) {
                    fx.setMenuVal(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                if (fx != null) {
                    fx.setColorVal(StringDecoder.decode(""), color);
                }
            }
        } else {
            if (parentNvsVideoClip != null) {
                parentNvsVideoClip.enablePropertyVideoFx(true);
            }

            if (parentNvsVideoClip != null) {
                fx = parentNvsVideoClip.getPropertyVideoFx();
                if (fx != null) {
                    fx.setMenuVal(StringDecoder.decode(""), StringDecoder.decode(""));
                }

                if (fx != null) {
                    fx.setFloatVal(StringDecoder.decode(""), 50.0);
                }
            }
        }
    }

    public final void applyCuttingData(NvsVideoClip clip , CuttingData data) {
        if(clip == null || data == null) {
            return ;
        }

        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + data);
        }

        NvsVideoFx fx = clip.appendRawBuiltinFx(StringDecoder.decode(""));
        if (fx == null) {
            return ;
        }

        fx.setBooleanVal(StringDecoder.decode(""), true);
        fx.setFloatVal(StringDecoder.decode(""), (double) data.getRotationZ());
        fx.setFloatVal(StringDecoder.decode(""), (double)data.getScaleX());
        fx.setFloatVal(StringDecoder.decode(""), (double)data.getScaleY());
        fx.setFloatVal(StringDecoder.decode(""), (double)data.getTransX());
        fx.setFloatVal(StringDecoder.decode(""), (double)data.getTransY());
    }

    public final void applyMaskData(NvsVideoClip clip , MaskGeneratorData data) {
        if (clip == null || data == null) {
            return ;
        }

        if (DEBUG) Log.d(TAG , StringDecoder.decode("") + data);

        NvsVideoFx fx = clip.appendRawBuiltinFx(StringDecoder.decode(""));
        if (fx == null) {
           return;
        }

        fx.setFilterIntensity(data.getFilterIntensity());
        fx.setAttachment(StringDecoder.decode(""), data.getSubType());
        fx.setBooleanVal(StringDecoder.decode(""), data.getKeepRgb());
        fx.setBooleanVal(StringDecoder.decode(""), data.getInverseRegion());
        if (data.getPoints() != null) {
           ArrayList<Position2D> points = data.getPoints();
           Boolean isEmpty = points == null ? null : points.isEmpty();
           Intrinsics.checkNotNull(isEmpty);
           if (!isEmpty) {
              NvsMaskRegionInfo info = new NvsMaskRegionInfo();
              NvsMaskRegionInfo.RegionInfo regionInfo = new NvsMaskRegionInfo.RegionInfo(0);
              ArrayList<NvsPosition2D> list = new ArrayList<>();
              ArrayList<Position2D> pointList = data.getPoints();
              Intrinsics.checkNotNull(pointList);

              for (Position2D point : pointList) {
                 list.add(new NvsPosition2D(point.getX(), point.getY()));
              }

              regionInfo.setPoints((List) list);
              info.addRegionInfo(regionInfo);
              fx.setArbDataVal(StringDecoder.decode(""), (NvsArbitraryData) info);
           }
        }
    }

    public final void applyFxPackage(NvsVideoClip nvsVideoClip, StoryAsset state, NvsTimeline timeline) {
        Intrinsics.checkNotNullParameter(nvsVideoClip, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(state, StringDecoder.decode(""));

        if (BuildConfig.DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + state.category + StringDecoder.decode("") + state);
        }

        if (timeline == null) {
            return ;
        }

        if (!Intrinsics.areEqual((Object) state.name, (Object) StringDecoder.decode(""))) {
            int priority = state.category;
            if (priority != 1) {
                if (priority != 2) {
                    nvsVideoClip.appendPackagedFx(state.name);
                } else {
                    FilterFactory.INSTANCE.appendFilters(state.name, nvsVideoClip, BaseApplication.Companion.getContext(), timeline.getVideoRes().imageWidth, timeline.getVideoRes().imageHeight);
                }
            } else {
                nvsVideoClip.appendPackagedFx(state.uuid);
            }
        }
    }

    public final boolean isDebug() {
        return DEBUG;
    }

    public final boolean isCustomMask(OverlayClip overlayClip) {
        if (overlayClip == null) {
            return false;
        } else {
            Clip clipInfo = overlayClip.getClipInfo();
            String selfMaskType = clipInfo == null ? null : clipInfo.getSelfMaskType();
            if (selfMaskType == null) {
                return false;
            } else {
                return !StringsKt.equals(StringDecoder.decode(""), selfMaskType, true);
            }
        }
    }

}
