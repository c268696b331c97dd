package renvolix;

/**
 * Hears that the app's Instagram page was opened for the user to follow
 * (StoryUtils.openInstagramPage), after the follow flag is stored.
 */
public interface FollowCallback {
    void onFollowed();
}
