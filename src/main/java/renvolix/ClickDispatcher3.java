/*
 * Click listener that closes its CommonDialog2 when the bound view is clicked.
 */
package renvolix;

import android.view.View;

public final class ClickDispatcher3 implements View.OnClickListener {
    public final CommonDialog2 dispatcher;
    public final int type;
    @Override public final void onClick(View view) {
        // Both branches close the dialog, so type does not change the outcome.
        switch (this.type) {
            case 0:
                CommonDialog2 commonDialog;
                commonDialog = this.dispatcher;
                commonDialog.close();
                break;
            default:
                commonDialog = this.dispatcher;
                commonDialog.close();
        }
    }

    /**
     * Holds the dialog to close; the dialog must be non-null or onClick throws
     * NullPointerException.
     */
    public ClickDispatcher3(CommonDialog2 dialogDispatcher, int type) {
        this.type = type;
        this.dispatcher = dialogDispatcher;
    }
}
