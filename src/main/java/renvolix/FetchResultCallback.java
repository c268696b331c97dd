package renvolix;

import android.text.TextUtils;

/**
 * The result of a config fetcher's request (FlstConfigProvider, LaunchConfigTask), as StoryTracker
 * takes AdConfigLoader's: a good answer (status 0) stores the fetch time under the fetcher's key,
 * so that its interval starts again; any outcome clears the fetcher's disabled flag.
 */
public final class FetchResultCallback implements LoadCallback<Object> {
    public final CooldownChecker checker;
    public final MultiCallbackHolder trigger;
    public final long startTime;

    public FetchResultCallback(MultiCallbackHolder trigger, CooldownChecker checker, long startTime, int kind) {
        this.checker = checker;
        this.trigger = trigger;
        this.startTime = startTime;
    }

    /** LaunchConfigTask's form: the modules that it asked for go with the request itself. */
    public FetchResultCallback(CooldownChecker checker, java.util.ArrayList modules, int kind, MultiCallbackHolder trigger) {
        this(trigger, checker, System.currentTimeMillis(), kind);
    }

    @Override
    public void onSuccess(AudioConfigResult result) {
        String key = checker.getKey();
        if (result.status == 0 && !TextUtils.isEmpty(key)) {
            SharedPreferencesCache.getInstance(checker.context, PrefsHelper.PREFS_NAME).edit()
                    .putLong(key, System.currentTimeMillis()).commit();
        }
        checker.disabled = false;
    }

    @Override
    public void onError(Exception e) {
        checker.disabled = false;
    }
}
