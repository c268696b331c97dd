package renvolix;

public class Bootstrap3 {
    public static void init() {
    }
}
