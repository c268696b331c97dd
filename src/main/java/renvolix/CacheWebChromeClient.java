package renvolix;

import android.webkit.WebChromeClient;

/**
 * The chrome client that WebViewFactory gives each pooled web view; no caller asks more of it
 * than the platform client does.
 */
public final class CacheWebChromeClient extends WebChromeClient {
}
