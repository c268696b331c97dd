/*
 * Base activity that shows a web page at a URL built from the launching intent. onCreate lays out
 * a web layer under an overlay layer, chooses either a pooled ProcessorSource view or a plain
 * WebView from a remote config long, enables JavaScript and DOM storage, and exposes a bridge tied
 * to this activity. It then resolves the URL, raises a stored click counter, runs the subclass's
 * prepareContent and loads the URL. onResume forwards to the pooled view kind, and onDestroy
 * dismisses the dialog and destroys the web view.
 */
package org.syvato.billing.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import renvolix.AdUtils;
import renvolix.BasicWebViewClient;
import renvolix.BillingStateStore;
import renvolix.CacheWebViewClient;
import renvolix.ConfigHolder;
import renvolix.ContextWrapperPool;
import renvolix.DownloadEvents;
import renvolix.Encryptor;
import renvolix.FirebaseConfig;
import renvolix.KeyBackListener;
import renvolix.LazyValue;
import renvolix.MultiCallbackHolder;
import renvolix.MultiRoleHolder;
import renvolix.ProcessorSource;
import renvolix.WebJsBridge;

import org.syvato.billing.base.BillingSettings;
import org.syvato.billing.base.PreferenceStore;

public abstract class WebAc extends Activity {
    static {
        AdUtils.combinePaths("", "");
        AdUtils.combinePaths("", "");
        AdUtils.combinePaths("", "");
        AdUtils.combinePaths("", "");
    }

    /**
     * These are intent extra keys read in onCreate, and only the value under urlExtraKey is kept.
     */
    public final static String firstExtraKey = Encryptor.concatenate(
        DownloadEvents.text(""), DownloadEvents.text(""));
    public final static String secondExtraKey = Encryptor.concatenate(
        DownloadEvents.text(""), DownloadEvents.text(""));
    public final static String urlExtraKey = Encryptor.concatenate(
        DownloadEvents.text(""), DownloadEvents.text(""));
    public final static String flagExtraKey = Encryptor.concatenate(
        DownloadEvents.text(""), DownloadEvents.text(""));

    /**
     * The tags for the web container and for the overlay container.
     */
    public final static String firstLayerTag = Encryptor.concatenate(
        DownloadEvents.text(""), DownloadEvents.text(""));
    public final static String secondLayerTag = Encryptor.concatenate(
        DownloadEvents.text(""), DownloadEvents.text(""));

    static {
        AdUtils.combinePaths("", "");
    }

    public WebView webView;
    public FrameLayout rootLayout;
    public FrameLayout webContainer;
    public FrameLayout overlayContainer;

    // when set, the back key is ignored
    public boolean backBlocked;
    /**
     * Set in onCreate from the intent extra with a built suffix appended, or to a built fallback
     * when the extra is absent.
     */
    public String url;

    public AlertDialog dialog;
    public View loadedFailView;

    /**
     * Back never reaches super, so this method does not finish the activity. Unless back is
     * blocked, the web view loads a fixed built string.
     */
    @Override
    public final void onBackPressed() {
        if (backBlocked) {
            return;
        }
        String str = Encryptor.concatenate(DownloadEvents.text(""),
            DownloadEvents.text(""));
        webView.loadUrl(str);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike WebShareAc, this class sets no full-screen flags and no status bar color.
        rootLayout = new FrameLayout(this);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer = new FrameLayout(this);
        webContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.setTag(firstLayerTag);
        rootLayout.addView(webContainer);
        overlayContainer = new FrameLayout(this);
        overlayContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        overlayContainer.setTag(secondLayerTag);
        // The overlay is added after the web container, so it draws above it, and this class never
        // hides it.
        rootLayout.addView(overlayContainer);
        FirebaseConfig.getInstance();
        WebView newWebView;
        // Only a config value of exactly 2 selects the pooled view, and the default 1 or any other
        // value gives a plain WebView.
        if (FirebaseConfig.getLong(ConfigHolder.webViewTypeKey, 1L) == 2L) {
            ContextWrapperPool.INSTANCE.getLock();
            ProcessorSource processorView = ContextWrapperPool.obtainWrapper(this);
            newWebView = processorView;
            MultiCallbackHolder holder = new MultiCallbackHolder();
            holder.target = new MultiRoleHolder(this);
            // The pooled view gets a cache client whose holder targets this activity, in place of
            // the plain client used below.
            processorView.setCustomWebViewClient(new CacheWebViewClient(holder));
        } else {
            newWebView = new WebView(this);
            newWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            newWebView.setWebViewClient(new BasicWebViewClient(this));
        }
        webView = newWebView;
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        // The bridge receives this activity as both of its arguments and is registered before any
        // page loads.
        webView.addJavascriptInterface(new WebJsBridge(this, this), Encryptor.concatenate(
            DownloadEvents.text(""),
            DownloadEvents.text("")));
        // Differs from the back-key listener in WebShareAc only in the integer 1.
        webView.setOnKeyListener(new KeyBackListener(this, 1));
        webContainer.addView(webView);
        setContentView(rootLayout);
        // The values of three of the four extras are read and discarded, and only the URL extra is
        // kept.
        getIntent().getStringExtra(firstExtraKey);
        getIntent().getStringExtra(secondExtraKey);
        url = getIntent().getStringExtra(urlExtraKey);
        getIntent().getBooleanExtra(flagExtraKey, false);
        // A missing URL extra gives a built default. Otherwise the built suffix is appended, so a
        // passed page URL always ends with that suffix.
        if (url == null) {
            url = Encryptor.concatenate(DownloadEvents.text(""),
                DownloadEvents.text(""));
        } else {
            url += Encryptor.concatenate(DownloadEvents.text(""),
                DownloadEvents.text(""));
        }
        BillingStateStore.getInstance(this);
        // increments the stored click count by one
        PreferenceStore store = new BillingSettings(this);
        String clickKey = BillingSettings.CLICK;
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        // A missing key or null preferences counts as 0, so the first launch stores 1.
        store.saveLong(clickKey, (preferences != null ? preferences.getLong(clickKey, 0L) : 0L) + 1L);
        // the page's own content, then the page at url (the decompiler lost this tail)
        prepareContent();
        // The URL loads only after prepareContent, so the subclass has set up its content first.
        webView.loadUrl(url);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // the certificate question and the web view go with the page (the decompiler lost this body)
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The view is removed from its container before destroy.
        webContainer.removeView(webView);
        webView.destroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the pooled view kind receives onResume.
        if (webView instanceof ProcessorSource) {
            ((ProcessorSource) webView).onResume();
        }
    }

    /**
     * Called in onCreate after the click count is saved and before the URL loads.
     */
    public abstract void prepareContent();

    public void setLoadedFailView(View loadedFailView) {
        this.loadedFailView = loadedFailView;
    }
}
