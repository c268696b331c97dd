/*
 * Download listener for the web view that opens the download URL with a view intent, trying Chrome
 * first when it is enabled and otherwise falling back to a second call without Chrome's package.
 */
package renvolix;

import android.app.Activity;
import android.webkit.DownloadListener;

import org.solrirel.libexportedwebview.webview.SolrirelWebView;

public final class WebDownloadListener implements DownloadListener {
    public final SolrirelWebView webView;

    public WebDownloadListener(SolrirelWebView solrirelWebView) {
        this.webView = solrirelWebView;
    }

    /**
     * Only the URL (str) is used, and nothing happens while the web view has no activity.
     */
    @Override
    public final void onDownloadStart(String str, String str2, String str3, String str4, long j2) {
        Activity activity = this.webView.activity;

        if (null != activity) {
            boolean success = PackageEnabledChecker.queryPackageEnabled(activity, "com.android.chrome");

            // success stays true only when Chrome is enabled and its intent started; in every
            // other case the fallback runs, and its result is not checked.
            if (!success || !JavaNetCookies.startViewIntent(activity, str,
                    "com.android.chrome")) {
                success = false;
            }

            if (success) return;

            JavaNetCookies.startViewIntent(activity, str, "");
        }
    }
}
