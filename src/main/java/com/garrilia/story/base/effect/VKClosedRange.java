/*
 * Closed interval of doubles whose bounds come from BoundingRange, with an inclusive membership
 * test and a length computed from the bounds.
 */
package com.garrilia.story.base.effect;

import renvolix.BaseHolder;

public final class VKClosedRange extends BoundingRange {
    private double length;

    public final boolean contains(double value) {
        // Both ends count as inside, so contains(upper) is true; a NaN value fails both
        // comparisons and gives false.
        return value >= this.getLowerBound() && value <= this.getUpperBound();
    }

    public final double getLength() {
        return this.getUpperBound() - this.getLowerBound();
    }

    public final void setLength(double length) {
        this.length = length;
    }

    public VKClosedRange(double start, double endInclusive) {
        super(start, endInclusive);
    }

    // Bits of defaultMask select which arguments fall back to 0.0
    public VKClosedRange(double start, double endInclusive, int defaultMask, BaseHolder marker) {
        this((defaultMask & 1) != 0 ? 0.0D : start, (defaultMask & 2) != 0 ? 0.0D : endInclusive);
    }

    public VKClosedRange() {
        // Mask 3 sets both bits, so both arguments fall back to 0.0 and the range is [0.0, 0.0].
        this(0.0D, 0.0D, 3, (BaseHolder)null);
    }
}
