package renvolix;

import android.view.View;

import com.garrilia.story.widget.dialog.CommonRoundRectDialog;

/**
 * Click listener of CommonRoundRectDialog's two buttons: kind 0 runs firstListener, any other kind
 * secondListener, each after the dialog is dismissed.
 */
public final class RoundRectClickListener implements View.OnClickListener {
    public final int kind;
    public final CommonRoundRectDialog dialog;

    public RoundRectClickListener(CommonRoundRectDialog commonRoundRectDialog, int i) {
        this.kind = i;
        this.dialog = commonRoundRectDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        CommonRoundRectDialog commonRoundRectDialog = this.dialog;
        commonRoundRectDialog.dismissAllowingStateLoss();
        ZeroArgFunction listener = this.kind == 0 ? commonRoundRectDialog.firstListener : commonRoundRectDialog.secondListener;
        if (listener != null) {
            listener.invoke();
        }
    }
}
