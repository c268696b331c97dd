/*
 * Callbacks for web page events: load errors with code, description and failing URL, reloads,
 * loaded pages with their title, and SSL errors.
 */
package renvolix;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

public interface WebErrorListener {
    void onReceivedError(int errorCode, String description, String failingUrl);
    void onReload();
    void onPageLoaded(String title);

    public void onSslError(WebView view, SslErrorHandler handler, SslError error);
}
