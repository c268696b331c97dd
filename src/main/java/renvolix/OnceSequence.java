/*
 * Wraps an ElementSource so that its iterator can be taken only once. getAndSet(null) hands the
 * source to exactly one caller, even under concurrent calls, and drops the reference. Every later
 * call reaches ThrowHelper3.throwIllegalState.
 */
package renvolix;

import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class OnceSequence implements ElementSource {

    public final AtomicReference<ElementSource> sequenceRef;

    public OnceSequence(ElementSource sequence) {
        this.sequenceRef = new AtomicReference<>(sequence);
    }

    @Override
    public final Iterator iterator() {
        ElementSource sequence = this.sequenceRef.getAndSet(null);
        if (sequence != null) {
            return sequence.iterator();
        }
        ThrowHelper3.throwIllegalState("This sequence can be consumed only once.");
        return null;
    }
}
