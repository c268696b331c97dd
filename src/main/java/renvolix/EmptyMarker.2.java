package renvolix;

public interface EmptyMarker {}
