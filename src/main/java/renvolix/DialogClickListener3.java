/*
 * Click handler for a CombSubDialog's buttons: kind 0 may open the subscription screen first, and
 * any other kind only dismisses.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.activity.SubscriptionActivity;
import com.garrilia.story.dialog.CombSubDialog;

public final class DialogClickListener3 implements View.OnClickListener {
    public final int kind;
    public final CombSubDialog dialog;

    public DialogClickListener3(CombSubDialog combSubDialog, int kind) {
        this.kind = kind;
        this.dialog = combSubDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The subscription screen opens only when the dialog's type is 0, using its from
                // value and flag 12. The dialog is dismissed in both cases, allowing state loss so
                // a click after state saving doesn't throw.
                if (this.dialog.type == 0) {
                    boolean debug = SubscriptionActivity.debug;
                    ServiceDispatcher.startSubscriptionWithFlag(view.getContext(), this.dialog.from, null, 12);
                }
                this.dialog.dismissAllowingStateLoss();
                return;
            default:
                this.dialog.dismissAllowingStateLoss();
                return;
        }
    }
}
