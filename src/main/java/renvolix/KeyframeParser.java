/*
 * Turns one keyframe from Lottie-style JSON into a Keyframe and builds the cubic-bezier easing
 * interpolators it needs. parseKeyframe reads fields by the index of their name in NAMES, parses
 * start and end values through the supplied value provider, and picks the easing from the hold
 * flag and the control points. interpolatorFor clamps the control points, builds a
 * PathInterpolatorCompat and caches it as a weak reference in a shared SparseArrayCompat keyed by
 * a hash of the four coordinates. Equal curves parsed in many keyframes therefore reuse one object
 * while it stays reachable.
 */
package renvolix;

import com.airbnb.lottie.parser.moshi.JsonReader;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import java.lang.ref.WeakReference;

public abstract class KeyframeParser {
    /**
     * Created lazily on first use; read and written only while the KeyframeParser class lock is
     * held.
     */
    public static SparseArrayCompat interpolatorCache;
    /**
     * Shared default easing for keyframes that have no usable control points or are marked as
     * hold.
     */
    public static final LinearInterpolator linearInterpolator = new LinearInterpolator();
    /**
     * Indices 0 to 7 of these names are the case labels in parseKeyframe; any other name is
     * skipped.
     */
    public static final JsonReader.Options NAMES = JsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");
    /**
     * Index 0 is x and index 1 is y in the split control-point parse.
     */
    public static final JsonReader.Options POINT_NAMES = JsonReader.Options.of("x", "y");

    /**
     * Clamps in place, x to [-1, 1] and y to [-100, 100], so the caller's PointF objects are
     * changed. The clamped values are also what the cache key and the creation use.
     */
    public static Interpolator interpolatorFor(PointF controlPoint1, PointF controlPoint2) {
        controlPoint1.x = MathUtils2.clamp(controlPoint1.x, -1.0F, 1.0F);
        controlPoint1.y = MathUtils2.clamp(controlPoint1.y, -100.0F, 100.0F);
        controlPoint2.x = MathUtils2.clamp(controlPoint2.x, -1.0F, 1.0F);
        controlPoint2.y = MathUtils2.clamp(controlPoint2.y, -100.0F, 100.0F);
        float x1 = controlPoint1.x;
        float y1 = controlPoint1.y;
        float x2 = controlPoint2.x;
        float y2 = controlPoint2.y;
        GraphicsState graphicsState = GraphicsUtils.sharedState;

        // Cache key built from the four control-point coordinates.
        int hash;
        // Each nonzero coordinate folds in by multiplying, with the float product truncated to
        // int; a zero coordinate leaves the hash unchanged, and all zeros give 17. Example: points
        // (0.5, 1) and (0.25, 1) give 263, then 8153, then 63185, then 1958735.
        if (x1 != 0.0F) {
            hash = (int) (527 * x1);
        } else {
            hash = 17;
        }
        if (y1 != 0.0F) {
            hash = (int) (hash * 31 * y1);
        }
        if (x2 != 0.0F) {
            hash = (int) (hash * 31 * x2);
        }
        if (y2 != 0.0F) {
            hash = (int) (hash * 31 * y2);
        }

        WeakReference ref = null;
        // Only the map access is locked; the weak reference is dereferenced after the lock is
        // released.
        synchronized (KeyframeParser.class) {
            if (interpolatorCache == null) {
                interpolatorCache = new SparseArrayCompat();
            }
            Object cachedRef = interpolatorCache.get(hash);
            ref = (WeakReference) cachedRef;
        }

        Object cached = null;
        if (ref != null) {
            cached = ref.get();
        }
        // A collected referent counts as a miss, so the curve is rebuilt and its slot is
        // overwritten.
        if (ref != null && cached != null) {
            return (Interpolator) cached;
        }

        Interpolator result;
        try {
            result = PathInterpolatorCompat.create(controlPoint1.x, controlPoint1.y, controlPoint2.x, controlPoint2.y);
        } catch (IllegalArgumentException e) {
            // The exception message decides the fallback. The loop-back message leads to a retry
            // with x1 capped at 1 and x2 raised to at least 0. Any other message yields a fresh
            // LinearInterpolator rather than the shared one.
            String msg = e.getMessage();
            String pathError = "The Path cannot loop back on itself.";
            if (pathError.equals(msg)) {
                float clampedX1 = Math.min(controlPoint1.x, 1.0F);
                float clampedX2 = Math.max(controlPoint2.x, 0.0F);
                result = PathInterpolatorCompat.create(clampedX1, controlPoint1.y, clampedX2, controlPoint2.y);
            } else {
                result = new LinearInterpolator();
            }
        }
        // An ArrayIndexOutOfBoundsException while storing is swallowed, so the interpolator is
        // still returned, just not cached.
        try {
            WeakReference interpolatorRef = new WeakReference(result);
            // The lock is taken again for the put, so another thread may have stored the same hash
            // in the meantime; the later put wins.
            synchronized (KeyframeParser.class) {
                interpolatorCache.put(hash, interpolatorRef);
            }
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        return result;
    }

    /**
     * If isAnimated is false, one static value is read. If isAnimated and isIndirectAnimation are
     * both true, the keyframe's control points may be split into two curves. If only isAnimated is
     * true, the keyframe has single out and in points. Missing fields keep their defaults: frame
     * 0, null values and linear easing.
     */
    public static Keyframe parseKeyframe(JsonReader2 reader, LottieComposition composition, float scale, ProviderC valueProvider, boolean isAnimated, boolean isIndirectAnimation) {
        Object startValue = null;
        Object endValue = null;
        PointF outPoint = null;
        PointF inPoint = null;
        Interpolator interpolator = linearInterpolator;
        PointF cp1Out = null;
        PointF cp1In = null;
        PointF cp2Out = null;
        PointF cp2In = null;
        PointF startPoint = null;
        PointF endPoint = null;
        float startFrame = 0.0F;
        boolean isHold = false;

        if (isAnimated && isIndirectAnimation) {
            reader.beginArray();
            while (reader.hasNext()) {
                int index = reader.selectName(NAMES);
                // Declared inside the loop, so each "o" or "i" value starts from zeros, and a
                // missing y leaves y1 and y2 at 0.
                float y1 = 0.0F;
                float y2 = 0.0F;
                float x1 = 0.0F;
                float x2 = 0.0F;
                switch (index) {
                    case 0:
                        double tmp = reader.nextDouble();
                        startFrame = (float) tmp;
                        break;
                    case 1:
                        startValue = valueProvider.parseValue(reader, scale);
                        break;
                    case 2:
                        endValue = valueProvider.parseValue(reader, scale);
                        break;
                    case 3:
                        if (reader.peek() == 3) {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                int sub = reader.selectName(POINT_NAMES);
                                switch (sub) {
                                    case 0:
                                        // When peek reports 7, one number serves both curves.
                                        // Otherwise the reader enters the nested value and takes
                                        // the first number as x1. If peek again reports 7, a
                                        // second number becomes x2; if not, x2 copies x1. The y
                                        // branch below follows the same pattern.
                                        if (reader.peek() == 7) {
                                            double val = reader.nextDouble();
                                            float fVal = (float) val;
                                            x1 = fVal;
                                            x2 = fVal;
                                        } else {
                                            reader.beginObject();
                                            double val = reader.nextDouble();
                                            float fVal = (float) val;
                                            x1 = fVal;
                                            if (reader.peek() == 7) {
                                                double val2 = reader.nextDouble();
                                                x2 = (float) val2;
                                            } else {
                                                x2 = x1;
                                            }
                                            reader.endObject();
                                        }
                                        break;
                                    case 1:
                                        if (reader.peek() == 7) {
                                            double val3 = reader.nextDouble();
                                            float fVal2 = (float) val3;
                                            y1 = fVal2;
                                            y2 = fVal2;
                                        } else {
                                            reader.beginObject();
                                            double val3 = reader.nextDouble();
                                            float fVal2 = (float) val3;
                                            y1 = fVal2;
                                            if (reader.peek() == 7) {
                                                double val4 = reader.nextDouble();
                                                y2 = (float) val4;
                                            } else {
                                                y2 = y1;
                                            }
                                            reader.endObject();
                                        }
                                        break;
                                    default:
                                        reader.skipValue();
                                        break;
                                }
                            }
                            // The first values form cp1Out and the second values form cp2Out: the
                            // outgoing points of the two curves.
                            cp1Out = new PointF(x1, y1);
                            cp2Out = new PointF(x2, y2);
                            reader.endArray();
                        } else {
                            // Any other shape is read as one combined point, scaled by scale.
                            outPoint = JsonParserHelper.parsePoint(reader, scale);
                        }
                        break;
                    case 4:
                        // Same parse as for "o", filling the incoming points of the two curves.
                        if (reader.peek() == 3) {
                            reader.beginArray();
                            while (reader.hasNext()) {
                                int sub = reader.selectName(POINT_NAMES);
                                switch (sub) {
                                    case 0:
                                        if (reader.peek() == 7) {
                                            double val = reader.nextDouble();
                                            float fVal = (float) val;
                                            x1 = fVal;
                                            x2 = fVal;
                                        } else {
                                            reader.beginObject();
                                            double val = reader.nextDouble();
                                            float fVal = (float) val;
                                            x1 = fVal;
                                            if (reader.peek() == 7) {
                                                double val2 = reader.nextDouble();
                                                x2 = (float) val2;
                                            } else {
                                                x2 = x1;
                                            }
                                            reader.endObject();
                                        }
                                        break;
                                    case 1:
                                        if (reader.peek() == 7) {
                                            double val3 = reader.nextDouble();
                                            float fVal2 = (float) val3;
                                            y1 = fVal2;
                                            y2 = fVal2;
                                        } else {
                                            reader.beginObject();
                                            double val3 = reader.nextDouble();
                                            float fVal2 = (float) val3;
                                            y1 = fVal2;
                                            if (reader.peek() == 7) {
                                                double val4 = reader.nextDouble();
                                                y2 = (float) val4;
                                            } else {
                                                y2 = y1;
                                            }
                                            reader.endObject();
                                        }
                                        break;
                                    default:
                                        reader.skipValue();
                                        break;
                                }
                            }
                            cp1In = new PointF(x1, y1);
                            cp2In = new PointF(x2, y2);
                            reader.endArray();
                        } else {
                            inPoint = JsonParserHelper.parsePoint(reader, scale);
                        }
                        break;
                    case 5:
                        // Only the integer 1 marks a hold keyframe.
                        isHold = reader.nextInt() == 1;
                        break;
                    case 6:
                        startPoint = JsonParserHelper.parsePoint(reader, scale);
                        break;
                    case 7:
                        endPoint = JsonParserHelper.parsePoint(reader, scale);
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
            }
            reader.endArray();

            Interpolator finalInterp = null;
            Interpolator pathInterp = null;
            // Hold takes priority over control points: the end value is copied from the start
            // value and the shared linear interpolator is kept.
            if (isHold) {
                endValue = startValue;
            } else if (outPoint != null && inPoint != null) {
                interpolator = interpolatorFor(outPoint, inPoint);
            } else if (cp1Out != null && cp2Out != null && cp1In != null && cp2In != null) {
                // The first curve comes from cp1Out and cp1In, the second from cp2Out and cp2In.
                // interpolatorFor never returns null, so the two-interpolator constructor below is
                // then chosen.
                pathInterp = interpolatorFor(cp1Out, cp1In);
                finalInterp = interpolatorFor(cp2Out, cp2In);
                interpolator = null;
            }

            Keyframe keyframe;
            if (pathInterp != null && finalInterp != null) {
                keyframe = new Keyframe(composition, startValue, endValue, pathInterp, finalInterp, startFrame);
            } else {
                keyframe = new Keyframe(composition, startValue, endValue, interpolator, startFrame, null);
            }
            // Start and end points are set after construction, whichever constructor ran.
            keyframe.startPoint = startPoint;
            keyframe.endPoint = endPoint;
            return keyframe;

        } else if (!isAnimated) {
            // No array is opened here; the value provider consumes the whole value.
            Object parsed = valueProvider.parseValue(reader, scale);
            return new Keyframe(parsed);
        }

        reader.beginArray();
        while (reader.hasNext()) {
            switch (reader.selectName(NAMES)) {
                case 0:
                    float val = (float) reader.nextDouble();
                    startFrame = val;
                    break;
                case 1:
                    startValue = valueProvider.parseValue(reader, scale);
                    break;
                case 2:
                    endValue = valueProvider.parseValue(reader, scale);
                    break;
                case 3:
                    // In this path, control points are read with scale 1.0, while startPoint and
                    // endPoint use scale.
                    outPoint = JsonParserHelper.parsePoint(reader, 1.0F);
                    break;
                case 4:
                    inPoint = JsonParserHelper.parsePoint(reader, 1.0F);
                    break;
                case 5:
                    isHold = reader.nextInt() == 1;
                    break;
                case 6:
                    startPoint = JsonParserHelper.parsePoint(reader, scale);
                    break;
                case 7:
                    endPoint = JsonParserHelper.parsePoint(reader, scale);
                    break;
                default:
                    reader.skipValue();
                    break;
            }
        }
        reader.endArray();

        // Same priority as in the split path, minus the split form: hold first, then a complete
        // out and in pair.
        if (isHold) {
            endValue = startValue;
        } else if (outPoint != null && inPoint != null) {
            interpolator = interpolatorFor(outPoint, inPoint);
        }
        Keyframe keyframe = new Keyframe(composition, startValue, endValue, interpolator, startFrame, null);
        keyframe.startPoint = startPoint;
        keyframe.endPoint = endPoint;
        return keyframe;
    }
}
