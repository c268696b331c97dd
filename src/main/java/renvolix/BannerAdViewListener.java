/*
 * Receives the MAX SDK's banner callbacks for one MaxBannerAdapter and logs each one under the
 * "Nova-MaxBannerAdapter" tag. Clicks are forwarded to the adapter's mCustomBannerEventListener.
 * Load failures and successes are recorded with logRealResponse and then reported to
 * mLoadListener. A successful load also fills the adapter's tracker info and stores the ad on the
 * adapter. It can then stop the banner's auto-refresh, depending on the options map.
 */
package renvolix;

import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;

import java.math.BigDecimal;
import java.util.Map;

import org.brilaria.saturn.stark.mediation.max.MaxBannerAdapter;

public final class BannerAdViewListener implements MaxAdViewAdListener {

    public final MaxBannerAdapter adapter;
    /**
     * Read only in onAdLoaded, and only for the "NO_AUTO_REFRESH" key.
     */
    public final Map options;

    public BannerAdViewListener(MaxBannerAdapter maxBannerAdapter, Map options) {
        this.adapter = maxBannerAdapter;
        this.options = options;
    }

    // 点击
    @Override
    public final void onAdClicked(MaxAd ad) {
        Log.d("Nova-MaxBannerAdapter", String.format("#onAdClicked。NetworkName:%1$s", new Object[]{ad.getNetworkName()}));
        // The click is forwarded only when a listener is set, and that listener is cast to
        // MultiCallbackHolder2.
        if (this.adapter.mCustomBannerEventListener != null) {
            ((MultiCallbackHolder2) this.adapter.mCustomBannerEventListener).reportClick();
        }
    }

    // 收起
    @Override
    public final void onAdCollapsed(MaxAd ad) {
        Log.d("Nova-MaxBannerAdapter", "#onAdCollapsed。NetworkName:" + ad.getNetworkName() + ";getNetworkPlacement:" + ad.getNetworkPlacement());
    }

    // 显示失败
    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.d("Nova-MaxBannerAdapter", String.format("#onAdDisplayFailed。maxError.getCode():%1$s;maxError.getMessage():%2$s", new Object[]{maxError.getCode(), maxError.getMessage()}));
    }

    // 显示
    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        Log.d("Nova-MaxBannerAdapter", "#onAdDisplayed。NetworkName:" + maxAd.getNetworkName());
    }

    // 展开
    @Override
    public final void onAdExpanded(MaxAd maxAd) {
        Log.d("Nova-MaxBannerAdapter", "#onAdExpanded。NetworkName:" + maxAd.getNetworkName() + ";getNetworkPlacement:" + maxAd.getNetworkPlacement());
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        Log.d("Nova-MaxBannerAdapter", "#onAdHidden。NetworkName:" + maxAd.getNetworkName());
    }

    // 获取广告失败
    @Override
    public final void onAdLoadFailed(String str, MaxError maxError) {
        MaxBannerAdapter maxBannerAdapter = this.adapter;
        // The error is recorded on the adapter before the load listener is told, so both see the
        // same code and message.
        maxBannerAdapter.logRealResponse(maxError.getCode(), maxError.getMessage());
        Log.d("Nova-MaxBannerAdapter", String.format("#onAdLoadFailed。maxError.getCode():%1$s;maxError.getMessage():%2$s", new Object[]{Integer.valueOf(maxError.getCode()), maxError.getMessage()}));
        // The load listener receives the numeric error code as a decimal string, for example code
        // 204 becomes "204".
        if (maxBannerAdapter.mLoadListener != null) {
            ((TaskDispatcher) maxBannerAdapter.mLoadListener).reportTrackerEvent(String.valueOf(maxError.getCode()), maxError.getMessage());
        }
    }

    // 获取广告成功
    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        MaxBannerAdapter maxBannerAdapter = this.adapter;
        maxBannerAdapter.getTrackerInfo().sampleRate = maxAd.getRevenue();
        maxBannerAdapter.getTrackerInfo().countryCode = "USD";
        // Calling equals on the literal also covers a null precision, which yields 0 like any
        // value other than "exact".
        maxBannerAdapter.getTrackerInfo().osVersion = "exact".equals(maxAd.getRevenuePrecision()) ? 3 : 0;
        double priceUsd = new BigDecimal(maxAd.getRevenue()).doubleValue();
        // A fill is logged with code 200, together with the network name and placement.
        maxBannerAdapter.logRealResponse(200, "fill", maxAd.getNetworkName(), maxAd.getNetworkPlacement());
        maxBannerAdapter.maxAd = maxAd;
        Log.d("Nova-MaxBannerAdapter", String.format("RevenuePrecision:%1$s", new Object[]{maxAd.getRevenuePrecision()}));
        Log.d("Nova-MaxBannerAdapter", "#onAdLoaded。NetworkName:" + maxAd.getNetworkName() + ";getNetworkPlacement:" + maxAd.getNetworkPlacement() + maxAd.getRevenuePrecision());
        // The tracker fields and maxAd are already set when the listener is notified; handleLoadAd
        // receives null here.
        if (maxBannerAdapter.mLoadListener != null) {
            ((TaskDispatcher) maxBannerAdapter.mLoadListener).handleLoadAd(null);
        }
        try {
            // A missing key unboxes null and throws, as does a non-Boolean value or a null map.
            // The catch logs the exception and leaves auto-refresh on.
            if ((Boolean) this.options.get("NO_AUTO_REFRESH")) {
                maxBannerAdapter.adView.stopAutoRefresh();
            }
        } catch (Exception e) {
            Log.d("Nova-MaxBannerAdapter", e.getMessage());
        }
    }
}
