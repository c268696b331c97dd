package renvolix;

import com.garrilia.story.base.effect.BoundingRange;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DoubleRange extends BoundingRange {
    public final boolean contains(double value) {
        return value >= getLowerBound() && value <= getUpperBound();
    }

    public final double getLength() {
        return getUpperBound() - getLowerBound();
    }

    public DoubleRange(double start, double end) {
        super(start, end);
    }

    public DoubleRange() {
        this(0.0d, 0.0d, 3, null);
    }

    // Default-argument constructor: bit 1 defaults start, bit 2 defaults end, both to 0
    public DoubleRange(double start, double end, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0d : start, (mask & 2) != 0 ? 0.0d : end);
    }
}
