package renvolix;

import android.util.Log;

import com.garrilia.story.MainActivity;
import com.garrilia.story.android.R;
import com.garrilia.story.share.VideoShareActivity;

/**
 * Connects ad events to the export share screen. The activity reference is held for the listener's
 * lifetime.
 */
public final class ExportAdListener implements AdEventListener2 {
    public final VideoShareActivity activity;

    public ExportAdListener(VideoShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEnter(boolean flag) {
        // The interstitial opened: homeShown stays true until onExit (its close) clears it.
        MainActivity.homeShown = true;
    }

    @Override
    public void onAdDismissed(boolean flag) {
        String unitId = "ZennovikAn_ExportComplete_InterReward_01";
        AdInterHelper.onAdClosed(activity, unitId);
    }

    @Override
    public void onAdImpression() {
        VideoShareActivity activity = this.activity;
        // Impression only marks that navigation is needed and hides the loading dialog. Navigation
        // itself waits for onExit.
        activity.needNavigateBack = true;
        boolean firstLaunch = MainActivity.firstLaunch;
        Log.e("toast", "ad impress");
        DialogUtils.dismissDialog(activity.loadingDialog);
        // The reward toast is skipped when the "max" ad platform is active
        if (!"max".equals(AppStrategyConfig.getInstance().mediationType)) {
            ToastUtils.show(activity, R.string.watch_for_secret_reward, 1);
        }
    }

    @Override
    public void onExit() {
        VideoShareActivity activity = this.activity;
        DialogUtils.dismissDialog(activity.loadingDialog);
        MainActivity.homeShown = false;
        activity.navigateToNextPage();
    }
}
