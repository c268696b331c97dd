package renvolix;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class CharProgression implements ComparableRange, Iterable ,KMappedMarker {

    static {
        new CharProgression('\u0001', '\0');
    }

    @Override
    public final boolean equals(Object other) {
        boolean outside = false;
        boolean matched = false;
        boolean result = false;
        if (other instanceof CharProgression) {
            if (this.isEmpty() && ((CharProgression)other).isEmpty()) {
                    result = true;
                }
            else {
                CharProgression progression = (CharProgression)other;
                matched = result;
                if (this.start == progression.start) {
                matched = result;

                    if (this.endInclusive == progression.endInclusive) {
                        matched = true;
                    }
                }

                result = matched;
            }

            return result;
        } else {
            matched = outside;
        }

        return matched;
    }

    @Override
    public Comparable getStart() {
        return   this.start;
    }

    @Override
    public Comparable getEndInclusive() {
        return   this.endInclusive;
    }

    @Override
    public int hashCode() {
        return this.isEmpty() ? -1 : this.start * 31 + this.endInclusive;
    }

    public boolean isEmpty() {
        return StringUtils3.compare((char)this.start, (char)this.endInclusive) > 0;
    }

    @Override
    public final Iterator iterator() {
        return new CharProgressionIterator(this.start, this.endInclusive, this.step);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append(this.start);
        builder.append("..");
        builder.append(this.endInclusive);
        return builder.toString();
    }

    public final char start;
    public final char endInclusive;
    public final int step;


    public CharProgression(char start, char endInclusive) {
        this.start = start;
        int step = 1;
        this.endInclusive = (char)MediaUtil.alignToStep(start, endInclusive, step);
        this.step = step;
    }
}
