package renvolix;

public class AdStats {

    public static void trackEvent(String event, String param) {
    }
}
