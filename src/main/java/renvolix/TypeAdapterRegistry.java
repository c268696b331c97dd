/*
 * Builds, once at class load, a shared DownloadCallback3 from a class-to-encoder map of seven
 * entries, a second map, 19 and DefaultEncoders.FALLBACK.
 */
package renvolix;

import java.util.HashMap;

public abstract class TypeAdapterRegistry {
	public static final DownloadCallback3 registry;

	static {
		HashMap map = new HashMap<>();
		HashMap map1 = new HashMap<>();
		map.put(TypeAdapterRegistry.class, ClientMetricsEncoder2.INSTANCE);
		// Each remove keeps a class registered in the first map out of the second; the second map
		// starts empty, so it stays empty.
		map1.remove(TypeAdapterRegistry.class);
		map.put(ClientMetrics.class, ClientMetricsEncoder.INSTANCE);
		map1.remove(ClientMetrics.class);
		map.put(MetricsWindow.class, MetricsWindowEncoder.INSTANCE);
		map1.remove(MetricsWindow.class);
		map.put(LogEventData.class, LogEventEncoder.INSTANCE);
		map1.remove(LogEventData.class);
		map.put(TimedEntry.class, EventsDroppedEncoder.INSTANCE);
		map1.remove(TimedEntry.class);
		map.put(SourceHolder.class, SourceHolderEncoder.INSTANCE);
		map1.remove(SourceHolder.class);
		map.put(TimeRange6.class, TimeRangeEncoder.INSTANCE);
		map1.remove(TimeRange6.class);
		// Both maps are copied into new HashMaps, so the registry does not hold these local maps.
		registry = new DownloadCallback3(new HashMap(map), new HashMap(map1), 19, DefaultEncoders.FALLBACK);
	}
}
