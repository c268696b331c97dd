/*
 * When the reward loading dialog is cancelled, looks up CardUtils.getAdManager(2) twice; each call
 * fails with NullPointerException if the lookup returns null.
 */
package renvolix;

import com.garrilia.story.widget.RewardLoadingDialog;

public final class RewardLoadingCallback implements RewardLoadingDialog.CancelListener {

    @Override
    public final void onCancel() {
        CardUtils.getAdManager(2).getClass();
        CardUtils.getAdManager(2).getClass();
    }
}
