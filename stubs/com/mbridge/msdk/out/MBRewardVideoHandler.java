// Stand-in for the Mintegral SDK (an ad service, not rebuilt): offline, it loads and shows a plain placeholder ad on request.
package com.mbridge.msdk.out;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.google.android.gms.ads.FrontActivity;
import com.google.android.gms.ads.PlaceholderScreen;

/**
 * A load answers on the main looper: it fails when the SDK is not initialized or the unit id is
 * empty; show covers the activity in front with a placeholder screen: a tap on it is a click, its
 * Close button closes it, the video counting as watched to its end. A shown ad is spent.
 */
public class MBRewardVideoHandler {
    private final Context context;
    private final MBridgeIds ids;
    private RewardVideoListener listener;
    private boolean ready;

    public MBRewardVideoHandler(Context context, String placementId, String unitId) {
        this.context = context;
        this.ids = new MBridgeIds(placementId, unitId);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener == null) return;
            if (!MBridgeSDKFactory.getMBridgeSDK().isInitialized()) {
                listener.onVideoLoadFail(ids, "SDK not initialized");
                return;
            }
            if (TextUtils.isEmpty(ids.getUnitId())) {
                listener.onVideoLoadFail(ids, "unit id is empty");
                return;
            }
            ready = true;
            listener.onLoadSuccess(ids);
            listener.onVideoLoadSuccess(ids);
        });
    }

    public boolean isReady() {
        return ready;
    }

    public void show() {
        Activity activity = context instanceof Activity ? (Activity) context : FrontActivity.front();
        if (!ready || activity == null) {
            if (listener != null) listener.onShowFail(ids, "no ad to show");
            return;
        }
        ready = false;
        PlaceholderScreen.show(activity, "Rewarded ad " + ids.getUnitId(), Color.rgb(30, 60, 140), () -> {
            if (listener != null) listener.onVideoAdClicked(ids);
        }, () -> {
            if (listener != null) {
                listener.onVideoComplete(ids);
                listener.onAdClose(ids, new RewardInfo(true));
            }
        });
        if (listener != null) listener.onAdShow(ids);
    }
}
