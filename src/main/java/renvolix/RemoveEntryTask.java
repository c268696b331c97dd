/*
 * When computed, drops its key from the cache's pending keys while holding the cache's monitor,
 * then returns -1.
 */
package renvolix;

public final class RemoveEntryTask
extends NamedTask {
    public final int key;
    public final ResourceRequest cache;

    public RemoveEntryTask(String object, ResourceRequest request, int n, TaskOwner owner) {
        super(object, true);
        this.cache = request;
        this.key = n;
    }

    @Override
    public long compute() {
        this.cache.observer.getClass();
        synchronized (this.cache) {
            this.cache.pendingKeys.remove(this.key);
            return -1L;
        }
    }
}
