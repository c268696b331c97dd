/*
 * Dialog button handler that settles a pending WebView SSL error; the action chosen at
 * construction decides the outcome, and the which argument is ignored.
 */
package renvolix;

import android.content.DialogInterface;
import android.webkit.SslErrorHandler;

public final class SslDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final SslErrorHandler handler;

    public SslDialogClickListener(SslErrorHandler handler, int action) {
        this.action = action;
        this.handler = handler;
    }

    // Action 0 continues past the SSL error; any other action cancels the load.
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                handler.proceed();
                break;
            default:
                handler.cancel();
                break;
        }
    }
}
