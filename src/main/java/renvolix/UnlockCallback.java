/*
 * Listener for rewarded-ad events shared by three callers, chosen by callbackType. With 0 the
 * mainObject is a StoryBottomUnlockView, with 1 a RewardedAdPresenter, and with any other value a
 * TemplateUseManager. Every method casts mainObject to match. extra holds the companion object for
 * each type: an UnlockActionRunnable for 0, a Context for 1 and a ZeroArgFunction otherwise.
 * Events launch coroutine work, run the unlock action on a reward, or show a toast and dismiss the
 * loading dialog.
 */
package renvolix;

import android.content.Context;

import com.garrilia.story.android.R;
import com.garrilia.story.zennovik.widget.StoryBottomUnlockView;

public final class UnlockCallback implements AdEventListener2 {
    /**
     * Must match the runtime types of mainObject and extra, or the first event fails with a
     * ClassCastException.
     */
    public final int callbackType;
    public final Object extra;
    public final Object mainObject;

    public UnlockCallback(int callbackType, Object mainObject, Object extra) {
        this.callbackType = callbackType;
        this.mainObject = mainObject;
        this.extra = extra;
    }

    /** The reward video failed to load: every type tells the user to try again. */
    @Override
    public void onAdFailed() {
        int i = callbackType;
        Object obj = mainObject;
        switch (i) {
            case 0:
                // Types 0 and 2 launch in a new default scope, while type 1 launches through the
                // presenter itself.
                CoroutineLauncher.launch(CoroutineScopes.createDefaultScope(), null, new BottomUnlockCoroutine((StoryBottomUnlockView) obj, null, 0), 3);
                return;
            case 1:
                RewardedAdPresenter rewardedAdPresenter = (RewardedAdPresenter) obj;
                // Type 1 clears isLoading here and in onReward; onFinished and onAdImpression
                // leave it as it is.
                rewardedAdPresenter.isLoading = false;
                rewardedAdPresenter.launch(new StoryTaskSuspendLambda(rewardedAdPresenter, (Context) extra, null, 21));
                return;
            default:
                CoroutineLauncher.launch(CoroutineScopes.createDefaultScope(), null, new MakeStoryCompileCoroutine((TemplateUseManager) obj, null, 0), 3);
                return;
        }
    }

    @Override
    public void onReward(boolean rewarded) {
        int i = callbackType;
        Object obj = mainObject;
        switch (i) {
            case 0:
                // Without a reward, types 0 and 2 do nothing, while type 1 always passes the flag
                // on to its presenter.
                if (rewarded) {
                    ((UnlockActionRunnable) extra).invoke();
                    return;
                }
                return;
            case 1:
                RewardedAdPresenter rewardedAdPresenter = (RewardedAdPresenter) obj;
                rewardedAdPresenter.isLoading = false;
                rewardedAdPresenter.launch(new RewardResultTask(rewardedAdPresenter, rewarded, null, 2));
                return;
            default:
                if (rewarded) {
                    ((ZeroArgFunction) extra).invoke();
                    return;
                }
                return;
        }
    }

    @Override
    public void onFinished(boolean rewarded) {
        int i = callbackType;
        Object obj = mainObject;
        switch (i) {
            case 0:
                StoryBottomUnlockView storyBottomUnlockView = (StoryBottomUnlockView) obj;
                // The toast appears only when rewarded, but the loading dialog is dismissed either
                // way.
                if (rewarded) {
                    ToastUtils.show(storyBottomUnlockView.getContext(), R.string.reward_load_failure_but_receive_reward);
                }
                DialogUtils.dismissDialog(storyBottomUnlockView.rewardLoadingDialog);
                return;
            case 1:
                BasePresenter basePresenter2 = (RewardedAdPresenter) obj;
                basePresenter2.launch(new ResetOrRewardCoroutine(rewarded, (Context) extra, basePresenter2, null, 1));
                return;
            default:
                TemplateUseManager templateUseManager = (TemplateUseManager) obj;
                if (rewarded) {
                    ToastUtils.show(templateUseManager.activity, R.string.reward_load_failure_but_receive_reward);
                }
                DialogUtils.dismissDialog(templateUseManager.loadingDialog);
                return;
        }
    }

    @Override
    public void onAdImpression() {
        int i = callbackType;
        Object obj = mainObject;
        switch (i) {
            case 0:
                // Impressions use the same coroutine classes as failures and differ only in the
                // last argument, 1 here and 0 in onAdFailed.
                CoroutineLauncher.launch(CoroutineScopes.createDefaultScope(), null, new BottomUnlockCoroutine((StoryBottomUnlockView) obj, null, 1), 3);
                return;
            case 1:
                BasePresenter basePresenter2 = (RewardedAdPresenter) obj;
                basePresenter2.launch(new StoryTaskCoroutine2(basePresenter2, null, 17));
                return;
            default:
                CoroutineLauncher.launch(CoroutineScopes.createDefaultScope(), null, new MakeStoryCompileCoroutine((TemplateUseManager) obj, null, 1), 3);
                return;
        }
    }
}
