/*
 * A lock-free linked-list node that carries one int index fixed at construction.
 */
package renvolix;

public final class IndexedSlot extends kotlinx.coroutines.internal.LockFreeLinkedListNode {
    public final int slotIndex;

    public IndexedSlot(int i) {
        this.slotIndex = i;
    }
}
