package renvolix;

/**
 * One activation source's entry in CacheHolder.CACHE (DelegateHolder.getEntry): marked when its register
 * request carried a device token (DeviceInfoRequest), the time its registration started (TaskRunnable7).
 */
public final class ActivationEntry {
    public volatile boolean marked;
    public volatile long startTime;
}
