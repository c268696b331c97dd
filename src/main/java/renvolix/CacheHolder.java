package renvolix;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheHolder {

    public static final SearchSuggestHolder CACHE;

    static {
        // CACHE is built once at class load; its delegate is a ConcurrentHashMap.
        SearchSuggestHolder temp = new SearchSuggestHolder(17);
        temp.delegate = new ConcurrentHashMap<>();
        CACHE = temp;
    }
}
