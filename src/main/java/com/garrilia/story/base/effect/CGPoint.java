/*
 * Mutable 2D point that can be mapped through a Matrix2D affine transform, with a shared zero
 * point on Companion.
 */
package com.garrilia.story.base.effect;

import renvolix.BaseHolder;

public final class CGPoint {

    /**
     * One shared instance: getZero returns it and CGRect seeds its corner fields with it, so setX
     * or setY on it changes it for every holder.
     */
    private static CGPoint zero = new CGPoint(0.0,0.0);

    public static final Companion Companion = new Companion(null);
    private double x;
    private double y;

    public CGPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public final double getX() {
        return this.x;
    }

    public final double getY() {
        return this.y;
    }

    public final void setX(double x) {
        this.x = x;
    }

    public final void setY(double y) {
        this.y = y;
    }

    public final CGPoint times(Matrix2D matrix2D) {
        // Row-vector form, x' = x·a + y·c + tx and y' = x·b + y·d + ty; (2, 3) through a pure
        // translation by (5, -1) gives (7, 2).
        double x = (getX() * matrix2D.getA()) + (getY() * matrix2D.getC()) + matrix2D.getX();
        double y = (getX() * matrix2D.getB()) + (getY() * matrix2D.getD()) + matrix2D.getY();
        return new CGPoint(x, y);
    }

    public static final class Companion {
        /**
         * The holder argument is ignored.
         */
        public Companion(BaseHolder holder) {
            this();
        }

        private Companion() {
        }
        public final CGPoint getZero() {
            return zero;
        }

        public final void setZero(CGPoint point) {
            zero = point;
        }
    }

}
