/*
 * Turns an overlay clip's animation data into effect parameters on the video SDK.
 * applyKeyFrameAnimation converts each key frame list (translate, rotate, scale, alpha) into SDK
 * units and writes the values onto a video fx at microsecond times. It also collects them in
 * per-property KeyFrameData lists and, in a second pass, turns each frame's curve into control
 * points through handleKeyFrameControlPoint and interpolatePoint. All values are written before
 * any control point, and each control point is set at the time of a value written earlier.
 * applyStoryboardAnimation instead uses buildStoryboardConfig to split the clip into show, hold
 * and hide phases, records those times on the ClipInfo, and attaches a filled XML template to a
 * Storyboard fx on the clip.
 */
package renvolix;

import android.content.Context;
import android.graphics.PointF;
import android.util.Log;

import com.meicam.sdk.NvsControlPointPair;
import com.meicam.sdk.NvsFx;
import com.meicam.sdk.NvsLiveWindow;
import com.meicam.sdk.NvsPointD;
import com.meicam.sdk.NvsTimeline;
import com.meicam.sdk.NvsVideoClip;
import com.meicam.sdk.NvsVideoFx;
import com.garrilia.story.base.common.AppConfig;
import com.garrilia.story.bean.KeyFrameAnimation;
import com.garrilia.story.bean.KeyFrameAttribute;
import com.garrilia.story.bean.OverlayClip;
import com.garrilia.story.bean.StoryTemplateKt;
import com.garrilia.story.bean.TransformAnim;
import com.garrilia.story.zennovik.data.ClipInfo;
import com.garrilia.story.zennovik.util.EightStringHolder;
import com.garrilia.story.zennovik.util.FrameSpec;
import com.garrilia.story.zennovik.util.KeyFrameData;
import com.garrilia.story.zennovik.util.LayoutSpec;
import com.garrilia.story.zennovik.util.XmlTemplateEditor;

import java.io.IOException;

import kotlin.Pair;
import java.util.ArrayList;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.TransformerConfigurationException;

import org.xml.sax.SAXException;

/**
 * Declared abstract and holding only static members, so callers use it through the class name and
 * keep no state between calls.
 */
public abstract class PicAnimationHelper {
    /**
     * Gates the storyboard and control-point debug logs. The per-key-frame value logs are gated by
     * DebugConfig.isDebug() instead, so the two can be switched separately.
     */
    public static final boolean debug = AppConfig.DEBUG;

    /**
     * Applies the overlay clip's key frame animation (translate, rotate, scale, alpha) to the video fx,
     * including the curve control points between key frames.
     */
    public static void applyKeyFrameAnimation(OverlayClip overlayClip, NvsVideoFx videoFx, final FrameSpec scaleParams, NvsLiveWindow liveWindow) {

        // Both the translate and scale conversions read scaleParams, so without it nothing is
        // applied at all, not even alpha or rotate frames.
        if (scaleParams == null) {
            return;
        }

        // Each translate X value is multiplied by this width to get a view coordinate, e.g. 0.25 *
        // 720 = 180.
        final float centerXScale = scaleParams.getWidth();
        KeyFrameAnimation keyFrameAnimation = overlayClip.getKeyFrameAnimation();
        // Null and empty lists count the same here; the method goes on when at least one of the
        // six properties has a frame.
        if (keyFrameAnimation == null
                || (((keyFrameAnimation.getScaleX() == null || keyFrameAnimation.getScaleX().isEmpty())
                && (keyFrameAnimation.getScaleY() == null || keyFrameAnimation.getScaleY().isEmpty())
                && (keyFrameAnimation.getTranslateX() == null || keyFrameAnimation.getTranslateX().isEmpty())
                && (keyFrameAnimation.getTranslateY() == null || keyFrameAnimation.getTranslateY().isEmpty())
                && (keyFrameAnimation.getRotate() == null || keyFrameAnimation.getRotate().isEmpty()))



                &&
                (keyFrameAnimation.getAlpha() == null || keyFrameAnimation.getAlpha().isEmpty())

        )
        ) {
            return;
        }
        if (videoFx == null) {
            return;

        }


        // These lists keep each property's frames in the units written to the fx (microsecond
        // times, canonical positions, degrees, scale factors), so the control-point pass below can
        // interpolate in the same units.
        ArrayList<KeyFrameData> translateXKeyFrameHepler = new ArrayList<>();
        ArrayList<KeyFrameData> translateYKeyFrameHepler = new ArrayList<>();
        // //应用translate -- 期望通过播放器的机制来进行点的转换 移动
        {
            // X and Y frames are paired by index, so the counts must match. A property with fewer
            // than two frames has no segment to animate and is skipped entirely, so a single frame
            // is not applied.
            if (keyFrameAnimation.getTranslateX().size() == keyFrameAnimation.getTranslateY().size() && keyFrameAnimation.getTranslateY().size() >= 2) {

                int index = 0;
                for (KeyFrameAttribute translateAttribute
                        : keyFrameAnimation.getTranslateX()) {

                    // The Y frame at the same index as the current X frame; the running index is
                    // advanced at the end of each pass.
                    KeyFrameAttribute translateYAttribute = keyFrameAnimation.getTranslateY().get(index);
                    // viewScale is the X scale; Y takes live height over canvas height. The result is
                    // in view coordinates, and the live window maps it to canonical coordinates,
                    // so liveWindow must be non-null whenever translate frames are present.
                    PointF vxy = new PointF(translateAttribute.getValue() * centerXScale, translateYAttribute.getValue() * liveWindow.getHeight() / scaleParams.getEndY());


                    // The conversion to canonical coordinates is done by the live window, so the
                    // result depends on its current size and fill mode at the moment this runs.
                    PointF transForm = liveWindow.mapViewToCanonical(vxy);
                    if (DebugConfig.isDebug()) {
                        Log.d("pic_position", "translateX Y livePoint:" + vxy);
                        Log.d("pic_position", "translateX Y mapViewToCanonical:" + transForm);
                    }
                    double transFormX = transForm.x;
                    float tranformXTime = translateAttribute.getTime();

                    // Key frame times are in seconds and the fx takes microseconds, e.g. 1.5 s
                    // becomes 1,500,000.
                    float timeUnitCvt = 1000 * 1000f;


                    double transFormXY = transForm.y;
                    float atYTime = translateYAttribute.getTime();
                    // The cast truncates toward zero rather than rounding, and the same truncated
                    // value is used both for the fx and for the helper list, so the control points
                    // later land on the exact key frame time.
                    long atYTime2 = (long) (atYTime * timeUnitCvt);

                    long atTime = (long) (tranformXTime * timeUnitCvt);


                    // X and Y are written at their own frame times, so paired frames with
                    // different times produce separate key frames for each axis.
                    videoFx.setFloatValAtTime("Trans X", transFormX, atTime);

                    videoFx.setFloatValAtTime("Trans Y", transFormXY, atYTime2);

                    // Handles start as null and are filled by the first loop of the matching
                    // control-point block.
                    translateXKeyFrameHepler.add(new KeyFrameData(transFormX, atTime, translateAttribute.getCurve(), null, null));
                    translateYKeyFrameHepler.add(new KeyFrameData(transFormXY, atYTime2, translateYAttribute.getCurve(), null, null));

                    index = index + 1;
                }
            }
        }


        ArrayList<KeyFrameData> rotateKeyFrameHepler = new ArrayList<>();

        // //应用rotate
        {
            // Rotation frames stand alone, so no pairing with another list is needed; two or more
            // frames are still required.
            if (keyFrameAnimation.getRotate().size() >= 2) {
                for (KeyFrameAttribute rotateAttribute
                        : keyFrameAnimation.getRotate()) {

                    // key frame rotation is in radians, the fx expects degrees
                    float rotateNums = (float) (rotateAttribute.getValue() * 180 / Math.PI);
                    if (DebugConfig.isDebug()) {
                        Log.d("pic_position", "keyFrameAnimation rotate degree:" + rotateNums);
                        Log.d("pic_position", "keyFrameAnimation value:" + rotateAttribute.getValue());
                    }

                    // The degrees are negated before writing, e.g. a value of PI/4 gives 45,
                    // stored as -45. The helper list gets the same negated value so the curve
                    // control points are interpolated in that range.
                    videoFx.setFloatValAtTime("Rotation", (-rotateNums), (long) (rotateAttribute.getTime() * 1000000));

                    rotateKeyFrameHepler.add(new KeyFrameData(-rotateNums, (long) (rotateAttribute.getTime() * 1000000), rotateAttribute.getCurve(), null, null));
                }
            }
        }


        // //应用scale -- 期望通过播放器的机制来进行点的转换 缩放
        ArrayList<KeyFrameData> scaleXKeyFrameHepler = new ArrayList<>();
        ArrayList<KeyFrameData> scaleYKeyFrameHepler = new ArrayList<>();

        {
            // Like translate, X and Y scale frames are paired by index and must have equal counts
            // of at least two.
            if (keyFrameAnimation.getScaleX().size() == keyFrameAnimation.getScaleY().size() && keyFrameAnimation.getScaleX().size() >= 2) {
                int index = 0;
                for (KeyFrameAttribute scaleAttributeX
                        : keyFrameAnimation.getScaleX()) {
                    KeyFrameAttribute scaleAttributeY = keyFrameAnimation.getScaleY().get(index);

                    float scaleXStart = scaleAttributeX.getValue();
                    float scaleYStart = scaleAttributeY.getValue();
                    // The frame value is rescaled by the ratio of start to end width, e.g. 1.2 *
                    // 540 / 1080 = 0.6; Y does the same with the heights.
                    float realScaleXStart = scaleXStart * scaleParams.getStartX() / scaleParams.getEndX();
                    float realScaleYStart = scaleYStart * scaleParams.getStartY() / scaleParams.getEndY();
                    float scaleCurrentResult = realScaleXStart * scaleParams.getColumns() / (scaleParams.getColumns());
                    float scaleCurrentResultY = realScaleYStart * scaleParams.getRows() / (scaleParams.getRows());
                    // One combined factor comes back from the two per-axis values, the start
                    // aspect and the configured ratio.
                    float scaleRes = ImageCropHelper.getPicScale(scaleCurrentResult,
                            scaleCurrentResultY, scaleParams.getStartX() / scaleParams.getStartY(), scaleParams.getRatio());

                    if (DebugConfig.isDebug()) {
                        Log.d("pic_position", "keyFrameAnimation scaleX value:" + scaleAttributeX.getValue());
                        Log.d("pic_position", "keyFrameAnimation scaleY value:" + scaleAttributeY.getValue());
                        Log.d("pic_position", "keyFrameAnimation RESULT value:" + scaleRes);
                    }
                    // The same combined factor goes to both axes, so the picture always scales
                    // uniformly even when the X and Y frame values differ; only the times may
                    // differ.
                    videoFx.setFloatValAtTime("Scale X", scaleRes, (long) (scaleAttributeX.getTime() * 1000000));
                    videoFx.setFloatValAtTime("Scale Y", scaleRes, (long) (scaleAttributeY.getTime() * 1000000));


                    scaleXKeyFrameHepler.add(new KeyFrameData(scaleRes, (long) (scaleAttributeX.getTime() * 1000000), scaleAttributeX.getCurve(), null, null));
                    scaleYKeyFrameHepler.add(new KeyFrameData(scaleRes, (long) (scaleAttributeY.getTime() * 1000000), scaleAttributeY.getCurve(), null, null));


                    index = index + 1;
                }
            }
        }

        ArrayList<KeyFrameData> alphaKeyFrameHepler = new ArrayList<>();
        // //应用alpha

        {
            // Opacity frames need at least two entries like the other properties.
            if (keyFrameAnimation.getAlpha().size() >= 2) {
                for (KeyFrameAttribute alphaAttribute
                        : keyFrameAnimation.getAlpha()) {

                    if (DebugConfig.isDebug()) {
                        Log.d("pic_position", "keyFrameAnimation alpha value:" + alphaAttribute.getValue());
                    }
                    // Alpha values are written without any conversion, only the time is turned
                    // into microseconds.
                    videoFx.setFloatValAtTime("Opacity", alphaAttribute.getValue(), (long) (alphaAttribute.getTime() * 1000000));
                    alphaKeyFrameHepler.add(new KeyFrameData(alphaAttribute.getValue(), (long) (alphaAttribute.getTime() * 1000000), alphaAttribute.getCurve(), null, null));
                }
            }
        }


        // //修改scaleX 控制点
        {
            // Scale X control points, done in two passes. The first pass gives every frame its
            // curve handles; the second writes them onto the fx at each frame's time.
            int scaleXKeyFrameSize = scaleXKeyFrameHepler.size();
            if (scaleXKeyFrameSize >= 2) {
                // The curve stored on frame i describes the segment from frame i-1 to frame i. Its
                // first point becomes the in handle of frame i-1 and its second point the out
                // handle of frame i. As a result frame 0 never gets an out handle and the last
                // frame never gets an in handle.
                for (int i = 1; i < scaleXKeyFrameSize; i++) {

                    KeyFrameData nextControl = scaleXKeyFrameHepler.get(i);
                    // The pair is untyped, so both members are cast to PointF; each holds a
                    // position normalised to the segment, with x as a time fraction and y as a
                    // value fraction.
                    Pair nextPointF = StoryTemplateKt.getKeyFrameCurvePointF(nextControl.getCurve());
                    KeyFrameData currentControl = scaleXKeyFrameHepler.get(i - 1);
                    currentControl.setInHandle((PointF) nextPointF.getFirst());
                    nextControl.setOutHandle((PointF) nextPointF.getSecond());
                }

                // Example with three frames at 0, 1,000,000 and 2,000,000 µs. Frame 0 gets a
                // forward point from segment 0-1. Frame 1 gets a backward point from segment 0-1
                // and a forward point from segment 1-2. Frame 2 gets a backward point from segment
                // 1-2.
                for (int i = 0; i < scaleXKeyFrameSize; i++) {
                    KeyFrameData startFrame = null;
                    KeyFrameData endFrame = null;
                    PointF forwardControlPoint = null;
                    PointF backwardControlPoint = null;

                    long time = 0;
                    // For the first frame the only segment is 0 to 1. Its out handle is always
                    // null after the first pass, so only the forward point is written.
                    if (i == 0) {
                        startFrame = scaleXKeyFrameHepler.get(i);
                        forwardControlPoint = startFrame.getInHandle();
                        backwardControlPoint = startFrame.getOutHandle();
                        time = startFrame.getTime();

                    } else {
                        startFrame = scaleXKeyFrameHepler.get(i - 1);
                    }
                    if (i == 0) {
                        endFrame = scaleXKeyFrameHepler.get(i + 1);
                    } else {
                        // For every later frame the segment ending at this frame supplies the
                        // backward point, and the frame's in handle is the start of the next
                        // segment.
                        endFrame = scaleXKeyFrameHepler.get(i);
                        forwardControlPoint = endFrame.getInHandle();
                        backwardControlPoint = endFrame.getOutHandle();
                        time = endFrame.getTime();
                    }
                    // First and last frames border one segment each, so one call is enough. For
                    // the last frame the in handle is null, so only the backward point is written,
                    // measured over the segment from the previous frame.
                    if (i == 0 || i == scaleXKeyFrameSize - 1) {
                        handleKeyFrameControlPoint(videoFx, "Scale X", time, startFrame,
                                endFrame,
                                forwardControlPoint,
                                backwardControlPoint);
                    } else {
                        // Middle frame, first call: only the backward point, placed within the
                        // segment from the previous frame to this one.
                        handleKeyFrameControlPoint(videoFx, "Scale X", time, startFrame,
                                endFrame,
                                null,
                                backwardControlPoint);
                        // Middle frame, second call at the same time: the forward point within the
                        // segment to the next frame. handleKeyFrameControlPoint reads back the
                        // pair the first call wrote, so the backward point survives.
                        handleKeyFrameControlPoint(videoFx, "Scale X", time, endFrame,
                                scaleXKeyFrameHepler.get(i + 1),
                                forwardControlPoint,
                                null);
                    }
                }
            }
        }

        // //修改scaleY 控制点
        {
            // Scale Y control points, same two passes as scale X; since both axes got the same
            // factor, the curves only differ if the Y frames carry different curves or times.
            int scaleYKeyFrameSize = scaleYKeyFrameHepler.size();
            if (scaleYKeyFrameSize >= 2) {
                for (int i = 1; i < scaleYKeyFrameSize; i++) {

                    KeyFrameData nextControl = scaleYKeyFrameHepler.get(i);
                    Pair nextPointF = StoryTemplateKt.getKeyFrameCurvePointF(nextControl.getCurve());
                    KeyFrameData currentControl = scaleYKeyFrameHepler.get(i - 1);
                    currentControl.setInHandle((PointF) nextPointF.getFirst());
                    nextControl.setOutHandle((PointF) nextPointF.getSecond());
                }

                for (int i = 0; i < scaleYKeyFrameSize; i++) {
                    KeyFrameData startFrame = null;
                    KeyFrameData endFrame = null;
                    PointF forwardControlPoint = null;
                    PointF backwardControlPoint = null;

                    long time = 0;
                    if (i == 0) {
                        startFrame = scaleYKeyFrameHepler.get(i);
                        forwardControlPoint = startFrame.getInHandle();
                        backwardControlPoint = startFrame.getOutHandle();
                        time = startFrame.getTime();

                    } else {
                        startFrame = scaleYKeyFrameHepler.get(i - 1);
                    }
                    if (i == 0) {
                        endFrame = scaleYKeyFrameHepler.get(i + 1);
                    } else {
                        endFrame = scaleYKeyFrameHepler.get(i);
                        forwardControlPoint = endFrame.getInHandle();
                        backwardControlPoint = endFrame.getOutHandle();
                        time = endFrame.getTime();
                    }
                    if (i == 0 || i == scaleYKeyFrameSize - 1) {
                        handleKeyFrameControlPoint(videoFx, "Scale Y", time, startFrame,
                                endFrame,
                                forwardControlPoint,
                                backwardControlPoint);
                    } else {
                        handleKeyFrameControlPoint(videoFx, "Scale Y", time, startFrame,
                                endFrame,
                                null,
                                backwardControlPoint);
                        handleKeyFrameControlPoint(videoFx, "Scale Y", time, endFrame,
                                scaleYKeyFrameHepler.get(i + 1),
                                forwardControlPoint,
                                null);
                    }
                }
            }
        }

        // //修改translateX 控制点
        {
            // Trans X control points, same two passes, interpolated between canonical positions
            // rather than the raw frame values.
            int translateXKeyFrameSize = translateXKeyFrameHepler.size();
            if (translateXKeyFrameSize >= 2) {
                for (int i = 1; i < translateXKeyFrameSize; i++) {

                    KeyFrameData nextControl = translateXKeyFrameHepler.get(i);
                    Pair nextPointF = StoryTemplateKt.getKeyFrameCurvePointF(nextControl.getCurve());
                    KeyFrameData currentControl = translateXKeyFrameHepler.get(i - 1);
                    currentControl.setInHandle((PointF) nextPointF.getFirst());
                    nextControl.setOutHandle((PointF) nextPointF.getSecond());
                }

                for (int i = 0; i < translateXKeyFrameSize; i++) {
                    KeyFrameData startFrame = null;
                    KeyFrameData endFrame = null;
                    PointF forwardControlPoint = null;
                    PointF backwardControlPoint = null;

                    long time = 0;
                    if (i == 0) {
                        startFrame = translateXKeyFrameHepler.get(i);
                        forwardControlPoint = startFrame.getInHandle();
                        backwardControlPoint = startFrame.getOutHandle();
                        time = startFrame.getTime();

                    } else {
                        startFrame = translateXKeyFrameHepler.get(i - 1);
                    }
                    if (i == 0) {
                        endFrame = translateXKeyFrameHepler.get(i + 1);
                    } else {
                        endFrame = translateXKeyFrameHepler.get(i);
                        forwardControlPoint = endFrame.getInHandle();
                        backwardControlPoint = endFrame.getOutHandle();
                        time = endFrame.getTime();
                    }
                    if (i == 0 || i == translateXKeyFrameSize - 1) {
                        handleKeyFrameControlPoint(videoFx, "Trans X", time, startFrame,
                                endFrame,
                                forwardControlPoint,
                                backwardControlPoint);
                    } else {
                        handleKeyFrameControlPoint(videoFx, "Trans X", time, startFrame,
                                endFrame,
                                null,
                                backwardControlPoint);
                        handleKeyFrameControlPoint(videoFx, "Trans X", time, endFrame,
                                translateXKeyFrameHepler.get(i + 1),
                                forwardControlPoint,
                                null);
                    }
                }
            }
        }

        // //修改translateY 控制点
        {
            // Trans Y control points, using the Y list, whose times come from the Y frames.
            int translateYKeyFrameSize = translateYKeyFrameHepler.size();
            if (translateYKeyFrameSize >= 2) {
                for (int i = 1; i < translateYKeyFrameSize; i++) {

                    KeyFrameData nextControl = translateYKeyFrameHepler.get(i);
                    Pair nextPointF = StoryTemplateKt.getKeyFrameCurvePointF(nextControl.getCurve());
                    KeyFrameData currentControl = translateYKeyFrameHepler.get(i - 1);
                    currentControl.setInHandle((PointF) nextPointF.getFirst());
                    nextControl.setOutHandle((PointF) nextPointF.getSecond());
                }
                for (int i = 0; i < translateYKeyFrameSize; i++) {
                    KeyFrameData startFrame = null;
                    KeyFrameData endFrame = null;
                    PointF forwardControlPoint = null;
                    PointF backwardControlPoint = null;

                    long time = 0;
                    if (i == 0) {
                        startFrame = translateYKeyFrameHepler.get(i);
                        forwardControlPoint = startFrame.getInHandle();
                        backwardControlPoint = startFrame.getOutHandle();
                        time = startFrame.getTime();

                    } else {
                        startFrame = translateYKeyFrameHepler.get(i - 1);
                    }
                    if (i == 0) {
                        endFrame = translateYKeyFrameHepler.get(i + 1);
                    } else {
                        endFrame = translateYKeyFrameHepler.get(i);
                        forwardControlPoint = endFrame.getInHandle();
                        backwardControlPoint = endFrame.getOutHandle();
                        time = endFrame.getTime();
                    }
                    if (i == 0 || i == translateYKeyFrameSize - 1) {
                        handleKeyFrameControlPoint(videoFx, "Trans Y", time, startFrame,
                                endFrame,
                                forwardControlPoint,
                                backwardControlPoint);
                    } else {
                        handleKeyFrameControlPoint(videoFx, "Trans Y", time, startFrame,
                                endFrame,
                                null,
                                backwardControlPoint);
                        handleKeyFrameControlPoint(videoFx, "Trans Y", time, endFrame,
                                translateYKeyFrameHepler.get(i + 1),
                                forwardControlPoint,
                                null);
                    }
                }
            }
        }


        // //修改rotate控制点
        {
            // Rotation control points; the values in this list are the negated degrees, so the y
            // fraction of each handle scales that negated range.
            int rotateKeyFrameSize = rotateKeyFrameHepler.size();
            if (rotateKeyFrameSize >= 2) {
                for (int i = 1; i < rotateKeyFrameSize; i++) {

                    KeyFrameData nextControl = rotateKeyFrameHepler.get(i);
                    Pair nextPointF = StoryTemplateKt.getKeyFrameCurvePointF(nextControl.getCurve());
                    KeyFrameData currentControl = rotateKeyFrameHepler.get(i - 1);
                    currentControl.setInHandle((PointF) nextPointF.getFirst());
                    nextControl.setOutHandle((PointF) nextPointF.getSecond());
                }
                for (int i = 0; i < rotateKeyFrameSize; i++) {
                    KeyFrameData startFrame = null;
                    KeyFrameData endFrame = null;
                    PointF forwardControlPoint = null;
                    PointF backwardControlPoint = null;

                    long time = 0;
                    if (i == 0) {
                        startFrame = rotateKeyFrameHepler.get(i);
                        forwardControlPoint = startFrame.getInHandle();
                        backwardControlPoint = startFrame.getOutHandle();
                        time = startFrame.getTime();

                    } else {
                        startFrame = rotateKeyFrameHepler.get(i - 1);
                    }
                    if (i == 0) {
                        endFrame = rotateKeyFrameHepler.get(i + 1);
                    } else {
                        endFrame = rotateKeyFrameHepler.get(i);
                        forwardControlPoint = endFrame.getInHandle();
                        backwardControlPoint = endFrame.getOutHandle();
                        time = endFrame.getTime();
                    }
                    if (i == 0 || i == rotateKeyFrameSize - 1) {
                        handleKeyFrameControlPoint(videoFx, "Rotation", time, startFrame,
                                endFrame,
                                forwardControlPoint,
                                backwardControlPoint);
                    } else {
                        handleKeyFrameControlPoint(videoFx, "Rotation", time, startFrame,
                                endFrame,
                                null,
                                backwardControlPoint);
                        handleKeyFrameControlPoint(videoFx, "Rotation", time, endFrame,
                                rotateKeyFrameHepler.get(i + 1),
                                forwardControlPoint,
                                null);
                    }
                }
            }
        }

        // //修改alpha控制点
        {
            // Opacity control points, interpolated directly between the raw alpha values.
            int alphaKeyFrameSize = alphaKeyFrameHepler.size();
            if (alphaKeyFrameSize >= 2) {
                for (int i = 1; i < alphaKeyFrameSize; i++) {

                    KeyFrameData nextControl = alphaKeyFrameHepler.get(i);
                    Pair nextPointF = StoryTemplateKt.getKeyFrameCurvePointF(nextControl.getCurve());
                    KeyFrameData currentControl = alphaKeyFrameHepler.get(i - 1);
                    currentControl.setInHandle((PointF) nextPointF.getFirst());
                    nextControl.setOutHandle((PointF) nextPointF.getSecond());
                }
                for (int i = 0; i < alphaKeyFrameSize; i++) {
                    KeyFrameData startFrame = null;
                    KeyFrameData endFrame = null;
                    PointF forwardControlPoint = null;
                    PointF backwardControlPoint = null;

                    long time = 0;
                    if (i == 0) {
                        startFrame = alphaKeyFrameHepler.get(i);
                        forwardControlPoint = startFrame.getInHandle();
                        backwardControlPoint = startFrame.getOutHandle();
                        time = startFrame.getTime();

                    } else {
                        startFrame = alphaKeyFrameHepler.get(i - 1);
                    }
                    if (i == 0) {
                        endFrame = alphaKeyFrameHepler.get(i + 1);
                    } else {
                        endFrame = alphaKeyFrameHepler.get(i);
                        forwardControlPoint = endFrame.getInHandle();
                        backwardControlPoint = endFrame.getOutHandle();
                        time = endFrame.getTime();
                    }
                    if (i == 0 || i == alphaKeyFrameSize - 1) {
                        handleKeyFrameControlPoint(videoFx, "Opacity", time, startFrame,
                                endFrame,
                                forwardControlPoint,
                                backwardControlPoint);
                    } else {
                        handleKeyFrameControlPoint(videoFx, "Opacity", time, startFrame,
                                endFrame,
                                null,
                                backwardControlPoint);
                        handleKeyFrameControlPoint(videoFx, "Opacity", time, endFrame,
                                alphaKeyFrameHepler.get(i + 1),
                                forwardControlPoint,
                                null);
                    }
                }
            }
        }
    }


    /**
     * Appends a Storyboard fx to the clip that plays the overlay clip's show and hide animations.
     */
    public static void applyStoryboardAnimation(Context context,
                                                NvsTimeline timeline,
                                                NvsVideoClip aniClip,
                                                OverlayClip overlayClip,
                                                ClipAnimParams storyboardParam,
                                                ClipInfo clipInfo) throws IOException, ParserConfigurationException, TransformerConfigurationException, SAXException {

        // Both show and hide animations must be present; with either missing no fx is added and
        // clipInfo is left untouched. The overlay clip itself is read without a null check, so it
        // must be non-null.
        if (aniClip == null
                || timeline == null
                || (overlayClip.getShowAnimation() == null
                || overlayClip.getHideAnimation() == null)
        ) {
            if (debug) {
                Log.d("pic_ani", "aniClip return " + " overlayClip.showAnimation:" + overlayClip.getShowAnimation());
                Log.d("pic_ani", "aniClip return " + " overlayClip.hideAnimation:" + overlayClip.getHideAnimation());
            }
            return;
        }
        // The config is built before the fx is appended, and building it already writes the show
        // and hold times into clipInfo, so those times are set even when the fx cannot be added.
        LayoutSpec storyboardConfig = buildStoryboardConfig(
                timeline, overlayClip, storyboardParam, clipInfo);
        // appendBuiltinFx can return null, which is why every setter below checks mClipFx; the
        // template is still filled in that case.
        NvsFx mClipFx = aniClip.appendBuiltinFx("Storyboard");
        // The editor reads the template at the same path that is later passed as Resource Dir, and
        // editXml returns the filled XML as a string.
        XmlTemplateEditor storyboardXmlWriter = new XmlTemplateEditor(context, "crop_mask/picAni.xml");
        String value = storyboardXmlWriter.editXml(storyboardConfig);
        if (debug) {
            Log.d("pic_ani", "value:" + value);
        }
        if (mClipFx != null) {
            // The filled XML becomes the storyboard's description.
            mClipFx.setStringVal("Description String", value);
        }
        if (mClipFx != null) {
            mClipFx.setBooleanVal("No Background", true);
        }

        if (mClipFx != null) {
            // Points the fx at the template location so relative resources in the description can
            // be resolved.
            mClipFx.setStringVal("Resource Dir", "assets:/crop_mask/picAni.xml");
        }
    }


    /**
     * @param innerStartFrame
     * @param controlPointScale value控制点-对应的是曲率的x,y
     * @param innerEndFrame
     * @return
     */
    public static PointF interpolatePoint(KeyFrameData innerStartFrame, PointF controlPointScale,
                                          KeyFrameData innerEndFrame) {
        // Maps a normalised control point onto the segment's real time and value. For example,
        // start (0 µs, 1.0), end (2,000,000 µs, 2.0) and control (0.25, 0.1) give (500,000, 1.1).
        return new PointF((float) (innerStartFrame.getTime() + (innerEndFrame.getTime() - innerStartFrame.getTime()) * controlPointScale.x),
                (float) (innerStartFrame.getValue() + (innerEndFrame.getValue() - innerStartFrame.getValue()) * controlPointScale.y));
    }


    /**
     * Writes one side, or both sides, of the control-point pair for the key frame of key at
     * atTime. The two sides are interpolated over the segment from innerStartFrame to
     * innerEndFrame, and a null control point leaves that side as it was.
     */
    public static void handleKeyFrameControlPoint(NvsVideoFx nvsFx,
                                                  String key, long atTime,
                                                  KeyFrameData innerStartFrame,
                                                  KeyFrameData innerEndFrame,
                                                  PointF forwardControlPoint,
                                                  PointF backwardControlPoint) {

        if (debug) {
            Log.d("pic_position", "handleKeyFrameControlPoint" + "----start--key--" + key);
        }
        // Reading the existing pair first lets two calls at the same time each set one side
        // without erasing the other.
        NvsControlPointPair controlPointPair = nvsFx.getKeyFrameControlPoint(key, atTime);
        if (controlPointPair == null) {
            // With no existing pair, both sides start at (0, 0); a side not given in this call
            // then stays at (0, 0) when written back.
            controlPointPair = new NvsControlPointPair(new NvsPointD(0, 0)
                    , new NvsPointD(0, 0));
        }

        // The forward point is the handle leaving this key frame toward the next one.
        if (forwardControlPoint != null) {
            if (debug) {
                Log.d("pic_position", "forwardControlPoint:" + forwardControlPoint);
                Log.d("pic_position", "forward" + "--key--" + key + ",startFrame valueF:" + innerStartFrame.getValue());
                Log.d("pic_position", "forward" + "--key--" + key + ",endFrame valueF:" + innerEndFrame.getValue());
            }
            PointF controlPointForward = interpolatePoint(innerStartFrame, forwardControlPoint, innerEndFrame);

            controlPointPair.forwardControlPoint = new NvsPointD(controlPointForward.x, controlPointForward.y);
        }
        // The backward point is the handle arriving at this key frame from the previous one.
        if (backwardControlPoint != null) {
            if (debug) {
                Log.d("pic_position", "backwardControlPoint:" + backwardControlPoint);
                Log.d("pic_position", "backward" + "---key--" + key + ",startFrame valueF:" + innerStartFrame.getValue());
                Log.d("pic_position", "backward" + "---key--" + key + ",endFrame valueF:" + innerEndFrame.getValue());
            }
            PointF backwardPointF = interpolatePoint(innerStartFrame, backwardControlPoint, innerEndFrame);

            controlPointPair.backwardControlPoint = new NvsPointD(backwardPointF.x, backwardPointF.y);
        }
        if (debug) {
            Log.d("pic_position", "--key--" + key + "" + "addControlPoint:NvsVideoFx >>>> " + "atTime = " + atTime
                    + ",forwardControlPoint X = " + controlPointPair.forwardControlPoint.x
                    + ", Y = " + controlPointPair.forwardControlPoint.y);
            Log.d("pic_position", "--key--" + key + "" + "addControlPoint:NvsVideoFx >>>> " + "atTime = " + atTime
                    + ", backwardControlPoint X = " + controlPointPair.backwardControlPoint.x
                    + ", Y = " + controlPointPair.backwardControlPoint.y);
            Log.d("pic_position", "handleKeyFrameControlPoint" + "----end--key--" + key);
        }

        // The whole pair is written back, so the side not touched in this call keeps the value
        // read above.
        nvsFx.setKeyFrameControlPoint(key, atTime, controlPointPair);
    }


    /**
     * Builds the storyboard layout: four millisecond marks (start, end of show, end of hold, end
     * of clip) shared by every property, plus per-property values. It also writes the show and
     * hold times into clipInfo in microseconds as a side effect.
     */
    public static LayoutSpec buildStoryboardConfig(NvsTimeline timeline, OverlayClip overlayClip,
                                                         ClipAnimParams storyboardParam,
                                                         ClipInfo clipInfo) {
        TransformAnim showTransformAnim = overlayClip.getShowAnimation().getTransformAnim();
        TransformAnim hideTransformAnim = overlayClip.getHideAnimation().getTransformAnim();
        // The clip duration is read in microseconds and turned into milliseconds below, e.g.
        // 5,000,000 µs becomes 5000 ms.
        long inPoint = storyboardParam.clipDuration;
        long clipDurationUs = inPoint;
        long clipDurationMs = clipDurationUs / 1000;
        // Animation durations are in seconds, so multiplying by 1000 gives milliseconds, e.g. 0.5
        // s becomes 500.
        float showDurationMs = showTransformAnim.getDuration() * 1000;
        float hideDurationMs = hideTransformAnim.getDuration() * 1000;

        float totalMs = showDurationMs + hideDurationMs;
        if (debug) {
            Log.d("pic_ani", "clipDurationUs:" + clipDurationUs);
            Log.d("pic_ani", "clipDurationMs:" + clipDurationMs);
            Log.d("pic_ani", "showDurationMs:" + showDurationMs);
            Log.d("pic_ani", "hideDurationMs:" + hideDurationMs);
            Log.d("pic_ani", "totalMs:" + totalMs);
        }
        // Time left for holding the picture between show and hide; it is negative when the two
        // animations together are longer than the clip.
        float leftMs = clipDurationMs - totalMs;
        int showDuration = (int) (showDurationMs);
        int clipDuration = (int) clipDurationMs;
        int picContinueTime;
        // Example: clip 5000 ms, show 500, hide 1000, so left is 3500 and the hold ends at 4000,
        // which is the clip length minus the hide time.
        if (leftMs > 0) {
            // the clip outlasts both animations: hold the picture for the remaining time
            picContinueTime = (int) (showDuration + leftMs);
        } else {
            // the animations outlast the clip: shrink the show part proportionally
            showDuration = (int) (showDurationMs / totalMs * clipDurationMs);
            // Example: clip 1000 ms, show and hide 1000 each, so show becomes 1000 / 2000 * 1000 =
            // 500 and the hold ends at 500, leaving the remaining 500 ms for hide. When all three
            // durations are zero the division gives NaN, which the int cast turns into 0.
            picContinueTime = showDuration;
        }
        // Show is kept at 1 ms or more; picContinueTime is not changed by this clamp.
        if (showDuration <= 0) {
            showDuration = 1;
        }
        // Both times go back to microseconds for clipInfo, e.g. 500 ms becomes 500,000.
        clipInfo.setPicShowTime(showDuration * 1000);
        clipInfo.setPicContinueTime(picContinueTime * 1000);
        // Fallback frame size used when the timeline reports no video resolution.
        String videoRatio = "720";
        String videoRatioY = "1080";
        if (timeline.getVideoRes() != null) {
            videoRatio = String.valueOf(timeline.getVideoRes().imageWidth);
            videoRatioY = String.valueOf(timeline.getVideoRes().imageHeight);
        }
        if (debug) {
            Log.d("pic_ani", "after showDurationMs:" + showDurationMs);
            Log.d("pic_ani", "after hideDurationMs:" + hideDurationMs);
        }

        // The holder gets the four marks followed by four values: the show scale, 1 twice for the
        // hold, and the hide scale. Scale Y below follows the same order.
        EightStringHolder scaleXConfigure = new EightStringHolder("0", String.valueOf(showDuration), String.valueOf(picContinueTime), String.valueOf(clipDuration),
                String.valueOf(showTransformAnim.getScaleX()), "1", "1",
                String.valueOf(hideTransformAnim.getScaleX()));
        EightStringHolder scaleYConfigure = new EightStringHolder("0", String.valueOf(showDuration), String.valueOf(picContinueTime), String.valueOf(clipDuration),
                String.valueOf(showTransformAnim.getScaleY()), "1"
                , "1",
                String.valueOf(hideTransformAnim.getScaleY()));

        if (debug) {
            Log.d("pic_ani", ":showTransformAnim.angle:" + showTransformAnim.getAngle());
            Log.d("pic_ani", ":hideTransformAnim.angle:" + hideTransformAnim.getAngle());
        }
        // The move distance is scaled by scaleXY before being turned into X and Y offsets and an
        // angle, for both show and hide.
        AnimationValue showAnimationValue = ImageCropHelper.computeRotatedOffset(showTransformAnim.getAngle(),
                (showTransformAnim.getDistance() * storyboardParam.scaleXY),
                showTransformAnim.getEnableRotate());
        AnimationValue hideAnimationValue = ImageCropHelper.computeRotatedOffset(hideTransformAnim.getAngle(),
                (hideTransformAnim.getDistance() * storyboardParam.scaleXY),
                hideTransformAnim.getEnableRotate());

        if (debug) {
            Log.d("pic_ani", "showAnimationValue:" + showAnimationValue);
            Log.d("pic_ani", "hideAnimationValue:" + hideAnimationValue);
        }
        // Translation rests at 0 during the hold, so the picture moves in from the show offset and
        // out toward the hide offset.
        EightStringHolder translateXConfigure = new EightStringHolder("0", String.valueOf(showDuration), String.valueOf(picContinueTime), String.valueOf(clipDuration),
                (showAnimationValue.transX), "0", "0",
                (hideAnimationValue.transX));
        EightStringHolder translateYConfigure = new EightStringHolder("0", String.valueOf(showDuration), String.valueOf(picContinueTime), String.valueOf(clipDuration),
                (showAnimationValue.transY), "0", "0",
                (hideAnimationValue.transY));
        // Rotation also rests at 0 during the hold, between the show and hide angles.
        EightStringHolder rotateConfigure = new EightStringHolder("0", String.valueOf(showDuration), String.valueOf(picContinueTime), String.valueOf(clipDuration),
                (showAnimationValue.angle),
                "0", "0",
                hideAnimationValue.angle);
        String showAlpha = String.valueOf(showTransformAnim.getAlpha());
        if (showDuration <= 0) {
            showAlpha = "1";
        }
        // The clip's own opacity is used for both hold values, so the hold is not forced to full
        // opacity.
        String allPhal = String.valueOf(storyboardParam.alpha);
        String hideAlpha = String.valueOf(hideTransformAnim.getAlpha());
        // With a clip length of zero or less the hide alpha is forced to 1.
        if (clipDuration <= 0) {
            hideAlpha = "1";
        }
        EightStringHolder alphaSpec = new EightStringHolder("0", String.valueOf(showDuration), String.valueOf(picContinueTime), String.valueOf(clipDuration),
                showAlpha, allPhal, allPhal,
                hideAlpha);
        // The layout takes the frame width and height, the clip length in milliseconds, the six
        // property holders in this order, and two trailing floats set to 0.
        LayoutSpec storyboardConfig = new LayoutSpec(
                videoRatio,
                videoRatioY,
                String.valueOf(clipDurationMs),
                scaleXConfigure,
                scaleYConfigure,
                translateXConfigure,
                translateYConfigure,
                rotateConfigure,
                alphaSpec, 0.0F, 0.0F);
        // The layout's X and Y scale are taken from the canonical values in storyboardParam, not
        // from the key frame scale.
        storyboardConfig.setScaleX(storyboardParam.canonicalX);
        storyboardConfig.setScaleY(storyboardParam.canonicalY);
        return storyboardConfig;
    }
}
