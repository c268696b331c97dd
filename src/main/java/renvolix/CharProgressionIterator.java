/*
 * Iterates chars from first to last by step, returning each as a Character and stopping after the
 * value equal to last; remove is unsupported.
 */
package renvolix;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class CharProgressionIterator implements Iterator, KMappedMarker {
    public final int step;
    public final int end;
    public boolean hasNext;
    public int current;

    public CharProgressionIterator(char first, char last, int i) {
        this.step = i;
        this.end = last;
        boolean z = true;
        // The range is empty when step is positive and first is past last, or when step is zero or
        // negative and first is below last; 'a' to 'c' with step 1 yields a, b, c.
        if (i <= 0 ? first < last : StringUtils3.compare(first, last) > 0) {
            z = false;
        }
        this.hasNext = z;
        this.current = !z ? (int) last : (int) first;
    }

    @Override
    public final boolean hasNext() {
        return this.hasNext;
    }

    @Override
    public final Object next() {
        int i = this.current;
        // Reaching end clears hasNext, so end is returned once and a further call goes to
        // ThrowHelper.throwNoSuchElement.
        if (i == this.end) {
            if (!this.hasNext) {
                ThrowHelper.throwNoSuchElement();
                return null;
            }
            this.hasNext = false;
        } else {
            this.current = this.step + i;
        }
        return Character.valueOf((char) i);
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
