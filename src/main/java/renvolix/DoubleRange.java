package renvolix;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DoubleRange extends Range {
    public final boolean contains(double value) {
        return value >= getStart() && value <= getEnd();
    }

    public final double getLength() {
        return getEnd() - getStart();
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
