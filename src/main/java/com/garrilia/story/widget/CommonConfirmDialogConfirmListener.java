/*
 * When the dialog has a callback, a click reports a confirm to it and then hides the dialog. With
 * no callback the click does nothing and the dialog stays on screen.
 */
package com.garrilia.story.widget;

import android.view.View;

public final class CommonConfirmDialogConfirmListener implements View.OnClickListener {
    public final CommonConfirmDialog confirmDialog;

    public CommonConfirmDialogConfirmListener(CommonConfirmDialog confirmDialog) {
        this.confirmDialog = confirmDialog;
    }

    @Override
    public final void onClick(View view) {
        CommonConfirmDialog dialog = this.confirmDialog;
        if (CommonConfirmDialog.getCallback(dialog) != null) {
            CommonConfirmDialog.getCallback(dialog).onConfirmClick();
            dialog.hide();
        }
    }
}
