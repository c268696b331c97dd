/*
 * Maps a keyframe easing curve object to a Pair of two PointF control points. Each curve subclass
 * is tested with instanceof in turn and the first match wins. Any unlisted curve, including null
 * since instanceof is false for null, falls through to (0.333333, 0.333333) and (0.666667,
 * 0.666667), which lie on the diagonal and so give linear timing.
 */
package com.garrilia.story.bean;

import android.graphics.PointF;

import kotlin.Pair;

public final class StoryTemplateKt {
    public static final Pair getKeyFrameCurvePointF(BaseKeyFrameCurve baseKeyFrameCurve) {
        Pair pair2;
        // Sine-in is tested on its own; every other case sits in one nested conditional expression
        // below.
        if (baseKeyFrameCurve instanceof KeyFrameCurveSineIn) {
            pair2 = new Pair(new PointF(0.4f, 0.03f), new PointF(0.59f, 0.35f));
        } else {
            // For Sine, Cubic, Quad and Quart the InOut pair combines the In curve's first point
            // with the Out curve's second point, e.g. CubicInOut uses (0.52, 0.0) from CubicIn and
            // (0.48, 1.0) from CubicOut. All x values stay within 0 to 1; y leaves that range only
            // in the Back variants, such as (0.73, -0.29) or (0.2, 1.5).
            pair2 = baseKeyFrameCurve instanceof KeyFrameCurveSineOut ?
                    new Pair(new PointF(0.41f, 0.65f), new PointF(0.6f, 0.97f)) : baseKeyFrameCurve instanceof KeyFrameCurveSineInOut ?
                    new Pair(new PointF(0.4f, 0.03f), new PointF(0.6f, 0.97f)) : baseKeyFrameCurve instanceof KeyFrameCurveCubicIn ? new Pair(new PointF(0.52f, 0.0f), new PointF(0.72f, 0.24f)) : baseKeyFrameCurve instanceof KeyFrameCurveCubicOut ? new Pair(new PointF(0.28f, 0.76f), new PointF(0.48f, 1.0f)) : baseKeyFrameCurve instanceof KeyFrameCurveCubicInOut ? new Pair(new PointF(0.52f, 0.0f), new PointF(0.48f, 1.0f)) : baseKeyFrameCurve instanceof KeyFrameCurveQuadIn ? new Pair(new PointF(0.56f, 0.04f), new PointF(0.7f, 0.3f)) : baseKeyFrameCurve instanceof KeyFrameCurveQuadOut ? new Pair(new PointF(0.3f, 0.7f), new PointF(0.44f, 0.96f)) : baseKeyFrameCurve instanceof KeyFrameCurveQuadInOut ? new Pair(new PointF(0.56f, 0.04f), new PointF(0.44f, 0.96f)) : baseKeyFrameCurve instanceof KeyFrameCurveQuartIn ? new Pair(new PointF(0.77f, 0.0f), new PointF(0.75f, 0.21f)) : baseKeyFrameCurve instanceof KeyFrameCurveQuartOut ? new Pair(new PointF(0.25f, 0.79f), new PointF(0.23f, 1.0f)) : baseKeyFrameCurve instanceof KeyFrameCurveQuartInOut ? new Pair(new PointF(0.77f, 0.0f), new PointF(0.23f, 1.0f)) : baseKeyFrameCurve instanceof KeyFrameCurveQuintIn ? new Pair(new PointF(0.71786493f, 0.0f), new PointF(0.8997821f, 0.3361111f)) : baseKeyFrameCurve instanceof KeyFrameCurveQuintOut ? new Pair(new PointF(0.18082789f, 0.84166664f), new PointF(0.3137255f, 1.0f)) : baseKeyFrameCurve instanceof KeyFrameCurveQuintInOut ? new Pair(new PointF(0.7559913f, 0.0f), new PointF(0.24291939f, 1.0f)) : baseKeyFrameCurve instanceof KeyFrameCurveExpoIn ? new Pair(new PointF(0.7559913f, 0.0f), new PointF(0.9498911f, 0.275f)) : baseKeyFrameCurve instanceof KeyFrameCurveExpoOut ? new Pair(new PointF(0.04901961f, 0.73055553f), new PointF(0.24509804f, 1.0f)) : baseKeyFrameCurve instanceof KeyFrameCurveExpoInOut ? new Pair(new PointF(1.0f, 0.0f), new PointF(0.0f, 1.0f)) : baseKeyFrameCurve instanceof KeyFrameCurveCircIn ? new Pair(new PointF(0.52505445f, 0.0f), new PointF(1.0f, 0.30833334f)) : baseKeyFrameCurve instanceof KeyFrameCurveCircOut ? new Pair(new PointF(0.0f, 0.7361111f), new PointF(0.47494555f, 1.0f)) : baseKeyFrameCurve instanceof KeyFrameCurveCircInOut ? new Pair(new PointF(1.0f, 0.41944444f), new PointF(0.01416122f, 0.6805556f)) : baseKeyFrameCurve instanceof KeyFrameCurveBackInt ? new Pair(new PointF(0.73f, -0.29f), new PointF(0.83f, 0.08f)) : baseKeyFrameCurve instanceof KeyFrameCurveBackOut ? new Pair(new PointF(0.17f, 0.92f), new PointF(0.27f, 1.29f)) : baseKeyFrameCurve instanceof KeyFrameCurveBackInOut ? new Pair(new PointF(0.8f, -0.5f), new PointF(0.2f, 1.5f)) : new Pair(new PointF(0.333333f, 0.333333f), new PointF(0.666667f, 0.666667f));
        }
        return pair2;
    }
}
