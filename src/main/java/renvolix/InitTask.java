/*
 * Continuation run on a StoryTask2 whose mode picks the job: mode 0 fills
 * ExternalSourceHelper.lastSource from a cross-process preference when it is empty, mode 1 calls
 * ExternalSourceHelper.triggerFromExternal, and any other mode does nothing; every branch returns
 * null.
 */
package renvolix;

import android.text.TextUtils;

import org.json.JSONObject;

public final class InitTask implements TaskContinuation {
    public final int mode;

    public InitTask(final int mode) {
        this.mode = mode;
    }

    @Override
    public final Object onContinue(StoryTask2 task) {
        switch (mode) {
            case 0:
                // Restore the cached function name from preferences if none is set yet
                if (TextUtils.isEmpty(ExternalSourceHelper.lastSource)) {
                    // An absent preference returns the empty default, so parsing is skipped.
                    String diskCached = DownloadQuery.getStringCrossProcess(AppHolder.holder.application, "loki_kws_pref", "B_GAD", "");
                    if (!TextUtils.isEmpty(diskCached)) {
                        String resolved = "";
                        // Malformed JSON is swallowed, and a missing function key makes optString
                        // return an empty string; either way lastSource stays empty.
                        try {
                            resolved = new JSONObject(diskCached).optString("function");
                        } catch (Exception e) {
                            // ignored
                        }
                        if (!TextUtils.isEmpty(resolved)) {
                            ExternalSourceHelper.lastSource = resolved;
                        }
                    }
                }
                return null;
            case 1:
                ExternalSourceHelper.triggerFromExternal();
                return null;
            default:
                return null;
        }
    }
}
