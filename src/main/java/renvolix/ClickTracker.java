package renvolix;

import com.garrilia.story.statistics.CommonStatistickKt;

/**
 * Follows a new user's first path through the app (tabs, scrolls, uses, subscription entries).
 * Tracking runs only on the first install, before any update; callers create the shared instance
 * on first use and report each step through {@link #track}.
 */
public final class ClickTracker {
    public static boolean enabled = AppContextHolder.getContext() != null
            && PackageInfoUtil.isFirstInstall(AppContextHolder.getContext());
    public static ClickTracker instance;
    /** Set once the template guide on the home page is dismissed; topic clicks are tracked after it. */
    public static boolean templateGuideDismiss;

    /** The home page's first idle scroll was reported. */
    public boolean hasReported;
    /** The category page's first idle scroll was reported. */
    public boolean reported;

    public void track(String step) {
        CommonStatistickKt.logNewGuide("link_road", step);
    }
}
