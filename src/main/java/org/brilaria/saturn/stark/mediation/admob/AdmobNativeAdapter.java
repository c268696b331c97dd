/*
 * Loads one AdMob native ad through AdLoader for the mediation layer. loadMediationAd reads
 * unit_id, MEDIA_RATIO, IS_MUTE and AD_TYPE from the server extras. With a non-empty unit id, it
 * starts AdMob initialization and calls startLoadAd. startLoadAd builds an AdmobNativeAd holding
 * the application context, a TypedHolder load listener, the unit id, a media-ratio code and the
 * mute flag, and stores it in admobNativeAd before requesting. That object is also registered with
 * the AdLoader, and readiness and the network getters are answered from it.
 */
package org.brilaria.saturn.stark.mediation.admob;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import renvolix.AdmobNativeAd;
import renvolix.AdmobNativeAdListener;
import renvolix.BaseNativeAdapter;
import renvolix.TaskDispatcher;
import renvolix.LogTag;
import renvolix.SdkContext;
import renvolix.TypedHolder;

import java.util.Map;
import java.util.Objects;

public final class AdmobNativeAdapter extends BaseNativeAdapter {
    private static final String TAG = "Nova-AdmobNativeAdapter";

    /**
     * All three are set from the server extras by loadMediationAd. When IS_MUTE is absent, isMute
     * keeps its earlier value.
     */
    private String mUnitId;
    private String mMediaRatio;
    private boolean isMute;

    /**
     * Nothing is released here, so admobNativeAd and its loaded ad stay referenced.
     */
    @Override
    public void destroy() {
        //no-op
    }

    private AdmobNativeAd admobNativeAd;

    /** Ready once its AdMob native ad has loaded (AdmobNativeAd keeps it). */
    @Override
    public boolean isAdReady() {
        return admobNativeAd != null && admobNativeAd.nativeAd != null;
    }

    @Override
    public String getNetworkName() {
        // Returns null until startLoadAd has stored an AdmobNativeAd. After that, both getters
        // read it directly, with no caching in this class.
        if (admobNativeAd == null) {
            return null;
        }
        return admobNativeAd.getAdapterClassName();
    }

    @Override
    public String getNetworkPlacementId() {
        if (admobNativeAd == null) {
            return null;
        }
        return admobNativeAd.getNetworkName();
    }

    @Override
    public String getMediationPlacementId() {
        return mUnitId;
    }

    @Override
    public String getMediationName() {
        AdMobInitializer.getInstance();
        return "AdMob";
    }

    @Override
    public String getMediationSDKVersion() {
        AdMobInitializer.getInstance();
        // A fixed class-name string is returned, not a version read from the SDK.
        return "com.google.android.gms.ads.MobileAds";
    }

    private void startLoadAd(String unitId, String mediaRatio) {
        Log.d(TAG, String.format("#startLoadAd,mPlacementId:%1$s", unitId));

        // The current activity is preferred over the SDK context. With neither, code 2005 is
        // reported and admobNativeAd is left unchanged.
        Context context = SdkContext.getInstance().getCurrentActivity();
        if (context == null) {
            context = SdkContext.getContext();
        }
        if (context == null) {
            if (this.mLoadListener != null) {
                ((TaskDispatcher) this.mLoadListener).reportTrackerEvent("2005", "context is null");
            }
            return;
        }

        // The TypedHolder wraps this adapter and becomes the ad's load listener.
        TypedHolder nativeAdLoadListener = new TypedHolder(this, 2);
        AdmobNativeAd admobNativeAd2 = new AdmobNativeAd();
        // isMute is first set to false and then overwritten with the adapter's flag further down,
        // before the video options read it.
        admobNativeAd2.isMute = false;
        admobNativeAd2.context = context.getApplicationContext();
        admobNativeAd2.loadListener = nativeAdLoadListener;
        admobNativeAd2.placementId3 = unitId;
        // media aspect ratio handed to NativeAdOptions
        int adChoiceExpectedSize = 0;
        // Example: "media_ratio_portrait" gives 3. Codes 1 to 4 match AdMob's
        // NATIVE_MEDIA_ASPECT_RATIO ANY, LANDSCAPE, PORTRAIT and SQUARE constants, and an empty or
        // unknown string leaves 0, the UNKNOWN value.
        if (!TextUtils.isEmpty(mediaRatio)) {
            switch (mediaRatio) {
                case "media_ratio_any":
                    adChoiceExpectedSize = 1;
                    break;
                case "media_ratio_landscape":
                    adChoiceExpectedSize = 2;
                    break;
                case "media_ratio_portrait":
                    adChoiceExpectedSize = 3;
                    break;
                case "media_ratio_square":
                    adChoiceExpectedSize = 4;
                    break;
                default:
                    adChoiceExpectedSize = 0;
            }
        }
        admobNativeAd2.adChoiceExpectedSize = adChoiceExpectedSize;
        // Stored before the request starts, so the getters see this object while it is still
        // loading. isAdReady stays false until its nativeAd is set.
        this.admobNativeAd = admobNativeAd2;
        admobNativeAd2.isMute = isMute;
        VideoOptions videoOptions =
                new VideoOptions.Builder()
                        .setStartMuted(admobNativeAd2.isMute)
                        .build();
        // Video starts muted when isMute is true, and only one image is requested.
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .setMediaAspectRatio(admobNativeAd2.adChoiceExpectedSize)
                .setRequestMultipleImages(false)
                .build();
        // The same AdmobNativeAd object receives the loaded native ad and, wrapped in
        // AdmobNativeAdListener, the ad events.
        AdLoader adLoader = new AdLoader.Builder(context.getApplicationContext(), unitId)
                .forNativeAd(admobNativeAd2)
                .withAdListener(new AdmobNativeAdListener(admobNativeAd2))
                .withNativeAdOptions(adOptions)
                .build();
        Log.d(TAG, String.format("admob\u805a\u5408\u7684\u8d85\u65f6\u65f6\u95f4\u662f%1$s\u6beb\u79d2", LogTag.getInstance().getRefreshInterval()));

        adLoader.loadAd(new AdRequest.Builder().setHttpTimeoutMillis(LogTag.getInstance().getRefreshInterval()).build());
        logRealRequest();
    }

    @Override
    public void loadMediationAd(Map<String, Object> serverExtras) {
        Log.d(TAG, "#loadMediationAd");
        String unitId = "";
        String mediaRatio = "";

        // An absent key leaves an empty string. A key present with a null value makes
        // requireNonNull throw NullPointerException.
        if (serverExtras.containsKey("unit_id")) {
            Object value = serverExtras.get("unit_id");
            unitId = Objects.requireNonNull(value).toString();
        }

        if (serverExtras.containsKey("MEDIA_RATIO")) {
            Object value = serverExtras.get("MEDIA_RATIO");
            mediaRatio = Objects.requireNonNull(value).toString();
        }

        // A present but null IS_MUTE means muted, and a non-Boolean value throws
        // ClassCastException at the cast.
        if (serverExtras.containsKey("IS_MUTE")) {
            Object value = serverExtras.get("IS_MUTE");
            if (value == null) isMute = true;
            else isMute = (boolean) value;
        }

        // A non-null AD_TYPE is kept in fromServerAdType and copied into the tracker info's
        // channelName. A non-String value throws ClassCastException.
        if (serverExtras.containsKey("AD_TYPE") && serverExtras.get("AD_TYPE") != null) {
            fromServerAdType = (String) serverExtras.get("AD_TYPE");
            getTrackerInfo().channelName = fromServerAdType;
            Log.d("Nova-CloudLogRecordxx", "serverExtras.containsKey(Const.LOAD_PARAM_KEY.AD_TYPE):" + fromServerAdType);
        }

        // The unit id and ratio are stored only on this path. An empty unit id reports 3003 and
        // leaves the earlier values untouched.
        if (!TextUtils.isEmpty(unitId)) {
            mUnitId = unitId;
            mMediaRatio = mediaRatio;

            AdMobInitializer.getInstance().startInitIfNeeded();
            startLoadAd(mUnitId, mMediaRatio);
        } else {
            Log.d(TAG, "#loadMediationAd:placementId is empty.");
            if (this.mLoadListener != null) {
                ((TaskDispatcher) this.mLoadListener).reportTrackerEvent("3003", "unitId is empty.");
            }
        }
    }

}
