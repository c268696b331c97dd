package org.galvalor.stark.mopub.adapter;

import android.content.Context;
import android.view.View;

import com.mopub.common.MoPub;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.StaticNativeAd;
import com.garrilia.story.android.StringDecoder;

import java.util.EnumSet;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;
import org.galvalor.stark.core.AdConfig2;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.AdLoadCallback;
import org.galvalor.stark.core.BaseCustomNetWork;
import org.galvalor.stark.core.natives.BaseNativeLoader;
import org.galvalor.stark.core.natives.NativeAdConfig;
import org.galvalor.stark.core.natives.NativeAdWrapper;
import org.galvalor.stark.core.natives.NativeLoadListener;
import org.galvalor.stark.core.natives.NativeStaticViewHolder;
import org.galvalor.stark.core.natives.impression.ImpressionListener;
import org.galvalor.stark.core.natives.impression.ImpressionTracker;
import org.galvalor.stark.core.registry.AdapterRegistry;
import org.galvalor.stark.mopub.adapter.init.AdapterManager;
import org.galvalor.stark.mopub.error.ErrorCodeMapper;
import org.galvalor.stark.mopub.support.MopubComponent;
import common.task.executor.BackgroundExecutor;

public class MopubNative extends BaseCustomNetWork {

    protected static final String adapterTag = StringDecoder.decode("");

    public static final String sourceKey = StringDecoder.decode("");

    public static final String adTypeKey = StringDecoder.decode("");

    public static final String staticAdKey = StringDecoder.decode("");

    public static final String contentKey = StringDecoder.decode("");

    @Override
    public void loadAd(Context context, AdConfig2 adConfig, AdLoadCallback loadListener) throws JSONException {
        NativeAdConfig staticAdConfig = (NativeAdConfig) adConfig;
        NativeLoadListener mLoadListener = (NativeLoadListener) loadListener;
        loadNativeAd(context, staticAdConfig, mLoadListener);
    }

    @Override
    public String getSourceTag() {
        return StringDecoder.decode("");
    }

    @Override
    public String getSourceParseTag() {
        return StringDecoder.decode("");
    }

    @Override
    public boolean isSupport() {
        try {
            Class log = Class.forName(StringDecoder.decode(""));
            if (log != null) {
                return true;
            }
        } catch (Throwable e) {
        }
        return false;
    }


    private static class NativeLoader extends BaseNativeLoader<NativeAd> implements MoPubNative.MoPubNativeNetworkListener, Observer {

        private MoPubNative moPubNative;
        private boolean loading;
        private boolean loadRequested;

        public NativeLoader(Context context, NativeAdConfig nativeAdConfig, NativeLoadListener mLoadListener) {
            super(context, nativeAdConfig, mLoadListener);
            appContext = context;
            AdapterManager.getInstance().register(this);
        }

        private Context appContext;

        @Override
        public void onCreate() {
            super.onCreate();
            moPubNative = new MoPubNative(getContext(), getPlacementId(), this);
        }

        @Override
        public void startLoad() {
            loadRequested = true;
            if (!MoPub.isSdkInitialized()) {
                AdapterManager.getInstance().initSdk(getPlacementId());
            } else if (!loading && AdapterManager.sdkReady) {
                requestAd();
            }
        }

        public void requestAd() {
            final MoPubStaticNativeAdRenderer adRenderer = new MoPubStaticNativeAdRenderer(null);
            moPubNative.registerAdRenderer(adRenderer);
            EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(RequestParameters.NativeAdAsset.TITLE, RequestParameters.NativeAdAsset.TEXT, RequestParameters.NativeAdAsset.CALL_TO_ACTION_TEXT, RequestParameters.NativeAdAsset.MAIN_IMAGE, RequestParameters.NativeAdAsset.ICON_IMAGE, RequestParameters.NativeAdAsset.STAR_RATING);

            RequestParameters requestParameters = new RequestParameters.Builder().desiredAssets(desiredAssets).build();

            /*
             * 向MoPub发送原生广告资源请求
             */
            moPubNative.makeRequest(requestParameters);
            loading = true;
        }

        @Override
        public NativeAdWrapper<NativeAd> createAdWrapper(NativeAd ad) {
            return new NativeAdHolder(getContext(), this, ad);
        }

        @Override
        public void destroyAd() {
            if (moPubNative != null) {
                BackgroundExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        moPubNative.destroy();
                    }
                });
            }
        }

        @Override
        public void onNativeLoad(final NativeAd nativeAd) {
            loading = false;
            if (moPubNative == null) {
                return;
            }
            if (nativeAd == null) {
                AdError2 adError2 = AdError2.of(AdErrorCode.NO_FILL);
                notifyFailure(adError2);
                return;
            }

            notifySuccess(nativeAd);
        }

        @Override
        public void onNativeFail(NativeErrorCode errorCode) {
            loading = false;
            if (moPubNative == null) {
                return;
            }
            AdError2 adError2 = ErrorCodeMapper.mapNative(errorCode);
            notifyFailure(adError2);
        }

        @Override
        public void update(Observable observable, Object data) {
            if (loadRequested) {
                requestAd();
            }
        }

        @Override
        public boolean shouldRetry(AdError2 adError2) {
            return false;
        }
    }

    @Override
    public void destroy() {

    }

    public void loadNativeAd(Context context, NativeAdConfig adConfig, NativeLoadListener mLoadListener) throws JSONException {
        new NativeLoader(context, adConfig, mLoadListener).load();
    }

    @Override
    public void init(Context context) {
        super.init(context);
        AdapterRegistry.CLASS_MAP.put(StringDecoder.decode(""), MopubComponent.class);
    }

    private static class NativeAdHolder extends NativeAdWrapper<NativeAd> implements ImpressionListener {


        public NativeAdHolder(Context context, BaseNativeLoader<NativeAd> physicalAdLoader, NativeAd nativeAd) {
            super(context, physicalAdLoader, nativeAd);
            this.appContext = context;
            this.nativeAd = nativeAd;
        }

        private Context appContext;
        private NativeAd nativeAd;
        private boolean adLoaded = false;

        @Override
        protected void onDestroy() {

        }

        @Override
        public void clear(View v) {
            super.clear(v);
            if (this.adChoiceRenderer != null) {
                this.adChoiceRenderer.stop();
            }
        }

        @Override
        public int getImpressionMinPercentageViewed() {
            return 0;
        }

        @Override
        public int getImpressionMinTimeViewed() {
            return 0;
        }

        @Override
        public boolean isImpressionRecorded() {
            return false;
        }

        @Override
        public void setImpressionRecorded() {

        }

        @Override
        public void recordImpression(View v) {
            notifyImpression();
        }

        @Override
        protected boolean isExpired() {
            return false;
        }

        @Override
        protected void bindViewHolder(NativeStaticViewHolder viewHolder, List<? extends View> clickViews) {
            if (nativeAd == null || viewHolder.getMainView() == null) {
                return;
            }
            NativeAdBinder binder = new NativeAdBinder(getContext(), viewHolder, nativeAd);
            String currentAdType = nativeAd.getBaseNativeAd().getClass().getName();
            if (StringDecoder.decode("").equals(currentAdType)) {
                binder.bindDirectly();
            } else {
                if (StringDecoder.decode("").equals(currentAdType)) {
                    binder.bindWithAdChoice(getClickViews(), getClickHandler());
                } else {
                    binder.bind(getClickViews(), getClickHandler());
                }
                nativeAd.prepare(viewHolder.getMainView());
            }
        }

        @Override
        public void prepare(final NativeStaticViewHolder viewHolder, List<? extends View> clickViews) {
            super.prepare(viewHolder, clickViews);
            if (viewHolder.getMainView() == null) {
                return;
            }
            String currentAdType = nativeAd.getBaseNativeAd().getClass().getName();
            if (StringDecoder.decode("").equals(currentAdType)) {
                if (adChoiceRenderer == null) {
                    adChoiceRenderer = new ImpressionTracker(viewHolder.getMainView());
                }

                if (viewHolder.getAdChoiceViewGroup() != null) {
                    adChoiceRenderer.track(viewHolder.getAdChoiceViewGroup(), this);
                }
            }
        }

        private ImpressionTracker adChoiceRenderer;

        @Override
        public void fillAdData(final NativeAd ad) {
            nativeAd = ad;

            final BaseNativeAd baseAd = ad.getBaseNativeAd();
            final StaticNativeAd staticNativeAd = (StaticNativeAd) baseAd;

            String callToAction = staticNativeAd.getCallToAction();
            String description = staticNativeAd.getText();
            String title = staticNativeAd.getTitle();
            String iconImage = staticNativeAd.getIconImageUrl();
            String mainImage = staticNativeAd.getMainImageUrl();
            Double starRating = staticNativeAd.getStarRating();


            NativeAdWrapper.AdDataFiller.INSTANCE.with(this).setTitle(title).setCallToAction(callToAction).setText(description).setIconImageUrl(iconImage).setMainImageUrl(mainImage).setStarRating(starRating).setDefaults().build();

            registerEventListener(baseAd, staticNativeAd);
        }

        private void registerEventListener(BaseNativeAd baseAd, StaticNativeAd staticNativeAd) {
            nativeAd.setMoPubNativeEventListener(new NativeAd.MoPubNativeEventListener() {
                @Override
                public void onImpression(View view) {
                    NativeAdHolder.this.notifyImpression();
                }

                @Override
                public void onClick(View view) {
                    NativeAdHolder.this.notifyClick();
                }
            });

            String currentAdType = baseAd.getClass().getName();
            if (StringDecoder.decode("").equals(currentAdType)) {
                setMediaView(getMediaView());
                setAdData(StringDecoder.decode(""), false, true);
            } else if (StringDecoder.decode("").equals(currentAdType)) {
                setAdData(StringDecoder.decode(""), true, false);
            }
        }

        private void setAdData(String type, final boolean isView, final boolean supportVideo) {
            getLoader().getAdConfig().sourceType = type;
            setSourceType(type);
            setViewAd(isView);
            setVideoAd(supportVideo);
        }
    }
}
