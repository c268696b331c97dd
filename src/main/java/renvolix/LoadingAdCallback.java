package renvolix;

import android.app.Activity;

import com.garrilia.story.dialog.ADLoadingDialog;

/**
 * The first-launch interstitial shown from its loading dialog (TaskAction kind 0): when the ad has closed
 * or could not show, the loading dialog goes, and a closed ad is handed on as ActivityCallback does for
 * the ad shown without the dialog.
 */
public final class LoadingAdCallback implements AdEventListener2 {
    public final Activity activity;
    public final ObjectHolder data;
    public final ADLoadingDialog dialog;

    public LoadingAdCallback(Activity activity, ObjectHolder data, ADLoadingDialog dialog) {
        this.activity = activity;
        this.data = data;
        this.dialog = dialog;
    }

    @Override
    public final void onAdFailed() {
        DialogUtils.dismissSafely(this.dialog);
    }

    @Override
    public final void onAdDismissed(boolean completed) {
        DialogUtils.dismissSafely(this.dialog);
        AdInterHelper.onAdClosed(this.activity, (String) this.data.value);
    }
}
