/*
 * Fail-fast iterator over an EntryStore's slot arrays that yields entries, keys or values, chosen
 * by mode 0, 1 or any other value. It keeps index parked on the next occupied slot, one whose
 * presence value is non-negative, so hasNext is a plain bound check. It snapshots modCount so that
 * changes made outside its own remove are detected.
 */
package renvolix;

import java.util.Iterator;

public final class CollectionIterator implements Iterator, MappedMarker {
    public int index;
    public final int mode;
    public final EntryStore this$0;
    public int lastReturned;
    public int expectedModCount;

    public CollectionIterator(EntryStore entryStore, int i10) {
        this.mode = i10;
        this.this$0 = entryStore;
        this.lastReturned = -1;
        this.expectedModCount = entryStore.modCount;
        // Skips leading empty slots so the first hasNext call is already correct.
        toNext();
    }

    public final void checkModCount() {
        if (this.this$0.modCount == this.expectedModCount) {
            return;
        }
        ModificationErrors.throwConcurrent();
    }

    // skips empty slots until the next present entry
    public final void toNext() {
        while (true) {
            int index = this.index;
            EntryStore entryStore = this.this$0;
            if (index >= entryStore.length || entryStore.presence[index] >= 0) {
                return;
            }
            index++;
            this.index = index;
        }
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.this$0.length;
    }

    @Override
    public final Object next() {
        checkModCount();
        int i10 = this.index;
        EntryStore entryStore = this.this$0;
        if (i10 >= entryStore.length) {
            ThrowHelper.throwNoSuchElement();
            return null;
        }
        // Example: presence [-1, 4, -1, 2] with length 4. The constructor moves index to 1, the
        // first next returns slot 1 and parks index at 3, and the second returns slot 3 and leaves
        // index at 4, which ends the iteration.
        this.index = i10 + 1;
        this.lastReturned = i10;
        Object output;
        switch (this.mode) {
            case 0:
                output = new CompactMapEntry(entryStore, i10);
                break;
            case 1:
                output = entryStore.keys[i10];
                break;
            default:
                output = entryStore.values[this.lastReturned];
                break;
        }
        toNext();
        return output;
    }

    @Override
    public final void remove() {
        checkModCount();
        // lastReturned goes back to -1 after each removal, so a second remove without next fails.
        // expectedModCount is read again so that whatever the removal does to modCount is not
        // taken as outside modification.
        if (this.lastReturned != -1) {
            EntryStore entryStore = this.this$0;
            entryStore.ensureMutable();
            entryStore.removeEntryAt(this.lastReturned);
            this.lastReturned = -1;
            this.expectedModCount = entryStore.modCount;
            return;
        }
        ThrowHelper3.throwIllegalState("Call next() before removing element from the iterator.");
    }
}
