/*
 * Runnable with two jobs on a PageSession's WebView. Kind 0 passes the current page to
 * AppContext.handlePage once per URL. Any other kind wipes WebView icons, web storage and cached
 * files.
 */
package renvolix;

import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebIconDatabase;
import android.webkit.WebStorage;
import android.webkit.WebView;

import java.io.File;

public final class WebViewCacheCleaner implements Runnable {
    public final int kind;
    public final PageSession host;

    public WebViewCacheCleaner(PageSession pageSession, int i) {
        this.kind = i;
        this.host = pageSession;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                PageSession pageSession = this.host;
                WebView webView = pageSession.webView;
                if (webView != null) {
                    String url = webView.getUrl();
                    if (!TextUtils.isEmpty(url)) {
                        // Dropping the fragment makes page#a and page#b count as one URL.
                        if (url.contains("#")) {
                            url = url.split("#")[0];
                        }
                        // handlePage runs when the URL has no cache entry or its entry is false;
                        // the entry is then set to true under the session's lock, so later runs
                        // for that URL stop here.
                        if (pageSession.cache.containsKey(url) ? !((Boolean) pageSession.cache.get(url)).booleanValue() : true) {
                            synchronized (pageSession) {
                                pageSession.cache.put(url, Boolean.TRUE);
                            }
                            AppContext.handlePage(pageSession.webView);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            default:
                // This branch needs host.webView to be non-null, since it takes the context from
                // it.
                Context context = this.host.webView.getContext();
                try {
                    // Icon and storage clearing each have their own try, so a failure in one does
                    // not skip the next.
                    WebIconDatabase.getInstance().removeAllIcons();
                } catch (Exception unused) {
                }
                try {
                    WebStorage.getInstance().deleteAllData();
                } catch (Exception unused2) {
                }
                try {
                    File cacheDir = context.getCacheDir();
                    File file = null;
                    if (cacheDir != null && cacheDir.exists()) {
                        file = cacheDir.getParentFile();
                        AppContext.deleteFiles(cacheDir.getAbsolutePath());
                    }
                    // app_webview/Cache is looked up under the cache directory's parent, and only
                    // when the cache directory exists, because file stays null otherwise.
                    if (file != null && file.exists()) {
                        File file2 = new File(file, "app_webview");
                        if (file2.exists()) {
                            File file3 = new File(file2, "Cache");
                            if (file3.exists()) {
                                AppContext.deleteFiles(file3.getAbsolutePath());
                            }
                        }
                    }
                    return;
                } catch (Exception unused3) {
                    return;
                }
        }
    }
}
