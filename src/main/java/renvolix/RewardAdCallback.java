package renvolix;

import android.content.Context;

import com.garrilia.story.android.R;

/**
 * The loading dialog is dismissed on close, on load failure and on reward notification.
 */
public final class RewardAdCallback implements AdEventListener2 {
    public final TemplateDownloader downloader;
    public final Context context;
    public final TaskAction onReward;

    public RewardAdCallback(TemplateDownloader storyRenderer, Context context, TaskAction action) {
        this.downloader = storyRenderer;
        this.context = context;
        this.onReward = action;
    }

    @Override
    public final void onAdImpression() {
        CoroutineLauncher.launch(CoroutineScopes.createDefaultScope(), null, new RewardImpressionTask(this.downloader, null, 3), 3);
    }

    @Override
    public final void onClosed(boolean z) {
        DialogUtils.dismissSafely(this.downloader.loadingDialog);
        // onReward runs only when the close reports true.
        if (z) {
            this.onReward.invoke();
        }
    }

    @Override
    public final void onLoadFailed() {
        DialogUtils.dismissSafely(this.downloader.loadingDialog);
        ToastUtils.showToast(this.context, R.string.reward_load_failure_please_try_again, 0);
    }

    @Override
    public final void onRewardNotified(boolean z) {
        // The toast shows only when z is true; the dialog is dismissed either way.
        if (z) {
            ToastUtils.showToast(this.context, R.string.reward_load_failure_but_receive_reward, 0);
        }
        DialogUtils.dismissSafely(this.downloader.loadingDialog);
    }
}
