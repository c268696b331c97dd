package renvolix;

import android.content.SharedPreferences;

/**
 * Takes the outcome of TaskHandler's install report: the pending editor (with the upload time) is applied
 * either way, a success adds to the success count ("u_s_s_c") and clears the failure count ("u_s_f_c"), a
 * failure adds to the failure count, which TaskHandler's throttle reads on the next request.
 */
public final class InstallReportCallback {
    public final SharedPreferences.Editor editor;
    public final SharedPreferences sp;
    public final int failCount;

    public InstallReportCallback(SharedPreferences.Editor editor, SharedPreferences sp, int failCount) {
        this.editor = editor;
        this.sp = sp;
        this.failCount = failCount;
    }

    public final void onResult(boolean success) {
        if (success) {
            this.editor.putInt("u_s_s_c", this.sp.getInt("u_s_s_c", 0) + 1);
            this.editor.putInt("u_s_f_c", 0);
        } else {
            this.editor.putInt("u_s_f_c", this.failCount + 1);
        }
        this.editor.apply();
    }
}
