/*
 * Holds one LockFreeLinkedListNode and prints it as Removed[node].
 */
package renvolix;

public final class RemovedNode {
    public final kotlinx.coroutines.internal.LockFreeLinkedListNode node;

    public RemovedNode(kotlinx.coroutines.internal.LockFreeLinkedListNode node) {
        this.node = node;
    }

    public String toString() {
        return "Removed[" + this.node + ']';
    }
}
