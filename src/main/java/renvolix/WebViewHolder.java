/*
 * Holds a web view, its clients, the activity and plugin entries, and wires them into a JavaScript
 * bridge. Callers set the public fields and call addEntry, then buider creates the bridge, the
 * plugin registry and the native window interface. release later detaches the bridge from the web
 * view and unregisters the connectivity receiver that buider may have registered. activityRef is
 * weak, so the activity may be gone by the time a context is needed.
 */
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

    /**
     * Each step checks for null, so calling this before buider does nothing. Unregistering goes
     * through the application context, as registration did, and is skipped when the weak activity
     * reference has cleared.
     */
    public void release() {
        final WebViewHolder2 h5Bridge = this.bridge;
        if (h5Bridge != null) {
            h5Bridge.webView = null;
            final TaskDispatcher session = h5Bridge.session;
            if (session != null) {
                final Context context = h5Bridge.loader.getContext();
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

    /**
     * Unlike getContext, this assumes activityRef is set; a cleared reference yields null.
     */
    public Activity getActivity() {
        return (Activity) this.activityRef.get();
    }

    /**
     * The page's activity, or null once it is gone; the bridge and the plugins run in it.
     */
    public Context getContext() {
        return this.activityRef == null ? null : (Context) this.activityRef.get();
    }

    /**
     * Records the class name under the given name for buider to register; entries must already be
     * a list, and an empty or null name is ignored.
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



    /**
     * Builds the page bridge over the web view, clients and activity set on this holder, as
     * H5Activity does it step by step: the bridge state, the plugin registry, the bridge's chrome
     * and page clients over the holder's own, the callback chain, the "_nativeWindow" interface,
     * the connectivity receiver (when the permission is held) and the registry's plugins
     * (BasePlugin and the entries added before). The entries are dropped afterwards.
     */
    public void buider() {
        WebViewHolder2 newBridge = new WebViewHolder2();
        newBridge.cache = new java.util.HashMap();
        newBridge.session = new TaskDispatcher(14);
        this.bridge = newBridge;
        NetworkAdHelper registry = new NetworkAdHelper(13, false);
        registry.primary = new LinkedHashMap<String, Object>();
        registry.client = new LinkedHashMap<String, Object>();
        this.jsRegistry = registry;
        newBridge.loader = this;
        newBridge.webView = this.webView;
        if (this.webView != null) {
            try {
                // Settings failures are swallowed so the clients and the interface are still
                // installed.
                this.webView.getSettings().setJavaScriptEnabled(true);
                this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            } catch (Exception ignored) {
            }
            BridgeChromeClient chromeClient = new BridgeChromeClient();
            // The holder's own clients become delegates of the bridge clients, so they must be set
            // on the holder before buider runs.
            chromeClient.delegate = this.webChromeClient;
            chromeClient.bridge = newBridge;
            this.webView.setWebChromeClient(chromeClient);
            this.webView.setWebViewClient(new BridgeWebViewClient(newBridge, this.webViewClient));
        }
        WebCallback chain = new WebCallback(newBridge);
        newBridge.callback = chain;
        chain.handlers.add(new DefaultJsHandler());
        registry.callbackChain = chain;
        StoryWrapper dispatcher = new StoryWrapper(5, false);
        dispatcher.source = registry;
        newBridge.scheduler = dispatcher;
        if (this.webView != null) {
            // Page scripts reach the dispatcher as window._nativeWindow; the registry behind it
            // gets its plugins further down, and only when a context exists.
            this.webView.addJavascriptInterface(new NativeWindowInterface(dispatcher), "_nativeWindow");
        }
        Context context = getContext();
        // 0 is PackageManager.PERMISSION_GRANTED. Without the permission or a context no receiver
        // is registered, and release then finds payload null and skips unregistering.
        if (context != null && androidx.core.content.ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_NETWORK_STATE") == 0) {
            TaskDispatcher watcher = newBridge.session;
            watcher.payload = new NetworkChangeReceiver(watcher);
            watcher.target = new BridgeNetworkListener(newBridge);
            android.content.IntentFilter filter = new android.content.IntentFilter();
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // Registered on the application context, not the activity; release must unregister
            // through that same context.
            context.getApplicationContext().registerReceiver((NetworkChangeReceiver) watcher.payload, filter);
        }
        if (context != null) {
            registry.third = context.getApplicationContext();
            registry.fourth = new PluginHost();
            // BasePlugin is instantiated here and stored under the key BasePlugin, while added
            // entries go into client unresolved, keyed by name; a later duplicate name replaces
            // the earlier entry.
            PluginHandler basePlugin = registry.createInstanceByName(BasePlugin.class.getName());
            if (basePlugin != null) {
                ((LinkedHashMap) registry.primary).put("BasePlugin", basePlugin);
            }
            if (this.entries != null) {
                for (Object item : this.entries) {
                    KeyValuePair entry = (KeyValuePair) item;
                    ((LinkedHashMap) registry.client).put(entry.key, entry);
                }
            }
        }
        // Entries are cleared and dropped even when no context was available, so with no activity
        // the added plugins are never registered.
        if (this.entries != null) {
            this.entries.clear();
        }
        this.entries = null;
    }
}
