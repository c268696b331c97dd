package renvolix;

import kotlin.jvm.internal.markers.KMappedMarker;

public interface DataSourceExtension extends KMappedMarker {}
