/*
 * Wraps a decoded resource and delays its recycling while it is locked: recycle only records the
 * request, and unlock carries it out later. Instances come from a shared pool of 20 and go back to
 * it once the wrapped resource is recycled.
 */
package renvolix;

public final class LockedResource implements DecodedResource, Provider2 {
    public static final ObjectPool pool = PoolFactory.createPool(20, new LogTag(19));
    public DecodedResource wrapped;
    public final SingletonHolder state = new SingletonHolder();
    public boolean locked;
    public boolean recycleRequested;

    @Override
    public final Class getResourceClass() {
        return this.wrapped.getResourceClass();
    }

    @Override
    public final Object get() {
        return this.wrapped.get();
    }

    @Override
    public final int getSize() {
        return this.wrapped.getSize();
    }

    @Override
    public final synchronized void recycle() {
        this.state.release();
        this.recycleRequested = true;
        if (!this.locked) {
            this.wrapped.recycle();
            // After this the getters throw NullPointerException until a new resource is wrapped.
            this.wrapped = null;

            pool.release(this);
        }
    }

    public final synchronized void unlock() {
        this.state.release();

        if (this.locked) {
            this.locked = false;
            if (this.recycleRequested) {
                // Calling the synchronized recycle from here is fine, because Java monitors are
                // reentrant.
                this.recycle();
            }
            return;
        }

        throw new IllegalStateException("Already unlocked");
    }

    @Override
    public final SingletonHolder getResult() {
        return this.state;
    }
}
