package renvolix;

import android.view.View;

import org.n.account.ui.view.EducationDialog;

public final class DialogDismissListener2 implements View.OnClickListener {
    public final int action;

    public final EducationDialog dialog;

    public DialogDismissListener2(EducationDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                return;
            // Any action other than 0 clears the dialog's education before dismissing. Action 0 dismisses
            // and keeps it.
            default:
                this.dialog.education = null;
                this.dialog.dismiss();
                return;
        }
    }

}
