/*
 * Turns one dialog dismissal into one of three actions chosen by kind. The actions are finishing a
 * startup dialog task, running an import dialog's optional callback, or running a callback held
 * directly as the target.
 */
package renvolix;

import android.content.DialogInterface;

/**
 * Single dismiss listener for three kinds of target. The target's runtime type must match kind, or
 * the cast throws ClassCastException.
 */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int kind;
    public final Object target;

    public DismissDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        // Kinds other than 0, 1 and 2 match no case, so the dismissal is ignored.
        switch(kind) {
            case 0:
                ((StartupDialogTask) target).finish();
                break;
            case 1:
                ZeroArgFunction importCallback = ((ImportProgressDialog) target).importCallback;
                // An import dialog without a callback just dismisses.
                if (importCallback != null) {
                    importCallback.invoke();
                    break;
                }
                break;
            case 2:
                // With kind 2, a null target is accepted and nothing runs.
                ZeroArgFunction call1 = (ZeroArgFunction) target;
                if (call1 != null) {
                    call1.invoke();
                    break;
                }
                break;
        }
    }
}
