package renvolix;

public class NameProvider {
    public static String getBaseName() {
        return SdkEnv.getKeyPrefix();
    }
}
