package renvolix;

import android.content.DialogInterface;

/** The SSL error dialog's continue button: every waiting handler proceeds. */
public final class PositiveClickListener implements DialogInterface.OnClickListener {
    public final EditTextHelper sslHandlers;
    public final int kind;

    public PositiveClickListener(EditTextHelper sslHandlers, int kind) {
        this.sslHandlers = sslHandlers;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.sslHandlers.flushHandlers(true);
    }
}
