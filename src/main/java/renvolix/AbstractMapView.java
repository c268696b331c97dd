/*
 * Lazily builds and caches a map view over this multimap's backing map. The view class is chosen
 * by the backing map's kind, so navigable or sorted ordering stays available through the view.
 */
package renvolix;

import java.util.Map;
import java.util.NavigableMap;
import java.util.SortedMap;

public abstract class AbstractMapView extends MapNode {

    private static final long serialVersionUID = 6588350623831699109L;

    /**
     * Lazily creates and caches a map view that matches the kind of the backing map.
     */
    @Override
    public final Map mapView() {
        Map result = cachedMapView;
        if (result == null) {
            // Assumes every subclass is also a SerializableMultiMap; any other subclass throws
            // ClassCastException on the first call.
            SerializableMultiMap multiMap = (SerializableMultiMap) this;
            Map e = multiMap.backingMap;
            WrappedAsMap view;
            // NavigableMap is tested before SortedMap because every NavigableMap is also a
            // SortedMap; with the checks reversed, navigable maps would get the plain sorted view.
            if (e instanceof NavigableMap) {
                view =
                        new NavigableWrappedMap(multiMap, (NavigableMap) multiMap.backingMap);
            } else if (e instanceof SortedMap) {
                view =
                        new Views_SortedEntrySet(multiMap, (SortedMap) multiMap.backingMap);
            } else {
                view =
                        new WrappedAsMap(multiMap, multiMap.backingMap);
            }
            // Later calls return this same instance.
            cachedMapView = view;
            return view;
        }
        return result;
    }
}
