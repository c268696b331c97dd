/*
 * Adapts an AppLovin MAX rewarded ad to the RewardVideoAd base class. loadMediationAd reads the
 * unit id from localExtras and runs MaxInitManager.initForUnit, then startLoadAd builds a
 * MaxRewardedAd against the current activity. Before loading, startLoadAd checks the a_c_p asset
 * property to decide whether the unit keeps auto caching or joins the disable_b2b list held in the
 * MaxInitManager singleton. MaxRewardVideoListener and AccountConfig get this adapter as their
 * target. getNetworkName and getNetworkPlacementId read the public maxAd field, and show plays the
 * ad only when it is ready and reports error 4002 otherwise.
 */
package org.brilaria.saturn.stark.mediation.max;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.ads.MaxRewardedAd;

import renvolix.AppUtils;
import renvolix.SdkContext;
import renvolix.PlacementManager;
import renvolix.TaskDispatcher;
import renvolix.AccountConfig;
import renvolix.NetworkAdHelper;
import renvolix.MultiCallbackHolder2;
import renvolix.MaxRewardVideoListener;
import renvolix.StringFormatUtils;
import renvolix.RewardVideoAd;

import java.util.Arrays;
import java.util.Map;

public final class MaxRewardVideoAdapter extends RewardVideoAd {
  private static final String TAG = "Nova-MaxRewardAdapter";
  public boolean shown = false;

  private     MaxRewardedAd mRewardedAd;
  private     String        mUnitId = "";
  /**
   * Both network getters return null while this is null, and destroy resets it to null.
   */
  public MaxAd maxAd;

  private void startLoadAd() {
    Log.d(TAG, String.format("#startLoadAd,mPlacementId:%1$s", mUnitId));

    Activity activity = SdkContext.getInstance().getCurrentActivity();

    // With no current activity, the code reports event 2005 and creates no ad. mRewardedAd keeps
    // its earlier value, which is null on a first load.
    if (activity == null) {
      Log.d(TAG, "#startLoadAd:activity is null or is not active");
      if (mLoadListener != null) {
        ((TaskDispatcher) mLoadListener).reportTrackerEvent("2005", String.format("load ad error,%1$s is not active.", activity == null ? "null" : activity.getClass().getName()));
      }
      return;
    }

    mRewardedAd = MaxRewardedAd.getInstance(mUnitId, activity);
    // b2bId is built from mUnitId and bracket strings and searched for as a substring of a_c_p. A
    // missing property counts as empty, so the unit takes the disable branch.
    String b2bId =
     StringFormatUtils.prependAppend(mUnitId, "]", new StringBuilder("["));
    String autoCachePlacements = AppUtils.getAssetProperty(PlacementManager.getInstance().config,
            "a_c_p", null);
    Log.e("Nova-FOR-TEST", String.format("a_c_p_max:%1$s", autoCachePlacements));
    // Units listed in a_c_p keep auto caching; all others are added to the disabled B2B list.
    if ((autoCachePlacements == null ? "" : autoCachePlacements).contains(b2bId)) {
      // The auto-cache branch still passes on the other units' disabled list when it is non-empty,
      // but does not add this unit to it.
      if (!TextUtils.isEmpty(MaxInitManager.getInstance().disabledB2bUnitIds)) {
        mRewardedAd.setExtraParameter("disable_b2b_ad_unit_ids", MaxInitManager.getInstance().disabledB2bUnitIds);
      }
      Log.d("Nova-FOR-TEST", String.format("placement %1$s enable auto cache", mUnitId));
    } else {
      // The list is shared through the MaxInitManager singleton and only grows here. The check
      // compares whole comma-separated entries, so an id already listed is not added again. Example:
      // "a,b" plus "c" gives "a,b,c"; an empty list plus "c" gives "c" with no leading comma.
      if (!Arrays.asList(MaxInitManager.getInstance().disabledB2bUnitIds.split(",")).contains(mUnitId)) {
        MaxInitManager.getInstance().disabledB2bUnitIds = MaxInitManager.getInstance().disabledB2bUnitIds
                + (!TextUtils.isEmpty(MaxInitManager.getInstance().disabledB2bUnitIds) ? "," : "") + mUnitId;
      }
      mRewardedAd.setExtraParameter("disable_b2b_ad_unit_ids", MaxInitManager.getInstance().disabledB2bUnitIds);
      Log.d("Nova-FOR-TEST", String.format("placement %1$s disable auto cache", MaxInitManager.getInstance().disabledB2bUnitIds));
    }

    // The listeners are attached before loadAd, so the callbacks for this load reach this adapter.
    mRewardedAd.setListener(new MaxRewardVideoListener(this));
    mRewardedAd.setRevenueListener(new AccountConfig(this,15));
    mRewardedAd.loadAd();


    logRealRequest();
  }

  /**
   * Listeners are detached before destroy. After this, isAdReady returns false until a new load
   * creates an ad.
   */
  @Override public void destroy() {
    if (mRewardedAd != null) {
      mRewardedAd.setListener(null);
      mRewardedAd.setRevenueListener(null);
      mRewardedAd.destroy();
      mRewardedAd = null;
    }
    maxAd = null;
  }

  @Override public String getMediationName() {
    MaxInitManager.getInstance();
    return "MAX";
  }

  @Override public String getMediationPlacementId() {
    return mUnitId;
  }

  @Override public String getMediationSDKVersion() {
    MaxInitManager.getInstance();
    return "com.applovin.sdk.AppLovinSdk";
  }

  @Override public String getNetworkName() {
    return maxAd != null ? maxAd.getNetworkName() : null;
  }

  @Override public String getNetworkPlacementId() {
    return maxAd != null ? maxAd.getNetworkPlacement() : null;
  }

  @Override public boolean isAdReady() {
    return mRewardedAd != null && mRewardedAd.isReady();
  }

  @Override public void loadMediationAd(Map<String, Object> localExtras) {
    Log.d(TAG, "#loadMediationAd");

    // A missing key gives null, which counts as empty, so the code reports 3003 and loads nothing.
    // A value that is not a String throws ClassCastException.
    mUnitId = (String) localExtras.get("unit_id");
    if (TextUtils.isEmpty(mUnitId)) {
      Log.d(TAG, "#loadMediationAd:unitId is empty!");
      if (mLoadListener != null) {
        ((TaskDispatcher) mLoadListener).reportTrackerEvent("3003", "unitId is empty.");
      }
      return;
    }

    // Initialisation for the unit runs on every load, before startLoadAd.
    MaxInitManager.getInstance().initForUnit(mUnitId);
    startLoadAd();
  }

  @Override public void show(Activity activity) {
    Log.d(TAG, String.format("#show,mPlacementId:%1$s", mUnitId));

    // The activity argument is only checked for null. showAd uses the instance bound to the
    // activity in startLoadAd.
    if (mRewardedAd != null && activity != null && mRewardedAd.isReady()) {
      mRewardedAd.showAd();
    } else {
      if (mCustomRewardVideoEventListener != null) {
        // The message is the second element of the pair from createError and is forwarded under
        // code 4002.
        String msg = (String) NetworkAdHelper.createError("4002", null, null).second;
        ((MultiCallbackHolder2) mCustomRewardVideoEventListener).setUserProperty("4002", msg);
      }
    }
  }

}
