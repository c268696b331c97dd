/*
 * Holds a numeric range from lowerBound to upperBound and maps a fraction onto it.
 */
package com.garrilia.story.base.effect;

public class BoundingRange {
    private double lowerBound;
    private double center;
    private double upperBound;

    public BoundingRange(double down, double up) {
        this.lowerBound = down;
        this.upperBound = up;
    }

    public final double getAnchor(double p) {
        // Linear interpolation: p = 0 gives the lower bound and 1 the upper. With 10 and 20, p =
        // 0.25 gives 12.5, and p outside 0..1 extrapolates.
        return lowerBound + (upperBound - lowerBound) * p;
    }

    public final double getCenter() {
        // Derived from the bounds, not from the field set by setCenter.
        return getAnchor(0.5);
    }

    public final double getLowerBound() {
        return lowerBound;
    }

    public final double getUpperBound() {
        return upperBound;
    }

    public final void setCenter(double center) {
        this.center = center;
    }

    public final void setLowerBound(double lowerBound) {
        this.lowerBound = lowerBound;
    }

    public final void setUpperBound(double upperBound) {
        this.upperBound = upperBound;
    }
}
