/*
 * Represents a 2D affine transform as six floats, and builds, combines, applies and serializes
 * such transforms. The static factory methods on the outer class all forward to the single CREATOR
 * instance, which also serves as the Parcelable creator, and each one returns a new matrix.
 * Composition goes through times, where the receiver is applied first. decompose and
 * getRotateDegree recover lengths and angles from the coefficients. Parcel writing and reading
 * share one fixed field order, so a matrix survives a round trip.
 */
package com.garrilia.story.filter.data;

import android.graphics.Point;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;

import renvolix.BaseHolder;

public final class Matrix2D implements Parcelable {


    /**
     * Android looks up a static field named CREATOR to rebuild Parcelable objects, and the static
     * helpers below all call through this instance.
     */
    public static final Matrix2D.CREATOR CREATOR = new Matrix2D.CREATOR((BaseHolder) null);
    /**
     * Mask 63 sets all six bits, so this is the identity (1, 0, 0, 1, 0, 0).
     */
    public static final Matrix2D identity = new Matrix2D(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 63, (BaseHolder) null);
    /**
     * A point (x, y) maps to (scaleX*x + skewX*y + translateX, skewY*x + scaleY*y + translateY).
     * scaleX/skewY are the image of the x axis and skewX/scaleY the image of the y axis.
     */
    private float scaleX;
    private float skewY;
    private float skewX;
    private float scaleY;
    private float translateX;
    private float translateY;

    /**
     * Rotates by angle radians about pivot, overwriting all six identity values. The translation
     * is the pivot minus the rotated pivot, so the pivot stays fixed. For example, angle π/2 with
     * pivot (1, 0) gives cos ≈ 0, sin 1 and translation (1, -1), which sends (1, 0) to (0 + 0 + 1,
     * 1 + 0 - 1) = (1, 0).
     */
    public Matrix2D(float angle, PointF pivot) {
       this(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 63, (BaseHolder) null);
        float cos = (float)Math.cos((double)angle);
        float sin = (float)Math.sin((double)angle);
        this.scaleX = cos;
        this.skewY = sin;
        this.skewX = -sin;
        this.scaleY = cos;
        this.translateX = pivot.y * sin - cos * pivot.x + pivot.x;
        this.translateY = -pivot.y * cos - sin * pivot.x + pivot.y;
    }

    // Each set bit of mask replaces the matching argument with its identity-matrix default.
    public Matrix2D(float scaleX, float skewY, float skewX, float scaleY, float translateX, float translateY, int mask, BaseHolder marker) {
        // For example, mask 48 (bits 16 and 32) keeps the given linear part and zeroes the
        // translation, which is how rotate, scale and skew use it.
        this((mask & 1) != 0 ? 1.0F : scaleX,
            (mask & 2) != 0 ? 0.0F : skewY,
            (mask & 4) != 0 ? 0.0F : skewX,
            (mask & 8) != 0 ? 1.0F : scaleY,
            (mask & 16) != 0 ? 0.0F : translateX,
            (mask & 32) != 0 ? 0.0F : translateY);
    }

    public Matrix2D(float scaleX, float skewY, float skewX, float scaleY, float translateX, float translateY) {
        this.scaleX = scaleX;
        this.skewY = skewY;
        this.skewX = skewX;
        this.scaleY = scaleY;
        this.translateX = translateX;
        this.translateY = translateY;
    }

    /**
     * Java evaluates these arguments left to right, so the six reads fill scaleX, skewY, skewX,
     * scaleY, translateX and translateY in the order writeToParcel wrote them.
     */
    public Matrix2D(Parcel parcel) {
        this(parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat(), parcel.readFloat());
    }

    public Matrix2D() {
        this(0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 63, (BaseHolder) null);
    }

    /**
     * Each static helper from here on only forwards to the shared CREATOR instance, where the
     * arithmetic lives.
     */
    public static final Matrix2D composeAroundCenter(float scaleX, float scaleY, float angle, float translateX, float translateY, float centerX, float centerY) {
        return CREATOR.composeAroundCenter(scaleX, scaleY, angle, translateX, translateY, centerX, centerY);
    }

    public static final Matrix2D pretranslate(float dx, float dy, Matrix2D src) {
        return CREATOR.pretranslate(dx, dy, src);
    }

    public static final Matrix2D rotate(float angle) {
        return CREATOR.rotate(angle);
    }

    public static final Matrix2D scale(float sx, float sy) {
        return CREATOR.scale(sx, sy);
    }

    public static final Matrix2D scaleAlongAngle(float scale, float angle) {
        return CREATOR.scaleAlongAngle(scale, angle);
    }

    public static final Matrix2D scaleAroundCenter(float scale, Point center, float angle) {
        return CREATOR.scaleAroundCenter(scale, center, angle);
    }

    public static final Matrix2D skew(float yAxisAngle, float xAxisAngle) {
        return CREATOR.skew(yAxisAngle, xAxisAngle);
    }

    public static final Matrix2D transformAroundCenter(Matrix2D matrix, Point center) {
        return CREATOR.transformAroundCenter(matrix, center);
    }

    public static final Matrix2D translate(float dx, float dy) {
        return CREATOR.translate(dx, dy);
    }

    public static final Matrix2D translateAlongAngle(float distance, float angle) {
        return CREATOR.translateAlongAngle(distance, angle);
    }

    public static final Matrix2D rotate(float angle, Point pivot) {
        return CREATOR.rotate(angle, pivot);
    }

    public static final Matrix2D scale(float sx, float sy, Point pivot) {
        return CREATOR.scale(sx, sy, pivot);
    }

    // A pure rotation is reported as rotation; otherwise the axis angles are reported as skew.
    public final TransformResult decompose() {
        // lengthX and lengthY are the lengths of the images of the x axis and the y axis.
        float a = this.scaleX;
        float b = this.skewY;
        float lengthX = (float)Math.sqrt((double)(b * b + a * a));
        float c = this.skewX;
        float d = this.scaleY;
        float lengthY = (float)Math.sqrt((double)(d * d + c * c));
        // skewXAngle is how far the y-axis image is turned from vertical, and rotation is how far
        // the x-axis image is turned from horizontal. For rotate(0.5), both come out as exactly
        // atan2(sin, cos).
        float skewXAngle = (float)Math.atan2((double)(-this.skewX), (double)this.scaleY);
        float rotation = (float)Math.atan2((double)this.skewY, (double)this.scaleX);
        float skewYAngle;
        // The test is exact float equality. skew(0.1, 0.3) gives skewXAngle 0.1 and rotation 0.3,
        // so it returns rotation 0 with skew angles 0.1 and 0.3. Any difference, however small,
        // takes the skew branch.
        if (skewXAngle == rotation) {
            skewXAngle = 0.0F;
            skewYAngle = 0.0F;
        } else {
            skewYAngle = rotation;
            rotation = 0.0F;
        }

        return new TransformResult(this.translateX, this.translateY, lengthX, lengthY, rotation, skewXAngle, skewYAngle);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Column-major 3×3 homogeneous layout: each group of three values is one column.
     */
    public final float[] getFloatArray() {
        return new float[]{this.scaleX, this.skewY, 0.0F, this.skewX, this.scaleY, 0.0F, this.translateX, this.translateY, 1.0F};
    }

    /**
     * The same angle as decompose's rotation, converted to degrees, in the range -180 to 180. For
     * example, scaleX 0 and skewY 1 give 90.
     */
    public final float getRotateDegree() {
        return (float)(Math.atan2((double)this.skewY, (double)this.scaleX) * (double)180 / 3.141592653589793);
    }

    /**
     * Row-major layout, with rows (scaleX, skewX, translateX), (skewY, scaleY, translateY) and (0,
     * 0, 1).
     */
    public final float[] getTransposedFloatArray() {
        return new float[]{this.scaleX, this.skewX, this.translateX, this.skewY, this.scaleY, this.translateY, 0.0F, 0.0F, 1.0F};
    }

    /**
     * Returns the map that applies this matrix first and then matrix. The linear part is matrix's
     * 2×2 times this one's, and this translation is pushed through matrix before matrix's own
     * translation is added. For example, translate(5, 0).times(scale(2, 2)) gives scale 2 with
     * translation (10, 0).
     */
    public final Matrix2D times(Matrix2D matrix) {
        float a = this.scaleX;
        float otherA = matrix.scaleX;
        float b = this.skewY;
        float otherC = matrix.skewX;
        float otherB = matrix.skewY;
        float otherD = matrix.scaleY;
        float c = this.skewX;
        float d = this.scaleY;
        float x = this.translateX;
        float y = this.translateY;
        float resultX = otherC * y + otherA * x + matrix.translateX;
        float resultY = y * otherD + x * otherB + matrix.translateY;
        return new Matrix2D(b * otherC + a * otherA,
            b * otherD + a * otherB,
            d * otherC + c * otherA,
            d * otherD + c * otherB,
            resultX,
            resultY);
    }

    /**
     * The write order must match the read order in Matrix2D(Parcel). Changing one without the
     * other scrambles the fields.
     */
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeFloat(this.scaleX);
        parcel.writeFloat(this.skewY);
        parcel.writeFloat(this.skewX);
        parcel.writeFloat(this.scaleY);
        parcel.writeFloat(this.translateX);
        parcel.writeFloat(this.translateY);
    }

    /**
     * All angles in these factories are radians, as Math.cos and Math.sin take them.
     */
    public static final class CREATOR implements Creator<Matrix2D> {

        public CREATOR(BaseHolder marker) {
            this();
        }

        /**
         * Scales by (scaleX, scaleY), then rotates by angle, both about (centerX, centerY), then
         * shifts by (translateX, translateY). The center therefore lands on center + (translateX,
         * translateY). negC holds the negated skewX.
         */
        public final Matrix2D composeAroundCenter(float scaleX, float scaleY, float angle, float translateX, float translateY, float centerX, float centerY) {
            float cos = (float)Math.cos((double)angle);
            float sin = (float)Math.sin((double)angle);
            float a = scaleX * cos;
            float b = scaleX * sin;
            float negC = sin * scaleY;
            float d = scaleY * cos;
            return new Matrix2D(a, b, -negC, d, negC * centerY - centerX * a + translateX + centerX, translateY + centerY - centerX * b - centerY * d);
        }

        public Matrix2D createFromParcel(Parcel parcel) {
            return new Matrix2D(parcel);
        }

        /**
         * Gives the same result as translate(dx, dy).times(src). The shift goes through src's
         * linear part before src's translation is added, and the linear part is copied unchanged.
         */
        public final Matrix2D pretranslate(float dx, float dy, Matrix2D src) {
            return new Matrix2D(src.scaleX,
                src.skewY,
                src.skewX,
                src.scaleY,
                src.scaleX * dx + src.skewX * dy + src.translateX,
                dx * src.skewY + dy * src.scaleY + src.translateY);
        }

        /**
         * Same arithmetic as the PointF constructor, with the int pivot coordinates widened to
         * float.
         */
        public final Matrix2D rotate(float angle, Point pivot) {
            float cos = (float)Math.cos((double)angle);
            float sin = (float)Math.sin((double)angle);
            return new Matrix2D(cos, sin, -sin, cos, sin * pivot.y - cos * pivot.x + pivot.x, -pivot.y * cos - pivot.x * sin + pivot.y);
        }

        /**
         * Mask 48 zeroes the translation, so the rotation is about the origin.
         */
        public final Matrix2D rotate(float angle) {
            float cos = (float)Math.cos((double)angle);
            float sin = (float)Math.sin((double)angle);
            return new Matrix2D(cos, sin, -sin, cos, 0.0F, 0.0F, 48, (BaseHolder)null);
        }

        /**
         * The translation pivot - pivot·s keeps the pivot fixed. For example, pivot (10, 4) with
         * sx 2 and sy 1 gives translation (-10, 0), and (10, 4) still maps to (10, 4).
         */
        public final Matrix2D scale(float sx, float sy, Point pivot) {
            return new Matrix2D(sx, 0.0F, 0.0F, sy, pivot.x - pivot.x * sx, pivot.y - pivot.y * sy);
        }

        public final Matrix2D scale(float sx, float sy) {
            return new Matrix2D(sx, 0.0F, 0.0F, sy, 0.0F, 0.0F, 48, null);
        }

        /**
         * Scales by scale along the direction (cos, sin) and leaves the perpendicular direction
         * unchanged. The matrix is I + (scale - 1)·u·uᵀ, hence the equal values in both
         * off-diagonal slots. For example, scale 2 at angle 0 gives (2, 0, 0, 1).
         */
        public final Matrix2D scaleAlongAngle(float scale, float angle) {
            float cos = (float)Math.cos((double)angle);
            float sin = (float)Math.sin((double)angle);
            float extra = scale - 1.0F;
            float extraCos = extra * cos;
            float shear = extraCos * sin;
            return new Matrix2D(cos * extraCos + 1.0F, shear, shear, extra * sin * sin + 1.0F, 0.0F, 0.0F);
        }

        /**
         * Uses the same linear part as scaleAlongAngle, with translation center minus that part
         * applied to center, so center stays fixed.
         */
        public final Matrix2D scaleAroundCenter(float scale, Point center, float angle) {
            float cos = (float)Math.cos((double)angle);
            float sin = (float)Math.sin((double)angle);
            float extra = scale - 1.0F;
            float extraCos = extra * cos;
            float a = cos * extraCos + 1.0F;
            float shear = extraCos * sin;
            float d = extra * sin * sin + 1.0F;
            return new Matrix2D(a, shear, shear, d, -center.x * a - center.y * shear + center.x, -center.x * shear - center.y * d + center.y);
        }

        /**
         * Turns the x axis to xAxisAngle and the y axis by yAxisAngle from vertical, with no
         * translation. Equal angles give a plain rotation, which decompose reports as rotation.
         */
        public final Matrix2D skew(float yAxisAngle, float xAxisAngle) {
            return new Matrix2D((float)Math.cos((double)xAxisAngle),
                (float)Math.sin((double)xAxisAngle),
                -(float)Math.sin((double)yAxisAngle),
                (float)Math.cos((double)yAxisAngle), 0.0F, 0.0F, 48, (BaseHolder)null);
        }

        public final PointF times(PointF point, Matrix2D matrix) {
            return new PointF(matrix.scaleX * point.x + matrix.skewX * point.y + matrix.translateX, point.x * matrix.skewY + point.y * matrix.scaleY + matrix.translateY);
        }

        /**
         * Gives the same result as translate(-center), then matrix, then translate(center).
         * Matrix's linear part acts about center, and center maps to center plus matrix's
         * translation.
         */
        public final Matrix2D transformAroundCenter(Matrix2D matrix, Point center) {
            return new Matrix2D(matrix.scaleX,
                matrix.skewY,
                matrix.skewX,
                matrix.scaleY,
                center.x - matrix.scaleX * center.x - matrix.skewX * center.y + matrix.translateX,
                center.y - matrix.skewY * center.x - matrix.scaleY * center.y + matrix.translateY);
        }

        public final Matrix2D translate(float dx, float dy) {
            return new Matrix2D(1.0F, 0.0F, 0.0F, 1.0F, dx, dy);
        }

        /**
         * unit is sin² + cos², which is 1 up to float rounding, so the linear part is the identity
         * or very near it. For example, distance 10 at angle 0 gives translation (10, 0).
         */
        public final Matrix2D translateAlongAngle(float distance, float angle) {
            float cos = (float)Math.cos((double)angle);
            float sin = (float)Math.sin((double)angle);
            float unit = sin * sin + cos * cos;
            return new Matrix2D(unit, 0.0F, 0.0F, unit, distance * cos, distance * sin);
        }

        private CREATOR() {
        }

        public Matrix2D[] newArray(int size) {
            return new Matrix2D[size];
        }
    }
}
