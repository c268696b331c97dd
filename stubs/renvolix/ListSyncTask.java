package renvolix;

/**
 * Stand-in for one of the adoto SDK's preference sync listeners, which EventManager starts: like
 * {@link SharedPrefSyncTask}, it has nothing to sync, counts as done at once and listens to no preferences.
 */
public final class ListSyncTask extends SharedPrefSyncTask {
}
