/*
 * Pairs a key object with a subscriber method handle and an active flag, which starts true and can
 * be changed later from any thread.
 */
package renvolix;

public final class CacheKey {
	public final Object key;
	public final EventSubscriberMethod handle;
	public volatile boolean active;

	public CacheKey(Object key, EventSubscriberMethod handle) {
		this.key = key;
		this.handle = handle;
		this.active = true;
	}

	@Override
	public final boolean equals(Object other) {
		if (other instanceof CacheKey) {
			CacheKey that = (CacheKey) other;
			// Keys match only when they are the same object (==), while handles are compared with
			// equals.
			return this.key == that.key && this.handle.equals(that.handle);
		} else {
			return false;
		}
	}

	@Override
	public final int hashCode() {
		return this.key.hashCode() + this.handle.signature.hashCode();
	}
}
