/*
 * Click listener for the retain-compile dialog. Type 0 runs the dialog's onKeepClick callback and
 * any other type runs its onLeaveClick callback, each after the dialog is dismissed.
 */
package renvolix;

import android.view.View;

import com.garrilia.story.dialog.MakeStoryRetainCompileDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetainCompileClickListener implements View.OnClickListener {
    public final int type;
    public final MakeStoryRetainCompileDialog dialog;

    public RetainCompileClickListener(MakeStoryRetainCompileDialog makeStoryRetainCompileDialog, int i) {
        this.type = i;
        this.dialog = makeStoryRetainCompileDialog;
    }

    @Override
    public final void onClick(View view) {
        MakeStoryRetainCompileDialog makeStoryRetainCompileDialog = this.dialog;
        switch (this.type) {
            case 0: {
                // Dismissal is requested before the callback runs, so the callback acts while the
                // dialog is already closing. A null callback leaves only the dismissal.
                makeStoryRetainCompileDialog.dismissAllowingStateLoss();
                Function0<Unit> confirmAction = makeStoryRetainCompileDialog.onKeepClick;
                if (confirmAction != null) {
                    confirmAction.invoke();
                }
                return;
            }
            default: {
                makeStoryRetainCompileDialog.dismissAllowingStateLoss();
                Function0<Unit> cancelAction = makeStoryRetainCompileDialog.onLeaveClick;
                if (cancelAction != null) {
                    cancelAction.invoke();
                }
                return;
            }
        }
    }
}
