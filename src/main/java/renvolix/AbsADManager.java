/*
 * Gates an ad placement's work behind policy and membership checks and leaves the actual ad calls
 * to subclasses. preload and showAdWithCallback first ask AdPolicy whether the tag may appear for
 * the subclass's getStatus value. They then ask isReady whether the user's membership already
 * covers the ad. Only when the ad is allowed and not covered do they call doPreload or doShowAd.
 * Numeric settings come from the asset property file named by placement, and the Context
 * constructor ties changes to that file to a main-thread task.
 */
package renvolix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.lifecycle.LifecycleOwner;

import com.garrilia.story.ads_bus.factory.AbsADManager$preloadAd$1$1;
import com.garrilia.story.ads_bus.factory.AbsADManager$showAd$1$1;

import java.util.Arrays;

/**
 * 广告基类
 *
 */
public abstract class AbsADManager implements AdDisplayHelper, StringCallback2, com.garrilia.story.ads_bus.loader.AdLoader {
    //广告位的名称
    public final String placement;

    public AbsADManager() {
        placement = getClass().getSimpleName();
    }

    /**
     * Registration happens only when AppHolder.instance.app is set; otherwise this instance gets
     * no prop file change notification.
     */
    public AbsADManager(Context context, String appId) {
        context.getApplicationContext();
        this.placement = appId;
        String[] arrayOfString = new String[1];
        arrayOfString[0] = placement;
        // The placement's prop file is watched through the cloud props service; a change reaches
        // onValue.
        if (AppHolder.instance.app != null)
            CloudProps.registerFileListener(this, Arrays.copyOf(arrayOfString, arrayOfString.length));
    }

    @Override
    public void onValue(String s) {
        // Moves the change onto the main thread as DelayedTaskRunnable kind 1; the value s is not
        // passed along.
        new Handler(Looper.getMainLooper()).post(new DelayedTaskRunnable(this, 1));
    }

    //广告是否开放
    public boolean isEnabled(String adTag) {
        Object parser = AdPolicy.INSTANCE;
        return AdPolicy.INSTANCE.canShow(adTag, getStatus(), "");
    }

    //根据广告状态检查对应的会员状态
    public boolean isReady(String adTag) {
        // True means membership already covers the ad, so callers skip it: status 2 needs full
        // VIP, any other status the remove-ads membership.
        if (getStatus() == 2) {
            SubHelper subHelper = SubHelper.instance;
            subHelper.isVip();
            return subHelper.isVip();
        }
        SubHelper subHelper = SubHelper.instance;
        subHelper.isVip();
        return subHelper.isRemoveAdVip();
    }

    //获取配置的int值
    public int getIntConfig(String s, int defaultValue) {
        // A non-numeric value such as "abc" or "12.5" falls back to defaultValue, and a missing
        // key yields the default too because it is passed in as text.
        try {
            String prop = AppUtils.getAssetProperty(placement, s, String.valueOf(defaultValue));
            return Integer.parseInt(prop);
        } catch (NumberFormatException ignored) {
            //ignored
        }
        return defaultValue;
    }

    //获取配置的long值
    public long getLongConfig(String str, long defaultValue) {
        try {
            String prop = AppUtils.getAssetProperty(placement, str, String.valueOf(defaultValue));
            return Long.parseLong(prop);
        } catch (NumberFormatException ignored) {
            //ignored
        }
        return defaultValue;
    }

    /**
     * 获取广告状态
     */
    public abstract int getStatus();

    @Override
    public void loadAd(String adTag, AppUtils adLoadExtraCallback) {

    }

    /**
     * 预加载广告
     */
    public void preload(String adTag, LifecycleOwner lifecycleOwner) {
        // A null lifecycleOwner still preloads, only without the observer.
        if (isEnabled(adTag)) {
            if (isReady(adTag)) {
                return;
            }
            if (lifecycleOwner != null) {
                lifecycleOwner.getLifecycle().addObserver(new AbsADManager$preloadAd$1$1(lifecycleOwner));
            }
            doPreload(adTag);
        }
    }

    public void showAdWithCallback(Context context, String adTag, AdEventListener2 adEventCallback2, LifecycleOwner lifecycleOwner) {
        // The callback sits in an ObjectHolder shared with the lifecycle observer, and doShowAd
        // gets the holder's content at call time.
        ObjectHolder nodeID = new ObjectHolder(0);
        nodeID.value = adEventCallback2;
        // Blocked and membership-covered cases complete at once, so a non-null callback hears
        // onComplete even when no ad runs.
        if (!isEnabled(adTag)) {
            if (adEventCallback2 != null) {
                adEventCallback2.onComplete();
            }
        } else if (!isReady(adTag)) {
            if (lifecycleOwner != null) {
                lifecycleOwner.getLifecycle().addObserver(new AbsADManager$showAd$1$1(nodeID, lifecycleOwner));
            }
            doShowAd(context, adTag, (AdEventListener2) nodeID.value, lifecycleOwner);
        } else if (adEventCallback2 != null) {
            adEventCallback2.onComplete();
        }
    }

    /** The make-same screen's show: rendered in container when it names one, else shown on its own (showAdWithCallback). */
    @Override
    public void show(Context context, String adTag, FrameLayout container, com.garrilia.story.ads_bus.AdEventListener listener,
                     LifecycleOwner lifecycleOwner) {
        if (container != null) {
            AdDisplayHelper.loadAndShowAd(this, context, adTag, container, listener, lifecycleOwner, 0);
        } else {
            showAdWithCallback(context, adTag, listener, lifecycleOwner);
        }
    }

    public abstract void doPreload(String adTag);

    public abstract void doRender(String adTag, FrameLayout adContainer, AdEventListener2 adEventCallback2, LifecycleOwner lifecycleOwner, boolean flag);

    public abstract void doShowAd(Context context, String adTag, AdEventListener2 adEventCallback2, LifecycleOwner lifecycleOwner);
}
