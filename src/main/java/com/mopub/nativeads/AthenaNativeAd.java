package com.mopub.nativeads;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.mopub.common.Preconditions;
import com.mopub.mobileads.AthenaAdapterConfiguration;
import com.garrilia.story.android.StringDecoder;

import defPackage.AdLoadable;
import defPackage.NativeAdCallbacks;
import defPackage.tracking.AdTracker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.galvalor.stark.athena.adapter.AthenaNative;
import org.galvalor.stark.athena.adapter.IAthenaEventListener;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.AdErrorCode;
import org.galvalor.stark.core.natives.BaseStaticNativeAd;
import org.galvalor.stark.core.natives.NativeAdListener;
import org.galvalor.stark.core.natives.RequestParams;

public class AthenaNativeAd extends CustomEventNative {
    public static final boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("");

    private static final String PLACEMENT_ID_KEY = StringDecoder.decode("");
    private static final String AD_TYPE_KEY = StringDecoder.decode("");
    private static final String AD_CLICK_TRACKING = StringDecoder.decode("");

    private static final String ADAPTER_NAME = AthenaNativeAd.class.getSimpleName();

    private String mPlacementId;
    private String adType;
    private String mopubId;

    private AthenaAdapterConfiguration mAthenaAdapterConfiguration = new AthenaAdapterConfiguration();

    private boolean extrasAreValid(final Map<String, String> serverExtras) {
        mPlacementId = serverExtras.get(PLACEMENT_ID_KEY);
        return !TextUtils.isEmpty(mPlacementId);
    }

    @Override
    protected void loadNativeAd(final Context context,
                                final CustomEventNativeListener customEventNativeListener,
                                final Map<String, Object> localExtras,
                                final Map<String, String> serverExtras) throws JSONException {

        Preconditions.checkNotNull(context);
        Preconditions.checkNotNull(customEventNativeListener);
        Preconditions.checkNotNull(localExtras);
        Preconditions.checkNotNull(serverExtras);

        if(localExtras != null) {
            mopubId = splitMopubId(localExtras.get(AD_CLICK_TRACKING));
        }

        if (extrasAreValid(serverExtras)) {
            mPlacementId = serverExtras.get(PLACEMENT_ID_KEY);
            adType = serverExtras.get(AD_TYPE_KEY);

            mAthenaAdapterConfiguration.setCachedInitializationParameters(context, serverExtras);

            AthenaStaticNativeAd mopubNative = new AthenaStaticNativeAd(context, mPlacementId,
                    adType, mopubId, customEventNativeListener);
            mopubNative.loadAd();
            mAthenaAdapterConfiguration.setCachedInitializationParameters(context, serverExtras);
        } else {
            customEventNativeListener.onNativeAdFailed(NativeErrorCode.NETWORK_NO_FILL);
        }
    }

    /** Reads the MoPub id from the query of the first matching click-tracking URL. */
    private String splitMopubId(Object clickTrackers) {
        try {
            ArrayList<String> clickTrackerList = (ArrayList<String>) clickTrackers;
            for(String url:clickTrackerList) {
                if(!TextUtils.isEmpty(url) && url.contains(StringDecoder.decode(""))) {

                    Uri clickUri = Uri.parse(url);
                    String mopubId = clickUri.getQueryParameter(StringDecoder.decode(""));
                    if(!TextUtils.isEmpty(mopubId)) {
                        return mopubId;
                    }
                }
            }
        } catch (Exception e) {
        }

        return "";
    }

    public static class AthenaStaticNativeAd extends BaseNativeAd implements NativeAdCallbacks {
        private final String placementId;
        private final String adType;
        private final String mopubId;

        private AthenaNative mNativeAd;
        private Context mContext;
        private final CustomEventNativeListener mCustomEventNativeListener;
        public BaseStaticNativeAd mBaseStaticNativeAd;
        private final Map<String, Object> mExtras;

        AthenaStaticNativeAd(final Context context,
                                final String placementId,
                                final String adType,
                                final String mopubId,
                                final CustomEventNativeListener customEventNativeListener) {
            mContext = context;
            this.placementId = placementId;
            this.adType = adType;
            this.mopubId = mopubId;
            mCustomEventNativeListener = customEventNativeListener;
            mExtras = new HashMap<>();
        }

        private RequestParams requestParams(AthenaNative soma) {
            RequestParams requestParams = new RequestParams();

            String uuid = UUID.randomUUID().toString();
            String json = parsePlacementId(placementId);
            if(TextUtils.isEmpty(json)) {
                json = StringDecoder.decode("");
            }
            if(json.contains(StringDecoder.decode(""))) {
                requestParams.placementId = json.split(StringDecoder.decode(""))[0];
            } else {
                requestParams.placementId = json;
            }

            requestParams.appId = "";

            requestParams.adUnitId = placementId;
            requestParams.adKey = "";
            requestParams.adKey = StringDecoder.decode("");
            requestParams.groupId = placementId;

            requestParams.channelId = soma.getClass().getName();
            requestParams.channelName = soma.getClass().getSimpleName();
            requestParams.traceId = uuid;
            requestParams.requestId = uuid;
            requestParams.reqUrl = StringDecoder.decode("");

            requestParams.srcId = mopubId;
            requestParams.adType = StringDecoder.decode("");

            return requestParams;
        }

        private String parsePlacementId(String json) {
            JSONObject obj = null;
            try {
                obj = new JSONObject(json);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String id = "";
            if(obj == null) {
                return id;
            }

            id = obj.optString(StringDecoder.decode(""));

            return id;
        }

        public final void addExtra(String key, Object value) {
            if (!Preconditions.NoThrow.checkNotNull(key, StringDecoder.decode(""))) {
                return;
            }
            mExtras.put(key, value);
        }

        public final String getAdvertiserName() {
            return StringDecoder.decode("");
        }

        public final String getCallToAction() {
            return mBaseStaticNativeAd.getCallToAction();
        }

        public final Object getExtra(String key) {
            if (!Preconditions.NoThrow.checkNotNull(key, StringDecoder.decode(""))) {
                return null;
            }
            return mExtras.get(key);
        }

        public final Map<String, Object> getExtras() {
            return new HashMap<>(mExtras);
        }

        public final String getSponsoredName() {
            return null;
        }

        public final String getText() {
            return mBaseStaticNativeAd.getText();
        }

        public final String getTitle() {
            return mBaseStaticNativeAd.getTitle();
        }

        @Override
        public void clear(final View view) {
            Preconditions.checkNotNull(view);
        }

        @Override
        public void destroy() {
            mNativeAd.destroy();
        }

        @Override
        public void prepare(View view) {

        }

        @Override
        public void onAdLoaded(AdLoadable ad) {
        }

        @Override
        public void onAdFail(AdErrorCode errorCode) {
        }

        public void loadAd() throws JSONException {
            mNativeAd = new AthenaNative();
            mNativeAd.setAthenaEventListener(new IAthenaEventListener() {
                @Override
                public void onAdImpress() {
                    notifyAdImpressed();
                }

                @Override
                public void onAdClick() {
                    notifyAdClicked();
                }
            });


            final RequestParams parameter = requestParams(mNativeAd);
            mNativeAd.loadAd(mContext, parameter, new NativeAdListener() {
                @Override
                public void onAdLoaded(BaseStaticNativeAd staticNativeAd) {
                    mBaseStaticNativeAd = staticNativeAd;
                    mCustomEventNativeListener.onNativeAdLoaded(AthenaStaticNativeAd.this);
                    AdTracker.trackResult(parameter, StringDecoder.decode(""));
                }

                @Override
                public void onAdFailed(AdError2 error2) {
                    mCustomEventNativeListener.onNativeAdFailed(NativeErrorCode.NETWORK_NO_FILL);
                    AdTracker.trackResult(parameter, error2.code);
                }
            });

            AdTracker.trackRequest(parameter);
        }
    }
}
