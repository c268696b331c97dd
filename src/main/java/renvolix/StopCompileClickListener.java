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
                StoryExpertViewAction onCancel = stopCompileDialog.firstListener;
                if (onCancel != null) {
                    onCancel.invoke();
                }
                return;
            }
            default: {
                stopCompileDialog.dismissAllowingStateLoss();
                StoryExpertViewAction onConfirm = stopCompileDialog.secondListener;
                if (onConfirm != null) {
                    onConfirm.invoke();
                }
                return;
            }
        }
    }
}
