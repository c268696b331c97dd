package org.galvalor.stark.facebook.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.garrilia.story.android.TextDecoder;

import java.util.List;

import org.json.JSONException;
import org.galvalor.stark.config.StarkConfig;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.click.ClickViewCollector;
import org.galvalor.stark.core.natives.BaseNativeLoader;
import org.galvalor.stark.core.natives.NativeLoadListener;
import org.galvalor.stark.core.natives.NativeRequestParameter;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.StaticNativeAd;
import org.galvalor.stark.core.registry.ClassRegistry;
import org.galvalor.stark.facebook.entry.FacebookEntry;
import org.galvalor.stark.facebook.error.ErrorConverter;
import org.galvalor.stark.facebook.init.FacebookInitializer;

public class FacebookNative extends BaseCustomNetWork {
    private static final String sourceKey = TextDecoder.decode("");
    private NativeLoader nativeLoader;

    @Override
    public void loadAd(Context context, AdConfig2 requestParameters, AdLoadCallback callback) throws JSONException {
        startLoading(context, (NativeRequestParameter) requestParameters, (NativeLoadListener) callback);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        ClassRegistry.CLASSES.put(TextDecoder.decode(""), FacebookEntry.class);
        FacebookInitializer.init(context);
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
        if (nativeLoader != null) {
            nativeLoader.destroy();
        }
    }

    @Override
    public boolean isSupport() {
        try {
            if (Class.forName(TextDecoder.decode("")) != null) {
                return true;
            }
        } catch (Throwable th) {
        }
        return false;
    }

    public void startLoading(final Context activity, final NativeRequestParameter sourceConfig, NativeLoadListener listener) throws JSONException {
        nativeLoader = new NativeLoader(activity, sourceConfig, listener);
        nativeLoader.load();
    }

    static class NativeLoader extends BaseNativeLoader<NativeAd> {
        private static final String sourceKey = TextDecoder.decode("");
        private Context context;
        private NativeAd nativeAd;
        private NativeAdHolder nativeAdHolder;
        private NativeRequestParameter serverParameters;

        public NativeLoader(Context context, NativeRequestParameter serverParameters, NativeLoadListener listener) {
            super(context, serverParameters, listener);
            this.serverParameters = serverParameters;
            this.context = context;
        }

        @Override
        public void onPrepare() {
            super.onPrepare();
            nativeAd = new NativeAd(context, serverParameters.getPlacementId());
        }

        @Override
        public void onLoad() {
            NativeAdListener adListener = new NativeAdListener() {
                @Override
                public void onAdLoaded(Ad ad) {
                    if (ad == null) {
                        NativeLoader.this.notifyFailure(AdError2.from(AdErrorCode.AD_EMPTY));
                    } else {
                        NativeLoader.this.notifySuccess(nativeAd);
                    }
                }

                @Override
                public void onAdClicked(Ad ad) {
                    if (nativeAdHolder != null) {
                        nativeAdHolder.notifyClick();
                    }
                }

                @Override
                public void onMediaDownloaded(Ad ad) {
                }

                @Override
                public void onError(Ad ad, AdError adError) {
                    NativeLoader.this.notifyFailure(ErrorConverter.convert(adError));
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    if (nativeAdHolder != null) {
                        nativeAdHolder.notifyImpression();
                    }
                }
            };
            nativeAd.loadAd(nativeAd.buildLoadAdConfig().withAdListener(adListener).build());
        }

        @Override
        public void onDestroy() {
        }

        @Override
        public StaticNativeAd<NativeAd> wrapAd(NativeAd ad) {
            nativeAdHolder = new NativeAdHolder(context, this, ad);
            return nativeAdHolder;
        }

        @Override
        public boolean handleError(AdError2 errorCode) {
            return false;
        }
    }

    static class NativeAdHolder extends StaticNativeAd<NativeAd> {
        private static final String sourceKey = TextDecoder.decode("");
        private Context context;
        private MediaView iconMediaView;
        private Handler mainHandler;
        private MediaView mediaView;
        private NativeAd nativeAd;
        private float touchThreshold;
        private View touchTarget = null;
        private long lastTimestamp = 0;
        private Runnable pendingTask = null;

        public NativeAdHolder(Context context, BaseNativeLoader<NativeAd> loader, NativeAd nativeAd) {
            super(context, loader, nativeAd);
            this.touchThreshold = 1.0f;
            this.mainHandler = new Handler(Looper.getMainLooper());
            this.nativeAd = nativeAd;
            this.context = context;
        }

        @Override
        protected void prepare(final NativeStaticViewHolder nativeStaticViewHolder, List<? extends View> list) {
            try {
                View view = nativeStaticViewHolder.getMainView();
                if (view != null && (view instanceof ViewGroup)) {
                    // Wrap the ad content in a NativeAdLayout, as the Audience Network SDK requires.
                    ViewGroup bgViewGroup = (ViewGroup) view;
                    View mainView = bgViewGroup.getChildAt(0);
                    NativeAdLayout rootView = new NativeAdLayout(getContext());
                    rootView.setLayoutParams(new FrameLayout.LayoutParams(-1, -2));
                    bgViewGroup.removeView(mainView);
                    mainView.setTag(TextDecoder.decode(""));
                    rootView.setTag(TextDecoder.decode(""));
                    rootView.addView(mainView);
                    bgViewGroup.addView(rootView);
                    if (nativeStaticViewHolder.getMediaView() != null) {
                        mediaView = new MediaView(context);
                        nativeStaticViewHolder.getMediaView().attach(mediaView, nativeStaticViewHolder, null);
                    }
                    if (nativeStaticViewHolder.getAdChoiceViewGroup() != null && (nativeStaticViewHolder.getAdChoiceViewGroup() instanceof ViewGroup)) {
                        nativeStaticViewHolder.getAdChoiceViewGroup().removeAllViews();
                        attachAdChoice(nativeStaticViewHolder, new AdOptionsView(context, nativeAd, rootView));
                    }
                    if (nativeStaticViewHolder.getAdIconView() != null) {
                        iconMediaView = new MediaView(context);
                        nativeStaticViewHolder.getAdIconView().attach(iconMediaView, nativeStaticViewHolder, null);
                    }
                    List<? extends View> clickViews = list;
                    if (clickViews == null || clickViews.isEmpty()) {
                        clickViews = ClickViewCollector.collect(context, nativeStaticViewHolder, 0, ((NativeRequestParameter) requestParameter).adPositionId);
                    }
                    if (clickViews == null || clickViews.isEmpty()) {
                        clickViews = nativeStaticViewHolder.getViews();
                    }
                    touchThreshold = StarkConfig.getInstance(context).getClickAreaRatio(((NativeRequestParameter) requestParameter).adPositionId);
                    // A ratio below 1 limits clicks to the centered part of the main view.
                    if (touchThreshold < 1.0f && touchThreshold > 0.0f) {
                        nativeAd.setOnTouchListener(new View.OnTouchListener() {
                            @Override
                            public boolean onTouch(View v, MotionEvent event) {
                                if (event.getAction() == 1) {
                                    return isTouchOutside(nativeStaticViewHolder.getMainView(), event.getRawX(), event.getRawY(), touchThreshold);
                                }
                                return false;
                            }
                        });
                    }
                    nativeAd.registerViewForInteraction(nativeStaticViewHolder.getMainView(), mediaView, iconMediaView, (List) clickViews);
                }
            } catch (Exception e) {
            }
        }

        @Override
        public void setContent(NativeAd ad) {
            StaticNativeAd.Builder.INSTANCE.of(this)
                    .setCallToAction(ad.getAdCallToAction())
                    .setText(ad.getAdBodyText())
                    .setTitle(ad.getAdHeadline())
                    .setBanner(false)
                    .setNative(true)
                    .build();
        }

        @Override
        protected void onDestroy() {
            if (nativeAd != null) {
                nativeAd.destroy();
            }
            mainHandler.removeCallbacksAndMessages(null);
        }

        @Override
        protected boolean isEnabled() {
            return true;
        }

        @Override
        public void clear(View view) {
            super.clear(view);
            nativeAd.unregisterView();
            mainHandler.removeCallbacksAndMessages(null);
            if (touchTarget != null) {
                touchTarget = null;
            }
        }

        // Returns true when the touch lies outside the centered area scaled by threshold.
        private boolean isTouchOutside(View centerView, float touchX, float touchY, float threshold) {
            try {
                int[] locations = new int[2];
                centerView.getLocationOnScreen(locations);
                int left = locations[0];
                int top = locations[1];
                int right = left + centerView.getMeasuredWidth();
                int bottom = top + centerView.getMeasuredHeight();
                int width = right - left;
                int height = bottom - top;
                int wTrim = width - (int) (width * threshold);
                int innerLeft = (wTrim / 2) + left;
                int hTrim = height - (int) (height * threshold);
                int innerTop = (hTrim / 2) + top;
                int innerRight = right - (wTrim / 2);
                int innerBottom = bottom - (hTrim / 2);
                if (touchY < ((float) innerTop) || touchY > ((float) innerBottom) || touchX < ((float) innerLeft) || touchX > ((float) innerRight)) {
                    return true;
                }
                return false;
            } catch (Exception e) {
                return true;
            }
        }

        private void attachAdChoice(NativeStaticViewHolder viewHolder, View adChoiceIcon) {
            if (adChoiceIcon != null && viewHolder.getAdChoiceViewGroup() != null) {
                ViewGroup adContainer = viewHolder.getAdChoiceViewGroup();
                adContainer.removeAllViews();
                adContainer.addView(adChoiceIcon);
                if (adContainer instanceof FrameLayout) {
                    ((FrameLayout.LayoutParams) adChoiceIcon.getLayoutParams()).gravity = Gravity.END;
                    viewHolder.getAdChoiceViewGroup().requestLayout();
                }
            }
        }
    }
}
