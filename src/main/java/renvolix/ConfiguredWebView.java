package renvolix;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

public abstract class ConfiguredWebView extends WebView {

    public final void configure(Context context) {
        WebSettings settings = getSettings();
        try {
            settings.setJavaScriptEnabled(true);
        } catch (Exception ignored) {
        }
        settings.setDomStorageEnabled(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setSaveFormData(true);
        settings.setDatabaseEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);

        // On-screen zoom buttons only when the device cannot pinch-zoom
        PackageManager pm = context.getPackageManager();
        settings.setDisplayZoomControls(!(pm.hasSystemFeature("android.hardware.touchscreen.multitouch")
                || pm.hasSystemFeature("android.hardware.faketouch.multitouch.distinct")));
        setVerticalScrollBarEnabled(true);
        setVerticalScrollbarOverlay(true);
        setHorizontalScrollBarEnabled(false);
        setHorizontalScrollbarOverlay(false);
        setScrollBarStyle(0);
        settings.setCacheMode(-1);
        try {
            settings.setAppCachePath(context.getCacheDir().toString());
        } catch (Exception ignored) {
        }
        try {
            settings.setMediaPlaybackRequiresUserGesture(true);
        } catch (Throwable ignored) {
        }
        settings.setAppCacheEnabled(true);
        settings.setGeolocationDatabasePath(context.getFilesDir().toString());

        settings.setAllowFileAccess(false);
        settings.setSupportZoom(true);
        settings.setAllowContentAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(false);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setSupportMultipleWindows(false);

        try {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        } catch (Exception ignored) {
        }
        try {
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void loadUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return;
        }

        super.loadUrl(str);
    }

    public void setWebViewFileAccess(boolean allow) {
        getSettings().setAllowFileAccess(allow);
    }

    public ConfiguredWebView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
