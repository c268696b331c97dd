package renvolix;

public abstract class AbstractPlaceholder {}
