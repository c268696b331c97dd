package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mopub.common.LifecycleListener;
import com.mopub.common.Preconditions;
import com.garrilia.story.android.StringDecoder;

import defPackage.AdInteractionListener;
import defPackage.tracking.AdTracker;

import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;
import org.galvalor.stark.athena.adapter.AthenaInterstitial;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.interstitial.BaseInterstitialLoader;
import org.galvalor.stark.core.interstitial.InterstitialEventListener;
import org.galvalor.stark.core.interstitial.InterstitialRequestParameter;

public class AthenaInterstitialAd extends BaseAd implements AdInteractionListener {

  private static final String PLACEMENT_ID_KEY = StringDecoder.decode("");

  private static final String ADAPTER_NAME = AthenaInterstitialAd.class.getSimpleName();

  private AthenaInterstitial mAthenaInterstitial;
  private AthenaAdapterConfiguration mAthenaAdapterConfiguration;

  private BaseInterstitialLoader loadedInterstitialAd;

  private String mPlacementId;

  private Runnable mAdExpiration;


  private boolean extrasAreValid(Map<String, String> serverExtras) {
    final String placementId = serverExtras.get(PLACEMENT_ID_KEY);
    return (placementId != null && placementId.length() > 0);
  }



  private String parsePlacementId(String extra) {
    JSONObject object = null;
    try {
      object = new JSONObject(extra);
    } catch (Exception ex) {
      ex.printStackTrace();
    }
    if (object == null) {
      return "";
    }
    return object.optString(StringDecoder.decode(""));
  }

  private InterstitialRequestParameter requestParams(AthenaInterstitial interstitialAd) {
    InterstitialRequestParameter requestParameter = new InterstitialRequestParameter();
    String requestId = UUID.randomUUID().toString();
    requestParameter.requestId = requestId;
    String placementId = parsePlacementId(mPlacementId);
    if (TextUtils.isEmpty(placementId)) {
      placementId = StringDecoder.decode("");
    }
    if (placementId.contains(StringDecoder.decode(""))) {
      placementId = placementId.split(StringDecoder.decode(""))[0];
      requestParameter.placementId = placementId;
    } else {
      requestParameter.placementId = placementId;
    }
    requestParameter.adUnitId = mPlacementId;
    requestParameter.extraInfo = "";
    requestParameter.sourceTag = "";
    requestParameter.sourceTag = StringDecoder.decode("");
    requestParameter.serverExtras = mPlacementId;
    requestParameter.adapterClassName = interstitialAd.getClass().getName();
    requestParameter.adapterName = interstitialAd.getClass().getSimpleName();
    requestParameter.networkTag = StringDecoder.decode("");
    requestParameter.typeTag = StringDecoder.decode("");
    requestParameter.sessionId = requestId;
    return requestParameter;
  }


  public AthenaInterstitialAd() {
    mAthenaAdapterConfiguration = new AthenaAdapterConfiguration();
  }

  @Override
  protected void load(Context context, AdData adData)  {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(adData);



    setAutomaticImpressionAndClickTracking(false);

    final Map<String, String> extras = adData.getExtras();

    if (!extrasAreValid(extras)) {
      if (mLoadListener != null) {
        mLoadListener.onAdLoadFailed(MoPubErrorCode.NETWORK_NO_FILL);
      }
      return;
    }


    mPlacementId = extras.get(PLACEMENT_ID_KEY);
    mAthenaAdapterConfiguration.setCachedInitializationParameters(context, extras);
    mAthenaInterstitial = new AthenaInterstitial();
    final InterstitialRequestParameter requestParameter = requestParams(mAthenaInterstitial);
    mAthenaInterstitial.loadAd(context, requestParameter, new InterstitialEventListener() {

      @Override
      public void onAdLoaded(BaseInterstitialLoader interstitialAd) {
        loadedInterstitialAd = interstitialAd;
        if (mLoadListener != null) {
          mLoadListener.onAdLoaded();
        }
        AdTracker.trackResult(requestParameter, StringDecoder.decode(""));
      }

      @Override
      public void onAdFailed(AdError2 errorCode) {
        if (mInteractionListener == null && mLoadListener != null) {
          mLoadListener.onAdLoadFailed(MoPubErrorCode.NO_FILL);
        } else if (mInteractionListener != null) {
          mInteractionListener.onAdFailed(MoPubErrorCode.NO_FILL);
        }
        AdTracker.trackResult(requestParameter, errorCode.message);
      }

    });
    AdTracker.trackRequest(requestParameter);
  }

  @Override
  protected boolean checkAndInitializeSdk(Activity launcherActivity, AdData adData) {
    return false;
  }

  @Override
  protected void show() {
    final BaseInterstitialLoader interstitial = loadedInterstitialAd;
    if (interstitial != null && interstitial.isAdLoaded() && !interstitial.isExpired()) {
      interstitial.setEventListener(this);
      interstitial.show();
      if (mInteractionListener != null) {
        mInteractionListener.onAdShown();
      }



    }
  }

  private void cancelExpirationTimer() {
  }

  @Override
  protected LifecycleListener getLifecycleListener() {
    return null;
  }

  @Override
  protected String getAdNetworkId() {
    return mPlacementId == null ? "" : mPlacementId;
  }


  @Override
  protected void onInvalidate() {
    if (loadedInterstitialAd != null) {
      loadedInterstitialAd.destroy();
      loadedInterstitialAd = null;
    }
  }

  @Override
  public void onAdImpressed() {
    if (mInteractionListener != null) {
      mInteractionListener.onAdImpression();
    }
  }

  @Override
  public void onAdClicked() {
    if (mInteractionListener != null) {
      mInteractionListener.onAdClicked();
    }
  }

  @Override
  public void onAdClosed() {
    if (mInteractionListener != null) {
      mInteractionListener.onAdDismissed();
    }
  }

}
