package renvolix;

import android.view.View;

import com.garrilia.story.dialog.MakeStoryConfirmDialog;

public final class ConfirmDialogClickListener implements View.OnClickListener {
    public final int variant;
    public final MakeStoryConfirmDialog dialog;



    public ConfirmDialogClickListener(MakeStoryConfirmDialog makeStoryConfirmDialog, int i) {
        this.variant = i;
        this.dialog = makeStoryConfirmDialog;
    }



    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                FragmentField[] delegates = MakeStoryConfirmDialog.bindingDelegates;
                dialog.dismissAllowingStateLoss();
                if (this.dialog.draftMode != -1) {
                    ZeroArgFunction listener = this.dialog.listener;
                    if (listener != null) {
                        listener.invoke();
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                FragmentField[] delegates = MakeStoryConfirmDialog.bindingDelegates;
                dialog.dismissAllowingStateLoss();
                ZeroArgFunction onConfirm = this.dialog.onConfirm;
                if (onConfirm != null) {
                    onConfirm.invoke();
                    return;
                }
                return;
            }
            default: {
                FragmentField[] delegates = MakeStoryConfirmDialog.bindingDelegates;
                dialog.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
