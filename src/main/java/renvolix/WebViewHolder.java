package renvolix;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.n.activity.ActivityWebView;

public final class WebViewHolder {
    public ActivityWebView webView;
    public WebViewHolder2 bridge;
    public ArrayList entries;
    public NetworkAdHelper jsRegistry;
    public WeakReference activityRef;
    public WebViewClient webViewClient;
    public WebChromeClient webChromeClient;

    public void release() {
        final WebViewHolder2 h5Bridge = this.bridge;
        if (h5Bridge != null) {
            // The bridge's web view reference is cleared before any receiver is unregistered.
            h5Bridge.webView = null;
            final TaskDispatcher session = h5Bridge.session;
            if (session != null) {
                final Context context = h5Bridge.loader.getContext();
                // Unregister only when a receiver exists and a context is available.
                if ((android.content.BroadcastReceiver) session.payload != null && context != null) {
                    context.getApplicationContext().unregisterReceiver((android.content.BroadcastReceiver) session.payload);
                }
            }
        }
        final NetworkAdHelper jsHelper = this.jsRegistry;
        if (jsHelper != null) {
            final Iterator iterator = ((LinkedHashMap) jsHelper.primary).entrySet().iterator();
            while (iterator.hasNext()) {
                final Map.Entry entry = (Map.Entry) iterator.next();
                ((PluginHandler) entry.getValue()).getClass();
            }
        }
    }

    public Activity getActivity() {
        // The referent may already be cleared, so this can return null. activityRef must be set
        // before calling.
        return (Activity) this.activityRef.get();
    }

    /**
     * The page's activity, or null once it is gone; the bridge and the plugins run in it.
     */
    public Context getContext() {
        return this.activityRef == null ? null : (Context) this.activityRef.get();
    }

    /**
     * Names that are null or empty are ignored. The class name is stored, not the class object,
     * and entries must already exist.
     */
    public void addEntry(Class clsCls, String name) {
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(name)) {
            final String clsName = clsCls.getName();
            final KeyValuePair entry = new KeyValuePair();
            entry.key = name;
            entry.value = clsName;
            this.entries.add(entry);
        }
    }


}
