/*
 * Mutable holder for one WebView plus its callback, cache, loader, scheduler, session and
 * timestamp, all null or zero until assigned.
 */
package renvolix;

import android.webkit.WebView;

import java.util.HashMap;

public final class WebViewHolder2 extends HolderBase {
    public WebCallback callback;
    public HashMap cache;
    public WebView webView;
    public WebViewHolder loader;
    public StoryWrapper scheduler;
    public long timestamp;
    public TaskDispatcher session;
}
