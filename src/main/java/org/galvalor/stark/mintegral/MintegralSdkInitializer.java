package org.galvalor.stark.mintegral;

import android.content.Context;
import android.text.TextUtils;

import com.garrilia.story.android.StringDecoder;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.out.MBridgeSDKFactory;

import org.galvalor.stark.support.ConfigReader;

import renvolix.AppHolder;
import shared.ConfigKeys;

/**
 * Starts the Mintegral SDK once with the app id and key that the manifest's meta-data holds.
 */
public final class MintegralSdkInitializer {

    private static final String APP_ID_KEY = ConfigKeys.getPrefix() + StringDecoder.decode("");
    private static final String APP_KEY_KEY = ConfigKeys.getPrefix() + StringDecoder.decode("");

    private MintegralSdkInitializer() {
    }

    public static boolean needsInit() {
        return !MBridgeSDKFactory.getMBridgeSDK().isInitialized();
    }

    public static synchronized void init() {
        Context context = AppHolder.getContext();
        if (context == null || !needsInit()) {
            return;
        }
        String appId = ConfigReader.read(context, APP_ID_KEY);
        String appKey = ConfigReader.read(context, APP_KEY_KEY);
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            return;
        }
        MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
        sdk.init(sdk.getMBConfigurationMap(appId, appKey), context);
    }
}
