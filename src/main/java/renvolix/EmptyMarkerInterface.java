package renvolix;

public interface EmptyMarkerInterface {}
