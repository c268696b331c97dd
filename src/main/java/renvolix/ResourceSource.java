package renvolix;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface ResourceSource extends KMappedMarker {
    /**
     * Adds no members; it only repeats the KMappedMarker contract.
     */
    interface ResourceSourceListener extends KMappedMarker {
    }
}
