package renvolix;

import java.io.File;

/**
 * A disk cache of image data by key: the file that holds a key's entry, the hook that stores an
 * entry once its writer is done, and the clearing of every entry.
 */
public interface Clearable {
    /**
     * The file of the key's entry, or null when the cache holds none.
     */
    File getCacheFile(CacheKey3 key);

    void onWriteComplete(CacheKey3 key, com.bumptech.glide.load.engine.cache.DiskCache.Writer writer);

    void clear();
}
