package renvolix;

/**
 * The slot for the host's link handler that a push click hands its link to (CommonUtils3). The
 * app registers none, so it stays null and push links open through their own view intents.
 */
public final class AppGlobals {
    public static LinkHandler linkHandler;

    /** Opens a push link; appLink is true for an xapplink: link, false for a web one. */
    public interface LinkHandler {
        void openLink(String url, boolean appLink);
    }
}
