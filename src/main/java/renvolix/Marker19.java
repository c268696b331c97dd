package renvolix;

public interface Marker19 {}
