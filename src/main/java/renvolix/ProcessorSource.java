package renvolix;

import android.content.MutableContextWrapper;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The pooled web view of WebViewFactory. It is built on a MutableContextWrapper, so that
 * ContextWrapperPool can hand it to another activity by swapping the wrapper's base context.
 */
public final class ProcessorSource extends WebView {

    public ProcessorSource(MutableContextWrapper context) {
        super(context);
    }

    /**
     * The screen that takes the view from the pool puts its own client in place of the pool's.
     */
    public void setCustomWebViewClient(WebViewClient client) {
        setWebViewClient(client);
    }
}
