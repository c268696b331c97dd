package renvolix;

import android.app.AlertDialog;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;

import com.garrilia.story.android.R;

import org.syvato.billing.share.web.WebShareAc;

/**
 * The share web page's host in its cached web view's error listener (ObjectHolder2): the page
 * (host) and its certificate-error question, asked as SslWebViewClient asks it and kept in the
 * page's dialog slot.
 */
public final class InsCtx {
    public final Object host;

    public InsCtx(WebShareAc host) {
        this.host = host;
    }

    public final void handleSslError(SslErrorHandler handler, SslError error) {
        WebShareAc page = (WebShareAc) host;
        if (page.isFinishing()) {
            handler.cancel();
            return;
        }
        page.dialog = new AlertDialog.Builder(page)
                .setMessage(R.string.ssl_error_prompt)
                .setPositiveButton(R.string.confirm, new SslDialogClickListener(handler, 0))
                .setNegativeButton(R.string.activity_cut_export_template_cancel, new SslDialogClickListener(handler, 1))
                .setOnCancelListener(dialog -> handler.cancel())
                .create();
        page.dialog.show();
    }
}
