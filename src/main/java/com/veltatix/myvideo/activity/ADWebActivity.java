/*
 * Shows a web page in a WebView, using the address passed in the "uri" intent extra. onCreate
 * reads that address and turns on JavaScript, DOM storage, wide viewport and overview mode, then
 * sets an SslWebViewClient before loading. The close icon and the action bar's up arrow are the
 * ways out. onPause and onResume pass through to the WebView, and onDestroy empties, detaches and
 * destroys it, then clears the field.
 */
package com.veltatix.myvideo.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.ActionBar;

import com.garrilia.story.base.activity.BaseActivity;

import renvolix.SslWebViewClient;

public final class ADWebActivity extends BaseActivity {

   /**
    * Null before onCreate and again after onDestroy, so each lifecycle method checks it before
    * use.
    */
   public WebView webView = null;
   /**
    * Taken from the "uri" extra; while it is null, nothing is loaded and the page stays blank.
    */
   public String url = null;

   /**
    * Has the View.OnClickListener shape so it can be bound as this::finishAc to the close icon.
    */
   public final void finishAc(final View view) {
      this.finish();
   }

   @Override
   public final void onCreate(final Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(com.garrilia.story.android.R.layout.activity_adweb);
      // Both the intent and its extras must exist; otherwise url keeps its null default.
      if (this.getIntent() != null && this.getIntent().getExtras() != null) {
         String uri;
         if (this.getIntent().getExtras() != null) {
            uri = this.getIntent().getExtras().getString("uri");
         } else {
            uri = null;
         }

         this.url = uri;
         if (this.getIntent().getExtras() != null) {
            this.getIntent().getExtras().getString("fromsource_h5");
         }
      }

      this.webView = (WebView)this.findViewById(com.garrilia.story.android.R.id.web_view);
      if (this.getSupportActionBar() != null) {
         ActionBar actionBar = this.getSupportActionBar();
         if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
         }
      }

      final WebView settingsWebView = this.webView;
      WebSettings settings;
      if (settingsWebView != null) {
         settings = settingsWebView.getSettings();
      } else {
         settings = null;
      }

      if (settings != null) {
         settings.setDomStorageEnabled(true);
      }

      if (settings != null) {
         // An https page may not pull in http subresources.
         settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
      }

      if (settings != null) {
         settings.setJavaScriptEnabled(true);
      }

      if (settings != null) {
         settings.setBlockNetworkImage(false);
      }

      if (settings != null) {
         settings.setCacheMode(1);
      }

      if (settings != null) {
         settings.setDomStorageEnabled(true);
      }

      if (settings != null) {
         settings.setSaveFormData(false);
      }

      if (settings != null) {
         settings.setUseWideViewPort(true);
      }

      if (settings != null) {
         settings.setLoadWithOverviewMode(true);
      }

      this.findViewById(com.garrilia.story.android.R.id.iv_close).setOnClickListener(this::finishAc);
      final WebView clientWebView = this.webView;
      if (clientWebView != null) {
         // The client is set before loadUrl so that the first navigation already goes through it.
         clientWebView.setWebViewClient(new SslWebViewClient());
      }

      if (this.url != null && this.webView != null) {
         String loadUrl = this.url;
         final WebView loadWebView = this.webView;
         if (loadWebView != null) {
            loadWebView.loadUrl(loadUrl);
         }
      }

   }

   @Override
   public final void onDestroy() {
      if (this.webView != null) {
         final WebView blankWebView = this.webView;
         if (blankWebView != null) {
            // Swaps the current page for an empty HTML document before teardown, so the old
            // content is gone first.
            blankWebView.loadDataWithBaseURL((String)null, "", "text/html", "utf-8", (String)null);
         }

         final Object tagView = this.webView;
         if (tagView != null) {
            ((View)tagView).setTag((Object)null);
         }

         final WebView historyWebView = this.webView;
         if (historyWebView != null) {
            historyWebView.clearHistory();
         }

         final Object parentView = this.webView;
         ViewParent parent;
         if (parentView != null) {
            parent = ((View)parentView).getParent();
         } else {
            parent = null;
         }

         ((ViewGroup)parent).removeView((View)this.webView);
         // The view has been taken out of its parent by now, so destroy() runs on a detached
         // WebView.
         final WebView destroyWebView = this.webView;
         if (destroyWebView != null) {
            destroyWebView.destroy();
         }

         // After this, the null checks in onPause and onResume turn any later call into a no-op.
         this.webView = null;
      }

      super.onDestroy();
   }

   @Override
   public final void onPause() {
      final WebView pauseWebView = this.webView;
      if (pauseWebView != null) {
         // Lets the WebView pause its own work while the activity is hidden; onResume below undoes
         // it.
         pauseWebView.onPause();
      }

      super.onPause();
   }

   @Override
   public final void onResume() {
      final WebView resumeWebView = this.webView;
      if (resumeWebView != null) {
         resumeWebView.onResume();
      }

      super.onResume();
   }
}
