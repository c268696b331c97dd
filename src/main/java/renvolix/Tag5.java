package renvolix;

public interface Tag5{}
