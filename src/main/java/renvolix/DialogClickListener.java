/*
 * Click handler for the give-up-edit dialog, with one instance per button identified by an action
 * code. Each click first runs the callback that matches the action, if one is set, and then
 * dismisses the dialog with state loss allowed.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.dialog.GaveUpEditDialog;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * Action 0 selects the confirm callback; any other value selects the cancel handler.
     */
    public final int action;
    public final GaveUpEditDialog dialog;

    public DialogClickListener(GaveUpEditDialog gaveUpEditDialog, int action) {
            this.action = action;
            this.dialog = gaveUpEditDialog;
    }

    @Override
    public final void onClick(View v) {
            GaveUpEditDialog gaveUpEditDialog = this.dialog;
            // Codes 1 to 3 are passed to the cancel handler unchanged; any other code except 0 is
            // passed as 4.
            switch (this.action) {
                case 0:
                    ZeroArgFunction dismissCallback = gaveUpEditDialog.confirmCallback;
                    if (dismissCallback != null) {
                        dismissCallback.invoke();
                    }
                    // Dismissing with state loss allowed avoids the exception a DialogFragment
                    // throws if it is dismissed after its state has been saved.
                    gaveUpEditDialog.dismissAllowingStateLoss();
                    break;
                case 1:
                    MakeStoryActionHandler makeStoryActionHandler = gaveUpEditDialog.cancelCallback;
                    if (makeStoryActionHandler != null) {
                        makeStoryActionHandler.invoke(1);
                    }
                    gaveUpEditDialog.dismissAllowingStateLoss();
                    break;
                case 2:
                    MakeStoryActionHandler makeStoryActionHandler2 = gaveUpEditDialog.cancelCallback;
                    if (makeStoryActionHandler2 != null) {
                        makeStoryActionHandler2.invoke(2);
                    }
                    gaveUpEditDialog.dismissAllowingStateLoss();
                    break;
                case 3:
                    MakeStoryActionHandler makeStoryActionHandler3 = gaveUpEditDialog.cancelCallback;
                    if (makeStoryActionHandler3 != null) {
                        makeStoryActionHandler3.invoke(3);
                    }
                    gaveUpEditDialog.dismissAllowingStateLoss();
                    break;
                default:
                    MakeStoryActionHandler makeStoryActionHandler4 = gaveUpEditDialog.cancelCallback;
                    if (makeStoryActionHandler4 != null) {
                        makeStoryActionHandler4.invoke(4);
                    }
                    gaveUpEditDialog.dismissAllowingStateLoss();
                    break;
            }
    }
}
