package renvolix;

import android.os.Environment;

/**
 * The size and the free space of the device's internal storage (the data partition), in bytes,
 * as RequestBuilder2 reports them with the device's other figures.
 */
public final class StorageStatsUtil {
    private StorageStatsUtil() {
    }

    public static long getTotalStorageBytes() {
        return DeviceUtils.StorageInfo.fromPath(Environment.getDataDirectory()).getTotalBytes();
    }

    public static long getFreeStorageBytes() {
        return DeviceUtils.StorageInfo.fromPath(Environment.getDataDirectory()).getAvailableBytes();
    }
}
