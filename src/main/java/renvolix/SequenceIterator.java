/*
 * Read-only iterator with two modes chosen by the constructor. Kind 0 takes its first value from
 * the v41's source, then applies its param to the previous value, and ends at the first null. Kind
 * 1 walks a SubList2's sequence, skipping up to fromIndex and stopping before toIndex. For kind 0,
 * position -2 means not started, -1 consumed, 0 finished and 1 ready. For kind 1 it counts the
 * elements taken from the underlying iterator.
 */
package renvolix;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class SequenceIterator implements Iterator, KMappedMarker {
    public final int kind;
    public Object iterator;
    public int position;
    public final ElementSource source;

    public SequenceIterator(v41 generator) {
        this.kind = 0;
        this.source = generator;
        // -2 makes the first advance call the source with no argument.
        this.position = -2;
    }

    public SequenceIterator(SubList2 subList2) {
        this.kind = 1;
        this.source = subList2;
        this.iterator = subList2.sequence.iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.kind) {
            case 0:
                // Computes a value only when none is pending, so repeated hasNext calls don't step
                // the generator.
                if (this.position < 0) {
                    advance();
                }
                return this.position == 1;
            default:
                SubList2 subList2 = (SubList2) this.source;
                Iterator it = (Iterator) this.iterator;
                while (true) {
                    int i = this.position;
                    // Skipping stops early if the underlying sequence runs out before fromIndex.
                    if (i < subList2.fromIndex) {
                        if (!it.hasNext()) {
                            break;
                        }
                        it.next();
                        this.position++;
                    } else {
                        break;
                    }
                }
                // With fromIndex 2, toIndex 4 over ten elements, two are skipped, indices 2 and 3
                // are returned, then position 4 fails this test.
                return this.position < subList2.toIndex && it.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.kind) {
            case 0:
                if (this.position < 0) {
                    advance();
                }
                // Position 0 means the generator produced null, so the sequence has ended.
                if (this.position != 0) {
                    Object obj = this.iterator;
                    obj.getClass();
                    // Marks the value as consumed, so the next call computes its successor.
                    this.position = -1;
                    return obj;
                }
                ThrowHelper.throwNoSuchElement();
                return null;
            default:
                SubList2 subList2 = (SubList2) this.source;
                Iterator it = (Iterator) this.iterator;
                // Repeats the skip, so next works even without a prior hasNext.
                while (this.position < subList2.fromIndex && it.hasNext()) {
                    it.next();
                    this.position++;
                }
                int i = this.position;
                if (i < subList2.toIndex) {
                    this.position = i + 1;
                    return it.next();
                }
                ThrowHelper.throwNoSuchElement();
                return null;
        }
    }

    @Override
    public final void remove() {
        switch (this.kind) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public void advance() {
        Object invoke;
        int i = this.position;
        v41 generator = (v41) this.source;
        // Only the first step calls the source; each later step passes the previous value to
        // param.
        if (i == -2) {
            invoke = ((qb1) generator.source).invoke();
        } else {
            sb1 nextFunction = (sb1) generator.param;
            Object step = this.iterator;
            step.getClass();
            invoke = nextFunction.invoke(step);
        }
        this.iterator = invoke;
        // A null result ends the sequence; any other value is held for next.
        this.position = invoke == null ? 0 : 1;
    }
}
