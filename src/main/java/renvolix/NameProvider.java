package renvolix;

public class NameProvider {
    public static String getBaseName() {
        return AppInfo2.getName();
    }
}
