package renvolix;

import android.app.Activity;
import android.app.AlertDialog;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.garrilia.story.android.R;

/**
 * The page client of the billing web pages (WebAc, WebShareAc) on the plain web view: pages load
 * in it, and a certificate error asks the user first, as SslWebViewClient does.
 */
public final class BasicWebViewClient extends WebViewClient {
    public final Activity host;

    public BasicWebViewClient(Activity host) {
        this.host = host;
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        if (host.isFinishing()) {
            handler.cancel();
            return;
        }
        new AlertDialog.Builder(host)
                .setMessage(R.string.ssl_error_prompt)
                .setPositiveButton(R.string.confirm, new SslDialogClickListener(handler, 0))
                .setNegativeButton(R.string.activity_cut_export_template_cancel, new SslDialogClickListener(handler, 1))
                .setOnCancelListener(dialog -> handler.cancel())
                .show();
    }
}
