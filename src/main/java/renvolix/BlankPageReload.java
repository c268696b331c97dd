package renvolix;

import android.webkit.WebView;

/**
 * TaskRunnable2's follow-up to its blank-screen check of a pooled web view (posted to the view's UI thread
 * when every sampled row is the top-left pixel's colour): the page is loaded again.
 */
public final class BlankPageReload implements Runnable {
    public final WebView view;

    public BlankPageReload(WebView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        this.view.reload();
    }
}
