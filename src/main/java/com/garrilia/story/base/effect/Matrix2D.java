/*
 * Mutable 2D affine transform in row-vector form, mapping a point to (px·a + py·c + x, px·b + py·d
 * + y). The constructors build rotations, scales and translations, some about a fixed point; times
 * composes two transforms and inverted undoes one. Companion gives a shared identity.
 */
package com.garrilia.story.base.effect;

import renvolix.BaseHolder;

public final class Matrix2D {
    public static final Companion Companion = new Companion(null);
    private double a;
    private double b;
    private double c;
    private double d;
    private double x;
    private double y;

    /**
     * Shared by getIdentity, and the setters change it for every caller.
     */
    private static final Matrix2D identity = new Matrix2D(1.0, 0.0, 0.0, 1.0, 0.0, 0.0);

    public Matrix2D(double radian) {
        this.a = 1.0;
        this.d = 1.0;
        double cosValue = Math.cos(radian);
        double sinValue = Math.sin(radian);
        this.a = cosValue;
        this.b = sinValue;
        this.c = -sinValue;
        this.d = cosValue;
    }

    public Matrix2D(double a, double b, double c, double d, double x, double y) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.x = x;
        this.y = y;
    }

    /**
     * b, c and the translation keep Java's default 0, giving a pure scale.
     */
    public Matrix2D(double a, double d, boolean scaleOnly) {
        this.a = a;
        this.d = d;
    }

    public Matrix2D(double a, double d, CGPoint originPoint) {
        this.a = a;
        this.b = 0.0;
        this.c = 0.0;
        this.d = d;
        // The offset keeps originPoint fixed: origin (10, 0) with a = 2 gives x = -10, so 10 maps
        // to 20 - 10 = 10.
        this.x = originPoint.getX() - (originPoint.getX() * a);
        this.y = originPoint.getY() - (originPoint.getY() * d);
    }

    public Matrix2D(double radian, CGPoint point) {
        this.a = 1.0;
        this.d = 1.0;
        double cosValue = Math.cos(radian);
        double sinValue = Math.sin(radian);
        this.a = cosValue;
        this.b = sinValue;
        this.c = -sinValue;
        this.d = cosValue;
        // The offset keeps point fixed under the rotation: putting point through the mapping
        // returns point.
        this.x = point.getX() + ((point.getY() * sinValue) - (point.getX() * cosValue));
        this.y = point.getY() + ((-point.getY() * cosValue) - (point.getX() * sinValue));
    }

    public Matrix2D(double scaleX, double scaleY, double radian, double translationX, double translationY, double anchorX, double anchorY) {
        this.a = 1.0;
        this.d = 1.0;
        double cosValue = Math.cos(radian);
        double sinValue = Math.sin(radian);
        this.a = scaleX * cosValue;
        this.b = scaleX * sinValue;
        this.c = -(scaleY * sinValue);
        this.d = scaleY * cosValue;
        // Scales and rotates about the anchor, then shifts, so the anchor maps to (anchorX +
        // translationX, anchorY + translationY).
        this.x = (((-this.c) * anchorY) - (this.a * anchorX)) + translationX + anchorX;
        this.y = translationY + anchorY - (this.b * anchorX) - (anchorY * this.d);
    }

    /**
     * Pure translation: a and d are 1, and b and c keep their default 0.
     */
    public Matrix2D(double x, double y) {
        this.a = 1.0;
        this.d = 1.0;
        this.x = x;
        this.y = y;
    }

    public final float[] array9() {
        // Laid out row by row as the 3×3 row-vector matrix (a, b, 0), (c, d, 0), (x, y, 1),
        // narrowed to float.
        float[] values = new float[9];
        values[0] = (float) this.a;
        values[1] = (float) this.b;
        values[2] = 0.0F;
        values[3] = (float) this.c;
        values[4] = (float) this.d;
        values[5] = 0.0F;
        values[6] = (float) this.x;
        values[7] = (float) this.y;
        values[8] = 1.0F;
        return values;
    }


    public final double getA() {
        return this.a;
    }

    public final double getB() {
        return this.b;
    }

    public final double getC() {
        return this.c;
    }


    public final double getD() {
        return this.d;
    }

    public final double getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }


    public final Matrix2D inverted() {
        // When det is 0 the division gives infinite or NaN entries rather than an exception.
        // Translation by (5, -1) has det 1 and inverts to translation by (-5, 1).
        double det = (this.a * this.d) - (this.b * this.c);
        return new Matrix2D(this.d / det, (-this.b) / det, (-this.c) / det, this.a / det, ((this.c * this.y) - (this.d * this.x)) / det, (-((this.a * this.y) - (this.b * this.x))) / det);
    }

    public final void setA(double a) {
        this.a = a;
    }


    public final void setB(double b) {
        this.b = b;
    }


    public final void setC(double c) {
        this.c = c;
    }


    public final void setD(double d) {
        this.d = d;
    }

    public final void setX(double x) {
        this.x = x;
    }

    public final void setY(double y) {
        this.y = y;
    }

    public final Matrix2D times(Matrix2D other) {
        // The result applies this first, then other: translating by (1, 0) and then scaling by 2
        // sends (0, 0) to (2, 0), matching the result's x = 1·2.
        return new Matrix2D((this.a * other.a) + (this.b * other.c), (this.a * other.b) + (this.b * other.d), (this.c * other.a) + (this.d * other.c), (this.c * other.b) + (this.d * other.d), (this.x * other.a) + (this.y * other.c) + other.x, (this.x * other.b) + (this.y * other.d) + other.y);
    }

    public static final class Companion {
        public Companion(BaseHolder holder) {
            // The holder argument is ignored.
            this();
        }

        private Companion() {
        }

        public final Matrix2D getIdentity() {
            return Matrix2D.identity;
        }
    }
}
