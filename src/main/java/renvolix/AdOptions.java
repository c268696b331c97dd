/*
 * Routes many unrelated callback interfaces through one class, choosing each callback's behaviour
 * by the kind fixed at construction and the untyped target. Each callback casts target to the type
 * its role needs, so an instance only works for the callbacks that match how it was built. Ad
 * events forward to a RewardAd and its listener. Task success, failure and cancel release a latch,
 * and the account getters read an Account2. Lifecycle hooks tear down a MakeStoryActivity's
 * presenter job and dialog, download and unzip outcomes resume a coroutine continuation, and paid
 * events send ad revenue to logging, Firebase-style bundles and Adjust.
 */
package renvolix;

import com.google.android.exoplayer2.util.ParsableByteArray;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAdRevenue;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.garrilia.story.zennovik.MakeStoryActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;

import org.n.account.parts.api.Account;
import org.brilaria.saturn.stark.mediation.admob.AdmobRewardVideoAdapter;
import kotlinx.coroutines.CancellableContinuation;

public final class AdOptions implements OnPaidEventListener, Tag4, OnSuccessListener, OnFailureListener, OnCanceledListener, Account, StepListener, ProgressListener3, EventCallback {
    /**
     * Selects the role; the constructor, toString and onPaidEvent read it, while the other
     * callbacks rely on target already having the matching type.
     */
    public final int kind;
    /**
     * Role payload, assigned only by constructors; the (int, boolean) constructor leaves it null.
     */
    public Object target;

    /**
     * Kind 6 gets a one-count latch, which onSuccess, onFailure and onCanceled release. Kind 12
     * gets an ParsableByteArray of 10, and every other kind a ConcurrentHashMap.
     */
    public AdOptions(int kind) {
        this.kind = kind;
        int i = kind;
        // Kind 6 skips both branches and reaches the latch assignment below; the early returns
        // keep the other kinds from being overwritten by it.
        if (i != 6) {
            if (i != 12) {
                this.target = new ConcurrentHashMap();
                return;
            } else {
                this.target = new ParsableByteArray(10);
                return;
            }
        }
        this.target = new CountDownLatch(1);
    }

    /**
     * Kind 21 holds a reflected field and makes it accessible once here rather than on each
     * access.
     */
    public AdOptions(Field field) {
        this.kind = 21;
        this.target = field;
        field.setAccessible(true);
    }

    /**
     * The caller chooses both values and must pass a target whose type matches the callbacks this
     * kind will receive.
     */
    public AdOptions(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final String toString() {
        // Only kind 0 holds a bolts.a target; other kinds use Object's default text. Kind 0 gives
        // the class name, '@', the hex hash code, then [cancellationRequested=true] or
        // [cancellationRequested=false] from the target's s().
        if (this.kind != 0) {
            return super.toString();
        }
        Locale locale = Locale.US;
        return AdOptions.class.getName() + "@" + Integer.toHexString(hashCode()) + "[cancellationRequested=" + Boolean.toString(((bolts.a) this.target).s()) + "]";
    }

    @Override
    public final void onAdClicked() {
        // With no listener attached, the click is only logged.
        RewardAd rewardAd = (RewardAd) this.target;
        Log.d("Nova-BaseWrapperAd", "#onAdClick ");
        AdEventListener listener = rewardAd.adEventListener;
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    /**
     * onFailure and onSuccess count down the same one-count latch, so a waiter wakes on whichever
     * outcome arrives first. Any later call leaves the count at zero.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.target).countDown();
    }

    @Override
    public final void onProgress(int i2) {
    }

    @Override
    public final void onAdShown() {
        // The impression itself is recorded by RewardAd.onAdShow, which onAdShowRewarded also
        // calls.
        Log.d("Nova-RewardWrapperAd", "#onAdShow reward is impressed ");
        ((RewardAd) this.target).onAdShow();
    }

    @Override
    public final void onRewardEarned() {
        ((RewardAd) this.target).rewarded = true;
        // rewarded was set just above, before the listener check, so onAdClosed sees it even when
        // no listener is attached.
        Log.d("Nova-RewardWrapperAd", "#onReward ");
        // The listener is cast to AdListener3, so a listener of another type fails at this cast.
        if (((RewardAd) this.target).adEventListener != null) {
            Log.d("Nova-RewardWrapperAd", "adEventListener != null --- #onReward ");
            ((AdListener3) (AdEventListener) ((RewardAd) this.target).adEventListener).onRewarded();
        }
    }

    @Override
    public final void onShowFailed(NetworkAdHelper networkAdHelper) {
        // Logs the helper's cache key and its second value, then sets playFailed before notifying
        // the listener.
        Log.d("Nova-RewardWrapperAd", String.format("#onRewardedVideoAdPlayFailed errorCode %1$s , %2$s", networkAdHelper.getCacheKeyOrZero(), (String) networkAdHelper.second));
        ((RewardAd) this.target).playFailed = true;
        if (((RewardAd) this.target).adEventListener != null) {
            ((AdListener3) (AdEventListener) ((RewardAd) this.target).adEventListener).onPlayFailed();
        }
    }

    @Override
    public final void onAdShowRewarded() {
        Log.d("Nova-RewardWrapperAd", "#onAdShow reward is impressed ");
        ((RewardAd) this.target).onAdShow();
    }

    @Override
    public final String getNickname() {
        // A null target gives null instead of throwing; getSupaNo follows the same rule.
        Account2 account2 = (Account2) this.target;
        if (account2 == null) {
            return null;
        }
        return account2.nickname;
    }

    @Override
    public final void onAdClosed() {
        Log.d("Nova-RewardWrapperAd", "#onRewardedVideoAdClosed ");
        // Hands the close to a kind-8 PendingRunnable on SdkContext. It runs with no delay once a
        // reward was earned and after 500 ms otherwise.
        SdkContext.getInstance().runDelayed(new PendingRunnable(this, 8), ((RewardAd) this.target).rewarded ? 0L : 500L);
    }

    @Override
    public final String getSupaNo() {
        Account2 account2 = (Account2) this.target;
        if (account2 == null) {
            return null;
        }
        return account2.supaNo;
    }

    @Override
    public final void onStop() {
        // onStart does the same work: it cancels the page presenter's job only when both the
        // fragment and its job exist, then dismisses the swap dialog.
        MakeStoryActivity makeStoryActivity = (MakeStoryActivity) this.target;
        StoryBaseFragment storyBaseFragment = makeStoryActivity.pagePresenter;
        if (storyBaseFragment != null) {
            kotlinx.coroutines.Job cancellableJob = storyBaseFragment.presenter;
            if (cancellableJob != null) {
                cancellableJob.cancel(null);
            }
        }
        DialogUtils.dismissDialog(makeStoryActivity.swapDialog);
    }

    @Override
    public final void onStart() {
        MakeStoryActivity makeStoryActivity = (MakeStoryActivity) this.target;
        StoryBaseFragment storyBaseFragment = makeStoryActivity.pagePresenter;
        if (storyBaseFragment != null) {
            kotlinx.coroutines.Job cancellableJob = storyBaseFragment.presenter;
            if (cancellableJob != null) {
                cancellableJob.cancel(null);
            }
        }
        DialogUtils.dismissDialog(makeStoryActivity.swapDialog);
    }

    /**
     * Download start, completion and skip do nothing; only onFailed, onError and onUnZipCompleted
     * resume target.
     */
    @Override
    public final void onStart(com.liulishuo.okdownload.DownloadTask storyDownloadRequest) {
    }

    // The unzip that follows the download resumes the caller (onUnZipCompleted, onError).
    @Override
    public final void onCompleted(com.liulishuo.okdownload.DownloadTask storyDownloadRequest, String filePath) {
    }

    /**
     * target stays null, so getNickname and getSupaNo return null for this instance.
     */
    public AdOptions(int i2, boolean z) {
        this.kind = i2;
    }

    /**
     * Resumes with Pair2(null, Throwable). Its message joins "onFailed:", str, a space and the
     * exception message, and a null exception adds null to that join.
     */
    @Override
    public final void onFailed(com.liulishuo.okdownload.DownloadTask storyDownloadRequest, Exception exc, String str) {
        ((CancellableContinuation) this.target).resumeWith(new Pair2(null, new Throwable(CommonUtils.concatFour("onFailed:", str, " ", exc != null ? exc.getMessage() : null))));
    }

    @Override
    public final void onSkipped(com.liulishuo.okdownload.DownloadTask storyDownloadRequest, String str) {
    }

    /**
     * A non-null message gets the "onUnZipError:" prefix; a null one yields a Throwable with a
     * null message.
     */
    @Override
    public final void onError(String str) {
        ((CancellableContinuation) this.target).resumeWith(new Pair2(null, new Throwable(str != null ? TextHelper.concatTwo("onUnZipError:", str) : str)));
    }

    /**
     * Success resumes with (path, null), the opposite slots from the error cases.
     */
    @Override
    public final void onUnZipCompleted(File file) {
        ((CancellableContinuation) this.target).resumeWith(new Pair2(file.getPath(), null));
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        // Kind 2 reports an AdMob rewarded impression through LogTag. Every other kind treats
        // target as a GamInterstitialLoadCallback.
        switch (this.kind) {
            case 2:
                Log.d("Nova-AdmobRewardVideoAdapter", "onPaidEvent: adValue = " + adValue);
                LogTag logTag = LogTag.getInstance();
                AdmobRewardVideoAdapter admobRewardVideoAdapter = ((AdmobRewardedLoadCallback) this.target).adapter;
                logTag.reportImpression(admobRewardVideoAdapter.getTrackerInfo(), admobRewardVideoAdapter.mRewardedAd.getResponseInfo(), adValue, admobRewardVideoAdapter.mRewardedAd.getAdUnitId());
                return;
            default:
                Log.d("Nova-GamInterstitialAdapter", "onPaidEvent: adValue = " + adValue);
                // Double-checked creation of the UtilityHub singleton under its class lock.
                if (UtilityHub.sInstance == null) {
                    synchronized (UtilityHub.class) {
                        if (UtilityHub.sInstance == null) {
                            UtilityHub.sInstance = new UtilityHub(0);
                        }
                    }
                }
                UtilityHub utilityHub = UtilityHub.sInstance;
                AppInfo trackerInfo = ((GamInterstitialLoadCallback) this.target).adapter.getTrackerInfo();
                ResponseInfo responseInfo = ((GamInterstitialLoadCallback) this.target).adapter.mInterstitialAd.getResponseInfo();
                String str = ((GamInterstitialLoadCallback) this.target).adapter.mUnitId;
                String fallbackCurrency = "USD";
                // Stores the paid data in trackerInfo fields as they stand: precision type in
                // osVersion, value in sampleRate and currency in countryCode.
                trackerInfo.osVersion = adValue.getPrecisionType();
                // Micros to currency units, for example 2,500,000 micros gives 2.5.
                trackerInfo.sampleRate = adValue.getValueMicros() / 1000000.0d;
                // TextUtils.isEmpty also covers null, so a missing currency becomes USD here and
                // in every later report.
                trackerInfo.countryCode = TextUtils.isEmpty(adValue.getCurrencyCode()) ? "USD" : adValue.getCurrencyCode();
                // A failing report step is logged and skips the steps after it, without leaving
                // this callback.
                try {
                    trackerInfo.region = LogTag.getNetworkName(responseInfo);
                    // The Adjust ad-id lookup reports back through a callback that receives
                    // trackerInfo, the unit id, the response info and adValue.
                    Adjust.getAdid(new AdidCallback(utilityHub, trackerInfo, str, responseInfo, adValue, 1));
                    Bundle bundle = new Bundle();
                    bundle.putDouble("value", adValue.getValueMicros() / 1000000.0d);
                    bundle.putString("currency", TextUtils.isEmpty(adValue.getCurrencyCode()) ? "USD" : adValue.getCurrencyCode());
                    bundle.putString("precisionType", String.valueOf(adValue.getPrecisionType()));
                    bundle.putString("adNetwork", LogTag.getNetworkName(responseInfo));
                    ChannelConfig.trackAdImpression(bundle);
                    // Adjust revenue event with source admob_sdk, plus network, placement and unit
                    // id.
                    AdjustAdRevenue adjustAdRevenue = new AdjustAdRevenue("admob_sdk");
                    adjustAdRevenue.setRevenue(adValue.getValueMicros() / 1000000.0d, TextUtils.isEmpty(adValue.getCurrencyCode()) ? "USD" : adValue.getCurrencyCode());
                    adjustAdRevenue.setAdRevenueNetwork(LogTag.getNetworkName(responseInfo));
                    adjustAdRevenue.setAdRevenuePlacement(LogTag.getPlacementId(str, responseInfo));
                    adjustAdRevenue.setAdRevenueUnit(str);
                    Adjust.trackAdRevenue(adjustAdRevenue);
                    AdjustRevenueTracker adjustRevenueTracker = AdjustRevenueTracker.getInstance();
                    String str2 = trackerInfo.fallbackId;
                    double valueMicros = adValue.getValueMicros() / 1000000.0d;
                    String str3 = TextUtils.isEmpty(adValue.getCurrencyCode()) ? "USD" : adValue.getCurrencyCode();
                    // The same value and currency, keyed by trackerInfo.fallbackId, also go to the
                    // first-high-value and next-day-high-value checks below.
                    AdjustRevenueTracker.trackAdRevenue(str2, valueMicros, str3);
                    AdjustRevenueTracker.getInstance().trackFirstHighValueRevenue(trackerInfo.fallbackId, adValue.getValueMicros() / 1000000.0d, TextUtils.isEmpty(adValue.getCurrencyCode()) ? "USD" : adValue.getCurrencyCode());
                    AdjustRevenueTracker.getInstance().trackNextDayHighValueRevenue(trackerInfo.fallbackId, adValue.getValueMicros() / 1000000.0d, TextUtils.isEmpty(adValue.getCurrencyCode()) ? "USD" : adValue.getCurrencyCode());
                    // Fullscreen revenue is tracked only when channelName is exactly "I".
                    if ("I".equals(trackerInfo.channelName)) {
                        AdjustRevenueTracker adjustRevenueTracker2 = AdjustRevenueTracker.getInstance();
                        String str4 = trackerInfo.fallbackId;
                        double valueMicros2 = adValue.getValueMicros() / 1000000.0d;
                        String str5 = !TextUtils.isEmpty(adValue.getCurrencyCode()) ? adValue.getCurrencyCode() : fallbackCurrency;
                        AdjustRevenueTracker.trackFullscreenAdRevenue(str4, valueMicros2, str5);
                    }
                    Log.d("Nova-GamLogger", String.format("logImpress: adValue.currencyCode =%1$s;\nadValue.precisionType:%2$s;\nadValue.valueMicros:%3$s", adValue.getCurrencyCode(), Integer.valueOf(adValue.getPrecisionType()), Long.valueOf(adValue.getValueMicros())));
                } catch (Exception e2) {
                    Log.d("Nova-GamLogger", "reportImpress: Exception", e2);
                }
                return;
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        ((CountDownLatch) this.target).countDown();
    }
}
