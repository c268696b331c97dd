/*
 * Fills a static map once at class load, from event id to the list of EventFilter rules grouped
 * under it. Four lists are built; the first holds filters 1, 4 and 3, and the rest hold one filter
 * each.
 */
package renvolix;

import java.util.ArrayList;
import java.util.concurrent.ConcurrentHashMap;

public abstract class TypeGroupRegistry {
    public static final ConcurrentHashMap groups = new ConcurrentHashMap();

    static {
        // Clearing first means the map holds exactly the four groups built below.
        groups.clear();
        ConcurrentHashMap map = new ConcurrentHashMap<>();
        ArrayList<EventRule> list = new ArrayList<>();
        list.add(new EventFilter(1));
        list.add(new EventFilter(4));
        list.add(new EventFilter(3));
        // Only the first filter's id is used as the key. If two lists began with the same id, the
        // later put would replace the earlier list.
        map.put(list.get(0).getEventId(), list);
        list = new ArrayList<>();
        list.add(new EventFilter(5));
        map.put(list.get(0).getEventId(), list);
        list = new ArrayList<>();
        list.add(new EventFilter(2));
        map.put(list.get(0).getEventId(), list);
        list = new ArrayList<>();
        list.add(new EventFilter(0));
        map.put(list.get(0).getEventId(), list);
        // The map is filled privately and copied in with one putAll, so no partial group is ever
        // added one filter at a time.
        groups.putAll(map);
    }
}
