package org.brilaria.saturn.stark.mediation.admob;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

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

import com.garrilia.story.android.StringResolver;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.brilaria.saturn.stark.nativead.api.NativeViewHolder;
import org.brilaria.saturn.stark.nativead.api.NativeViewIds;
import org.brilaria.saturn.stark.nativead.mediation.base.BaseNativeAd;

/**
 * description ：自定义admob 原生广告方式
 */
public final class AdmobNativeAd extends BaseNativeAd implements NativeAd.OnNativeAdLoadedListener {

    private static final String TAG = StringResolver.resolve("");

    Context mContext;
    NativeAd mNativeAd;
    String mUnitId;
    LoadListener mCustomNativeListener;
    AdmobMediaView mMediaView;
    NativeAdView mNativeAdView;
    int mediaRatio = 0;
    private boolean isMute = false;

    public final void setMute(boolean isMute) {
        this.isMute = isMute;
    }

    protected interface LoadListener {
        void onSuccess(BaseNativeAd baseNativeAd);

        void onFail(int errorCode, String errorMsg);
    }

    public AdmobNativeAd(Context context, String mediaRatio, String unitId, LoadListener listener) {
        this(context, unitId, listener);
        if (!TextUtils.isEmpty(mediaRatio)) {
            if (mediaRatio.equals(StringResolver.resolve(""))) {
                this.mediaRatio = 1;
            } else if (mediaRatio.equals(StringResolver.resolve(""))) {
                this.mediaRatio = 2;
            } else if (mediaRatio.equals(StringResolver.resolve(""))) {
                this.mediaRatio = 3;
            } else if (mediaRatio.equals(StringResolver.resolve(""))) {
                this.mediaRatio = 4;
            } else {
                this.mediaRatio = 0;
            }
        }
    }

    public AdmobNativeAd(Context context, String unitId, LoadListener listener) {
        this.mContext = context.getApplicationContext();
        this.mCustomNativeListener = listener;
        this.mUnitId = unitId;
    }

    public final void loadAd(Context context) {

        VideoOptions videoOptions = new VideoOptions.Builder()
                .setStartMuted(isMute)
                .build();

        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setMediaAspectRatio(mediaRatio)
                .setRequestMultipleImages(false)
                .build();
        AdLoader.Builder adLoadBuilder = new AdLoader.Builder(context, mUnitId);
        AdLoader adLoader = adLoadBuilder.forNativeAd(this).withAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                if (mCustomNativeListener != null) {
                    mCustomNativeListener.onFail(loadAdError.getCode(), loadAdError.getMessage());
                }
                mCustomNativeListener = null;
            }

            @Override
            public void onAdClicked() {
                notifyAdClicked();
            }

            @Override
            public void onAdImpression() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyAdImpression();
                    }
                }, 500);
            }
        }).withNativeAdOptions(adOptions).build();

        AdRequest adRequest = new AdRequest.Builder().build();
        adLoader.loadAd(adRequest);
    }

    @Override
    public final void onNativeAdLoaded(NativeAd unifiedNativeAd) {
        mNativeAd = unifiedNativeAd;

        mNativeAd.setOnPaidEventListener(new OnPaidEventListener() {
            @Override
            public void onPaidEvent(AdValue adValue) {
                AdmobLogger.getInstance().reportImpress(getTrackerInfo(), mNativeAd.getResponseInfo(), adValue, "");
            }
        });
        try {
            //set title
            setTitle(mNativeAd.getHeadline());
            //set description text
            setDescriptionText(mNativeAd.getBody());
            //set icon
            if (mNativeAd.getIcon() != null) {
                if (mNativeAd.getIcon().getUri() != null) {
                    setIconImageUrl(mNativeAd.getIcon().getUri().toString());
                }
            }

            if (mNativeAd.getImages().size() > 0) {

                if (mNativeAd.getImages().get(0).getUri() != null) {

                    Log.d(TAG, String.format(StringResolver.resolve(""), mNativeAd.getImages().get(0).getScale()));
                    //set main image
                    setMainImageUrl(Objects.requireNonNull(mNativeAd.getImages().get(0).getUri()).toString());
                }
            }

            //set CTA text
            setCallToActionText(mNativeAd.getCallToAction());
            //set star rating
            setStarRating(mNativeAd.getStarRating() == null ? 5 : mNativeAd.getStarRating());
            setAdFrom(mNativeAd.getAdvertiser());
            boolean hasVideoContent = Objects.requireNonNull(mNativeAd.getMediaContent()).getVideoController().hasVideoContent();
            if (hasVideoContent) {
                mAdSourceType = StringResolver.resolve("");
            } else {
                mAdSourceType = StringResolver.resolve("");
            }
        } catch (Throwable e) {
        }

        if (mCustomNativeListener != null) {
            mCustomNativeListener.onSuccess(AdmobNativeAd.this);
        }
        mCustomNativeListener = null;
    }

    @Override
    public final View getCustomAdContainer(NativeViewIds viewIds) {

        this.mNativeAdView = createAdView(viewIds);

        mNativeAdView.setTag(StringResolver.resolve(""));
        return mNativeAdView;
    }

    @Override
    public final View getAdMediaView(Object... params) {

        boolean extraFlag = mNativeAd.getExtras().getBoolean(StringResolver.resolve(""));
        if (!extraFlag) {
            mMediaView = new AdmobMediaView(mContext);
        }
        if (mNativeAdView != null) {
            mNativeAdView.setMediaView(mMediaView);
            if (mNativeAd != null) {
                mNativeAdView.setNativeAd(mNativeAd);
            }
        }

        if (mMediaView != null) {
            mMediaView.setMediaRatio(getMediaRatio());
        }
        return mMediaView;
    }

    @Override
    public final View getAdChoiceView() {
        View adView = null;
        if (mNativeAdView != null) {
            adView = mNativeAdView.getAdChoicesView();
        }
        return adView;
    }

    private void setUnifiedNativeAdData(NativeViewHolder viewHolder, NativeAdView adView) {
        if (viewHolder.mediaContainer != null) {
            viewHolder.mediaContainer.removeAllViews();
            if (StringResolver.resolve("") == getAdType()) {
                AdmobMediaView admobMediaView = new AdmobMediaView(mContext);
                admobMediaView.setMediaRatio(getMediaRatio());
                viewHolder.mediaContainer.addMediaView(admobMediaView, viewHolder, null);
                adView.setMediaView(admobMediaView);
            } else {
                viewHolder.mediaContainer.loadMainImage(viewHolder, getMainImageUrl());
                adView.setImageView(viewHolder.mediaContainer.getMainImageView());
            }

        }

        if (viewHolder.iconContainer != null) {
            if (TextUtils.isEmpty(getIconImageUrl()) && mNativeAd.getIcon() != null && mNativeAd.getIcon().getDrawable() != null) {
                viewHolder.iconContainer.setIconDrawable(viewHolder, mNativeAd.getIcon().getDrawable());
            } else {
                viewHolder.iconContainer.loadIcon(viewHolder, getIconImageUrl());
            }

        }

        if (viewHolder.titleView != null && !TextUtils.isEmpty(getTitle())) {
            viewHolder.titleView.setText(getTitle());
        }

        if (viewHolder.bodyView != null && !TextUtils.isEmpty(getDescriptionText())) {
            viewHolder.bodyView.setText(getDescriptionText());
        }

        if (viewHolder.ctaView != null && !TextUtils.isEmpty(getCallToActionText())) {
            viewHolder.ctaView.setText(getCallToActionText());
        }

        if (viewHolder.advertiserView != null && !TextUtils.isEmpty(getAdFrom())) {
            viewHolder.advertiserView.setText(getAdFrom());
        }

        if (viewHolder.adChoiceContainer != null && getAdChoiceView() != null) {
            viewHolder.adChoiceContainer.addView(getAdChoiceView());
        }

        adView.setHeadlineView(viewHolder.titleView);
        adView.setBodyView(viewHolder.bodyView);
        adView.setCallToActionView(viewHolder.ctaView);
        adView.setAdvertiserView(viewHolder.advertiserView);
        adView.setIconView(viewHolder.iconContainer);
    }

    private NativeAdView createAdView(NativeViewIds nativeViewIds) {
        NativeAdView nativeAdView = new NativeAdView(mContext);
        VideoController vc = Objects.requireNonNull(mNativeAd.getMediaContent()).getVideoController();
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(new VideoController.VideoLifecycleCallbacks() {
                @Override
                public void onVideoStart() {
                    super.onVideoStart();
                    notifyAdVideoStart();
                }

                @Override
                public void onVideoPlay() {
                    super.onVideoPlay();
                }

                @Override
                public void onVideoPause() {
                    super.onVideoPause();
                }

                @Override
                public void onVideoEnd() {
                    super.onVideoEnd();
                    notifyAdVideoEnd();
                }

                @Override
                public void onVideoMute(boolean isMute) {
                    super.onVideoMute(isMute);
                }
            });
        }

        nativeViewIds.contentView.setTag(StringResolver.resolve(""));
        // Obtain ViewHolder
        NativeViewHolder nativeViewHolder = NativeViewHolder.create(nativeViewIds.contentView, nativeViewIds);
        //Reset ad view
        final ViewGroup vp = (ViewGroup) nativeViewHolder.rootView.getParent();
        if (vp != null) {
            vp.removeView(nativeViewHolder.rootView);
        }
        nativeAdView.addView(nativeViewHolder.rootView);

        setUnifiedNativeAdData(nativeViewHolder, nativeAdView);

        nativeAdView.setNativeAd(mNativeAd);
        ((ViewGroup) nativeViewHolder.rootView.getParent()).setTag(StringResolver.resolve(""));

        return nativeAdView;
    }

    @Override
    public final boolean isInstallAd() {
        return mNativeAd != null && !TextUtils.isEmpty(mNativeAd.getStore());
    }

    @Override
    public final float getMediaRatio() {
        if (mNativeAd != null && mNativeAd.getMediaContent() != null) {
            return mNativeAd.getMediaContent().getAspectRatio();
        }
        return 0;
    }

    private void getView(List<View> clickViews, View view) {
        if (view instanceof ViewGroup && view != mMediaView) {
            ViewGroup group = (ViewGroup) view;
            for (int j = 0; j < group.getChildCount(); j++) {
                getView(clickViews, group.getChildAt(j));
            }
        } else {
            if (view instanceof ImageView) {
                clickViews.add(view);
            } else {
                String text = "";
                if (view instanceof Button) {
                    text = ((Button) view).getText().toString();
                } else if (view instanceof TextView) {
                    text = ((TextView) view).getText().toString();
                }
                if (mNativeAd != null && mNativeAdView != null) {
                    if (text.equals(mNativeAd.getHeadline())) {
                        mNativeAdView.setHeadlineView(view);
                    }
                    if (text.equals(mNativeAd.getBody())) {
                        mNativeAdView.setBodyView(view);
                    }
                    if (text.equals(mNativeAd.getCallToAction())) {
                        mNativeAdView.setCallToActionView(view);
                    }
                }
            }
        }

    }

    @Override
    public final void prepare(View view, FrameLayout.LayoutParams layoutParams) {
        List<View> clickViews = new ArrayList<>();

        getView(clickViews, mNativeAdView);
        for (int i = 0; i < clickViews.size(); i++) {
            if (i == 0) {
                mNativeAdView.setIconView(clickViews.get(0));
            }
            if (i == 1) {
                mNativeAdView.setImageView(clickViews.get(1));
                break;
            }
        }


    }

    @Override
    public final void prepare(final View view, List<View> clickViews, FrameLayout.LayoutParams layoutParams) {

        List<View> imageViews = new ArrayList<>();
        for (View clickView : clickViews) {
            if (clickView instanceof ImageView) {
                imageViews.add(clickView);
                continue;
            }
            String text = "";
            if (clickView instanceof Button) {
                text = ((Button) clickView).getText().toString();
            } else if (clickView instanceof TextView) {
                text = ((TextView) clickView).getText().toString();
            }
            if (mNativeAd != null && mNativeAdView != null) {
                if (text.equals(mNativeAd.getHeadline())) {
                    mNativeAdView.setHeadlineView(clickView);
                }
                if (text.equals(mNativeAd.getBody())) {
                    mNativeAdView.setBodyView(clickView);
                }
                if (text.equals(mNativeAd.getCallToAction())) {
                    mNativeAdView.setCallToActionView(clickView);
                }
            }

            if (clickView.getClass().getName().equals(StringResolver.resolve(""))) {
                mNativeAdView.setIconView(clickView);
            }

            if (clickView.getClass().getName().equals(StringResolver.resolve(""))) {
                if (mMediaView != null) {
                    clickView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mMediaView.performClick();
                        }
                    });
                }
            }
        }

        for (int i = 0; i < imageViews.size(); i++) {
            if (i == 0) {
                if (mNativeAdView != null) {
                    mNativeAdView.setIconView(imageViews.get(0));
                }
            }
            if (i == 1) {
                if (mNativeAdView != null) {
                    mNativeAdView.setImageView(imageViews.get(1));
                }
                break;
            }


        }
    }

    @Override
    public final void destroy() {
        if (mNativeAdView != null) {
            mNativeAdView.destroy();
            mNativeAdView = null;
        }
        mMediaView = null;
        mCustomNativeListener = null;
        mContext = null;
        if (mNativeAd != null) {
            mNativeAd.setOnPaidEventListener(null);
            mNativeAd.destroy();
            mNativeAd = null;
        }
    }
}
