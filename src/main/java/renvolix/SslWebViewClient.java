/*
 * WebView client that shows an AlertDialog on every SSL error and passes the SslErrorHandler to
 * the button listeners. It also loads every navigated URL in the same WebView.
 */
package renvolix;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AlertDialog;

import com.garrilia.story.android.R;

public final class SslWebViewClient extends WebViewClient {
    @Override
    public void onReceivedSslError(final WebView view, final SslErrorHandler handler, SslError error) {
        // Listener index 0 is the confirm button, 1 the cancel button; dismissing the dialog
        // cancels the load as the cancel button does.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage(R.string.ssl_error_prompt);
        builder.setOnCancelListener(dialog -> handler.cancel());
        builder.setPositiveButton(R.string.confirm, new SslDialogClickListener(handler, 0));
        builder.setNegativeButton(R.string.activity_cut_export_template_cancel, new SslDialogClickListener(handler, 1));
        builder.create().show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true tells the WebView that the app handled the navigation, so this loadUrl
        // call is what loads the page.
        view.loadUrl(url);
        return true;
    }
}
