/*
 * Collects objects in a growable array. add and addAll both call ensureCapacity before they write
 * at index size. ensureCapacity reallocates through newCapacity when the array is too short, or
 * clones it when the shared flag is set, and clears that flag in either case. A new builder starts
 * with four slots and a size of zero.
 */
package renvolix;

import java.util.Arrays;

public abstract class ArrayBuilder {
    public Object[] elements;
    public int size;
    public boolean shared;

    public ArrayBuilder() {
        StoryHelper.checkNonNegative(4, "initialCapacity");
        this.elements = new Object[4];
        this.size = 0;
    }

    /**
     * Grows by half plus one, or to the next power of two when that is not enough.
     */
    public static int newCapacity(int oldCapacity, int minHeapSpace) {
        // A negative minimum arises when size plus the added count overflows int. It is logged and
        // 0 is returned.
        if (minHeapSpace < 0) {
            LogUtil.error("cannot store more than MAX_VALUE elements");
            return 0;
        }
        // Worked example: oldCapacity 4 gives 4 + 2 + 1 = 7. If minHeapSpace is 20, 7 is too
        // small, so growth becomes highestOneBit(19) << 1 = 16 << 1 = 32.
        int growth = oldCapacity + (oldCapacity >> 1) + 1;
        if (growth < minHeapSpace) {
            growth = Integer.highestOneBit(minHeapSpace - 1) << 1;
        }
        // A growth value that overflowed to negative is clamped to Integer.MAX_VALUE.
        return growth < 0 ? Integer.MAX_VALUE : growth;
    }

    public final void add(Object obj) {
        // getClass() throws NullPointerException for a null obj, so null is rejected before size
        // or the array change.
        obj.getClass();
        // Capacity is ensured first, so a shared array is copied before this builder writes into
        // it.
        ensureCapacity(this.size + 1);
        Object[] array = this.elements;
        int i = this.size;
        this.size = i + 1;
        array[i] = obj;
    }

    public final void addAll(Object... items) {
        int length = items.length;
        StoryHelper2.checkNonNullArgs(length, items);
        ensureCapacity(this.size + length);
        System.arraycopy(items, 0, this.elements, this.size, length);
        this.size += length;
    }

    /**
     * Grows the array when needed and copies it when it is shared.
     */
    public final void ensureCapacity(int minCapacity) {
        Object[] array = this.elements;
        if (array.length < minCapacity) {
            this.elements = Arrays.copyOf(array, newCapacity(array.length, minCapacity));
            this.shared = false;
        } else if (this.shared) {
            this.elements = (Object[]) array.clone();
            this.shared = false;
        }
    }
}
