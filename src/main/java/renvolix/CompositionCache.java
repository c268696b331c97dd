package renvolix;

import androidx.collection.LruCache;

import com.airbnb.lottie.LottieComposition;

public class CompositionCache {
    private final LruCache<String, LottieComposition> cache = new LruCache<>(20);
    private static final CompositionCache INSTANCE = new CompositionCache();

    CompositionCache() { }

    public static CompositionCache getInstance() {
        return INSTANCE;
    }

    public LottieComposition get(String key) {
        if(key==null)
            return null;
        return cache.get(key);
    }

    public void put(String key, LottieComposition composition) {
        if(key==null)
            return;
        cache.put(key, composition);
    }

}
