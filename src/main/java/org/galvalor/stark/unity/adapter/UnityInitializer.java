package org.galvalor.stark.unity.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.mediation.IUnityAdsExtendedListener;

import org.galvalor.stark.support.ConfigReader;

import shared.ConfigKeys;

/**
 * Starts Unity Ads once, on an activity, with the game id that the manifest's meta-data holds, and
 * loads the adapters' placements with their listeners.
 */
final class UnityInitializer {

    private static final String GAME_ID_KEY = ConfigKeys.getPrefix() + StringDecoder.decode("");

    private static UnityInitializer instance;

    private UnityInitializer() {
    }

    static synchronized UnityInitializer getInstance() {
        if (instance == null) {
            instance = new UnityInitializer();
        }
        return instance;
    }

    String getAppId(Context context) {
        return ConfigReader.read(context, GAME_ID_KEY);
    }

    void init(Activity activity) {
        if (UnityAds.isInitialized()) {
            return;
        }
        String gameId = getAppId(activity);
        if (!TextUtils.isEmpty(gameId)) {
            UnityAds.initialize(activity, gameId, false);
        }
    }

    void load(String placementId, IUnityAdsExtendedListener listener) {
        UnityAds.addListener(listener);
        UnityAds.load(placementId);
    }
}
