package com.garrilia.story.zennovik.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;

import com.meicam.sdk.NvsControlPointPair;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsPointD;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.bean.CameraEffectType;
import com.garrilia.story.bean.KeyFrameAnimation;
import com.garrilia.story.bean.KeyFrameAttribute;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.bean.StoryTemplateKt;
import com.garrilia.story.bean.TransformAnim;
import com.garrilia.story.zennovik.data.ClipInfo;

import renvolix.AnimationValue;
import renvolix.BuildConfig;
import kotlin.math.MathKt;
import renvolix.ImageCropHelper;
import kotlin.Pair;
import renvolix.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Builds the video effects (show/hide transform, mask, camera motion and key-frame animation)
 * of overlay clips.
 */
public final class OverlayFxHelper {

    public static final String TAG = StringDecoder.decode("");

    public static final OverlayFxHelper INSTANCE = new OverlayFxHelper();

    private static final boolean DEBUG = BuildConfig.DEBUG;

    private OverlayFxHelper() {
    }

    private final double lerpValue(double to, double from, float fraction) {
        return (to - from) * fraction + from;
    }

    private final double lerpTime(long to, long from, float fraction) {
        return (to - from) * fraction + from;
    }

    /** Maps a normalized curve control point into the time/value space between two key frames. */
    private final PointF mapControlPoint(KeyFrameData keyFrameData, PointF pointF, KeyFrameData keyFrameData2) {
        float x = (float) lerpTime(keyFrameData2.getTime(), keyFrameData.getTime(), pointF.x);
        float y = (float) lerpValue(keyFrameData2.getValue(), keyFrameData.getValue(), pointF.y);
        return new PointF(x, y);
    }

    /** Draws a white image with a black rectangle of the given ratio, saves it as PNG and caches its path. */
    private final String createMaskImage(int width, int height, float ratio, HashMap<Float, String> hashMap) {
        if (width > 0 && height > 0) {
            float roundedRatio = MathKt.roundToInt(100 * ratio) / 100.0F;
            if (hashMap.containsKey(roundedRatio)) {
                if (DEBUG) {
                    Log.d(TAG, StringDecoder.decode(""));
                }
                String cachedPath = hashMap.get(roundedRatio);
                if (cachedPath != null && cachedPath.length() != 0) {
                    return cachedPath;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint();
            paint.setColor(-1);
            canvas.drawBitmap(bitmap, 0.0F, 0.0F, paint);
            float widthF = width;
            float heightF = height;
            float imageRatio = widthF / heightF;
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + width);
                Log.d(TAG, StringDecoder.decode("") + height);
                Log.d(TAG, StringDecoder.decode("") + ratio);
                Log.d(TAG, StringDecoder.decode("") + roundedRatio);
                Log.d(TAG, StringDecoder.decode("") + imageRatio);
            }
            int rectWidth;
            int rectHeight;
            int top;
            int left;
            if (ratio >= imageRatio) {
                rectHeight = (int) (widthF / ratio);
                if (rectHeight > height) {
                    rectHeight = height;
                }
                top = (height - rectHeight) / 2;
                rectWidth = width;
                left = 0;
            } else {
                rectWidth = (int) (heightF * ratio);
                if (rectWidth > width) {
                    rectWidth = width;
                }
                left = (width - rectWidth) / 2;
                rectHeight = height;
                top = 0;
            }
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + left);
                Log.d(TAG, StringDecoder.decode("") + top);
                Log.d(TAG, StringDecoder.decode("") + rectHeight);
                Log.d(TAG, StringDecoder.decode("") + rectWidth);
            }
            canvas.drawRect(0.0F, 0.0F, widthF, heightF, paint);
            Rect rect = new Rect(left, top, left + rectWidth, top + rectHeight);
            paint.setColor(-16777216);
            canvas.drawRect(rect, paint);
            Bitmap maskBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
            String outputPath = "" + StoragePaths.getImageDir() + File.separator + System.currentTimeMillis()
                    + StringDecoder.decode("");
            try {
                FileOutputStream fileOutputStream = new FileOutputStream(outputPath);
                maskBitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
            hashMap.put(roundedRatio, outputPath);
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + outputPath);
            }
            return outputPath;
        }
        return "";
    }

    private final void setControlPoint(NvsVideoFx nvsVideoFx, String str, long time, KeyFrameData keyFrameData,
            KeyFrameData keyFrameData2, PointF forwardPoint, PointF backwardPoint) {
        if (DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + str);
        }
        NvsControlPointPair controlPointPair = nvsVideoFx.GetKeyFrameControlPoint(str, time);
        if (controlPointPair == null) {
            controlPointPair = new NvsControlPointPair(new NvsPointD(0.0, 0.0), new NvsPointD(0.0, 0.0));
        }
        if (forwardPoint != null) {
            if (INSTANCE.isDebugEnabled()) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + forwardPoint);
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + str
                        + StringDecoder.decode("") + keyFrameData.getValue());
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + str
                        + StringDecoder.decode("") + keyFrameData2.getValue());
            }
            PointF mapped = INSTANCE.mapControlPoint(keyFrameData, forwardPoint, keyFrameData2);
            controlPointPair.forwardControlPoint = new NvsPointD(mapped.x, mapped.y);
        }
        if (backwardPoint != null) {
            if (INSTANCE.isDebugEnabled()) {
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + backwardPoint);
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + str
                        + StringDecoder.decode("") + keyFrameData.getValue());
                Log.d(StringDecoder.decode(""), StringDecoder.decode("") + str
                        + StringDecoder.decode("") + keyFrameData2.getValue());
            }
            PointF mapped = INSTANCE.mapControlPoint(keyFrameData, backwardPoint, keyFrameData2);
            controlPointPair.backwardControlPoint = new NvsPointD(mapped.x, mapped.y);
        }
        if (DEBUG) {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + str
                    + StringDecoder.decode("") + time
                    + StringDecoder.decode("") + controlPointPair.forwardControlPoint.x
                    + StringDecoder.decode("") + controlPointPair.forwardControlPoint.y);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + str
                    + StringDecoder.decode("") + time
                    + StringDecoder.decode("") + controlPointPair.backwardControlPoint.x
                    + StringDecoder.decode("") + controlPointPair.backwardControlPoint.y);
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + str);
        }
        nvsVideoFx.SetKeyFrameControlPoint(str, time, controlPointPair);
    }

    /**
     * For each key frame list, derives the curve handles from the key frame curves and
     * writes them as control points of the effect.
     */
    private final void applyCurves(LayerLists layerLists, NvsVideoFx nvsVideoFx) {
        int scaleXSize = layerLists.getHeaders().size();
        if (scaleXSize >= 2) {
            for (int i = 1; i < scaleXSize; i++) {
                KeyFrameData current = layerLists.getHeaders().get(i);
                Pair<PointF, PointF> curvePoints = StoryTemplateKt.getKeyFrameCurvePointF(current.getCurve());
                layerLists.getHeaders().get(i - 1).setInHandle(curvePoints.getFirst());
                current.setOutHandle(curvePoints.getSecond());
            }
            for (int i = 0; i < scaleXSize; i++) {
                KeyFrameData start;
                PointF inHandle;
                PointF outHandle;
                long time;
                if (i == 0) {
                    start = layerLists.getHeaders().get(i);
                    inHandle = start.getInHandle();
                    outHandle = start.getOutHandle();
                    time = start.getTime();
                } else {
                    start = layerLists.getHeaders().get(i - 1);
                    time = 0L;
                    inHandle = null;
                    outHandle = null;
                }
                KeyFrameData end;
                if (i == 0) {
                    end = layerLists.getHeaders().get(i + 1);
                } else {
                    end = layerLists.getHeaders().get(i);
                    inHandle = end.getInHandle();
                    outHandle = end.getOutHandle();
                    time = end.getTime();
                }
                if (i != 0 && i != scaleXSize - 1) {
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, start, end, null, outHandle);
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, end, layerLists.getHeaders().get(i + 1),
                            inHandle, null);
                } else {
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, start, end, inHandle, outHandle);
                }
            }
        }
        int scaleYSize = layerLists.getBodies().size();
        if (scaleYSize >= 2) {
            for (int i = 1; i < scaleYSize; i++) {
                KeyFrameData current = layerLists.getBodies().get(i);
                Pair<PointF, PointF> curvePoints = StoryTemplateKt.getKeyFrameCurvePointF(current.getCurve());
                layerLists.getBodies().get(i - 1).setInHandle(curvePoints.getFirst());
                current.setOutHandle(curvePoints.getSecond());
            }
            for (int i = 0; i < scaleYSize; i++) {
                KeyFrameData start;
                PointF inHandle;
                PointF outHandle;
                long time;
                if (i == 0) {
                    start = layerLists.getBodies().get(i);
                    inHandle = start.getInHandle();
                    outHandle = start.getOutHandle();
                    time = start.getTime();
                } else {
                    start = layerLists.getBodies().get(i - 1);
                    time = 0L;
                    inHandle = null;
                    outHandle = null;
                }
                KeyFrameData end;
                if (i == 0) {
                    end = layerLists.getBodies().get(i + 1);
                } else {
                    end = layerLists.getBodies().get(i);
                    inHandle = end.getInHandle();
                    outHandle = end.getOutHandle();
                    time = end.getTime();
                }
                if (i != 0 && i != scaleYSize - 1) {
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, start, end, null, outHandle);
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, end, layerLists.getBodies().get(i + 1),
                            inHandle, null);
                } else {
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, start, end, inHandle, outHandle);
                }
            }
        }
        int translateXSize = layerLists.getFooters().size();
        if (translateXSize >= 2) {
            for (int i = 1; i < translateXSize; i++) {
                KeyFrameData current = layerLists.getFooters().get(i);
                Pair<PointF, PointF> curvePoints = StoryTemplateKt.getKeyFrameCurvePointF(current.getCurve());
                layerLists.getFooters().get(i - 1).setInHandle(curvePoints.getFirst());
                current.setOutHandle(curvePoints.getSecond());
            }
            for (int i = 0; i < translateXSize; i++) {
                KeyFrameData start;
                PointF inHandle;
                PointF outHandle;
                long time;
                if (i == 0) {
                    start = layerLists.getFooters().get(i);
                    inHandle = start.getInHandle();
                    outHandle = start.getOutHandle();
                    time = start.getTime();
                } else {
                    start = layerLists.getFooters().get(i - 1);
                    time = 0L;
                    inHandle = null;
                    outHandle = null;
                }
                KeyFrameData end;
                if (i == 0) {
                    end = layerLists.getFooters().get(i + 1);
                } else {
                    end = layerLists.getFooters().get(i);
                    inHandle = end.getInHandle();
                    outHandle = end.getOutHandle();
                    time = end.getTime();
                }
                if (i != 0 && i != translateXSize - 1) {
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, start, end, null, outHandle);
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, end,
                            layerLists.getFooters().get(i + 1), inHandle, null);
                } else {
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, start, end, inHandle, outHandle);
                }
            }
        }
        int translateYSize = layerLists.getLeftItems().size();
        if (translateYSize >= 2) {
            for (int i = 1; i < translateYSize; i++) {
                KeyFrameData current = layerLists.getLeftItems().get(i);
                Pair<PointF, PointF> curvePoints = StoryTemplateKt.getKeyFrameCurvePointF(current.getCurve());
                layerLists.getLeftItems().get(i - 1).setInHandle(curvePoints.getFirst());
                current.setOutHandle(curvePoints.getSecond());
            }
            for (int i = 0; i < translateYSize; i++) {
                KeyFrameData start;
                PointF inHandle;
                PointF outHandle;
                long time;
                if (i == 0) {
                    start = layerLists.getLeftItems().get(i);
                    inHandle = start.getInHandle();
                    outHandle = start.getOutHandle();
                    time = start.getTime();
                } else {
                    start = layerLists.getLeftItems().get(i - 1);
                    time = 0L;
                    inHandle = null;
                    outHandle = null;
                }
                KeyFrameData end;
                if (i == 0) {
                    end = layerLists.getLeftItems().get(i + 1);
                } else {
                    end = layerLists.getLeftItems().get(i);
                    inHandle = end.getInHandle();
                    outHandle = end.getOutHandle();
                    time = end.getTime();
                }
                if (i != 0 && i != translateYSize - 1) {
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, start, end, null, outHandle);
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, end,
                            layerLists.getLeftItems().get(i + 1), inHandle, null);
                } else {
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, start, end, inHandle, outHandle);
                }
            }
        }
        int rotateSize = layerLists.getRightItems().size();
        if (rotateSize >= 2) {
            for (int i = 1; i < rotateSize; i++) {
                KeyFrameData current = layerLists.getRightItems().get(i);
                Pair<PointF, PointF> curvePoints = StoryTemplateKt.getKeyFrameCurvePointF(current.getCurve());
                layerLists.getRightItems().get(i - 1).setInHandle(curvePoints.getFirst());
                current.setOutHandle(curvePoints.getSecond());
            }
            for (int i = 0; i < rotateSize; i++) {
                KeyFrameData start;
                PointF inHandle;
                PointF outHandle;
                long time;
                if (i == 0) {
                    start = layerLists.getRightItems().get(i);
                    inHandle = start.getInHandle();
                    outHandle = start.getOutHandle();
                    time = start.getTime();
                } else {
                    start = layerLists.getRightItems().get(i - 1);
                    time = 0L;
                    inHandle = null;
                    outHandle = null;
                }
                KeyFrameData end;
                if (i == 0) {
                    end = layerLists.getRightItems().get(i + 1);
                } else {
                    end = layerLists.getRightItems().get(i);
                    inHandle = end.getInHandle();
                    outHandle = end.getOutHandle();
                    time = end.getTime();
                }
                if (i != 0 && i != rotateSize - 1) {
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, start, end, null, outHandle);
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, end,
                            layerLists.getRightItems().get(i + 1), inHandle, null);
                } else {
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, start, end, inHandle, outHandle);
                }
            }
        }
        int alphaSize = layerLists.getExtras().size();
        if (alphaSize >= 2) {
            for (int i = 1; i < alphaSize; i++) {
                KeyFrameData current = layerLists.getExtras().get(i);
                Pair<PointF, PointF> curvePoints = StoryTemplateKt.getKeyFrameCurvePointF(current.getCurve());
                layerLists.getExtras().get(i - 1).setInHandle(curvePoints.getFirst());
                current.setOutHandle(curvePoints.getSecond());
            }
            for (int i = 0; i < alphaSize; i++) {
                KeyFrameData start;
                PointF inHandle;
                PointF outHandle;
                long time;
                if (i == 0) {
                    start = layerLists.getExtras().get(i);
                    inHandle = start.getInHandle();
                    outHandle = start.getOutHandle();
                    time = start.getTime();
                } else {
                    start = layerLists.getExtras().get(i - 1);
                    time = 0L;
                    inHandle = null;
                    outHandle = null;
                }
                KeyFrameData end;
                if (i == 0) {
                    end = layerLists.getExtras().get(i + 1);
                } else {
                    end = layerLists.getExtras().get(i);
                    inHandle = end.getInHandle();
                    outHandle = end.getOutHandle();
                    time = end.getTime();
                }
                if (i != 0 && i != alphaSize - 1) {
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, start, end, null, outHandle);
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, end,
                            layerLists.getExtras().get(i + 1), inHandle, null);
                } else {
                    setControlPoint(nvsVideoFx, StringDecoder.decode(""), time, start, end, inHandle, outHandle);
                }
            }
        }
    }

    private final boolean hasKeyFrames(KeyFrameAnimation animation) {
        if (animation == null) {
            return false;
        }
        Collection<KeyFrameAttribute> scaleX = animation.getScaleX();
        if (scaleX == null || scaleX.isEmpty()) {
            Collection<KeyFrameAttribute> scaleY = animation.getScaleY();
            if (scaleY == null || scaleY.isEmpty()) {
                Collection<KeyFrameAttribute> translateX = animation.getTranslateX();
                if (translateX == null || translateX.isEmpty()) {
                    Collection<KeyFrameAttribute> translateY = animation.getTranslateY();
                    if (translateY == null || translateY.isEmpty()) {
                        Collection<KeyFrameAttribute> rotate = animation.getRotate();
                        if (rotate == null || rotate.isEmpty()) {
                            Collection<KeyFrameAttribute> alpha = animation.getAlpha();
                            if (alpha == null || alpha.isEmpty()) {
                                return false;
                            }
                        }
                    }
                }
            }
        }
        return true;
    }

    public final float computeScale(FrameSpec layout, float scaleX, float scaleY) {
        float scaledWidth = layout.getStartX() * scaleX;
        float scaledHeight = layout.getStartY() * scaleY;
        float widthRatio = scaledWidth / layout.getEndX();
        float heightRatio = scaledHeight / layout.getEndY();
        float canvasWidth = widthRatio * layout.getColumns();
        float canvasHeight = heightRatio * layout.getRows();
        float relativeWidth = canvasWidth / layout.getColumns();
        float relativeHeight = canvasHeight / layout.getRows();
        float clipRatio = layout.getStartX() / layout.getStartY();
        return ImageCropHelper.getPicScale(relativeWidth, relativeHeight, clipRatio, layout.getRatio());
    }

    public final LayoutSpec buildTransformConfig(NvsTimeline timeline, OverlayClip clip, FrameTransform params,
            ClipInfo info) {
        TransformAnim showAnim = clip.getShowAnimation().getTransformAnim();
        TransformAnim hideAnim = clip.getHideAnimation().getTransformAnim();
        long durationMs = params.getStartTime() / 1000;
        float duration = showAnim.getDuration();
        float msPerSecond = 1000;
        float showDuration = duration * msPerSecond;
        float hideDuration = hideAnim.getDuration() * msPerSecond;
        float animDuration = showDuration + hideDuration;
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + params.getStartTime());
            Log.d(TAG, StringDecoder.decode("") + durationMs);
            Log.d(TAG, StringDecoder.decode("") + showDuration);
            Log.d(TAG, StringDecoder.decode("") + hideDuration);
            Log.d(TAG, StringDecoder.decode("") + animDuration);
        }
        float totalDuration = durationMs;
        float holdDuration = totalDuration - animDuration;
        int showTime = (int) showDuration;
        int totalTime = (int) durationMs;
        int holdEndTime;
        if (holdDuration > 0.0F) {
            holdEndTime = (int) (showTime + holdDuration);
        } else {
            // the clip is shorter than both animations: shrink the show part proportionally
            showTime = (int) (showDuration / animDuration * totalDuration);
            holdEndTime = showTime;
        }
        if (showTime <= 0) {
            showTime = 1;
        }
        info.setPicShowTime(showTime * 1000);
        info.setPicContinueTime(holdEndTime * 1000);
        String width = StringDecoder.decode("");
        String height = StringDecoder.decode("");
        if (timeline.getVideoRes() != null) {
            width = String.valueOf(timeline.getVideoRes().imageWidth);
            height = String.valueOf(timeline.getVideoRes().imageHeight);
        }
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + showDuration);
            Log.d(TAG, StringDecoder.decode("") + hideDuration);
        }
        String showScaleX = String.valueOf(showAnim.getScaleX());
        String hideScaleX = String.valueOf(hideAnim.getScaleX());
        EightStringHolder scaleXTrack = new EightStringHolder(StringDecoder.decode(""), String.valueOf(showTime),
                String.valueOf(holdEndTime), String.valueOf(totalTime), showScaleX, StringDecoder.decode(""),
                StringDecoder.decode(""), hideScaleX);
        String showScaleY = String.valueOf(showAnim.getScaleY());
        String hideScaleY = String.valueOf(hideAnim.getScaleY());
        EightStringHolder scaleYTrack = new EightStringHolder(StringDecoder.decode(""), String.valueOf(showTime),
                String.valueOf(holdEndTime), String.valueOf(totalTime), showScaleY, StringDecoder.decode(""),
                StringDecoder.decode(""), hideScaleY);
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + showAnim.getAngle());
            Log.d(TAG, StringDecoder.decode("") + hideAnim.getAngle());
        }
        AnimationValue showOffset = ImageCropHelper.computeRotatedOffset(showAnim.getAngle(),
                showAnim.getDistance() * params.getScaleY(), showAnim.getEnableRotate());
        AnimationValue hideOffset = ImageCropHelper.computeRotatedOffset(hideAnim.getAngle(),
                hideAnim.getDistance() * params.getScaleY(), hideAnim.getEnableRotate());
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + showOffset);
            Log.d(TAG, StringDecoder.decode("") + hideOffset);
        }
        EightStringHolder translateXTrack = new EightStringHolder(StringDecoder.decode(""), String.valueOf(showTime),
                String.valueOf(holdEndTime), String.valueOf(totalTime), showOffset.transX, StringDecoder.decode(""),
                StringDecoder.decode(""), hideOffset.transX);
        EightStringHolder translateYTrack = new EightStringHolder(StringDecoder.decode(""), String.valueOf(showTime),
                String.valueOf(holdEndTime), String.valueOf(totalTime), showOffset.transY, StringDecoder.decode(""),
                StringDecoder.decode(""), hideOffset.transY);
        String restRotation = StringDecoder.decode("");
        EightStringHolder rotationTrack = new EightStringHolder(StringDecoder.decode(""), String.valueOf(showTime),
                String.valueOf(holdEndTime), String.valueOf(totalTime), showOffset.angle, restRotation,
                restRotation, hideOffset.angle);
        String showAlphaValue = String.valueOf(showAnim.getAlpha());
        String showAlpha = showTime <= 0 ? StringDecoder.decode("") : showAlphaValue;
        String opacity = String.valueOf(params.getScaleX());
        String hideAlphaValue = String.valueOf(hideAnim.getAlpha());
        String hideAlpha = totalTime <= 0 ? StringDecoder.decode("") : hideAlphaValue;
        EightStringHolder alphaTrack = new EightStringHolder(StringDecoder.decode(""), String.valueOf(showTime),
                String.valueOf(holdEndTime), String.valueOf(totalTime), showAlpha, opacity, opacity, hideAlpha);
        String durationText = String.valueOf(durationMs);
        LayoutSpec config = new LayoutSpec(width, height, durationText, scaleXTrack, scaleYTrack,
                translateXTrack, translateYTrack, rotationTrack, alphaTrack, 0.0F, 0.0F, 1536, null);
        config.setScaleX(params.getTranslateX());
        config.setScaleY(params.getTranslateY());
        return config;
    }

    public final void applyTransformAnim(Context context, NvsTimeline timeline, NvsVideoClip clip,
            OverlayClip overlayClip, FrameTransform params, ClipInfo info) {
        if (clip != null && timeline != null && overlayClip != null && overlayClip.getShowAnimation() != null
                && overlayClip.getHideAnimation() != null) {
            LayoutSpec config = buildTransformConfig(timeline, overlayClip, params, info);
            NvsVideoFx nvsVideoFx = clip.appendBuiltinFx(StringDecoder.decode(""));
            String description = new XmlTemplateEditor(context, StringDecoder.decode("")).editXml(config);
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + description);
            }
            if (nvsVideoFx != null) {
                nvsVideoFx.setStringVal(StringDecoder.decode(""), description);
            }
            if (nvsVideoFx != null) {
                nvsVideoFx.setBooleanVal(StringDecoder.decode(""), true);
            }
            if (nvsVideoFx != null) {
                nvsVideoFx.setStringVal(StringDecoder.decode(""), StringDecoder.decode(""));
            }
            return;
        }
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + (overlayClip == null ? null : overlayClip.getShowAnimation()));
            Log.d(TAG, StringDecoder.decode("") + (overlayClip != null ? overlayClip.getHideAnimation() : null));
        }
    }

    public final void applyMask(Context context, NvsTimeline timeline, NvsVideoClip clip, FrameTransform params,
            int clipWidth, int clipHeight, float transX, float transY, float scaleX, float scaleY, float rotation,
            float feather, int canvasWidth, int canvasHeight, float ratio, HashMap<Float, String> hashMap) {
        if (clip != null && timeline != null) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + clipWidth);
                Log.d(TAG, StringDecoder.decode("") + clipHeight);
                Log.d(TAG, StringDecoder.decode("") + clip.getFilePath());
            }
            NvsVideoFx nvsVideoFx = clip.appendBuiltinFx(StringDecoder.decode(""));
            AssetXmlValueEditor builder = new AssetXmlValueEditor(context, StringDecoder.decode(""));
            String width = String.valueOf(timeline.getVideoRes().imageWidth);
            String height = String.valueOf(timeline.getVideoRes().imageHeight);
            long durationMs = params.getStartTime() / 1000;
            StoryTextParams maskConfig = new StoryTextParams(width, height, String.valueOf(durationMs), String.valueOf(feather),
                    String.valueOf(transX), String.valueOf(transY), String.valueOf(scaleX), String.valueOf(scaleY),
                    String.valueOf(-rotation));
            String imagePath = createMaskImage(canvasWidth, canvasHeight, ratio, hashMap);
            File file = new File(imagePath);
            String name = file.getName();
            String parent = file.getParent();
            String description = builder.editXmlWithValue(maskConfig, name);
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode("") + parent);
                Log.d(TAG, StringDecoder.decode("") + name);
                Log.d(TAG, StringDecoder.decode("") + description);
            }
            if (nvsVideoFx != null) {
                nvsVideoFx.setStringVal(StringDecoder.decode(""), description);
            }
            if (nvsVideoFx != null) {
                nvsVideoFx.setBooleanVal(StringDecoder.decode(""), true);
            }
            if (nvsVideoFx != null) {
                nvsVideoFx.setStringVal(StringDecoder.decode(""), parent);
            }
            return;
        }
    }

    public final void applyCameraEffect(Context context, NvsTimeline timeline, NvsVideoClip clip, FrameTransform params,
            CameraEffectType type) {
        if (type == CameraEffectType.NONE) {
            if (DEBUG) {
                Log.d(TAG, StringDecoder.decode(""));
            }
            return;
        }
        int width = 720;
        int height = 1080;
        if (timeline.getVideoRes() != null) {
            width = timeline.getVideoRes().imageWidth;
            height = timeline.getVideoRes().imageHeight;
        }
        String widthText = String.valueOf(width);
        String heightText = String.valueOf(height);
        float widthF = width;
        float half = 2;
        // extra space on each side when the image is scaled to 1.2
        float offsetX = (widthF * 1.2F - widthF) / half;
        float heightF = height;
        float offsetY = (heightF * 1.2F - heightF) / half;
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + offsetX);
            Log.d(TAG, StringDecoder.decode("") + offsetY);
        }
        long durationMs = params.getStartTime() / 1000;
        String durationText = String.valueOf(durationMs);
        StringQuad translateXTrack = new StringQuad(StringDecoder.decode(""), durationText, StringDecoder.decode(""),
                StringDecoder.decode(""));
        StringQuad translateYTrack = new StringQuad(StringDecoder.decode(""), durationText, StringDecoder.decode(""),
                StringDecoder.decode(""));
        StringQuad scaleXTrack = new StringQuad(StringDecoder.decode(""), durationText, StringDecoder.decode(""),
                StringDecoder.decode(""));
        StringQuad scaleYTrack = new StringQuad(StringDecoder.decode(""), durationText, StringDecoder.decode(""),
                StringDecoder.decode(""));
        switch (type) {
            case ZOOM_IN:
                scaleXTrack = new StringQuad(StringDecoder.decode(""), durationText, StringDecoder.decode(""),
                        String.valueOf(1.2F));
                scaleYTrack = new StringQuad(StringDecoder.decode(""), durationText, StringDecoder.decode(""),
                        String.valueOf(1.2F));
                break;
            case ZOOM_OUT:
                scaleXTrack = new StringQuad(StringDecoder.decode(""), durationText, String.valueOf(1.2F),
                        StringDecoder.decode(""));
                scaleYTrack = new StringQuad(StringDecoder.decode(""), durationText, String.valueOf(1.2F),
                        StringDecoder.decode(""));
                break;
            case MOVE_FROM_LEFT:
                scaleXTrack = new StringQuad(StringDecoder.decode(""), durationText, String.valueOf(1.2F),
                        String.valueOf(1.2F));
                scaleYTrack = new StringQuad(StringDecoder.decode(""), durationText, String.valueOf(1.2F),
                        String.valueOf(1.2F));
                translateXTrack = new StringQuad(StringDecoder.decode(""), durationText, String.valueOf(offsetX),
                        StringDecoder.decode(""));
                translateYTrack = new StringQuad(StringDecoder.decode(""), durationText, StringDecoder.decode(""),
                        StringDecoder.decode(""));
                break;
            case MOVE_FROM_RIGHT:
                scaleXTrack = new StringQuad(StringDecoder.decode(""), durationText, String.valueOf(1.2F),
                        String.valueOf(1.2F));
                scaleYTrack = new StringQuad(StringDecoder.decode(""), durationText, String.valueOf(1.2F),
                        String.valueOf(1.2F));
                translateXTrack = new StringQuad(StringDecoder.decode(""), durationText, String.valueOf(-offsetX),
                        StringDecoder.decode(""));
                translateYTrack = new StringQuad(StringDecoder.decode(""), durationText, StringDecoder.decode(""),
                        StringDecoder.decode(""));
                break;
            case MOVE_FROM_TOP:
                scaleXTrack = new StringQuad(StringDecoder.decode(""), durationText, String.valueOf(1.2F),
                        String.valueOf(1.2F));
                scaleYTrack = new StringQuad(StringDecoder.decode(""), durationText, String.valueOf(1.2F),
                        String.valueOf(1.2F));
                translateXTrack = new StringQuad(StringDecoder.decode(""), durationText, StringDecoder.decode(""),
                        StringDecoder.decode(""));
                translateYTrack = new StringQuad(StringDecoder.decode(""), durationText, String.valueOf(-offsetY),
                        StringDecoder.decode(""));
                break;
            case MOVE_FROM_BOTTOM:
                scaleXTrack = new StringQuad(StringDecoder.decode(""), durationText, String.valueOf(1.2F),
                        String.valueOf(1.2F));
                scaleYTrack = new StringQuad(StringDecoder.decode(""), durationText, String.valueOf(1.2F),
                        String.valueOf(1.2F));
                translateXTrack = new StringQuad(StringDecoder.decode(""), durationText, StringDecoder.decode(""),
                        StringDecoder.decode(""));
                translateYTrack = new StringQuad(StringDecoder.decode(""), durationText, String.valueOf(offsetY),
                        StringDecoder.decode(""));
                break;
            default:
                break;
        }
        LayerConfig config = new LayerConfig(widthText, heightText, String.valueOf(durationMs),
                scaleXTrack, scaleYTrack, translateXTrack, translateYTrack, params.getTranslateX(), params.getTranslateY());
        NvsVideoFx nvsVideoFx = clip.appendBuiltinFx(StringDecoder.decode(""));
        String description = new AssetXmlEditor(context, StringDecoder.decode("")).editXml(config);
        if (DEBUG) {
            Log.d(TAG, StringDecoder.decode("") + description);
        }
        if (nvsVideoFx != null) {
            nvsVideoFx.setStringVal(StringDecoder.decode(""), description);
        }
        if (nvsVideoFx != null) {
            nvsVideoFx.setBooleanVal(StringDecoder.decode(""), true);
        }
        if (nvsVideoFx != null) {
            nvsVideoFx.setStringVal(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public final void applyKeyFrameAnimation(OverlayClip clip, NvsVideoFx nvsVideoFx, FrameSpec layout,
            NvsLiveWindow window) {
        if (layout == null) {
            return;
        }
        KeyFrameAnimation keyFrameAnimation = clip.getKeyFrameAnimation();
        if (keyFrameAnimation == null) {
            return;
        }
        if (!hasKeyFrames(keyFrameAnimation)) {
            return;
        }
        if (nvsVideoFx == null) {
            return;
        }
        ArrayList<KeyFrameData> translateXFrames = new ArrayList<>();
        ArrayList<KeyFrameData> translateYFrames = new ArrayList<>();
        if (keyFrameAnimation.getTranslateX().size() == keyFrameAnimation.getTranslateY().size()
                && keyFrameAnimation.getTranslateY().size() >= 2) {
            int index = 0;
            for (KeyFrameAttribute attribute : keyFrameAnimation.getTranslateX()) {
                KeyFrameAttribute attributeY = keyFrameAnimation.getTranslateY().get(index);
                PointF viewPoint = new PointF(attribute.getValue() * layout.getWidth(),
                        attributeY.getValue() * window.getHeight() / layout.getEndY());
                PointF canonicalPoint = window.mapViewToCanonical(viewPoint);
                if (DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + viewPoint);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + canonicalPoint);
                }
                double x = canonicalPoint.x;
                float time = attribute.getTime();
                float microsPerSecond = 1000000;
                double y = canonicalPoint.y;
                long timeY = (long) (attributeY.getTime() * microsPerSecond);
                String key = StringDecoder.decode("");
                long timeX = (long) (time * microsPerSecond);
                nvsVideoFx.setFloatValAtTime(key, x, timeX);
                nvsVideoFx.setFloatValAtTime(StringDecoder.decode(""), canonicalPoint.y,
                        (long) (attributeY.getTime() * microsPerSecond));
                translateXFrames.add(new KeyFrameData(x, timeX, attribute.getCurve(), null, null, 24, null));
                translateYFrames.add(new KeyFrameData(y, timeY, attributeY.getCurve(), null, null, 24, null));
                index++;
            }
        }
        ArrayList<KeyFrameData> rotateFrames = new ArrayList<>();
        if (keyFrameAnimation.getRotate().size() >= 2) {
            for (KeyFrameAttribute attribute : keyFrameAnimation.getRotate()) {
                float rotation = (float) (attribute.getValue() * 180 / Math.PI);
                if (DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + rotation);
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + attribute.getValue());
                }
                String key = StringDecoder.decode("");
                double value = -(double) rotation;
                float time = attribute.getTime();
                float microsPerSecond = 1000000;
                nvsVideoFx.setFloatValAtTime(key, value, (long) (time * microsPerSecond));
                rotateFrames.add(new KeyFrameData(value, (long) (attribute.getTime() * microsPerSecond),
                        attribute.getCurve(), null, null, 24, null));
            }
        }
        ArrayList<KeyFrameData> scaleXFrames = new ArrayList<>();
        ArrayList<KeyFrameData> scaleYFrames = new ArrayList<>();
        if (keyFrameAnimation.getScaleX().size() == keyFrameAnimation.getScaleY().size()
                && keyFrameAnimation.getScaleX().size() >= 2) {
            int index = 0;
            for (KeyFrameAttribute attribute : keyFrameAnimation.getScaleX()) {
                KeyFrameAttribute attributeY = keyFrameAnimation.getScaleY().get(index);
                float scale = INSTANCE.computeScale(layout, attribute.getValue(), attributeY.getValue());
                if (DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + attribute.getValue());
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + attributeY.getValue());
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + scale);
                }
                String key = StringDecoder.decode("");
                double value = scale;
                float time = attribute.getTime();
                float microsPerSecond = 1000000;
                nvsVideoFx.setFloatValAtTime(key, value, (long) (time * microsPerSecond));
                nvsVideoFx.setFloatValAtTime(StringDecoder.decode(""), value,
                        (long) (attributeY.getTime() * microsPerSecond));
                scaleXFrames.add(new KeyFrameData(value, (long) (attribute.getTime() * microsPerSecond),
                        attribute.getCurve(), null, null, 24, null));
                scaleYFrames.add(new KeyFrameData(value, (long) (attributeY.getTime() * microsPerSecond),
                        attributeY.getCurve(), null, null, 24, null));
                index++;
            }
        }
        ArrayList<KeyFrameData> alphaFrames = new ArrayList<>();
        if (keyFrameAnimation.getAlpha().size() >= 2) {
            for (KeyFrameAttribute attribute : keyFrameAnimation.getAlpha()) {
                if (DEBUG) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + attribute.getValue());
                }
                String key = StringDecoder.decode("");
                double value = attribute.getValue();
                float time = attribute.getTime();
                float microsPerSecond = 1000000;
                nvsVideoFx.setFloatValAtTime(key, value, (long) (time * microsPerSecond));
                alphaFrames.add(new KeyFrameData(attribute.getValue(), (long) (attribute.getTime() * microsPerSecond),
                        attribute.getCurve(), null, null, 24, null));
            }
        }
        applyCurves(new LayerLists(scaleXFrames, scaleYFrames, translateXFrames, translateYFrames, rotateFrames,
                alphaFrames), nvsVideoFx);
    }

    public final boolean isDebugEnabled() {
        return DEBUG;
    }
}
