package org.brilaria.saturn.stark.mediation.max;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.garrilia.story.android.StringResolver;

import java.lang.reflect.Field;
import java.util.List;

import org.brilaria.saturn.stark.base.AppContextHolder;
import org.brilaria.saturn.stark.base.utils.MediaViewHelper;
import org.brilaria.saturn.stark.nativead.api.NativeViewIds;
import org.brilaria.saturn.stark.nativead.mediation.core.BaseNativeAd;

/**
 * max native
 */
public final class MaxNativeAd extends BaseNativeAd {

    private static final String TAG = StringResolver.resolve("");
    private LoadListener loadListener;
    private MaxNativeAdLoader maxNativeAdLoader;
    private MaxAd mMaxAd;
    private MaxNativeAdView nativeAdView;

    public MaxNativeAd(Activity activity, LoadListener listener, String unitId) {
        loadListener = listener;
        maxNativeAdLoader = new MaxNativeAdLoader(unitId, activity);
    }

    public final void loadAd() {
        maxNativeAdLoader.setRevenueListener(new MaxAdRevenueListener() {
            @Override
            public void onAdRevenuePaid(MaxAd ad) {
                MaxLogger.getInstance().reportImpress(MaxNativeAd.this.getTrackerInfo(), ad);
                notifyAdImpression();
            }
        });
        maxNativeAdLoader.setNativeAdListener(maxNativeAdListener);
        maxNativeAdLoader.loadAd();
    }

    private MaxNativeAdListener maxNativeAdListener = new MaxNativeAdListener() {
        @Override
        public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
            mMaxAd = ad;
            if (loadListener != null) {
                loadListener.onSuccess(MaxNativeAd.this, ad);
            }
        }

        @Override
        public void onNativeAdLoadFailed(String s, MaxError maxError) {
            if (loadListener != null) {
                loadListener.onFail(maxError.getCode(), maxError.getMessage());
            }
            destroyAdLoader();
        }

        @Override
        public void onNativeAdClicked(MaxAd ad) {
            super.onNativeAdClicked(ad);
            notifyAdClicked();
        }
    };

    @Override
    public final ViewGroup getCustomAdContainer(NativeViewIds nativeViewIds) {
        Context context = AppContextHolder.getAppContext();
        if (context == null) {
            return null;
        }
        MaxNativeAdViewBinder.Builder builder = new MaxNativeAdViewBinder.Builder(nativeViewIds.mainView)
                .setTitleTextViewId(nativeViewIds.titleViewId)
                .setBodyTextViewId(nativeViewIds.bodyViewId)
                .setAdvertiserTextViewId(nativeViewIds.advertiserViewId)
                .setIconImageViewId(nativeViewIds.iconViewId)
                .setMediaContentViewGroupId(nativeViewIds.mediaViewId)
                .setOptionsContentViewGroupId(nativeViewIds.optionsViewId)
                .setCallToActionButtonId(nativeViewIds.callToActionViewId);
        try {
            Field field = MaxNativeAdViewBinder.Builder.class.getDeclaredField(StringResolver.resolve(""));
            field.setAccessible(true);
            field.setInt(builder, nativeViewIds.extraViewId);
        } catch (Exception e) {
        }
        nativeViewIds.mainView.setTag(StringResolver.resolve(""));
        ViewGroup xadViewGroup = (ViewGroup) nativeViewIds.mainView.getParent();
        if(xadViewGroup != null) {
            xadViewGroup.removeView(nativeViewIds.mainView);
        }
        MaxNativeAdViewBinder binder = builder.build();
        try {
            nativeAdView = new MaxNativeAdView(binder, context);
            maxNativeAdLoader.render(nativeAdView, mMaxAd);
            MediaViewHelper.configure(nativeAdView.getMediaContentViewGroup());
        } catch (Exception e) {
        }
        if (nativeAdView != null) {
            nativeAdView.setTag(StringResolver.resolve(""));
            ((ViewGroup)nativeViewIds.mainView.getParent()).setTag(StringResolver.resolve(""));
            ViewParent viewParent = nativeAdView.getParent();
            if (viewParent != null) {
                ((ViewGroup)viewParent).removeView(nativeAdView);
            }
            return nativeAdView;
        }
        return null;
    }

    @Override
    public final View getAdMediaView(Object... objects) {
        if (nativeAdView != null) {
            return nativeAdView.getMediaContentViewGroup();
        }
        return null;
    }

    @Override
    public final View getAdIconView() {
        if (nativeAdView != null) {
            return nativeAdView.getIconImageView();
        }
        return null;
    }

    @Override
    public final void prepare(View view, FrameLayout.LayoutParams layoutParams) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (nativeAdView != null) {
                    if (nativeAdView.getIconImageView() != null) {
                        if (!nativeAdView.getIconImageView().performClick()) {
                            nativeAdView.performClick();
                        }
                    } else {
                        nativeAdView.performClick();
                    }
                }
            }
        });
    }

    @Override
    public final void prepare(View view, List<View> list, FrameLayout.LayoutParams layoutParams) {
        for (View view1 : list){
            if (view1 != null) {
                view1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (nativeAdView != null) {
                            if(nativeAdView.getCallToActionButton() != null) {
                                if (!nativeAdView.getCallToActionButton().performClick()) {
                                    if (nativeAdView.getIconImageView() != null) {
                                        if (nativeAdView.getIconImageView().performClick()) {
                                            nativeAdView.performClick();
                                        }
                                    }
                                }
                            } else {
                                if (nativeAdView.getIconImageView() != null) {
                                    if (nativeAdView.getIconImageView().performClick()) {
                                        nativeAdView.performClick();
                                    }
                                } else {
                                    nativeAdView.performClick();
                                }
                            }
                        }
                    }
                });
            }
        }
        prepare(view, layoutParams);
    }


    @Override
    public final void destroy() {
        destroyAdLoader();
        if (nativeAdView != null) {
            nativeAdView.recycle();
            nativeAdView.removeAllViews();
            nativeAdView = null;
        }
        maxNativeAdListener = null;
        loadListener = null;
    }

    private void destroyAdLoader() {
        if (maxNativeAdLoader != null) {
            maxNativeAdLoader.setNativeAdListener(null);
            maxNativeAdLoader.setRevenueListener(null);
            maxNativeAdLoader.destroy();
            maxNativeAdLoader = null;
        }
    }

    protected interface LoadListener {
        void onSuccess(BaseNativeAd baseNativeAd, MaxAd ad);
        void onFail(int errorCode, String errorMsg);
    }
}
