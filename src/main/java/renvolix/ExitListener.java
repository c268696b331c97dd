package renvolix;

import android.content.DialogInterface;

import nox.a.BasePromptActivity;

/**
 * The update dialog's exit button (ExitDialogProvider, kind 2, shown when the update lets the user
 * exit): the dialog closes and the app's activities finish, from the prompt screen down.
 */
public final class ExitListener implements DialogInterface.OnClickListener {
    public final BasePromptActivity activity;
    public final int kind;

    public ExitListener(BasePromptActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finishAffinity();
    }
}
