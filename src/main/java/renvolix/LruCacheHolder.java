package renvolix;

import androidx.collection.LruCache;

public final class LruCacheHolder {
    public static final LruCacheHolder INSTANCE = new LruCacheHolder();
    public final LruCache cache = new LruCache<>(20);
}
