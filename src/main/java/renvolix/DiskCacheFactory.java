/*
 * Builds the image disk cache on first use with double-checked locking on a volatile field, then
 * returns that same instance on every later call. The cache directory comes from the context held
 * by the factory, which must be a ProviderHolder.
 */
package renvolix;

import java.io.File;

public final class DiskCacheFactory implements CacheProvider {
    public volatile ImageDiskCache diskCache;
    public final ImageDiskCache.Factory cacheFactory;

    // Lazily creates the disk cache in the app's cache directory, falling back when it can't be used.
    public final ImageDiskCache build() {
        if (this.diskCache == null) {
            synchronized (this) {
                if (this.diskCache == null) {
                    // The cast throws ClassCastException unless the factory is a ProviderHolder,
                    // and getCacheDir may return null.
                    File cacheDirectory = ((ProviderHolder) this.cacheFactory).source.context.getCacheDir();
                    File file;
                    if (cacheDirectory == null) {
                        file = null;
                    } else {
                        file = new File(cacheDirectory, "image_manager_disk_cache");
                    }
                    // If there is no cache directory, or the subdirectory can neither be found nor
                    // created, diskCache stays null and the fallback below is used.
                    this.diskCache = file != null && (file.isDirectory() || file.mkdirs()) ? new FileDiskCache(file) : null;
                }
                // Still inside the lock, so only one thread installs the fallback.
                if (this.diskCache == null) {
                    this.diskCache = new FallbackCache(16);
                }
            }
        }
        return diskCache;
    }

    public DiskCacheFactory(ImageDiskCache.Factory diskCacheFactory) {
        this.cacheFactory = diskCacheFactory;
    }
}
