/*
 * FrameLayout holding an ActivityWebView with its progress bar and an error view, built by
 * initView from either constructor. The error view starts hidden, is handed to the web view, and
 * can be swapped through setCustomErrorView. The view installs DefJSCallGameImp as the default
 * listener and destroys the web view when it leaves its window.
 */
package org.n.activity;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garrilia.story.android.R;

import renvolix.WebGlobalPrefs;
import renvolix.ClickDispatcher2;

import org.solrirel.libexportedwebview.widgets.BrowserProgressBar;

public class NjordBrowserView extends FrameLayout {

    public ActivityWebView webView;

    public View errorView;
    public NjordBrowserView(Activity activity) {
        super(activity);
        initView(activity);
    }

    public NjordBrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflates into this layout, so njord_webview_component must contain lite_webview and
        // browser_progress_bar.
        View.inflate(context, R.layout.njord_webview_component, this);
        webView = findViewById(R.id.lite_webview);
        BrowserProgressBar progressBar = findViewById(R.id.browser_progress_bar);
        webView.setProgressBar(progressBar);
        // Added after the inflated content, so the FrameLayout draws it on top of the web view.
        errorView = LayoutInflater.from(getContext()).inflate(R.layout.tersearch_error_view, null);
        errorView.setVisibility(GONE);
        addView(errorView);
        webView.setErrorView(errorView);

        View error_retry_view = errorView.findViewById(R.id.error_retry_view);
        if (error_retry_view != null) {
            error_retry_view.setOnClickListener(new ClickDispatcher2(this, 16));
        }
        WebGlobalPrefs.init(context.getApplicationContext());
        webView.gameListener = new DefJSCallGameImp();
    }

    /**
     * Removes the current error view before adding the new one, which starts hidden like the
     * default.
     */
    public void setCustomErrorView(View errorView) {
        removeView(this.errorView);
        this.errorView = errorView;
        this.errorView.setVisibility(View.GONE);
        addView(this.errorView);
        webView.setErrorView(errorView);
    }

    public ActivityWebView getWebView(){
        return  webView;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (webView != null) {
            // Detaching destroys the web view, so this view can't be shown again afterwards.
            webView.releaseView();
        }
    }
}
