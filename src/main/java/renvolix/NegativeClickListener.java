package renvolix;

import android.content.DialogInterface;
import android.net.http.SslError;

/** The SSL error dialog's cancel button: every waiting handler cancels its load. */
public final class NegativeClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final EditTextHelper sslHandlers;
    public final SslError error;

    public NegativeClickListener(int kind, EditTextHelper sslHandlers, SslError error) {
        this.kind = kind;
        this.sslHandlers = sslHandlers;
        this.error = error;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.sslHandlers.flushHandlers(false);
    }
}
