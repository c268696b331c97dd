package renvolix;

/**
 * The device figures that the feedback request (StoryWorker type 3) sends: the package name and
 * the screen size and density. One shared instance, filled on its first use.
 */
public final class ClientInfo {
    public static volatile ClientInfo instance;

    public String packageName;
    public int screenWidth;
    public int screenHeight;
    public int screenDpi;
}
