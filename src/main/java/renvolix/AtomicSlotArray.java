/*
 * Index-addressed slot storage that grows on demand. Reads past the end return null. A write past
 * the end copies the slots into a larger array and publishes it through the volatile field; each
 * call reads that field once.
 */
package renvolix;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class AtomicSlotArray {
    private volatile AtomicReferenceArray<Object> array;

    public AtomicSlotArray(int length) {
        array = new AtomicReferenceArray<Object>(length);
    }

    public final int length() {
        return array.length();
    }

    public final Object get(int index) {
        AtomicReferenceArray<Object> slots = array;
        return (index < slots.length()) ? slots.get(index) : null;
    }

    public final void set(int index, Object slot) {
        AtomicReferenceArray<Object> slots = array;
        int capacity = slots.length();
        if (index < capacity) {
            slots.set(index, slot);
            return;
        }
        // The new size is twice the old capacity, or index + 1 if that is larger; e.g. capacity 4
        // with index 5 gives 8, and with index 10 gives 11.
        int doubled = capacity * 2;
        int needed = index + 1;
        int newSize = (needed < doubled) ? doubled : needed;
        AtomicReferenceArray<Object> resized = new AtomicReferenceArray<>(newSize);
        for (int i = 0; i < capacity; i++) {
            resized.set(i, slots.get(i));
        }
        resized.set(index, slot);
        array = resized;
    }
}
