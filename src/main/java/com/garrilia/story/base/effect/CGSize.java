/*
 * Mutable width and height pair with value equality, convertible to a centre point or an
 * origin-based CGRect.
 */
package com.garrilia.story.base.effect;

import renvolix.BaseHolder;

public final class CGSize {

    public static final Companion Companion = new Companion(null);
    /**
     * Shared by getZero, and setWidth and setHeight on it change it for every caller.
     */
    private static final CGSize zero = new CGSize(0.0, 0.0);
    private double height;
    private double width;

    public CGSize(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public final CGPoint center() {
        // The centre of an origin-based frame: (100, 50) gives (50, 25).
        return new CGPoint(this.width / 2.0, this.height / 2.0);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CGSize)) {
            return false;
        } else {
            CGSize size = (CGSize) other;
            // Exact double comparison: 0.0 and -0.0 count as equal, and a NaN side never equals
            // anything, itself included.
            return size.width == this.width && size.height == this.height;
        }
    }

    @Override
    public int hashCode() {
        // Adding 0.0 turns -0.0 into 0.0 so that sizes equal under equals share a hash.
        long w = Double.doubleToLongBits(this.width + 0.0);
        long h = Double.doubleToLongBits(this.height + 0.0);
        // Each double's 64 bits are folded to 32 by XOR of the halves, then combined as 31 × width
        // hash + height hash.
        return 31 * (int) (w ^ (w >>> 32)) + (int) (h ^ (h >>> 32));
    }

    public final double getHeight() {
        return this.height;
    }

    public final double getWidth() {
        return this.width;
    }


    public final CGRect originFrame() {
        return new CGRect(0.0, 0.0, this.width, this.height);
    }

    public final void setHeight(double height) {
        this.height = height;
    }

    public final void setWidth(double width) {
        this.width = width;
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
        public final CGSize getZero() {
            return CGSize.zero;
        }

    }
}
