package com.mopub.mobileads;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.mopub.common.LifecycleListener;
import com.mopub.common.Preconditions;
import com.garrilia.story.android.StringDecoder;

import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;
import org.galvalor.stark.athena.adapter.AthenaBanner;
import org.galvalor.stark.core.AdError2;
import org.galvalor.stark.core.natives.BaseStaticNativeAd;
import org.galvalor.stark.core.natives.NativeLoadListener;
import org.galvalor.stark.core.natives.NativeRequestParameter;

public class AthenaBannerAd extends BaseAd {

  private static final String PLACEMENT_ID_KEY = StringDecoder.decode("");

  private static final String ADAPTER_NAME = AthenaBannerAd.class.getSimpleName();

  private String mPlacementId;

  private AthenaAdapterConfiguration mAthenaAdapterConfiguration;

  private AthenaBanner mAthenaBanner;
  private BaseStaticNativeAd mBaseStaticNativeAd;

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



  private NativeRequestParameter requestParams(AthenaBanner athenaBanner) {
    NativeRequestParameter requestParameter = new NativeRequestParameter();
    String requestId = UUID.randomUUID().toString();
    requestParameter.requestId = requestId;
    String placementId = parsePlacementId(mPlacementId);
    if (TextUtils.isEmpty(placementId)) {
      placementId = StringDecoder.decode("");
    }
    if (placementId.contains(StringDecoder.decode(""))) {
      requestParameter.placementId = placementId.split(StringDecoder.decode(""))[0];
    } else {
      requestParameter.placementId = placementId;
    }
    requestParameter.adUnitId = placementId;
    requestParameter.extraInfo = "";
    requestParameter.sourceTag = StringDecoder.decode("");
    requestParameter.serverExtras = mPlacementId;
    requestParameter.adapterClassName = athenaBanner.getClass().getName();
    requestParameter.adapterName = athenaBanner.getClass().getSimpleName();
    requestParameter.networkTag = StringDecoder.decode("");
    requestParameter.typeTag = StringDecoder.decode("");
    requestParameter.sessionId = requestId;
    return requestParameter;
  }


  public AthenaBannerAd() {
    mAthenaAdapterConfiguration = new AthenaAdapterConfiguration();
  }

  @Override
  protected void load(Context context, final AdData adData)
          throws JSONException {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(adData);

    setAutomaticImpressionAndClickTracking(false);
    Map<String, String> extras = adData.getExtras();
    if (!extrasAreValid(extras)) {
      if (mLoadListener != null) {
        mLoadListener.onAdLoadFailed(MoPubErrorCode.NETWORK_NO_FILL);
      }
      return;
    }
    mPlacementId = extras.get(PLACEMENT_ID_KEY);

    mAthenaAdapterConfiguration.setCachedInitializationParameters(context, extras);

    mAthenaBanner = new AthenaBanner();
    final NativeRequestParameter requestParameter = requestParams(mAthenaBanner);
    mAthenaBanner.loadAd(context, requestParameter, new NativeLoadListener() {
      @Override
      public void onAdLoaded(BaseStaticNativeAd o) {
        mBaseStaticNativeAd = o;
        if (mLoadListener != null) {
          mLoadListener.onAdLoaded();
        }
      }

      @Override
      public void onAdFailed(AdError2 errorCode) {
        if (mLoadListener != null) {
          mLoadListener.onAdLoadFailed(MoPubErrorCode.NETWORK_NO_FILL);
        }
      }
    });
  }

  @Override
  protected boolean checkAndInitializeSdk(Activity launcherActivity, AdData adData) {
    return false;
  }

  @Override
  protected LifecycleListener getLifecycleListener() {
    return null;
  }

  @Override
  protected String getAdNetworkId() {
    return mPlacementId;
  }


  @Override
  protected void onInvalidate() {
    if (mAthenaBanner != null) {
      mAthenaBanner.destroy();
      mAthenaBanner = null;
    }
  }
}
