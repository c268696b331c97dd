/*
 * Holds a mutable one-dimensional interval and maps a fraction onto it by linear interpolation
 * between its lower and upper bound.
 */
package com.soltevio.customvideofx.transform;

public final class BoundingRange {
    private double lowerBound;
    private double upperBound;
    private double center;

    public BoundingRange(double lowerBound, double upperBound) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    /**
     * Anchor 0 yields the lower bound and 1 the upper; bounds 10 and 30 with anchor 0.25 give 10 +
     * 20 * 0.25 = 15.
     */
    public final double getAnchor(double anchor) {
        return lowerBound + (this.upperBound - lowerBound) * anchor;
    }

    /**
     * Recomputed from the current bounds each call, matching getAnchor(0.5).
     */
    public final double getCenter() {
        return lowerBound + (this.upperBound - this.lowerBound) * 0.5;
    }

    public final double getLowerBound() {
        return this.lowerBound;
    }
    public final void setLowerBound(double lowerBound) {
        this.lowerBound = lowerBound;
    }

    public final double getUpperBound() {
        return this.upperBound;
    }

    public final void setUpperBound(double upperBound) {
        this.upperBound = upperBound;
    }

    public final void setCenter(double center) {
        this.center = center;
    }
}
