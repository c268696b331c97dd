package renvolix;

public interface MarkerInterface {}
