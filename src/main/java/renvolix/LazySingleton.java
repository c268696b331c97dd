package renvolix;

/** Gets its value from the provider once, using double-checked locking. */
public final class LazySingleton implements Supplier2 {
  // Sentinel instance that acts as the state for the unset instance.
  public static final Object UNSET = new Object();

  /**
   * A private sentinel, not null, marks the unset state. A provider that returns null still counts
   * as set and is never called again.
   */
  public volatile Object instance = UNSET;
  public volatile Supplier2 provider;

  public LazySingleton(Supplier2 provider) {
    this.provider = provider;
  }

  @Override
  public final Object get() {
    // The volatile read lets set instances skip the lock. The second read inside the lock keeps
    // two threads from both calling the provider.
    Object lastInstance = instance;
    if (lastInstance == UNSET) {
      synchronized (this) {
        lastInstance = instance;
        if (lastInstance == UNSET) {
          lastInstance = provider.get();
          instance = lastInstance;
          // The provider is not needed once the value is set.
          provider = null;
        }
      }
    }
    return lastInstance;
  }
}
