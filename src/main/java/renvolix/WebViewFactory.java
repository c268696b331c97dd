/*
 * Holds a lazily created shared object and pool settings, and builds ProcessorSource views wired
 * to caching chrome and page clients.
 */
package renvolix;

import android.content.MutableContextWrapper;

public final class WebViewFactory {
    /**
     * Created once, on first use, with synchronized initialization.
     */
    public final static Object LOCK =
            Lazies.lazy(
                LazyMode.SYNCHRONIZED,
                LazyInitializer.INSTANCE
            );

    public final byte[] poolLock;
    public int maxPoolSize;
    public ProcessorSource[] webViews;

    public WebViewFactory() {
        super();
        poolLock = new byte[0];
        // Caps the pool at three: 8 processors give 3 and 2 give 2.
        maxPoolSize = Integer.min(
            Runtime.getRuntime().availableProcessors(),
            3
        );
    }

    /**
     * Each new view gets a fresh CacheWebChromeClient and a CacheWebViewClient built with null.
     */
    public static ProcessorSource createWebView(MutableContextWrapper wrapper) {
        ProcessorSource webView = new ProcessorSource(wrapper);
        CacheWebChromeClient client = new CacheWebChromeClient();
        webView.setWebChromeClient(client);
        CacheWebViewClient pageClient = new CacheWebViewClient(null);
        webView.setWebViewClient(pageClient);
        return webView;
    }
}
