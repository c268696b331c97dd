package com.mopub.mobileads;

import android.content.Context;
import android.text.TextUtils;

import com.mopub.common.BaseAdapterConfiguration;
import com.mopub.common.OnNetworkInitializationFinishedListener;
import com.mopub.common.Preconditions;
import com.mopub.common.logging.MoPubLog;
import com.garrilia.story.android.StringDecoder;

import defPackage.SdkInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Optional Configuration class for the Athena adapters.
 */
public class AthenaAdapterConfiguration extends BaseAdapterConfiguration {
  private static final String PLACEMENT_IDS_KEY = StringDecoder.decode("");
  private static final String ADAPTER_VERSION = StringDecoder.decode("");
  private static final String MOPUB_NETWORK_NAME = StringDecoder.decode("");
  private static final String SDK_VERSION = String.valueOf(SdkInfo.getVersionCode());

  @Override
  public void initializeNetwork(final Context context,
                                final Map<String, String> configuration,
                                final OnNetworkInitializationFinishedListener listener) {
    Preconditions.checkNotNull(context);
    Preconditions.checkNotNull(listener);

    synchronized (AthenaAdapterConfiguration.class) {
      try {
        final List<String> placementIds = new ArrayList<>();
        if (configuration != null && !configuration.isEmpty()) {
          final String placementIdString = configuration.get(PLACEMENT_IDS_KEY);
          if (!TextUtils.isEmpty(placementIdString)) {
            final String[] placementIdArray = placementIdString.split(StringDecoder.decode(""));
            placementIds.addAll(Arrays.asList(placementIdArray));
          }
        }

      } catch (Exception e) {
        MoPubLog.log(MoPubLog.SdkLogEvent.CUSTOM_WITH_THROWABLE, StringDecoder.decode(""), e);
      }
    }

    listener.onNetworkInitializationFinished(AthenaAdapterConfiguration.class,
            MoPubErrorCode.ADAPTER_INITIALIZATION_SUCCESS);
  }

  @Override
  public String getBiddingToken(Context context) {
    return null;
  }

  @Override
  public String getAdapterVersion() {
    return ADAPTER_VERSION;
  }

  @Override
  public String getMoPubNetworkName() {
    return MOPUB_NETWORK_NAME;
  }

  @Override
  public String getNetworkSdkVersion() {
    return SDK_VERSION;
  }
}
