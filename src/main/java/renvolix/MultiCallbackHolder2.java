/*
 * A single holder that serves several unrelated roles, chosen by the constructor used and by
 * `type`. It can hold two sets of AnimationController2 for removal, act as a view filter, report
 * banner and reward-video ad events, or refresh a fragment's immersion bar. The view filter either
 * delegates to another filter or runs ViscousFluidInterpolator scroll checks. Ad events are
 * recorded through AdEventRecord and passed to listener tasks posted to the main thread. `primary`
 * and `secondary` are untyped, and each method casts them to what its own role expects, so calling
 * a method from another role can throw ClassCastException. `initialized` means something different
 * in each role.
 */
package renvolix;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.components.SimpleImmersionFragment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class MultiCallbackHolder2 implements BannerEventListener, Marker16, Flag, ViewFilter {
    /**
     * Decides which collections the int constructor creates. toString formats the holder specially
     * only for 4.
     */
    public final int type;
    public Object primary;
    public Object secondary;
    public boolean initialized;


    public MultiCallbackHolder2(int n) {
        type = n;
        // Type 7 only sets `initialized`. Type 4 holds `primary` in a weak-keyed set, whose
        // entries can be collected once nothing else references them, and `secondary` in a
        // strongly held HashSet. removeCallback needs the type 4 layout because it casts
        // `secondary` to HashSet.
        switch (type) {
            case 7:
                initialized = true;
                break;
            case 4:
                primary = Collections.newSetFromMap(new WeakHashMap<AnimationController2, Boolean>());
                secondary = new HashSet<AnimationController2>();
                break;
            default:
                primary = new ArrayList<AnimationController2>();
                secondary = new ArrayList<AnimationController2>();
                break;
        }
    }

    public MultiCallbackHolder2(AdEventHandler listener, BannerAd banner) {
        type = 1;
        initialized = false;
        this.primary = listener;
        this.secondary = banner;
    }

    public MultiCallbackHolder2(BaseAd ad, Object holderRef, int n) {
        type = n;
        primary = holderRef;
        secondary = ad;
    }

    /**
     * Both fields stay null and `initialized` stays false.
     */
    public MultiCallbackHolder2(int n, boolean b) {
        type = n;
    }

    @Override
    public boolean shouldIntercept(View view) {
        // A delegate filter in `secondary` takes precedence. Otherwise `primary` must be the
        // PointF passed to the scroll check.
        if (secondary != null) {
            return ((ViewFilter) secondary).shouldIntercept(view);
        }
        return ViscousFluidInterpolator.canChildScrollDown(view, (PointF) primary);
    }

    @Override
    public boolean shouldIgnore(View view) {
        if (secondary != null) {
            return ((ViewFilter) secondary).shouldIgnore(view);
        }
        return ViscousFluidInterpolator.canChildScrollUp(view, (PointF) primary, initialized);
    }

    public boolean removeCallback(AnimationController2 callback) {
        // A null callback counts as removed and returns true, and neither set is touched.
        if (callback == null) {
            return true;
        }
        boolean removedFromLru = ((Set<AnimationController2>) primary).remove(callback);
        boolean removedFromPending = ((HashSet<AnimationController2>) secondary).remove(callback);
        // Both removals run before their results are combined, so the callback leaves both sets.
        // clear() runs once if the callback was in either set.
        boolean exists = removedFromPending || removedFromLru;
        if (exists) {
            callback.clear();
        }
        return exists;
    }

    public void reportClick() {
        // Without a banner nothing is recorded. Without a listener the click is recorded but no
        // AdEventTask is posted.
        BannerAd banner = (BannerAd) secondary;
        if (banner != null) {
            new AdEventRecord().recordClick(
                    banner.getTrackerInfo());
            if (primary != null) {
                AdEventHandler listener = (AdEventHandler) primary;
                SdkContext.getInstance().runOnMainThread(new AdEventTask(listener, banner, 1));
            }
        }
    }

    /**
     * The banner view's shown and clicked events are the banner kind's show and click reports.
     */
    @Override
    public void onAdShown(AdResult ar) {
        reportBannerShow();
    }

    @Override
    public void onAdClicked(AdResult ar) {
        reportClick();
    }

    public void reportBannerShow() {
        if (secondary != null) {
            Log.d("event_report", "onBannerAdShow");
            BaseAd ad = (BannerAd) secondary;
            // Only the first show stamps the session start and sets `initialized`, so later shows
            // keep the original start time.
            if (!initialized) {
                ad.getTrackerInfo().sessionStartMs = SystemClock.elapsedRealtime();
                initialized = true;
            }

            new AdEventRecord().recordImpression(
                    ((BannerAd) secondary).getTrackerInfo());

            if (primary != null) {
                BannerAd banner = (BannerAd) secondary;
                AdEventHandler listener = (AdEventHandler) primary;
                // The listener is notified only when the banner view has an event listener attached.
                if (((BannerAdView2) listener.target).eventListener != null) {
                    SdkContext.getInstance().runOnMainThread(new AdEventTask(listener, banner, 0));
                }
            }
        }
    }

    /**
     * Records a reward event and posts RewardNotifyTask with 3. It then sets `initialized`, which
     * reportLoad reads to choose its delay.
     */
    public void reportImpression() {
        AdEventRecord reporter = new AdEventRecord();
        BaseAd ad = (RewardVideoAd) secondary;
        reporter.recordReward(ad.getTrackerInfo());
        TypedHolder holder = (TypedHolder) primary;
        AdCacheEntry entry = AdCacheEntry.of(ad);
        SdkContext.getInstance().runOnMainThread(new RewardNotifyTask(holder, entry, 3));
        initialized = true;
    }

    public void reportEvent(String eventName, String eventType) {
        NetworkAdHelper evt = new NetworkAdHelper(eventName, eventType, null, null, 4);

        MultiCallbackHolder callback = (MultiCallbackHolder) primary;
        AdCacheEntry.of((RewardInterstitialAd) secondary);
        SdkContext.getInstance().runOnMainThread(new DispatchRunnable15(callback, evt, 1));

        // This InterstitialTask for the holder is posted after the callback task above.
        SdkContext.getInstance().runOnMainThread(new InterstitialTask(this, 1));
    }

    public void reportLoad() {
        BaseAd ad = (RewardVideoAd) secondary;
        ad.getTrackerInfo();
        SystemClock.elapsedRealtime();
        new AdEventRecord().recordClose(ad.getTrackerInfo());

        // After reportImpression has run, RewardTask 1 is scheduled with a delay of 500. Otherwise
        // RewardTask 2 is scheduled with a delay of 5000.
        if (initialized) {
            SdkContext.getInstance().runDelayed(new RewardTask(this, 1), 500L);
        } else {
            SdkContext.getInstance().runDelayed(new RewardTask(this, 2), 5000L);
        }

        TypedHolder holder = (TypedHolder) primary;
        AdCacheEntry entry = AdCacheEntry.of(ad);
        SdkContext.getInstance().runOnMainThread(new RewardNotifyTask(holder, entry, 4));
    }

    public void reportExpose() {
        AdEventRecord reporter = new AdEventRecord();
        BaseAd ad = (RewardVideoAd) secondary;
        reporter.recordClick(ad.getTrackerInfo());
        TypedHolder holder = (TypedHolder) primary;
        AdCacheEntry entry = AdCacheEntry.of(ad);
        SdkContext.getInstance().runOnMainThread(new RewardNotifyTask(holder, entry, 1));
    }

    public void setUserProperty(String key, String value) {
        // Wraps the key and value in a NetworkAdHelper with 4 for an AdFailedTask, then posts a
        // RewardTask with 0 for this holder.
        NetworkAdHelper event = new NetworkAdHelper(key, value, null, null, 4);
        TypedHolder holder = (TypedHolder) primary;
        AdCacheEntry.of((RewardVideoAd) secondary);
        SdkContext.getInstance().runOnMainThread(new AdFailedTask(holder, event, 1));

        SdkContext.getInstance().runOnMainThread(new RewardTask(this, 0));
    }

    public void reportStay() {
        ((RewardVideoAd) secondary).getTrackerInfo().sessionStartMs = SystemClock.elapsedRealtime();
        new AdEventRecord().recordImpression(((RewardVideoAd) secondary).getTrackerInfo());

        System.currentTimeMillis();
        SystemClock.elapsedRealtime();
        TypedHolder holder = (TypedHolder) primary;
        AdCacheEntry entry = AdCacheEntry.of((RewardVideoAd) secondary);
        SdkContext.getInstance().runOnMainThread(new RewardNotifyTask(holder, entry, 2));
    }

    public void updateFragmentVisibility() {
        Fragment fragment = (SimpleImmersionFragment) primary;
        // The immersion bar of `secondary` is refreshed only when the `primary` fragment exists,
        // `initialized` is set, and the fragment is visible to the user.
        if (fragment != null && initialized) {
            if (fragment.getUserVisibleHint()) {
                ((SimpleImmersionFragment) secondary).initImmersionBar();
            }
        }
    }

    @Override
    public String toString() {
        switch (type) {
            // Reports the size of the weak-keyed set and the `initialized` flag, which this role
            // labels isPaused.
            case 4: {
                StringBuilder sb = new StringBuilder();
                sb.append(super.toString());
                sb.append("{numRequests=");
                sb.append(((Set<?>) primary).size());
                sb.append(", isPaused=");
                return TextHelper.appendBoolChar(sb, initialized, '}');
            }
            default:
                return super.toString();
        }
    }
}
