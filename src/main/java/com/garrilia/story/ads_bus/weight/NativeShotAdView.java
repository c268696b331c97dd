package com.garrilia.story.ads_bus.weight;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilia.story.ads_bus.R;

import renvolix.AdEventListener2;
import renvolix.InterstitialLoader;
import renvolix.NativeAdContainer;

import java.util.LinkedHashMap;
import java.util.Map;

public final class NativeShotAdView extends AdView2 {
    public Map<Integer, View> views;
    private View nativeAdRoot;
    private TextView titleView;
    private TextView summaryView;
    private Button ctaButton;
    private NativeAdContainer nativeAdContainer;
    private FrameLayout bannerContainer;
    private View placeholderView;
    private ImageView closeButton;

    public NativeShotAdView(Context context) {
        super(context);
        this.views = new LinkedHashMap();
        initViews(context);
    }

    private final void initViews(Context context) {
        inflate(context, R.layout.layout_ad_shot_view, (ViewGroup) this);
        this.nativeAdRoot = findViewById(R.id.rl_native_ad_container);
        this.titleView = (TextView) findViewById(R.id.ads_title);
        this.summaryView = (TextView) findViewById(R.id.ads_summary);
        this.ctaButton = (Button) findViewById(R.id.tv_ad_call_to_action);
        this.nativeAdContainer = (NativeAdContainer) findViewById(R.id.native_ad_container);
        this.bannerContainer = (FrameLayout) findViewById(R.id.banner_ad_container);
        this.placeholderView = findViewById(R.id.ll_placeholder_default);
        this.closeButton = (ImageView) findViewById(R.id.iv_ad_close);
        ImageView imageView = this.closeButton;
        if (imageView != null) {
            imageView.setVisibility(8);
        }
        ImageView imageView2 = this.closeButton;
        if (imageView2 != null) {
            imageView2.setOnClickListener(view -> onCloseClicked(this, view));
        }
    }

    private static final void onCloseClicked(NativeShotAdView adView, View view) {
        InterstitialLoader.getInstance().destroyAd(adView.adKey);
        if (adView.getParent() != null) {
            ViewParent parent = adView.getParent();
            ((ViewGroup) parent).removeAllViews();
        }
        if (adView.closeListener != null) {
            adView.closeListener.onClose();
        }
    }

    @Override
    public void release() {
        super.release();
        this.bannerContainer = null;
    }

    @Override
    public void showAd(int loaderType) {
        setVisibility(View.VISIBLE);
        int bannerVisibility = InterstitialLoader.getInstance().isAdCached(this.adPositionId) ? View.VISIBLE : View.GONE;
        int nativeVisibility = InterstitialLoader.getInstance().isAdCached(this.adPositionId) ? View.GONE : View.VISIBLE;
        FrameLayout frameLayout = this.bannerContainer;
        if (frameLayout != null) {
            frameLayout.setVisibility(bannerVisibility);
        }
        NativeAdContainer adContainer = this.nativeAdContainer;
        if (adContainer != null) {
            adContainer.setVisibility(nativeVisibility);
        }
        if (InterstitialLoader.getInstance().isAdCached(this.adPositionId)) {
            ImageView imageView = this.closeButton;
            if (imageView != null) {
                imageView.setVisibility(8);
            }
            AdEventListener2 bannerListener = new AdEventListener2.Builder((View) this.bannerContainer).adChoicesContainerId(R.id.banner_ad_container).build();
            this.adKey = InterstitialLoader.getInstance().loadAd(this.adPositionId, bannerListener, null);
            return;
        }
        ImageView imageView2 = this.closeButton;
        if (imageView2 != null) {
            imageView2.setVisibility(View.VISIBLE);
        }
        View view = this.placeholderView;
        if (view != null) {
            view.setVisibility(8);
        }
        View view2 = this.nativeAdRoot;
        if (view2 != null) {
            view2.setVisibility(View.VISIBLE);
        }
        GradientBackgroundStyler.applyGradientBackground(this.ctaButton);
        AdEventListener2 nativeListener = new AdEventListener2.Builder((View) this.nativeAdContainer).titleId(R.id.ads_title).mainImageId(R.id.ads_image).adChoicesContainerId(R.id.ads_ad_choices).textId(R.id.ads_summary).callToActionId(R.id.tv_ad_call_to_action).build();
        this.adKey = InterstitialLoader.getInstance().loadAd(this.adPositionId, nativeListener, null);
    }
}
