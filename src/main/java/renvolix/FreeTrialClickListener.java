/*
 * Click listener for the free-trial dialog. Type 0 passes the dialog's product ID to its optional
 * callback and then dismisses the dialog; any other type only dismisses it.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.dialog.FreeTrialDialog;

public final class FreeTrialClickListener implements View.OnClickListener {
    public final int type;
    public final FreeTrialDialog dialog;

    public FreeTrialClickListener(FreeTrialDialog freeTrialDialog, int i) {
        this.type = i;
        this.dialog = freeTrialDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                FreeTrialDialog freeTrialDialog = this.dialog;
                ParamFunction callback = freeTrialDialog.getHbHelper();
                if (callback != null) {
                    callback.invoke(freeTrialDialog.getProductId());
                }
                // The callback runs before dismissal. dismissAllowingStateLoss lets the dismissal
                // go through even after the host has saved its instance state.
                freeTrialDialog.dismissAllowingStateLoss();
                return;
            default:
                this.dialog.dismissAllowingStateLoss();
                return;
        }
    }
}
