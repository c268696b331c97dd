package org.solrirel.libexportedwebview.webview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import renvolix.ToastUtils2;
import renvolix.WebDownloadListener;
import renvolix.FullscreenContainer;
import org.solrirel.libexportedwebview.upload.FileChooserHandler;
import renvolix.SolrirelChromeClient;

import org.solrirel.libexportedwebview.widgets.BrowserProgressBar;

/**
 * The exported-webview library's web view (the first commit holds only its upload helpers and R):
 * written from its callers. It keeps the state that its chrome client (SolrirelChromeClient type 1)
 * and its page client (SolrirelWebViewClient) work on: the hosting activity, the progress bar, the
 * error view (maskView, shown once a page ends in error), the page's file chooser and the full-screen
 * custom view. Downloads go to WebDownloadListener. ActivityWebView extends it.
 */
public class SolrirelWebView extends WebView {
    public static final FrameLayout.LayoutParams FULLSCREEN_PARAMS =
            new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

    public Activity activity;
    public DefaultBrowserCallback callback;
    public BrowserProgressBar progressBar;
    public String pendingLoad;
    public View maskView;
    public boolean maskVisible;
    public boolean hideProgress;
    public boolean landscapeFullscreen;
    public FileChooserHandler fileChooser;
    public View customView;
    public FullscreenContainer fullscreenContainer;
    public WebChromeClient.CustomViewCallback customViewCallback;
    public int originalOrientation;
    public final SolrirelChromeClient solrirelWebChromeClient;
    public final SolrirelWebViewClient solrirelWebViewCient;

    public SolrirelWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Context base = context;
        while (!(base instanceof Activity) && base instanceof ContextWrapper) {
            base = ((ContextWrapper) base).getBaseContext();
        }
        activity = base instanceof Activity ? (Activity) base : null;
        solrirelWebChromeClient = new SolrirelChromeClient(this, 1);
        solrirelWebViewCient = new SolrirelWebViewClient(this);
        setWebChromeClient(solrirelWebChromeClient);
        setWebViewClient(solrirelWebViewCient);
        setDownloadListener(new WebDownloadListener(this));
    }

    public SolrirelChromeClient getSolrirelWebChromeClient() {
        return solrirelWebChromeClient;
    }

    public SolrirelWebViewClient getSolrirelWebViewCient() {
        return solrirelWebViewCient;
    }

    public void setBrowserCallback(DefaultBrowserCallback callback) {
        this.callback = callback;
    }

    public void setProgressBar(BrowserProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void setErrorView(View errorView) {
        this.maskView = errorView;
    }

    /** Steps back in the page history; false when there is none, so the screen handles back itself. */
    public boolean goBackIfPossible() {
        if (canGoBack()) {
            goBack();
            return true;
        }
        return false;
    }

    /** Undoes SolrirelChromeClient.onShowCustomView: the full-screen container goes, the orientation returns. */
    public void hideCustomView() {
        if (customView == null) {
            return;
        }
        ToastUtils2.setFullScreen(activity.getWindow(), false);
        ((FrameLayout) activity.getWindow().getDecorView()).removeView(fullscreenContainer);
        fullscreenContainer = null;
        customView = null;
        if (customViewCallback != null) {
            customViewCallback.onCustomViewHidden();
            customViewCallback = null;
        }
        activity.setRequestedOrientation(originalOrientation);
    }
}
