package renvolix;

public interface StatusListener extends BaseListener {}
