package renvolix;

import android.view.View;

import com.garrilia.story.widget.dialog.StopCompileDialog;

public final class StopCompileClickListener implements View.OnClickListener {
    public final int kind;
    public final StopCompileDialog dialog;

    public StopCompileClickListener(StopCompileDialog stopCompileDialog, int i) {
        this.kind = i;
        this.dialog = stopCompileDialog;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        StopCompileDialog stopCompileDialog = this.dialog;
        switch (i) {
            case 0: {
                stopCompileDialog.dismissAllowingStateLoss();
                DialogAction onCancel = stopCompileDialog.onCancel;
                if (onCancel != null) {
                    onCancel.invoke();
                }
                return;
            }
            default: {
                stopCompileDialog.dismissAllowingStateLoss();
                DialogAction onConfirm = stopCompileDialog.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                return;
            }
        }
    }
}
