package renvolix;

public class LogConfig {
    public static final Boolean DEBUG = false;
}
