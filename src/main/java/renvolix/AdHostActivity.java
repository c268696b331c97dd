package renvolix;

/**
 * A screen that opens links handed to it: an activity through openUrl (the ad controller's web
 * placements), a fragment through openLink. Each host overrides the one its kind opens links by.
 */
public interface AdHostActivity {

    default void openUrl(String url, String title, boolean needGallery) {
    }

    default void openLink(String url, String title, boolean cold) {
    }
}
