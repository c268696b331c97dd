package renvolix;

import java.util.ArrayList;

public final class ListCache {

    /**
     * Built once during class initialization; the field is not final, so any caller can replace
     * it.
     */
    public static ListCache INSTANCE;

    static {
        ListCache.INSTANCE = new ListCache();
    }

    public ListCache() {
        super();
        // the list is allocated but not kept
        new ArrayList<>(20);
    }
}
