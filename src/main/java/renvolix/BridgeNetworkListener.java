package renvolix;

import android.content.Context;
import android.webkit.WebView;

/**
 * The H5 page bridge's connectivity listener (the watcher's target that H5Activity sets, the role of
 * ActionDispatcher kind 27): each CONNECTIVITY_CHANGE that NetworkChangeReceiver hands on (context,
 * intent) tells the bridge's page whether the network is there, through its WebView's network state
 * (the page's navigator.onLine and its online/offline events).
 */
public final class BridgeNetworkListener implements BinaryCallback {
    public final WebViewHolder2 bridge;

    public BridgeNetworkListener(WebViewHolder2 bridge) {
        this.bridge = bridge;
    }

    @Override
    public Object invoke(Object context, Object intent) {
        WebView webView = bridge.webView;
        if (webView != null) {
            webView.setNetworkAvailable(NetworkUtils.isNetworkAvailable((Context) context));
        }
        return kotlin.Unit.INSTANCE;
    }
}
