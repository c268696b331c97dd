// Stand-in for the AppLovin MAX SDK (not rebuilt): offline, it loads a plain placeholder ad on request.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;

/** A banner view: a load fills it with a placeholder; a tap on it is a click. */
public class MaxAdView extends FrameLayout {
    private final PlaceholderAd ad;
    private boolean autoRefresh = true;

    public MaxAdView(String adUnitId, MaxAdFormat format, Context context) {
        super(context);
        ad = new PlaceholderAd(adUnitId, format, context) {
            @Override
            protected void onLoaded() {
                removeAllViews();
                TextView text = new TextView(getContext());
                text.setText("Ad " + format);
                text.setGravity(Gravity.CENTER);
                text.setTextColor(Color.WHITE);
                text.setBackgroundColor(Color.rgb(120, 40, 60));
                addView(text, new LayoutParams(-1, -1));
                final MaxAd shown = loadedAd;
                setOnClickListener(v -> {
                    if (listener != null) listener.onAdClicked(shown);
                });
            }

            @Override
            protected void afterLoaded() {
                if (revenueListener != null && loadedAd != null) revenueListener.onAdRevenuePaid(loadedAd);
            }
        };
    }

    public void setListener(MaxAdListener listener) {
        ad.setListener(listener);
    }

    public void setRevenueListener(MaxAdRevenueListener listener) { ad.setRevenueListener(listener); }

    public void setExtraParameter(String key, String value) { ad.setExtraParameter(key, value); }

    public void loadAd() { ad.loadAd(); }

    public void startAutoRefresh() { autoRefresh = true; }

    public void stopAutoRefresh() { autoRefresh = false; }

    public boolean isAutoRefreshEnabled() { return autoRefresh; }

    public void destroy() {
        removeAllViews();
        ad.destroy();
    }
}
