package common;

/** Where an ad's click leads: its landing address, or a deep link into an app (type 4). */
public class ClickInfo {
    public static final int TYPE_URL = 1;
    public static final int TYPE_DEEP_LINK = 4;

    private final int type;
    public final String url;
    public final String deepLink;

    public ClickInfo(int type, String url, String deepLink) {
        this.type = type;
        this.url = url;
        this.deepLink = deepLink;
    }

    public int getType() {
        return type;
    }
}
