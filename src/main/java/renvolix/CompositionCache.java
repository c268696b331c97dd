package renvolix;

import androidx.collection.LruCache;

import com.airbnb.lottie.d;

public class CompositionCache {
    private final LruCache<String, d> cache = new LruCache<>(20);
    private static final CompositionCache INSTANCE = new CompositionCache();

    CompositionCache() { }

    public static CompositionCache getInstance() {
        return INSTANCE;
    }

    public d get(String key) {
        if(key==null)
            return null;
        return cache.get(key);
    }

    public void put(String key, d composition) {
        if(key==null)
            return;
        cache.put(key, composition);
    }

}
