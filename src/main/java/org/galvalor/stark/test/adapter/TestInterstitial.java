package org.galvalor.stark.test.adapter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.garrilia.story.android.StringDecoder;

import renvolix.AppContext2;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;
import org.galvalor.stark.core.interstitial.InterstitialEventListener;
import org.galvalor.stark.core.interstitial.InterstitialRequestParameter;
import org.galvalor.stark.test.ad.TestInterstitialAd;

public class TestInterstitial extends BaseCustomNetWork {

    private InterstitialLoader adLoader;

    @Override
    public void loadAd(Context context, AdConfig2 serverExtras, AdLoadCallback baseAdLoadCallback) {
        InterstitialEventListener loaderCallback = (InterstitialEventListener) baseAdLoadCallback;
        startLoad(context, (InterstitialRequestParameter) serverExtras, loaderCallback);
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

    public void startLoad(Context context, InterstitialRequestParameter mConfig, InterstitialEventListener mCac) {
        adLoader = new InterstitialLoader(context, mConfig, mCac);
        adLoader.load();
    }

    @Override
    public void destroy() {
    }

    @Override
    public boolean isSupport() {
        return true;
    }

    /**
     * 接收展示关闭广播的BroadcastReceiver
     */
    private static class CloseReceiver extends BroadcastReceiver {
        private final InterstitialLoader loader;

        public CloseReceiver(InterstitialLoader loader) {
            this.loader = loader;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (context.isRestricted()) {
                context.unregisterReceiver(this);
            }
            if (loader != null) {
                loader.notifyAdDismissed();
            }
        }
    }

    static class InterstitialLoader extends BaseInterstitialLoader<TestInterstitialAd> {

        private TestInterstitialAd ad;// 渠道广告对象

        public InterstitialLoader(Context context, InterstitialRequestParameter serverExtras, InterstitialEventListener baseAdLoadCallback) {
            super(context, serverExtras, baseAdLoadCallback);
        }

        @Override
        public void onStarkAdLoad() {
            ad = new TestInterstitialAd();
            succeed(ad);
        }

        @Override
        public void show() {
            if (ad != null) {
                // 注册关闭广播
                CloseReceiver closeReceiver = new CloseReceiver(this);
                AppContext2.getContext().registerReceiver(closeReceiver, new IntentFilter(
                        mPlacementId));
                // 展示广告
                ad.show(mContext, mPlacementId);
            }
        }

        @Override
        protected boolean needRecordAdAnalysisRecord() {
            return false;
        }

        @Override
        public boolean onStarkAdError(AdError2 error) {
            return false;
        }

        @Override
        public void onStarkAdDestroy() {
        }

        @Override
        public BaseInterstitialLoader<TestInterstitialAd> onStarkAdSucceed(TestInterstitialAd ad) {
            return this;
        }

        @Override
        public boolean isAdLoaded() {
            return false;
        }
    }
}
