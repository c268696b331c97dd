/*
 * Routes Google Mobile Ads full-screen events for five adapter kinds through one callback,
 * choosing the branch by adapterType on each event. Each branch first resolves the concrete
 * adapter from the adapter field. It logs the event with that adapter's network name and placement
 * id. It then forwards the event to the custom event listener stored on the adapter, and does
 * nothing more when that listener is null. Types 1 and 2 hold a load callback rather than the
 * adapter, so those branches read its adapter field first. For show and impression events, several
 * types post a TaskRunnable4 to run 500 ms later instead of notifying at once.
 */
package renvolix;

import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import java.util.Arrays;

import org.brilaria.saturn.stark.mediation.admob.AdmobInterstitialAdapter;
import org.brilaria.saturn.stark.mediation.admob.AdmobRewardInterstitialAdapter;
import org.brilaria.saturn.stark.mediation.admob.AdmobRewardVideoAdapter;
import org.brilaria.saturn.stark.mediation.admob.AdmobSplashAdapter;
import org.brilaria.saturn.stark.mediation.gam.GamInterstitialAdapter;

public final class AdFullScreenCallback extends FullScreenContentCallback {
    // 0: AdMob interstitial, 1: AdMob rewarded interstitial, 2: AdMob rewarded video,
    // 3: AdMob splash, anything else: GAM interstitial
    public final int adapterType;
    /**
     * Held as Object and cast in every branch, so its runtime class must match adapterType. Type 0
     * needs an AdmobInterstitialAdapter, 1 an AdmobRewardInterstitialLoadCallback, 2 an
     * AdmobRewardedLoadCallback and 3 an AdmobSplashAdapter. Any other value needs a
     * GamInterstitialAdapter. A mismatch throws ClassCastException when the first event arrives.
     */
    public final Object adapter;

    /**
     * Stores the pair without checking it; the casts that depend on it run only when an event
     * arrives.
     */
    public AdFullScreenCallback(Object adapter, int adapterType) {
        this.adapterType = adapterType;
        this.adapter = adapter;
    }

    private final void setUp() {
    }

    private final void tearDown() {
    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdClicked() {
        // Each branch calls super.onAdClicked() before logging, then forwards the click to that
        // adapter's listener.
        switch (this.adapterType) {
            case 0:
                AdmobInterstitialAdapter admobInterstitialAdapter = (AdmobInterstitialAdapter) this.adapter;
                super.onAdClicked();
                try {
                    // Arrays.copyOf(..., 2) passes the same two values as the format arguments, so
                    // %1$s is the network name and %2$s the placement id. Any exception while
                    // building the message, including one from either getter, is caught and only
                    // its message is logged, so the listener call below still runs.
                    Log.d("Nova-AdmobInterstitialAdapter", String.format("#onAdClicked,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{admobInterstitialAdapter.getNetworkName(), admobInterstitialAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e) {
                    Log.d("Nova-AdmobInterstitialAdapter", e.getMessage());
                }
                // The listener is stored untyped on the adapter and cast to CacheManager here;
                // when it is null the click is only logged.
                if (admobInterstitialAdapter.mCustomInterstitialEventListener != null) {
                    ((CacheManager) admobInterstitialAdapter.mCustomInterstitialEventListener).onInterstitialClick();
                    return;
                }
                return;
            case 1:
                // For type 1 the adapter field is the load callback, and its own adapter field
                // gives the rewarded-interstitial adapter.
                AdmobRewardInterstitialAdapter admobRewardInterstitialAdapter = ((AdmobRewardInterstitialLoadCallback) this.adapter).adapter;
                super.onAdClicked();
                try {
                    Log.d("Nova-AdmobRewardInterstitialAdapter", String.format("#onAdClicked,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{admobRewardInterstitialAdapter.getNetworkName(), admobRewardInterstitialAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e2) {
                    Log.d("Nova-AdmobRewardInterstitialAdapter", e2.getMessage());
                }
                if (admobRewardInterstitialAdapter.mCustomRewardInterEventListener != null) {
                    // The listener is a MultiCallbackHolder2. Its secondary field is the
                    // RewardInterstitialAd and its primary field is the MultiCallbackHolder handed
                    // to the notification task.
                    MultiCallbackHolder2 multiCallbackHolder2 = (MultiCallbackHolder2) admobRewardInterstitialAdapter.mCustomRewardInterEventListener;
                    AdEventRecord adEventRecord = new AdEventRecord();
                    RewardInterstitialAd rewardInterstitialAd = (RewardInterstitialAd) multiCallbackHolder2.secondary;
                    // The click is recorded against the ad's tracker info on the calling thread,
                    // before the notification is queued.
                    adEventRecord.recordClick(rewardInterstitialAd.getTrackerInfo());
                    // The notification goes through SdkContext.runOnMainThread as a
                    // RewardNotifyTask with code 3. The dismiss branch for this type builds the
                    // same task from the same holder and ad, with code 4.
                    SdkContext.getInstance().runOnMainThread(new RewardNotifyTask((MultiCallbackHolder) multiCallbackHolder2.primary, AdCacheEntry.of(rewardInterstitialAd), 3));
                    return;
                }
                return;
            case 2:
                AdmobRewardVideoAdapter admobRewardVideoAdapter = ((AdmobRewardedLoadCallback) this.adapter).adapter;
                super.onAdClicked();
                try {
                    Log.d("Nova-AdmobRewardVideoAdapter", String.format("#onAdClicked,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{admobRewardVideoAdapter.getNetworkName(), admobRewardVideoAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e3) {
                    Log.d("Nova-AdmobRewardVideoAdapter", e3.getMessage());
                }
                if (admobRewardVideoAdapter.mCustomRewardVideoEventListener != null) {
                    ((MultiCallbackHolder2) admobRewardVideoAdapter.mCustomRewardVideoEventListener).reportExpose();
                    return;
                }
                return;
            case 3:
                AdmobSplashAdapter admobSplashAdapter = (AdmobSplashAdapter) this.adapter;
                super.onAdClicked();
                try {
                    Log.d("Nova-AdmobSplashAdapter", String.format("#onAdClicked,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{admobSplashAdapter.getNetworkName(), admobSplashAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e4) {
                    Log.d("Nova-AdmobSplashAdapter", e4.getMessage());
                }
                if (admobSplashAdapter.mCustomSplashEventListener != null) {
                    ((ResourceHelper) admobSplashAdapter.mCustomSplashEventListener).trackStart();
                    return;
                }
                return;
            default:
                // Reached for every adapterType other than 0 to 3, so any such value must carry a
                // GamInterstitialAdapter.
                GamInterstitialAdapter gamInterstitialAdapter = (GamInterstitialAdapter) this.adapter;
                super.onAdClicked();
                try {
                    Log.d("Nova-GamInterstitialAdapter", String.format("#onAdClicked,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{gamInterstitialAdapter.getNetworkName(), gamInterstitialAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e5) {
                    Log.d("Nova-GamInterstitialAdapter", e5.getMessage());
                }
                if (gamInterstitialAdapter.mCustomInterstitialEventListener != null) {
                    ((CacheManager) gamInterstitialAdapter.mCustomInterstitialEventListener).onInterstitialClick();
                    return;
                }
                return;
        }


    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdDismissedFullScreenContent() {
        // Unlike the other event methods, no branch here calls super.
        switch (this.adapterType) {
            case 0:
                AdmobInterstitialAdapter admobInterstitialAdapter = (AdmobInterstitialAdapter) this.adapter;
                try {
                    Log.d("Nova-AdmobInterstitialAdapter", String.format("#onAdDismissedFullScreenContent,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{admobInterstitialAdapter.getNetworkName(), admobInterstitialAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e) {
                    Log.d("Nova-AdmobInterstitialAdapter", e.getMessage());
                }
                if (admobInterstitialAdapter.mCustomInterstitialEventListener != null) {
                    ((CacheManager) admobInterstitialAdapter.mCustomInterstitialEventListener).onInterstitialDestroy();
                    return;
                }
                return;
            case 1:
                // Resolved through the load callback, as in the click branch for this type.
                AdmobRewardInterstitialAdapter admobRewardInterstitialAdapter = ((AdmobRewardInterstitialLoadCallback) this.adapter).adapter;
                try {
                    Log.d("Nova-AdmobRewardInterstitialAdapter", String.format("#onAdDismissedFullScreenContent,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{admobRewardInterstitialAdapter.getNetworkName(), admobRewardInterstitialAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e2) {
                    Log.d("Nova-AdmobRewardInterstitialAdapter", e2.getMessage());
                }
                if (admobRewardInterstitialAdapter.mCustomRewardInterEventListener != null) {
                    MultiCallbackHolder2 multiCallbackHolder2 = (MultiCallbackHolder2) admobRewardInterstitialAdapter.mCustomRewardInterEventListener;
                    RewardInterstitialAd rewardInterstitialAd = (RewardInterstitialAd) multiCallbackHolder2.secondary;
                    rewardInterstitialAd.getTrackerInfo();
                    SystemClock.elapsedRealtime();
                    // Records the close before any cleanup, so the record is written even if
                    // destroying the ad throws.
                    new AdEventRecord().recordClose(rewardInterstitialAd.getTrackerInfo());
                    // When the holder is initialized, clearEventListener runs before destroy. Any
                    // Throwable from either call is caught and logged under its own tag, so the
                    // close notification below is still posted.
                    if (multiCallbackHolder2.initialized) {
                        try {
                            rewardInterstitialAd.clearEventListener();
                            rewardInterstitialAd.destroy();
                        } catch (Throwable th) {
                            Log.d("Nova-RewardInterEventListener", th.getMessage());
                        }
                    } else {
                        // Otherwise cleanup is deferred: a CallbackHolderTask for this holder,
                        // with code 0, is scheduled through SdkContext.runDelayed 5000 ms later.
                        SdkContext.getInstance().runDelayed(new CallbackHolderTask(multiCallbackHolder2, 0), 5000L);
                    }
                    // Posted on either path with code 4, using the same primary holder and
                    // AdCacheEntry.of(ad) as the click notification for this type.
                    SdkContext.getInstance().runOnMainThread(new RewardNotifyTask((MultiCallbackHolder) multiCallbackHolder2.primary, AdCacheEntry.of(rewardInterstitialAd), 4));
                    return;
                }
                return;
            case 2:
                // Resolved through the rewarded load callback, as in the click branch for type 2.
                AdmobRewardVideoAdapter admobRewardVideoAdapter = ((AdmobRewardedLoadCallback) this.adapter).adapter;
                try {
                    Log.d("Nova-AdmobRewardVideoAdapter", String.format("#onAdDismissedFullScreenContent,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{admobRewardVideoAdapter.getNetworkName(), admobRewardVideoAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e3) {
                    Log.d("Nova-AdmobRewardVideoAdapter", e3.getMessage());
                }
                if (admobRewardVideoAdapter.mCustomRewardVideoEventListener != null) {
                    ((MultiCallbackHolder2) admobRewardVideoAdapter.mCustomRewardVideoEventListener).reportLoad();
                    return;
                }
                return;
            case 3:
                AdmobSplashAdapter admobSplashAdapter = (AdmobSplashAdapter) this.adapter;
                try {
                    Log.d("Nova-AdmobSplashAdapter", String.format("#onAdDismissedFullScreenContent,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{admobSplashAdapter.getNetworkName(), admobSplashAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e4) {
                    Log.d("Nova-AdmobSplashAdapter", e4.getMessage());
                }
                if (admobSplashAdapter.mCustomSplashEventListener != null) {
                    ((ResourceHelper) admobSplashAdapter.mCustomSplashEventListener).trackStop();
                    return;
                }
                return;
            default:
                GamInterstitialAdapter gamInterstitialAdapter = (GamInterstitialAdapter) this.adapter;
                try {
                    Log.d("Nova-GamInterstitialAdapter", String.format("#onAdDismissedFullScreenContent,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{gamInterstitialAdapter.getNetworkName(), gamInterstitialAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e5) {
                    Log.d("Nova-GamInterstitialAdapter", e5.getMessage());
                }
                if (gamInterstitialAdapter.mCustomInterstitialEventListener != null) {
                    ((CacheManager) gamInterstitialAdapter.mCustomInterstitialEventListener).onInterstitialDestroy();
                }
                break;
        }


    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // Type 0 and the default GAM branch call super before logging; types 1 to 3 do not. The
        // SDK error code is an int, so each branch turns it into a decimal string; for example,
        // code 3 becomes "3".
        switch (this.adapterType) {
            case 0:
                AdmobInterstitialAdapter admobInterstitialAdapter = (AdmobInterstitialAdapter) this.adapter;
                super.onAdFailedToShowFullScreenContent(adError);
                try {
                    Log.d("Nova-AdmobInterstitialAdapter", String.format("#onAdFailedToShowFullScreenContent,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{admobInterstitialAdapter.getNetworkName(), admobInterstitialAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e) {
                    Log.d("Nova-AdmobInterstitialAdapter", e.getMessage());
                }
                if (admobInterstitialAdapter.mCustomInterstitialEventListener != null) {
                    ((CacheManager) admobInterstitialAdapter.mCustomInterstitialEventListener).attachAd(NetworkAdHelper.createError("4003", "" + adError.getCode(), adError.getMessage()));
                    return;
                }
                return;
            case 1:
                AdmobRewardInterstitialAdapter admobRewardInterstitialAdapter = ((AdmobRewardInterstitialLoadCallback) this.adapter).adapter;
                try {
                    Log.d("Nova-AdmobRewardInterstitialAdapter", String.format("#onAdImpression,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{admobRewardInterstitialAdapter.getNetworkName(), admobRewardInterstitialAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e2) {
                    Log.d("Nova-AdmobRewardInterstitialAdapter", e2.getMessage());
                }
                if (admobRewardInterstitialAdapter.mCustomRewardInterEventListener != null) {
                    ((MultiCallbackHolder2) admobRewardInterstitialAdapter.mCustomRewardInterEventListener).reportEvent(String.valueOf(adError.getCode()), adError.getMessage());
                    return;
                }
                return;
            case 2:
                AdmobRewardVideoAdapter admobRewardVideoAdapter = ((AdmobRewardedLoadCallback) this.adapter).adapter;
                try {
                    Log.d("Nova-AdmobRewardVideoAdapter", String.format("#onAdFailedToShowFullScreenContent,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{admobRewardVideoAdapter.getNetworkName(), admobRewardVideoAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e3) {
                    Log.d("Nova-AdmobRewardVideoAdapter", e3.getMessage());
                }
                if (admobRewardVideoAdapter.mCustomRewardVideoEventListener != null) {
                    ((MultiCallbackHolder2) admobRewardVideoAdapter.mCustomRewardVideoEventListener).setUserProperty(String.valueOf(adError.getCode()), adError.getMessage());
                    return;
                }
                return;
            case 3:
                AdmobSplashAdapter admobSplashAdapter = (AdmobSplashAdapter) this.adapter;
                try {
                    Log.d("Nova-AdmobSplashAdapter", String.format("#onAdFailedToShowFullScreenContent,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{admobSplashAdapter.getNetworkName(), admobSplashAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e4) {
                    Log.d("Nova-AdmobSplashAdapter", e4.getMessage());
                }
                if (admobSplashAdapter.mCustomSplashEventListener != null) {
                    ((RequestHandler) ((ResourceHelper) admobSplashAdapter.mCustomSplashEventListener).source).submit(new NetworkAdHelper("" + adError.getCode(), adError.getMessage(), null, null, 4));
                    return;
                }
                return;
            default:
                GamInterstitialAdapter gamInterstitialAdapter = (GamInterstitialAdapter) this.adapter;
                super.onAdFailedToShowFullScreenContent(adError);
                try {
                    Log.d("Nova-GamInterstitialAdapter", String.format("#onAdFailedToShowFullScreenContent,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{gamInterstitialAdapter.getNetworkName(), gamInterstitialAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e5) {
                    Log.d("Nova-GamInterstitialAdapter", e5.getMessage());
                }
                if (gamInterstitialAdapter.mCustomInterstitialEventListener != null) {
                    ((CacheManager) gamInterstitialAdapter.mCustomInterstitialEventListener).attachAd(NetworkAdHelper.createError("4003", "" + adError.getCode(), adError.getMessage()));
                    break;
                }
                break;
        }


    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdImpression() {
        // Here GAM is matched only by the value 4. Type 3, and any value outside 0 to 4, falls to
        // default, which only calls super and logs nothing.
        switch (this.adapterType) {
            case 0:
                AdmobInterstitialAdapter admobInterstitialAdapter = (AdmobInterstitialAdapter) this.adapter;
                try {
                    Log.d("Nova-AdmobInterstitialAdapter", String.format("#onAdImpression,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{admobInterstitialAdapter.getNetworkName(), admobInterstitialAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e) {
                    Log.d("Nova-AdmobInterstitialAdapter", e.getMessage());
                }
                // A Handler built with no Looper argument binds to the calling thread's Looper, so
                // TaskRunnable4 with this callback and code 6 runs on that thread 500 ms later.
                // Android throws if the thread has no Looper.
                new Handler().postDelayed(new TaskRunnable4(this, 6), 500L);

                return;
            case 1:
            case 2:
                // rewarded formats do nothing on impression
                return;
            case 4:
                GamInterstitialAdapter gamInterstitialAdapter = (GamInterstitialAdapter) this.adapter;
                try {
                    Log.d("Nova-GamInterstitialAdapter", String.format("#onAdImpression,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{gamInterstitialAdapter.getNetworkName(), gamInterstitialAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e5) {
                    Log.d("Nova-GamInterstitialAdapter", e5.getMessage());
                }
                // Follows the same deferred path as type 0, with code 24.
                new Handler().postDelayed(new TaskRunnable4(this, 24), 500L);
                return;


            default:
                super.onAdImpression();
                return;
        }


    }

    @Override // com.google.android.gms.ads.FullScreenContentCallback
    public void onAdShowedFullScreenContent() {

        // Types 1 to 3 log at once and post TaskRunnable4 with codes 8, 9 and 10, to run 500 ms
        // later. Type 0, GAM and any other value reach default, which only calls super.
        switch (this.adapterType) {
            case 1:
                AdmobRewardInterstitialAdapter admobRewardInterstitialAdapter = ((AdmobRewardInterstitialLoadCallback) this.adapter).adapter;

                try {
                    Log.d("Nova-AdmobRewardInterstitialAdapter", String.format("#onAdShowedFullScreenContent,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{admobRewardInterstitialAdapter.getNetworkName(), admobRewardInterstitialAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e2) {
                    Log.d("Nova-AdmobRewardInterstitialAdapter", e2.getMessage());
                }
                new Handler().postDelayed(new TaskRunnable4(this, 8), 500L);
                return;
            case 2:
                AdmobRewardVideoAdapter admobRewardVideoAdapter = ((AdmobRewardedLoadCallback) this.adapter).adapter;

                try {
                    Log.d("Nova-AdmobRewardVideoAdapter", String.format("#onAdShowedFullScreenContent,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{admobRewardVideoAdapter.getNetworkName(), admobRewardVideoAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e3) {
                    Log.d("Nova-AdmobRewardVideoAdapter", e3.getMessage());
                }
                new Handler().postDelayed(new TaskRunnable4(this, 9), 500L);
                return;
            case 3:
                AdmobSplashAdapter admobSplashAdapter = (AdmobSplashAdapter) this.adapter;

                try {
                    Log.d("Nova-AdmobSplashAdapter", String.format("#onAdShowedFullScreenContent,networkName:%1$s,placementId:%2$s", Arrays.copyOf(new Object[]{admobSplashAdapter.getNetworkName(), admobSplashAdapter.getNetworkPlacementId()}, 2)));
                } catch (Exception e4) {
                    Log.d("Nova-AdmobSplashAdapter", e4.getMessage());
                }
                new Handler().postDelayed(new TaskRunnable4(this, 10), 500L);
                return;
            default:
                // No log is written and no task is posted for these types when the ad shows.
                super.onAdShowedFullScreenContent();
                return;
        }


    }
}
