/*
 * Drives the rewarded unlock of a StoryBottomUnlockView in two steps chosen by mode. Mode 0 logs
 * the click, makes sure a non-cancellable loading dialog is showing, and requests a rewarded ad,
 * giving the ad callback a mode-1 instance. Any other mode starts an IO coroutine with the shared
 * story and draft data, then calls the view's reward callback.
 */
package renvolix

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import com.garrilia.story.statistics.logClick
import com.garrilia.story.zennovik.widget.StoryBottomUnlockView
import com.garrilia.story.widget.RewardLoadingDialog

class UnlockActionRunnable(
    val view: StoryBottomUnlockView,
    val mode: Int,
) : ZeroArgFunction<Any> {

    override fun invoke(): Any? {
        when (mode) {
            0 -> {
                logClick("preview_pro", function = "watch")
                val unlockView = view
                // Not run here; it is passed to UnlockCallback together with the view.
                val rewardAction = UnlockActionRunnable(view, 1)
                // recreate the loading dialog if it is missing, not added or being removed
                if (unlockView.rewardLoadingDialog == null || unlockView.rewardLoadingDialog?.isAdded == false
                    || unlockView.rewardLoadingDialog?.isRemoving == true
                ) {
                    // A new dialog is made only when the old one is missing or cannot be shown
                    // again; it gets cancel disabled and a RewardLoadingCallback before show.
                    unlockView.rewardLoadingDialog = RewardLoadingDialog()
                    unlockView.rewardLoadingDialog?.disableCancel()
                    unlockView.rewardLoadingDialog?.cancelListener = RewardLoadingCallback()
                }
                unlockView.rewardLoadingDialog?.show(
                    (unlockView.context as FragmentActivity).supportFragmentManager,
                    RewardLoadingDialog::class.java.name,
                )
                AdDisplayHelper.loadAndShowAd(
                    CardUtils.getAdManager(2),
                    unlockView.context as AppCompatActivity,
                    "ZennovikAn_UnLockPro_Rewarded_VC67",
                    null,
                    UnlockCallback(0, unlockView, rewardAction),
                    unlockView.context as AppCompatActivity,
                    36,
                )
            }
            else -> {
                // Story and draft data come from the same shared StoryContainer and are read
                // before the coroutine is launched.
                val story = ((StoryContainer.lock as Lazy<*>).value as StoryContainer).story
                val myStoryData = ((StoryContainer.lock as Lazy<*>).value as StoryContainer).draftData
                CoroutineLauncher.launch(
                    CoroutineScopes.createDefaultScope(),
                    kotlinx.coroutines.Dispatchers.IO,
                    LoadSuspendBlock(story, myStoryData, view, null, 8),
                    2
                )
                // Skipped when the view has no callback set.
                view.onRewardedCallback?.invoke()
            }
        }
        return Unit
    }
}
