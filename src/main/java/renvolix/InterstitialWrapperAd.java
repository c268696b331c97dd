/*
 * Wraps one ad unit behind a single interstitial-style interface by picking a concrete NovaAd
 * adapter and a matching load-parameter object from a type string. The type comes either from a
 * constructor argument or from the placement tag looked up for the ad unit. createAdapter then
 * fills the parameter map that is later handed to the adapter. performLoad checks the strategy
 * flags before forwarding the load with an AdCacheListener, and show forwards display with an
 * InterstitialShowListener. The methods that use the adapter fall back to a default result when no
 * adapter was created.
 */
package renvolix;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.HashMap;
import java.util.UUID;

public final class InterstitialWrapperAd extends BaseWrapperAd {
    /**
     * Null until createAdapter recognises the type; the methods here check it for null before use.
     */
    public NovaAd adapter;
    /**
     * Must be assigned before createAdapter runs, since a null config makes it return false before
     * the parameter map is filled.
     */
    public final AdOptions adConfig;
    /**
     * Only REWARD, SPLASH, REWARDINTER, NATIVEINTER, H5 and INTER select an adapter; any other
     * value leaves adapter null.
     */
    public String adapterAdType;
    /** Set for an ad of the high-price pool; its close refills the pool (InterstitialAdListener). */
    public boolean highPrice;

    /**
     * The type is resolved from the ad unit's placement tag. adConfig and loadType are assigned
     * before that lookup because createAdapter reads adConfig.
     */
    public InterstitialWrapperAd(String str, AdOptions adOptions) {
        super(str);
        this.adConfig = adOptions;
        // adOptions must be non-null and its target must be an ObjectHolder2, or this cast throws.
        this.loadType = (String) ((ObjectHolder2) adOptions.target).holder;
        initAdapterFromPlacement();
    }

    @Override
    public final AppInfo getRequest() {
        // Without an adapter there is no tracker info and the result is null.
        NovaAd iNovaAd = this.adapter;
        if (iNovaAd != null) {
            return iNovaAd.getTrackerInfo();
        }
        return null;
    }

    @Override
    public final void setRequestId(String str) {
        // The id becomes the adapter's show unit id; with no adapter the call does nothing.
        NovaAd iNovaAd = this.adapter;
        if (iNovaAd != null) {
            iNovaAd.setShowUnitId(str);
        }
    }

    @Override
    public final String getAdType() {
        NovaAd iNovaAd = this.adapter;
        if (iNovaAd != null) {
            return iNovaAd.getAdType();
        }
        // Default type code, reported whenever no adapter exists, for example after an unknown
        // type.
        return "I";
    }

    @Override
    public final void performLoad() {
        // Checks run in a fixed order, so the first failing one decides the error code: 3006 when
        // the whole integration is off, 3001 with no type, 3007 when that type's own flag is off,
        // and 3004 with no adapter.
        if (!AppStrategyConfig.getInstance().novaEnable) {
            notifyAdLoadFail(NetworkAdHelper.createError("3006", null, null));
            return;
        }
        // This must come before the switch, because switching on a null String throws
        // NullPointerException.
        if (TextUtils.isEmpty(this.adapterAdType)) {
            notifyAdLoadFail(NetworkAdHelper.createError("3001", null, null));
            return;
        }
        Log.e("xxxxxxxxxxxx", "onLoad mAdapterAdType " + this.adapterAdType);
        String str = this.adapterAdType;
        // Each known type has its own enable flag. A type not listed here falls through without a
        // flag check.
        switch (str) {
            case "REWARD":
                if (!AppStrategyConfig.getInstance().novaRewardEnable) {
                    notifyAdLoadFail(NetworkAdHelper.createError("3007", null, null));
                    return;
                }
                break;
            case "SPLASH":
                if (!AppStrategyConfig.getInstance().novaSplashEnable) {
                    notifyAdLoadFail(NetworkAdHelper.createError("3007", null, null));
                    return;
                }
                break;
            case "REWARDINTER":
                if (!AppStrategyConfig.getInstance().novaRewardInterstitialEnable) {
                    notifyAdLoadFail(NetworkAdHelper.createError("3007", null, null));
                    return;
                }
                break;
            case "NATIVEINTER":
                if (!AppStrategyConfig.getInstance().novaNativeInterstitialEnable) {
                    notifyAdLoadFail(NetworkAdHelper.createError("3007", null, null));
                    return;
                }
                break;
            case "H5":
                if (!AppStrategyConfig.getInstance().novaH5Enable) {
                    notifyAdLoadFail(NetworkAdHelper.createError("3007", null, null));
                    return;
                }
                break;
            case "INTER":
                if (!AppStrategyConfig.getInstance().novaInterstitialEnable) {
                    notifyAdLoadFail(NetworkAdHelper.createError("3007", null, null));
                    return;
                }
                break;
            // Example: a type of BANNER skips every flag check. Because createAdapter left adapter
            // null, the load then ends with 3004.
            default:
                break;
        }
        NovaAd iNovaAd = this.adapter;
        if (iNovaAd != null) {
            // A new AdCacheListener is attached on every load before loadAd, so this load's
            // callbacks are tied to this wrapper.
            iNovaAd.setCallback(new AdCacheListener(this));
            // requestId is copied from the tracker's trigger id on every load.
            this.extras.next = (String) this.adInfo.tertiary;
            Log.e("xxxxxxxxxxxx", "loadParams.requestId " + (String) this.extras.next
                    + "loadParams.loadParams: " + (HashMap) this.extras.fallback);
            // The whole extras object is passed, including the map that createAdapter filled.
            this.adapter.loadAd(this.extras);
            return;
        }
        notifyAdLoadFail(NetworkAdHelper.createError("3004", null, null));
    }

    /**
     * An empty adUnitId goes to Checks.fail. A missing placement tag or unparsed type returns
     * silently, leaving adapter null and adapterAdType unset, so loadAd later fails with 3001.
     */
    public final void initAdapterFromPlacement() {
        if (!TextUtils.isEmpty(this.adUnitId)) {
            String placementTag = PlacementManager.getInstance().getPlacementTag(this.adUnitId);
            Log.d("xxxxxxxxxxxx", "createBaseInter adUnitId:" + this.adUnitId);
            Log.d("xxxxxxxxxxxx", "createBaseInter placementTag:" + placementTag);
            if (!TextUtils.isEmpty(placementTag)) {
                String parseEventType = EventTypeParser.parseEventType(placementTag);
                Log.d("xxxxxxxxxxxx", "createBaseInter adapterAdType:" + parseEventType);
                if (!TextUtils.isEmpty(parseEventType)) {
                    // adapterAdType is stored before createAdapter, so performLoad later checks
                    // the flag of the same type.
                    this.adapterAdType = parseEventType;
                    createAdapter(parseEventType);
                    return;
                }
                return;
            }
            return;
        }
        Log.e("Nova-InterstitialWrapperAd", "adUnitId is empty ,please check");
        Checks.fail("adUnitId is empty ,please check");
    }

    /**
     * Returns true only when a parameter object and a config exist after the switch; neither
     * constructor uses the result. For an unknown type neither adapter nor extras is assigned
     * here, so extras keeps whatever value it had.
     */
    public final boolean createAdapter(String str) {
        Log.d("xxxxxxxxxxxx", "createBaseInter adapterAdType:" + str);
        switch (str) {
            case "REWARD":
                // REWARD and REWARDINTER both use RewardVideoAdWrapper. They differ only in its
                // second argument, 1 versus 0, and in the parameter class.
                this.adapter = new RewardVideoAdWrapper(this.adUnitId, 1);
                this.extras = new RewardLoadParams();
                break;
            case "SPLASH":
                this.adapter = new SplashWrapperAd(this.adUnitId);
                this.extras = new SplashLoadParams();
                break;
            case "REWARDINTER":
                this.adapter = new RewardVideoAdWrapper(this.adUnitId, 0);
                this.extras = new RewardInterLoadParams();
                break;
            case "NATIVEINTER":
                this.adapter = new NetworkAdHelper(this.adUnitId);
                this.extras = new NativeInterLoadParams();
                break;
            case "H5":
                String str2 = this.adUnitId;
                // H5 has no single wrapper constructor. The ad is assembled field by field, given
                // a random UUID and an AppInfo whose channel is H5, and it reuses the
                // native-interstitial parameter class.
                H5InterstitialAd h5Ad = new H5InterstitialAd();
                h5Ad.entries = str2;
                h5Ad.keys = UUID.randomUUID().toString();
                AppInfo appInfo = new AppInfo();
                h5Ad.dirtyKeys = appInfo;
                appInfo.sessionId = AppStrategyConfig.getInstance().getMediationDisplayName();
                appInfo.fallbackId = str2;
                appInfo.channelName = "H5";
                this.adapter = h5Ad;
                this.extras = new NativeInterLoadParams();
                break;
            case "INTER":
                this.adapter = new AdLoader2(this.adUnitId);
                this.extras = new InterLoadParams();
                break;
            default:
                break;
        }
        if (this.extras == null || this.adConfig == null) {
            return false;
        }
        // fallback must hold a HashMap or this cast throws. The keys written are IS_MUTE with
        // null, AD_TYPE with NI only for NATIVEINTER, LOAD_TYPE, and TIME_OUT.
        HashMap hashMap = (HashMap) this.extras.fallback;
        Object obj = this.adConfig.target;
        hashMap.put("IS_MUTE", null);
        if (str.equals("NATIVEINTER")) {
            ((HashMap) this.extras.fallback).put("AD_TYPE", "NI");
        }
        ((HashMap) this.extras.fallback).put("LOAD_TYPE", (String) ((ObjectHolder2) this.adConfig.target).holder);
        HashMap hashMap2 = (HashMap) this.extras.fallback;
        Object obj2 = this.adConfig.target;
        // The literal is 0L, so the map holds a Long rather than an Integer.
        hashMap2.put("TIME_OUT", 0L);
        return true;
    }

    /**
     * A missing current activity or a missing adapter reports onShowFailed, and only when
     * showCallback is set. An exception is logged and reports onShowFailed the same way.
     */
    public final void show() {
        Log.d("Nova-InterstitialWrapperAd", "show : ");
        try {
            Activity currentActivity = SdkContext.getInstance().getCurrentActivity();
            if (currentActivity == null) {
                Log.d("Nova-InterstitialWrapperAd", "#show: activity null");
                Object adCallback = this.showCallback;
                if (adCallback != null) {
                    ((AdCallback) adCallback).onShowFailed();
                    return;
                }
                return;
            }
            NovaAd iNovaAd = this.adapter;
            if (iNovaAd != null) {
                // The listener is attached before show is called, so callbacks raised during show
                // already go to InterstitialShowListener.
                iNovaAd.setListener(new InterstitialShowListener(this));
                this.adapter.show(currentActivity);
                return;
            }
            Log.d("Nova-InterstitialWrapperAd", "#show: mInterstitialAd null");
            Object adCallback2 = this.showCallback;
            if (adCallback2 != null) {
                ((AdCallback) adCallback2).onShowFailed();
            }
        } catch (Exception e) {
            Log.d("Nova-InterstitialWrapperAd", "show: " + e);
            if (this.showCallback != null) {
                ((AdCallback) this.showCallback).onShowFailed();
            }
        }
    }

    /**
     * A non-empty explicit type skips the placement lookup, and an empty one behaves like the
     * two-argument constructor. adConfig and loadType are set before either path. An unknown
     * explicit type leaves adapter null.
     */
    public InterstitialWrapperAd(String str, String str2, AdOptions adOptions) {
        super(str);
        this.adapterAdType = str2;
        this.adConfig = adOptions;
        this.loadType = (String) ((ObjectHolder2) adOptions.target).holder;
        if (TextUtils.isEmpty(this.adapterAdType)) {
            initAdapterFromPlacement();
        } else {
            createAdapter(this.adapterAdType);
        }
    }
}
