/*
 * Ad-event listener with two behaviours selected by kind. Kind 0 handles the share step of
 * MakeClipActivity; any other kind handles unlocking a Story from RewardTempalteDetailDialog.
 * target and argument are cast according to kind: a MakeClipActivity and a share-path String for
 * kind 0, a RewardTempalteDetailDialog and a Story otherwise, so the constructor arguments must
 * match the kind. For kind 0, both a failed ad and a finished unlock end in openShareActivity. For
 * the dialog kind, a finished unlock opens the editor, while a failure offers
 * UnLockTemplateRewardDialog.
 */
package renvolix;

import androidx.fragment.app.FragmentManager;

import com.garrilia.story.MainActivity;
import com.garrilia.story.bean.Story;
import com.garrilia.story.dialog.RewardTempalteDetailDialog;
import com.garrilia.story.dialog.UnLockTemplateRewardDialog;
import com.garrilia.story.zennovik.MakeClipActivity;

public final class DialogActionTask implements AdEventListener2 {

    public final int kind;
    public final Object target;
    public final Object argument;

    public DialogActionTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public void onAdFailed() {
        int kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                String str = (String) argument;
                MakeClipActivity activity = (MakeClipActivity) target;
                int defaultValue = MakeClipActivity.STABILITY;
                // With the ad-free switch off, the interstitial is shown first and the share path
                // is handed to AdCallback2's MakeClip kind (kind 1). The return skips the direct
                // openShareActivity call below.
                if (!activity.getBinding().adFreeSwitch.isChecked()) {
                    AdDisplayHelper.showAd(
                            (InterstitialAdController) ((kotlin.Lazy) InterstitialAdController.LOCK).getValue(),
                            activity,
                            "ZennovikAn_Inter_VC67",
                            new AdCallback2(1, activity, str),
                            activity,
                            4);
                    return;
                }
                // With the ad-free switch on, the share screen opens at once and no interstitial
                // is shown.
                activity.openShareActivity(str);
                return;
            default:
                RewardTempalteDetailDialog detailDialog = (RewardTempalteDetailDialog) target;
                // The loading dialog is dismissed first, even when no FragmentManager is available
                // to show the unlock dialog.
                DialogUtils.dismissDialog(detailDialog.adLoadingDialog);
                FragmentManager manager = detailDialog.getFragmentManager();
                // When getFragmentManager returns null, nothing further is shown.
                if (manager != null) {
                    Story story = (Story) argument;
                    UnLockTemplateRewardDialog dialog = new UnLockTemplateRewardDialog();
                    // When the unlock dialog closes, a StoryTaskRunnable of kind 21 runs with this
                    // detail dialog and the story.
                    dialog.onDismissCallback = new StoryTaskRunnable(21, detailDialog, story);
                    dialog.show(
                            manager,
                            UnLockTemplateRewardDialog.class.getName());
                    return;
                }
                return;
        }
    }

    @Override
    public void onUnlockFinished(boolean z) {
        int kind = this.kind;
        Object target = this.target;
        Object argument = this.argument;
        switch (kind) {
            case 0:
                MakeClipActivity activity = (MakeClipActivity) target;
                ((InterstitialAdController) ((kotlin.Lazy) InterstitialAdController.LOCK).getValue()).preload("ZennovikAn_Inter_VC67", activity);
                String str = (String) argument;
                int defaultValue = MakeClipActivity.STABILITY;
                activity.openShareActivity(str);
                return;
            default:
                // Once the unlock finishes, the editor opens for this story through the dialog's
                // static launchEditor.
                RewardTempalteDetailDialog.launchEditor((RewardTempalteDetailDialog) target, (Story) argument);
                return;
        }
    }

    @Override
    public void onAdImpression() {
        // Kind 0 takes no action on impression. The dialog kind closes its loading dialog once the
        // ad is shown.
        switch (kind) {
            case 0:
                boolean z = MainActivity.firstLaunch;
                return;
            default:
                RewardTempalteDetailDialog detailDialog = (RewardTempalteDetailDialog) target;
                DialogUtils.dismissDialog(detailDialog.adLoadingDialog);
                return;
        }
    }
}
