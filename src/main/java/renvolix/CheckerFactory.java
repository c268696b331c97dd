package renvolix;

public class CheckerFactory {
    public static Checker create() {
        return new DefaultChecker();
    }
}
