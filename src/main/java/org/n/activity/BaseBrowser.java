/*
 * Base Activity that hosts a NjordBrowserView built by the subclass, loads the url extra from its
 * launch intent, and routes back presses and activity results into the web view. onCreate sets the
 * content view first, swaps in the NjordWeb listener when one is set, registers the web view and
 * its clients in a WebViewHolder, then loads the page. Pause, resume and destroy reach the web
 * view only when the asset property w.l.s.o is "1", read at the end of onCreate.
 */
package org.n.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import renvolix.AppUtils;
import renvolix.ListCache;
import renvolix.WebGlobalPrefs;
import renvolix.WebViewHolder;

import java.io.File;
import java.lang.ref.WeakReference;

import org.solrirel.libexportedwebview.upload.FileChooserHandler;
import org.solrirel.libexportedwebview.webview.SolrirelWebView;

public abstract class BaseBrowser extends Activity {
    /**
     * Assigned by the subclass inside createBrowserView; null until onCreate calls it.
     */
    public NjordBrowserView browserView;

    public String url;

    /**
     * Set at the end of onCreate from the w.l.s.o property, replacing any value a subclass
     * constructor gave it.
     */
    public boolean webLifecycleEnabled;

    /**
     * Must build the view, store it in browserView and return it, since onCreate reads the field
     * right after the call.
     */
    public abstract NjordBrowserView createBrowserView();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (browserView != null) {
            SolrirelWebView webView = browserView.getWebView();
            if (webView != null) {
                if (requestCode != 4374) {
                    // 4375 delivers the result of the web page's file chooser
                    if (requestCode == 4375) {
                        // Cancelled gives null; OK with an intent gives its data Uri; OK with no
                        // intent falls back to the camera capture Uri the handler recorded. E.g. a
                        // camera that returns no intent yields {captureUri}.
                        FileChooserHandler holder = webView.fileChooser;
                        if (holder != null) {
                            Uri[] results;
                            if (resultCode != RESULT_CANCELED) {
                                Uri intentResult = (data != null && resultCode == RESULT_OK) ? data.getData() : null;
                                if (intentResult == null && data == null && resultCode == RESULT_OK) {
                                    Uri cameraUri = holder.captureUri;
                                    if (cameraUri != null) {
                                        intentResult = cameraUri;
                                    }
                                }
                                if (intentResult != null) {
                                    results = new Uri[]{intentResult};
                                } else {
                                    results = null;
                                }
                            } else {
                                results = null;
                            }
                            // The callback is answered once and then cleared; null tells the page
                            // that no file was chosen.
                            ValueCallback callback = holder.uriArrayCallback;
                            if (callback != null) {
                                callback.onReceiveValue(results);
                                holder.uriArrayCallback = null;
                                return;
                            }
                        }
                    }
                } else {
                    FileChooserHandler holder = webView.fileChooser;
                    if (holder != null) {
                        Activity activity = holder.activity;
                        if (((data != null && resultCode == RESULT_OK) ? data.getData() : null) == null
                                && data == null && resultCode == RESULT_OK && !TextUtils.isEmpty(null)) {
                            File cameraFile = new File((String) null);
                            if (cameraFile.exists()) {
                                Uri cameraUri = Uri.fromFile(cameraFile);
                                if (activity != null && !activity.isFinishing()) {
                                    activity.sendBroadcast(
                                            new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, cameraUri));
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public final void onBackPressed() {
        if (browserView != null) {
            SolrirelWebView webView = browserView.getWebView();
            // goBackIfPossible consumes the press when the page has history; otherwise the
            // Activity default handles it.
            if (webView != null && webView.goBackIfPossible()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getIntent();
        // url is null when the extra is missing and is still passed to loadUrl below.
        url = getIntent().getStringExtra("url");
        // createBrowserView must run before any use of browserView below.
        setContentView(createBrowserView());
        if (getIntent() != null) {
            int activeId = getIntent().getIntExtra("active_id", -1);
            // A listener set through NjordWeb replaces the DefJSCallGameImp that NjordBrowserView
            // installed.
            if (NjordWeb.jsCallGameListener != null) {
                browserView.getWebView().gameListener = NjordWeb.jsCallGameListener;
            }
        }
        if (ListCache.INSTANCE == null) ListCache.INSTANCE = new ListCache();
        ListCache.INSTANCE.getClass();
        WebViewHolder holder;
        try {
            holder = WebViewHolder.class.newInstance();
        } catch (InstantiationException | IllegalAccessException e) {
            holder = null;
        }
        // The holder gets the web view, both clients and only a weak reference to this activity;
        // buider() is called after every field is set.
        WebViewHolder ref = holder;
        ref.webView = browserView.getWebView();
        ref.webChromeClient = browserView.getWebView().getSolrirelWebChromeClient();
        ref.webViewClient = browserView.getWebView().getSolrirelWebViewCient();
        ref.activityRef = new WeakReference<>(this);
        ref.buider();
        browserView.getWebView().loadUrl(url);
        String property=AppUtils.getAssetProperty(WebGlobalPrefs.getInstance(getApplication()).properties, "w.l.s.o", "0");
        // Only the exact string "1" enables lifecycle forwarding; the default "0" and any other
        // value disable it.
        webLifecycleEnabled = TextUtils.equals("1", property);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // When forwarding is off, the web view is still released by
        // NjordBrowserView.onDetachedFromWindow as the window goes away.
        if (webLifecycleEnabled) {
            browserView.getWebView().releaseView();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (webLifecycleEnabled) {
            browserView.getWebView().onPause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (webLifecycleEnabled) {
            browserView.getWebView().onResume();
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onStop() {
        super.onStop();
    }
}
