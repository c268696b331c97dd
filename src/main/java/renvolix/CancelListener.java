package renvolix;

import android.content.DialogInterface;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;

/**
 * Kinds 0 and 1 cancel a JsResult. Any other kind needs an ObjectHolder whose value is an
 * SslErrorHandler; otherwise the casts throw.
 */
public final class CancelListener
implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public CancelListener(Object object, int n) {
        this.kind = n;
        this.target = object;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0: {
                ((JsResult)this.target).cancel();
                return;
            }
            case 1: {
                ((JsResult)this.target).cancel();
                return;
            }
            default: {
                ((SslErrorHandler)((ObjectHolder)this.target).value).cancel();
                return;
            }
        }
    }
}
