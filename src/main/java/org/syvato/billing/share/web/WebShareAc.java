/*
 * Base activity that shows one web view inside a two-layer frame layout, drawn full screen behind
 * a transparent status bar. onCreate picks the kind of web view from a remote config long: a value
 * of 2 takes a pooled ProcessorSource view with a cache-backed client, and any other value gives a
 * plain WebView that prefers cached content. Both kinds get JavaScript, DOM storage and a bridge
 * whose callback points back at this activity. Subclasses fill prepareContent before the overlay
 * layer is hidden, and then onContentReady runs.
 */
package org.syvato.billing.share.web;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import renvolix.AdUtils;
import renvolix.BasicWebViewClient;
import renvolix.CacheWebViewClient;
import renvolix.ConfigHolder;
import renvolix.ContextWrapperPool;
import renvolix.DownloadEvents;
import renvolix.Encryptor;
import renvolix.FirebaseConfig;
import renvolix.InsCtx;
import renvolix.KeyBackListener;
import renvolix.LazyValue;
import renvolix.ObjectHolder2;
import renvolix.ProcessorSource;
import renvolix.TypedHolder;
import renvolix.WebShareJsBridge;
import renvolix.WebShareLauncher;

public abstract class WebShareAc extends Activity {
    static {
        AdUtils.combinePaths("", "");
        AdUtils.combinePaths("", "");
    }

    /**
     * Tag set on the web view's container in onCreate.
     */
    public final static String firstLayerTag = Encryptor.concatenate(
        DownloadEvents.text(""), DownloadEvents.text(""));
    /**
     * Tag set on the overlay container, which sits above the web layer.
     */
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

    public AlertDialog dialog;
    public View loadedFailView;

    /**
     * Back is never passed to super here, so this method does not finish the activity. Unless back
     * is blocked, the web view loads a fixed built string and the page handles the key.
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
        // Lets the content draw behind the status bar, which the next line makes transparent.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        rootLayout = new FrameLayout(this);
        rootLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer = new FrameLayout(this);
        webContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        webContainer.setTag(firstLayerTag);
        // webContainer is added before overlayContainer, so the overlay draws on top of the web
        // view.
        rootLayout.addView(webContainer);
        overlayContainer = new FrameLayout(this);
        overlayContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT));
        overlayContainer.setTag(secondLayerTag);
        rootLayout.addView(overlayContainer);
        FirebaseConfig.getInstance();
        WebView newWebView;
        // The config value defaults to 1, so the pooled view is used only when the config returns
        // exactly 2.
        if (FirebaseConfig.getLong(ConfigHolder.webViewTypeKey, 1L) == 2L) {
            ContextWrapperPool.INSTANCE.getLock();
            ProcessorSource processorView = ContextWrapperPool.obtainWrapper(this);
            newWebView = processorView;
            ObjectHolder2 holder = new ObjectHolder2();
            holder.holder = new InsCtx(this);
            processorView.setCustomWebViewClient(new CacheWebViewClient(holder));
        } else {
            newWebView = new WebView(this);
            // The plain view serves a cached page when one exists and uses the network only
            // otherwise.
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
        WebShareJsBridge jsBridge = new WebShareLauncher(this);
        // The bridge's callback is bound back to this activity before the bridge is exposed to
        // page script.
        jsBridge.callback = new TypedHolder(this, 26);
        // Registered before the view is attached and before any page loads, so scripts can reach
        // it on their first page.
        webView.addJavascriptInterface(jsBridge, Encryptor.concatenate(
            DownloadEvents.text(""),
            DownloadEvents.text("")));
        webView.setOnKeyListener(new KeyBackListener(this, 2));
        webContainer.addView(webView);

        // The content view is set before prepareContent runs, so subclasses work on an attached
        // layout, and the overlay is hidden only after they have filled it.
        setContentView(rootLayout);
        prepareContent();
        overlayContainer.setVisibility(View.GONE);
        onContentReady();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // the certificate question and the web view go with the page (the decompiler lost this body)
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // The view is removed from its container before destroy, so the destroyed view no longer
        // sits in the hierarchy.
        webContainer.removeView(webView);
        webView.destroy();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Only the pooled view kind receives the resume call, and a plain WebView is left alone.
        if (webView instanceof ProcessorSource) {
            ((ProcessorSource) webView).onResume();
        }
    }

    /**
     * Called during onCreate after the layout is set and before the overlay layer is hidden.
     */
    public abstract void prepareContent();

    /**
     * Called last in onCreate, after the overlay has been hidden.
     */
    public abstract void onContentReady();

    public abstract void onLoadFailed();

    public void setLoadedFailView(View loadedFailView) {
        this.loadedFailView = loadedFailView;
    }
}
