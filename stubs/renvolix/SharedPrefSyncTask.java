package renvolix;

/**
 * Stand-in for one of the adoto SDK's preference sync listeners, which EventManager starts: the
 * stand-in has nothing to sync, so it counts as done at once and listens to no preferences.
 */
public class SharedPrefSyncTask extends PrefsListener {
    @Override
    protected String getPrefsName() {
        return "";
    }

    @Override
    protected boolean isEnabled() {
        return true;
    }

    @Override
    protected void load() {
    }

    @Override
    public void onSharedPreferenceChanged(android.content.SharedPreferences preferences, String key) {
    }
}
