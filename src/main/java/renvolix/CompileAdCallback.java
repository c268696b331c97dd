/*
 * Ad listener for the compile screen. Whether the ad closes or completes, it writes the stored
 * flag and label into the activity and calls goToShareIfReady. Only the close path first reports
 * the close to AdInterHelper with a fixed placement string.
 */
package renvolix;

import com.veltatix.myvideo.activity.CompileActivity;

public final class CompileAdCallback implements AdEventListener2 {
    public final CompileActivity activity;
    public final boolean flag;
    public final String label;

    public CompileAdCallback(CompileActivity activity, boolean flag, String label) {
        this.activity = activity;
        this.flag = flag;
        this.label = label;
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClosed(boolean closed) {
        AdInterHelper.onAdClosed(activity, "ZennovikAn_Inter_VC67");
        // Both fields are set before goToShareIfReady runs, so that call sees this callback's
        // values.
        activity.readyFlag = flag;
        activity.sourcePath = label;
        activity.goToShareIfReady();
    }

    @Override
    public void onComplete() {
        activity.readyFlag = flag;
        activity.sourcePath = label;
        activity.goToShareIfReady();
    }
}
