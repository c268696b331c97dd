/*
 * Forwards rewarded-ad events to the TemplateDownloader and its loading dialog. It shows toasts
 * through the given context and runs the stored action when a reward is earned.
 */
package renvolix;

import android.content.Context;

import com.garrilia.story.android.R;

/**
 * The loading dialog is dismissed on the reward result, on load failure and on the failed-but-rewarded notice.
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
        // An impression launches a DownloadStatusTask for the downloader in a newly created
        // default scope, without touching the dialog.
        CoroutineLauncher.launch(CoroutineScopes.createDefaultScope(), null, new DownloadStatusTask(this.downloader, null, 3), 3);
    }

    @Override
    public final void onReward(boolean z) {
        // The dialog is dismissed before the action runs, whether or not a reward was earned.
        DialogUtils.dismissSafely(this.downloader.loadingDialog);
        // The onReward action runs only when the reward was earned.
        if (z) {
            this.onReward.invoke();
        }
    }

    @Override
    public final void onAdFailed() {
        DialogUtils.dismissSafely(this.downloader.loadingDialog);
        ToastUtils.show(this.context, R.string.reward_load_failure_please_try_again, 0);
    }

    @Override
    public final void onFinished(boolean z) {
        // On finish the notice appears only when z is true, while the dialog is dismissed either
        // way.
        if (z) {
            ToastUtils.show(this.context, R.string.reward_load_failure_but_receive_reward, 0);
        }
        DialogUtils.dismissSafely(this.downloader.loadingDialog);
    }
}
