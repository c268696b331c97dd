package renvolix;

public interface DataSourceExtension extends DataSourceMarker {}
