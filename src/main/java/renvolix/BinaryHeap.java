package renvolix;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/**
 * Array-backed min-heap. Each entry stores its own slot in heapIndex so removeAt can be given a
 * position directly; swap keeps that field in step with the array.
 */
public class BinaryHeap {
    public HeapElement[] items;

    private volatile int _size$volatile;

    // Looked up by field name, so the string must match the field above.
    public static final AtomicIntegerFieldUpdater sizeUpdater = AtomicIntegerFieldUpdater
            .newUpdater(BinaryHeap.class, "_size$volatile");

    /** Adds the specified element to the heap. */
    public final void add(HeapEntry entry) {
        // The cast only succeeds when this heap is a TaskHeap.
        entry.setOwner((TaskHeap) this);

        HeapElement[] elements = this.items;

        // Capacity starts at 4 and doubles once full: 4, 8, 16 and so on.
        if (elements == null) {
            elements = new HeapElement[4];
            this.items = elements;
        } else if (sizeUpdater.get(this) >= elements.length) {
            elements = Arrays.copyOf(elements, sizeUpdater.get(this) * 2);
            this.items = elements;
        }

        int pos = sizeUpdater.get(this);
        sizeUpdater.set(this, pos + 1);
        elements[pos] = entry;
        entry.heapIndex = pos;

        siftUp(pos);
    }

    // sift element at hole index to its position defined by the heap order
    public final void siftUp(int hole) {
        while (hole > 0) {
            // Children of i sit at 2i+1 and 2i+2, so both 5 and 6 have parent 2.
            int parent = (hole - 1) / 2;

            HeapElement[] elements = this.items;

            Comparable parentElement = (Comparable) elements[parent];
            HeapElement holeElement = elements[hole];

            // Only a strictly larger parent moves, so equal elements stay where they are.
            if (parentElement.compareTo(holeElement) > 0) {
                swap(hole, parent);
                hole = parent;
            } else
                break;
        }
    }

    // removes the element at the given index and restores the heap order
    public final HeapElement removeAt(int index) {
        HeapElement[] elements = this.items;

        // Size is decremented first, so from here on it is the index of the last element.
        sizeUpdater.set(this, sizeUpdater.get(this) - 1);

        if (index < sizeUpdater.get(this)) {
            // Move last element up to deleted position and sift down
            swap(index, sizeUpdater.get(this));

            // perform sift operation from removed index to the leafs
            int parent = (index - 1) / 2;
            boolean success = true;
            // The element moved into the hole may be smaller than its new parent. If so it goes
            // up, otherwise down.
            if (index > 0) {
                Comparable moved = (Comparable) elements[index];
                success = moved.compareTo(elements[parent]) >= 0;
            }

            if (success) {
                while (true) {
                    int child = 2 * index + 1; // 1st child
                    if (child >= sizeUpdater.get(this))
                        break;

                    // select the child with the smaller value
                    if (child + 1 < sizeUpdater.get(this)
                            && ((Comparable) elements[child + 1]).compareTo(elements[child]) < 0)
                        child++;

                    if (((Comparable) elements[index]).compareTo(elements[child]) <= 0)
                        break;

                    swap(index, child);
                    index = child;
                }
            } else {
                // bubble up the swapped element
                swap(index, parent);
                siftUp(parent);
            }
        }

        // After the swap the removed entry sits in the old last slot. If index was the last slot,
        // no swap took place and it is already there.
        HeapEntry removed = (HeapEntry) elements[sizeUpdater.get(this)];
        removed.setOwner(null);
        removed.heapIndex = -1;

        elements[sizeUpdater.get(this)] = null; // set to null for GC

        return removed;
    }

    /**
     * Every stored element must be a HeapEntry, or the heapIndex updates below throw.
     */
    public final void swap(int i, int j) {
        HeapElement[] elements = this.items;
        HeapElement top = elements[j];
        HeapElement prevElem = elements[i];

        elements[i] = top;
        elements[j] = prevElem;
        ((HeapEntry) top).heapIndex = i;
        ((HeapEntry) prevElem).heapIndex = j;
    }
}
