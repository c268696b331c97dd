package renvolix;

public class Config {
    public static boolean enabled;

    static {
        enabled = true;
    }
}
