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
        // The SSL handler stays pending until the user picks a button; listener index 0 is the
        // confirm button, 1 the cancel button.
        AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        builder.setMessage(R.string.ssl_error_prompt);
        builder.setPositiveButton(R.string.confirm, new SslDialogClickListener(handler, 0));
        builder.setNegativeButton(R.string.activity_cut_export_template_cancel, new SslDialogClickListener(handler, 1));
        builder.create().show();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every URL loads in this same WebView; returning true keeps the WebView from handling it
        // again.
        view.loadUrl(url);
        return true;
    }
}
