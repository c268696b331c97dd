package renvolix;

public interface ResourceSource extends kotlin.jvm.internal.markers.KMappedMarker {
    /**
     * Adds no members; it only repeats the ReadableIterable contract.
     */
    interface ResourceSourceListener extends kotlin.jvm.internal.markers.KMappedMarker {
    }
}
