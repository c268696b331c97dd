package org.galvalor.stark.facebook.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.garrilia.story.android.TextDecoder;

import java.util.List;

import org.json.JSONException;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.natives.BaseNativeLoader;
import org.galvalor.stark.core.natives.NativeLoadListener;
import org.galvalor.stark.core.natives.NativeRequestParameter;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.StaticNativeAd;
import org.galvalor.stark.facebook.error.ErrorConverter;

public class FacebookLiteBanner extends BaseCustomNetWork {
    public static final String sourceKey = TextDecoder.decode("");
    private BannerLoader bannerLoader;

    @Override
    public void loadAd(Context context, AdConfig2 requestParameters, AdLoadCallback callback) throws JSONException {
        startLoading(context, (NativeRequestParameter) requestParameters, (NativeLoadListener) callback);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        AudienceNetworkAds.initialize(context);
    }

    @Override
    public String getSourceTag() {
        return TextDecoder.decode("");
    }

    @Override
    public String getSourceParseTag() {
        return TextDecoder.decode("");
    }

    @Override
    public void destroy() {
        if (bannerLoader != null) {
            bannerLoader.destroy();
        }
    }

    @Override
    public boolean isSupport() {
        try {
            if (Class.forName(TextDecoder.decode("")) != null) {
                return true;
            }
        } catch (Exception e) {
        }
        return false;
    }

    public void startLoading(Context activity, NativeRequestParameter sourceConfig, NativeLoadListener listener) throws JSONException {
        if (bannerLoader == null) {
            bannerLoader = new BannerLoader(activity, sourceConfig, listener);
        }
        bannerLoader.load();
    }

    static class BannerLoader extends BaseNativeLoader<AdView> {
        public static final String sourceKey = TextDecoder.decode("");
        private AdView adView;
        private Context context;
        private BannerAdHolder holder;

        public BannerLoader(Context context, NativeRequestParameter serverParameters, NativeLoadListener listener) {
            super(context, serverParameters, listener);
            this.context = context;
        }

        @Override
        public void onLoad() {
            adView = new AdView(context, getPlacementId(), AdSize.BANNER_HEIGHT_50);
            AdListener listener = new AdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    if (adView != null) {
                        BannerLoader.this.notifySuccess(adView);
                    }
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    BannerLoader.this.notifyFailure(ErrorConverter.convert(adError));
                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (holder != null) {
                        holder.notifyClick();
                    }
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    if (holder != null) {
                        holder.notifyImpression();
                    }
                }
            };
            adView.loadAd(adView.buildLoadAdConfig().withAdListener(listener).build());
        }

        @Override
        public StaticNativeAd<AdView> wrapAd(AdView nativeAd) {
            holder = new BannerAdHolder(context, this, nativeAd);
            return holder;
        }

        @Override
        public void onDestroy() {
            if (holder != null) {
                holder.onDestroy();
            }
        }

        @Override
        public boolean handleError(AdError2 errorCode) {
            return false;
        }
    }

    static class BannerAdHolder extends StaticNativeAd<AdView> {
        public static final String sourceKey = TextDecoder.decode("");
        private ViewGroup adChoiceContainer;
        private AdView adView;

        public BannerAdHolder(Context context, BaseNativeLoader<AdView> loader, AdView nativeAd) {
            super(context, loader, nativeAd);
            adView = nativeAd;
        }

        // The banner view is shown inside the ad choice container.
        @Override
        protected void prepare(NativeStaticViewHolder nativeStaticViewHolder, List<? extends View> list) {
            try {
                if (nativeStaticViewHolder.getAdChoiceViewGroup() != null && (nativeStaticViewHolder.getAdChoiceViewGroup() instanceof FrameLayout)) {
                    adChoiceContainer = nativeStaticViewHolder.getAdChoiceViewGroup();
                    adChoiceContainer.removeAllViews();
                    if (adView != null) {
                        ViewGroup parentView = (ViewGroup) adView.getParent();
                        if (parentView != null) {
                            parentView.removeAllViews();
                        }
                        adChoiceContainer.addView(adView);
                    }
                }
            } catch (Exception e) {
            }
        }

        @Override
        protected void onDestroy() {
            if (adView != null) {
                adView.destroy();
            }
        }

        @Override
        public void setContent(AdView view) {
            StaticNativeAd.Builder.INSTANCE.of(this).setBanner(true).setNative(false).build();
        }

        @Override
        protected boolean isEnabled() {
            return true;
        }
    }
}
