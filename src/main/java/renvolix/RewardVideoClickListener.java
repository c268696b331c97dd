package renvolix;

import android.view.View;

import com.garrilia.story.dialog.RewardVideoForExportDialog;

/**
 * Clicks of RewardVideoForExportDialog, by index: 0 the reward video option (its close listener,
 * TemplateUseManager's reward path), 1 the subscription option (its reward listener, the payment
 * path), 2 the close button (its close button listener, then its cancel callback, which logs the
 * close). Each then dismisses the dialog.
 */
public final class RewardVideoClickListener implements View.OnClickListener {
    public final RewardVideoForExportDialog dialog;
    public final int index;

    public RewardVideoClickListener(RewardVideoForExportDialog dialog, int index) {
        this.dialog = dialog;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0:
                if (dialog.closeListener != null) {
                    dialog.closeListener.onClose();
                }
                break;
            case 1:
                if (dialog.rewardListener != null) {
                    dialog.rewardListener.onReward();
                }
                break;
            default:
                if (dialog.closeButtonListener != null) {
                    dialog.closeButtonListener.onClose();
                }
                if (dialog.onCancelCallback != null) {
                    dialog.onCancelCallback.invoke();
                }
                break;
        }
        dialog.dismissAllowingStateLoss();
    }
}
