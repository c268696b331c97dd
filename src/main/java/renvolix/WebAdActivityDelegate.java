/*
 * Drives an activity that shows an HTML ad full screen in a WebView with a close button on top.
 * onRestoreState reads the cache ID and ad bean from the launching Intent and takes the event
 * listener from CacheManager; onDestroy uses those fields to build the view tree, load the ad URL
 * and place the close button; onBackPressed steps back through the WebView's history. Missing data
 * is reported to the listener before the activity is finished.
 */
package renvolix;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.fb.ads.AudienceNetworkNativesActivity;

public final class WebAdActivityDelegate implements ActivityLifecycleListener {

    public boolean active;
    public String cacheId;
    public CustomWebView webView;
    public H5AdBean adBean;
    /**
     * False until the first layout build; only that first build delays the close button, later
     * builds by this delegate add it at once.
     */
    public boolean retryScheduled;

    public AdEventListener listener;

    @Override
    public final void onNewIntent(Intent intent, AudienceNetworkNativesActivity activity) {

    }

    @Override
    public final void onCreate(AudienceNetworkNativesActivity activity) {

    }

    @Override
    public final void onPause(AudienceNetworkNativesActivity activity) {
    }

    @Override
    public final void onResume(AudienceNetworkNativesActivity activity) {
    }

    @Override
    public final void onDestroy(AudienceNetworkNativesActivity activity) {
        // Without an ad bean there is no URL to load, so the listener, when present, gets error
        // 4001 and the activity closes before any view is built.
        if (adBean == null) {
            if (listener != null) listener.onAdFailed(NetworkAdHelper.createError("4001", null, null));
            activity.finish();
            return;
        }
        FrameLayout parent = new FrameLayout(SdkContext.getContext());
        parent.setId(View.generateViewId());
        FrameLayout.LayoutParams parentLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        parent.setLayoutParams(parentLayout);
        // Five grey stops then black give a background that stays grey and darkens only near the
        // bottom.
        GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, new int[]{0xFF8B8C8E, 0xFF8B8C8E, 0xFF8B8C8E, 0xFF8B8C8E, 0xFF8B8C8E, 0xFF000000});
        parent.setBackground(gradientDrawable);
        FrameLayout.LayoutParams webLayout = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        Context context = SdkContext.getContext();
        CustomWebView webView = new CustomWebView(context);
        WebSettings webSettings = webView.getSettings();
        webSettings.setSupportZoom(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        // Online the WebView uses its normal cache rules; offline it prefers cached content.
        if (NetworkUtils.isNetworkAvailable(context)) {
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }
        // When the app has a cache directory this also enables DOM storage and the database and
        // sets LOAD_DEFAULT again, so the offline LOAD_CACHE_ELSE_NETWORK choice stays only when
        // getCacheDir returns null.
        if (context.getCacheDir() != null) {
            webSettings.setDomStorageEnabled(true);
            webSettings.setDatabaseEnabled(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
        // This later call overrides the earlier true, so multiple-window support ends up off.
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.setWebChromeClient(new CustomWebChromeClient());
        webView.setWebViewClient(new AdWebViewClient(webView));
        this.webView = webView;
        this.webView.setEventListener(listener);
        this.webView.setLayoutParams(webLayout);
        // setWebChromeClient replaces the CustomWebChromeClient set above, so AdWebChromeClient is
        // the one in use.
        this.webView.setWebChromeClient(new AdWebChromeClient());
        this.webView.loadUrl(adBean.h5Url);
        parent.addView(this.webView);
        webView.setOnTouchListener(new TouchListener(this, 1));
        ConstraintLayout layout = new ConstraintLayout(activity);
        layout.setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT));
        layout.setId(View.generateViewId());
        parent.addView(layout);
        // The WebView fills the parent and the empty ConstraintLayout, added after it, sits over
        // it as the overlay that will hold the close button.
        activity.setContentView(parent);
        ConstraintSet set = new ConstraintSet();
        // Cloned before the close button exists; addCloseButton adds the view and then applies
        // constraints from this copy.
        set.clone(layout);
        GradientDrawable closeBackground = new GradientDrawable();
        DisplayMetrics ds = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(ds);
        // For example, a scaledDensity of 3 gives a 60 px corner radius.
        closeBackground.setCornerRadius((ds.scaledDensity) * 20f);
        closeBackground.setColor(Color.parseColor("#424242"));
        ImageView close = new ImageView(activity.getBaseContext());
        close.setId(View.generateViewId());
        // Close icon bitmap is decoded once and shared
        if (CloseIconCache.bitmap == null) {
            // The second check inside the lock skips decoding when another thread filled the cache
            // while this one waited.
            synchronized (CloseIconCache.class) {
                if (CloseIconCache.bitmap == null) {
                    byte[] iconBytes = Base64.decode("iVBORw0KGgoAAAANSUhEUgAAADUAAAAzCAMAAAAAYbBfAAAAnFBMVEUAAAAAAAAAAAAEBAQAAAAAAAAAAAAAAAAAAAD6+vr39/cAAAD8/Pz6+vpubm6WlpZycnJBQUH09PQAAACvr69jY2P4+PhlZWV5eXmLi4tJSUk+Pj5KSkr+/v7+/v77+/v6+vr4+Pj5+fn09PTOzs7j4+NcXFzPz882NjYAAABTU1OOjo7////////8/Pzq6ur5+fmRkZGOjo7///9eYrEYAAAAM3RSTlMAAgULDgkTGBXUwRHSvikeEiDDHRYV1iwkIR8jG/DfyrChm4s7NTIsKiIaDfzxvYR8QRuJpSDmAAABo0lEQVRIx+3W21LCMBAGYE02SSGAnEqpHAQFFTzb9383t0nTzUxImOHKcfyvmG2/7qSQDVf/+QW5NoleiBGXoO6SQphEPVQMYz/FyiFiT/cPU3eDV2Yvn9u9LYeKsXVV9abCMULvVbXCxwXKXJ1WmN5Ny6wRw35d38cU31jGG+ajO44PO63yvs981CuBxxQcu8R81JnrhJJLYhhCUoNgp9+h4FreOiY8NFASOKmwWdYyTO6QaeVU2AzZyLISoEVZs6pQBWx+7CYRNfNZp0XSIFJJlkIh01Itxg0qlEoiYqAzVbzV6PVroqTmglCccZCjptesoFYRQ9/a0luXBHEOWZUbNBsbVlKvFBJ536DHZ8N6Ja0rgYYNOhwso41zFnWKCWbRDVgSDZTJOWaKPsqklJkaEYspQmg0AGiZpVmNmIeAYwCICRbbyxsPCUY/ZTuj4vOQ9pOJoN29iym+Nki2m9Bjq+/ojMI5P88INUzL5cd2l5hsoNE4RKyuRmev4BzQ0Jz3qzz2DpnAO0RwpqDDMguUu25CKChfelZedi5f9h/gj+cHasRAt9aS25cAAAAASUVORK5CYII=",
                            Base64.DEFAULT);
                    CloseIconCache.bitmap = BitmapFactory.decodeByteArray(iconBytes, 0, iconBytes.length);
                }
            }
        }
        close.setImageBitmap(CloseIconCache.bitmap);
        close.setBackground(closeBackground);
        int nIndex2 = View.generateViewId();
        // Replaces the ID set just after construction; the ConstraintSet calls use nIndex2, so the
        // view must carry that same ID.
        close.setId(nIndex2);
        close.setOnClickListener(new ClickListener(4, this, activity));
        if (retryScheduled) {
            addCloseButton(layout, close, set, nIndex2, activity);
        } else {
            retryScheduled = true;
            DelayedShowTask mRunnable = new DelayedShowTask(this, layout, close, set, nIndex2, activity, 0);
            // On the first build the button is deferred by 5000 ms through DelayedShowTask, which
            // receives the same arguments addCloseButton takes.
            parent.postDelayed(mRunnable, 5000L);
        }
    }

    /** Adds the close button to the layout, 16 dp from the start, 8 dp from the top, 32 dp square. */
    final void addCloseButton(ConstraintLayout layout, ImageView close, ConstraintSet set, int nIndex2, AudienceNetworkNativesActivity activity) {
        // The view must be in the layout before applyTo, which only constrains children it finds
        // by ID.
        layout.addView(close);
        set.connect(nIndex2, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, dpToPx(activity, 16));
        set.connect(nIndex2, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, dpToPx(activity, 8));
        set.constrainWidth(nIndex2, dpToPx(activity, 32));
        set.constrainHeight(nIndex2, dpToPx(activity, 32));
        set.applyTo(layout);
    }

    public static int dpToPx(AudienceNetworkNativesActivity activity, int dp) {
        final float scale = activity.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive sizes to the nearest pixel: density 1.33
        // and 16 dp give 21.28 + 0.5 = 21.78, so 21.
        return (int) (scale * dp + 0.5f);
    }

    @Override
    public final void onStop(AudienceNetworkNativesActivity activity) {
    }

    @Override
    public final void onRestoreState(Bundle savedInstanceState, AudienceNetworkNativesActivity activity) {
        cacheId = activity.getIntent().getStringExtra("cache_id");
        adBean = (H5AdBean) activity.getIntent().getSerializableExtra("ad_bean");
        // The listener is taken from CacheManager by cacheId and is what onDestroy wires into the
        // WebView and notifies of failures.
        listener = CacheManager.getInstance().removeEventListener(cacheId);
        // Only a null cache ID is checked here, reporting 4005; a missing ad bean is left for
        // onDestroy to report as 4001.
        if (cacheId == null) {
            if (listener != null) listener.onAdFailed(NetworkAdHelper.createError("4005", null, null));
            activity.finish();
        }
    }

    @Override
    public final void onSaveState(Bundle bundle, AudienceNetworkNativesActivity activity) {

    }

    @Override
    public final void onActivityResultState(Bundle bundle, AudienceNetworkNativesActivity activity) {
    }

    @Override
    public final void onBackPressed(AudienceNetworkNativesActivity activity) {
        // Needs onDestroy to have built webView first, or this throws NullPointerException; with
        // no page history left nothing happens here.
        if (webView.canGoBack()) webView.goBack();
    }
}
