package org.brilaria.saturn.stark.mediation.admob;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.garrilia.story.android.StringDecoder;

import org.brilaria.saturn.stark.base.CoreManager;

import renvolix.NativeAdSlot;
import renvolix.NativeAdViewHolder;
import renvolix.StoryCard;

import java.util.Objects;

public final class NativeAdLoader extends StoryCard implements NativeAd.OnNativeAdLoadedListener {

    protected interface NativeAdListener {
        void onLoadSuccess(StoryCard StoryCard);

        void onLoadFailed(int code, String message);
    }

    Context context;
    String adUnitId;
    NativeAdListener listener;
    NativeAdView adView;
    NativeAd nativeAd;
    RatioMediaView mediaView;
    private boolean startMuted = false;
    private static final String logTag = StringDecoder.decode("");

    public NativeAdLoader(Context context, String adUnitId, NativeAdListener listener) {
        this.context = context.getApplicationContext();
        this.listener = listener;
        this.adUnitId = adUnitId;
    }

    int mediaAspectRatio = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN;

    public NativeAdLoader(Context context, String size, String adUnitId, NativeAdListener listener) {
        this(context, adUnitId, listener);
        if (!TextUtils.isEmpty(size)) {
            if (size.equals(StringDecoder.decode(""))) {
                mediaAspectRatio = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_ANY;
            } else if (size.equals(StringDecoder.decode(""))) {
                mediaAspectRatio = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE;
            } else if (size.equals(StringDecoder.decode(""))) {
                mediaAspectRatio = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_PORTRAIT;
            } else if (size.equals(StringDecoder.decode(""))) {
                mediaAspectRatio = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_SQUARE;
            } else {
                mediaAspectRatio = NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_UNKNOWN;
            }
        }
    }

    private void populateAdView(NativeAdViewHolder holder, NativeAdView adView) {
        // Set the media view.
        if (null != holder.mediaView) {
            holder.mediaView.removeAllViews();
            RatioMediaView mediaView = new RatioMediaView(context);
            mediaView.setMediaRatio(getRating());
            if (StringDecoder.decode("") == getMediaType()) {
                holder.mediaView.bindMediaView(mediaView, holder, null);
            } else {
                mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER);
                holder.mediaView.bindMediaView(mediaView, holder, getTitle());
                adView.setImageView(holder.mediaView.getMainImageView());
            }
            adView.setMediaView(mediaView);
            // populate the media view
            adView.getMediaView().setMediaContent(nativeAd.getMediaContent());
        }

        if (null != holder.logoView) {
            if (TextUtils.isEmpty(getSubtitle())) {
                if (nativeAd.getIcon()!=null&&nativeAd.getIcon().getDrawable() != null) {
                    holder.logoView.setImageDrawable(nativeAd.getIcon().getDrawable());
                } else {
                    Glide.with(CoreManager.getAppContext()).load(getSubtitle()).into(holder.logoView);
                }
            } else {
                Glide.with(CoreManager.getAppContext()).load(getSubtitle()).into(holder.logoView);
            }
        }
        if(null != holder.titleView) {
            if (!TextUtils.isEmpty(getBody()))
                holder.titleView.setText(getBody());
        }
        if(null != holder.bodyView) {
            if (!TextUtils.isEmpty(getFooter()))
                holder.bodyView.setText(getFooter());
        }
        if(null != holder.callToActionView) {
            if (!TextUtils.isEmpty(getIconUrl()))
                holder.callToActionView.setText(getIconUrl());
        }
        if(null != holder.advertiserView) {
            if (!TextUtils.isEmpty(getLink()))
                holder.advertiserView.setText(getLink());
        }
        if (null != holder.adChoicesContainer) {
            if (createFooterView() != null) {
                holder.adChoicesContainer.addView(createFooterView());
            }
        }

        adView.setHeadlineView(holder.titleView);
        adView.setBodyView(holder.bodyView);
        adView.setCallToActionView(holder.callToActionView);
        adView.setAdvertiserView(holder.advertiserView);
        adView.setIconView(holder.logoView);
    }

    private NativeAdView createAdView(NativeAdSlot slot) {
        NativeAdView adView = new NativeAdView(context);

        VideoController mediaController = Objects.requireNonNull(nativeAd.getMediaContent()).getVideoController();
        if (mediaController.hasVideoContent()) {
            mediaController.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                    notifyVideoEnd();
                }

                @Override
                public void onVideoMute(boolean isMuted) {
                    super.onVideoMute(isMuted);
                }

                @Override
                public void onVideoPause() {
                    super.onVideoPause();
                }

                @Override
                public void onVideoPlay() {
                    super.onVideoPlay();
                }

                @Override
                public void onVideoStart() {
                    super.onVideoStart();
                    notifyVideoStart();
                }
            });
        }

        slot.view.setTag(StringDecoder.decode(""));
        NativeAdViewHolder holder = NativeAdViewHolder.create(slot.view, slot);
        ViewGroup viewGroup = (ViewGroup) holder.rootView.getParent();

        if (viewGroup != null) {
            viewGroup.removeView(holder.rootView);
        }

        adView.addView(holder.rootView);

        populateAdView(holder, adView);

        adView.setNativeAd(nativeAd);

        ((ViewGroup) holder.rootView.getParent()).setTag(StringDecoder.decode(""));

        if (slot.showAdvertiser) {
            if (!isClickable()) {
                holder.callToActionView.setVisibility(View.GONE);
            } else {
                holder.callToActionView.setVisibility(View.VISIBLE);
            }
        }
        return adView;
    }

    @Override
    public final View createView(NativeAdSlot slot) {
        this.adView = createAdView(slot);
        this.adView.setTag(StringDecoder.decode(""));
        return this.adView;
    }

    public final void loadAd(Context context) {
        VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(startMuted).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).setMediaAspectRatio(mediaAspectRatio).setRequestMultipleImages(false).build();

        AdLoader adLoader = new AdLoader.Builder(context, adUnitId).forNativeAd(this).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (listener != null) {
                    listener.onLoadFailed(loadAdError.getCode(), loadAdError.getMessage());
                }
                listener = null;
            }

            @Override
            public void onAdClicked() {
                notifyClick();
            }

            @Override
            public void onAdImpression() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyImpression();
                    }
                }, 500);
            }
        }).withNativeAdOptions(adOptions).build();
        adLoader.loadAd(new AdRequest.Builder().build());

    }

    public final void setStartMuted(boolean startMuted) {
        this.startMuted = startMuted;
    }

    @Override
    public final void release() {
        if (null != adView) {
            adView.destroy();
            adView = null;
        }

        mediaView = null;
        listener = null;
        context = null;

        if (null != nativeAd) {
            nativeAd.setOnPaidEventListener(null);
            nativeAd.destroy();
            nativeAd = null;
        }
    }

    private volatile String placement;
    private volatile String networkName;

    /**
     * @Description get placement
     */
    public final String getPlacement() {
        if (nativeAd == null) return null;
        if (TextUtils.isEmpty(placement)) {
            this.placement = AdRevenueReporter.getInstance().getCredentialValue(this.adUnitId, nativeAd.getResponseInfo());
        }
        return placement;
    }

    /**
     * @Description get mediation name
     */
    public final String getNetworkName() {
        if (nativeAd == null) return null;
        if (TextUtils.isEmpty(this.networkName)) {
            this.networkName = AdRevenueReporter.getInstance().getNetworkName(nativeAd.getResponseInfo());
        }
        return this.networkName;
    }

    @Override
    public final View createFooterView() {
        if (this.adView != null) {
            return this.adView.getAdChoicesView();
        }
        return null;
    }

    @Override
    public final boolean isClickable() {
        return !(null == nativeAd || TextUtils.isEmpty(nativeAd.getStore()));
    }

    @Override
    public final float getRating() {
        if(null != nativeAd && null != nativeAd.getMediaContent()) {
            return nativeAd.getMediaContent().getAspectRatio();
        }
        return 0f;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
        this.nativeAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                // upload the revenue data of NativeAd
                AdRevenueReporter.getInstance().trackRevenue(getAppInfo(), NativeAdLoader.this.nativeAd.getResponseInfo(), adValue, "");
            }
        });
        try {
            this.setBody(this.nativeAd.getHeadline());
            this.setFooter(this.nativeAd.getBody());
            if(null != this.nativeAd.getIcon() && null != this.nativeAd.getIcon().getUri()) {
                this.setSubtitle(this.nativeAd.getIcon().getUri().toString());
            }
            if(this.nativeAd.getImages().size() > 0 && null != this.nativeAd.getImages().get(0).getUri()) {
                Log.d(logTag, String.format(StringDecoder.decode(""), nativeAd.getImages().get(0).getScale()));
                this.setTitle(Objects.requireNonNull(this.nativeAd.getImages().get(0).getUri()).toString());
            }
            this.setIconUrl(this.nativeAd.getCallToAction());
            this.setRating(this.nativeAd.getStarRating() == null? 5d : this.nativeAd.getStarRating());
            this.setLink(this.nativeAd.getAdvertiser());

            if(Objects.requireNonNull(this.nativeAd.getMediaContent()).getVideoController().hasVideoContent()) {
                mediaType = StringDecoder.decode("");
            } else {
                mediaType = StringDecoder.decode("");
            }

        } catch (Throwable throwable) {

        }
        if(null != this.listener) {
            this.listener.onLoadSuccess(this);
        }
        this.listener = null;
    }
}
