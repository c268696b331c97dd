package renvolix;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.io.Closeable;

/** Graphics side-utilities: path trimming, resource closing, display metrics. */
public abstract class GraphicsUtils {

    /**
     * Shared static pools. trimPath borrows one object from each of the first three pools on every
     * call.
     */
    public static final ExecutorPool measurePool = new ExecutorPool(6);

    public static final ExecutorPool pathPool = new ExecutorPool(7);

    public static final ExecutorPool tempPathPool = new ExecutorPool(8);

    /** ≈ sqrt(2)/2 ≈ 0.70711 — a unit-vector coordinate. */
    public static final float HALF_SQRT2 = (float) (Math.sqrt(2.0) / 2.0);

    public static final ExecutorPool pointPool = new ExecutorPool(9);

    /**
     * Trims the path in place to the part between start and end, both shifted by offset.
     *
     * @param pathHolder container — mutated in place (resulting Path = set(segment))
     * @param start starting offset 0..1
     * @param end end offset 0..1
     * @param offset extra offset added to both ends, as a fraction of the path length
     */
    public static void trimPath(
            Path pathHolder, float start, float end, float offset) {

        // Pooled objects are reused across calls, so each one is re-pointed or reset below before
        // it is read.
        PathMeasure pm = (PathMeasure) measurePool.get();
        Path segment = (Path) pathPool.get();
        Path tempSegment = (Path) tempPathPool.get();

        pm.setPath(pathHolder, false);
        float length = pm.getLength();

        // Start 1 with end 0 leaves the path untouched.
        if (start == 1.0F && end == 0.0F) {
            // Every exit decrements the shared counter exactly once. A new return path must do the
            // same.
            CounterHolder.decrementCount();
            return;
        }
        // Paths shorter than 1 unit stay unchanged, as does a span within 0.01 of the full 0..1
        // range.
        if (length < 1.0F || Math.abs(end - start - 1.0F) < 0.01) {
            CounterHolder.decrementCount();
            return;
        }

        float start1 = start * length;
        float end1 = end * length;
        // Taking min and max makes the order of start and end irrelevant.
        float min = Math.min(start1, end1);
        float max = Math.max(start1, end1);
        float offset1 = offset * length;
        start1 = min + offset1;
        end1 = max + offset1;

        // normalize wrapped offsets for comparison
        if (start1 >= length && end1 >= length) {
            start1 = MathUtils2.floorMod(start1, length);
            end1 = MathUtils2.floorMod(end1, length);
        }
        // Negative ends are wrapped against length with floorMod.
        if (start1 < 0.0F) {
            start1 = MathUtils2.floorMod(start1, length);
        }
        if (end1 < 0.0F) {
            end1 = MathUtils2.floorMod(end1, length);
        }

        // Equal ends after wrapping mean an empty span, so the path is cleared.
        if (start1 == end1) {
            pathHolder.reset();
            CounterHolder.decrementCount();
            return;
        }

        // When start lies past end, start moves back one length so the span crosses the path's
        // beginning.
        if (start1 >= end1) {
            start1 -= length;
        }
        segment.reset();
        pm.getSegment(start1, end1, segment, true);

        // Wrapped span, e.g. length 100, start 0.2, end 0.6, offset 0.5 gives 70..110. PathMeasure
        // clamps the first segment to 70..100, and this call adds 0..10.
        if (end1 > length) {
            tempSegment.reset();
            pm.getSegment(0.0F, end1 % length, tempSegment, true);
            segment.addPath(tempSegment);
        } else if (start1 < 0.0F) {
            tempSegment.reset();
            pm.getSegment(start1 + length, length, tempSegment, true);
            segment.addPath(tempSegment);
        }

        // The caller's path is replaced in place.
        pathHolder.set(segment);

        CounterHolder.decrementCount();
    }

    // Closes in a try, swallowing checked exceptions thrown by close
    // but rethrowing RuntimeException.
    public static void closeQuietly(Closeable c) {
        // Null is accepted and ignored.
        if (c == null) return;
        try {
            c.close();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception ignored) {
            // swallow close failures (e.g. IOException)
        }
    }

    /** Returns Resources.getSystem().getDisplayMetrics().density. */
    public static float getDisplayDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Maps the points (0,0) and (√2/2, √2/2) through the matrix and returns the distance
     * between the mapped points.
     */
    public static float getMatrixScale(Matrix matrix) {
        // The pooled array must hold at least four floats. All four are written before mapping.
        float[] points = (float[]) pointPool.get();
        // mapped points are the pairs (x[0],x[1]) and (x[2],x[3])
        points[0] = 0.0F;
        points[1] = 0.0F;
        // The vector has length 1 and the translation cancels in the subtraction. A uniform scale
        // of 3 therefore returns 3.
        points[3] = points[2] = HALF_SQRT2;
        matrix.mapPoints(points);
        double a = points[2] - points[0];
        double b = points[3] - points[1];
        return (float) Math.hypot(a, b);
    }

    /** Wraps canvas.saveLayer and decrements the shared counter. */
    public static void saveLayerSafe(Canvas canvas, RectF bounds, Paint paint) {
        // Decrements the counter once per call, matching each trimPath exit.
        canvas.saveLayer(bounds, paint);
        CounterHolder.decrementCount();
    }
}
