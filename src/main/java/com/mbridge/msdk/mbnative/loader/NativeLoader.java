package com.mbridge.msdk.mbnative.loader;

import android.content.Context;
import android.content.res.Resources;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mbridge.msdk.foundation.tools.s;
import com.mbridge.msdk.foundation.tools.u;
import com.mbridge.msdk.foundation.tools.y;
import com.mbridge.msdk.mbnative.c.a;
import com.mbridge.msdk.mbnative.controller.NativeController;
import com.mbridge.msdk.mbnative.controller.b;
import com.mbridge.msdk.out.Campaign;
import com.mbridge.msdk.out.NativeListener;
import com.garrilia.story.android.StringDecoder;

import java.util.List;
import java.util.Map;

public class NativeLoader {

    private Handler                                     mainHandler;

    private a                                           loadListener;

    private NativeListener.NativeTrackingListener       trackingListener;

    private NativeController                            nativeController;

    public NativeLoader() {
        mainHandler = new Handler(Looper.getMainLooper());
    }

    public NativeLoader(a loadListener, NativeListener.NativeTrackingListener trackingListener) {
        this();
        this.loadListener = loadListener;
        this.trackingListener = trackingListener;
    }

    public static void preload(Map<String, Object> params, int requestType) {
        u.b(StringDecoder.decode(""), StringDecoder.decode(""));
        new b().a(params, requestType);
    }


    public final void initController(Context context, Resources resources, Map<String, Object> params) {
        nativeController = new NativeController(loadListener, trackingListener, params, context);
    }

    public final void registerView(View container, Campaign campaign) {
        u.b(StringDecoder.decode(""), StringDecoder.decode(""));
        if (nativeController == null){
            return;
        }
        nativeController.a(campaign, container);
    }

    public final void registerViewWithList(View container, List<View> clickableViews, Campaign campaign) {
        if (nativeController == null){
            return;
        }
        nativeController.a(campaign, container, clickableViews);
    }

    public final void setLoadListener(a loadListener) {
        this.loadListener = loadListener;
    }

    public final void setTrackingListener(NativeListener.NativeTrackingListener trackingListener) {
        this.trackingListener = trackingListener;
    }


    public final void failLoadWithMessage(String message) {
        failLoad(0, message);
    }

    private void failLoad(final int code, final String message) {
        if (nativeController == null){
            return;
        }
        if (loadListener != null && loadListener.a()) {
            // The listener is notified directly, always on the main thread
            if (y.b()) {
                dispatchError();
            } else {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        dispatchError();
                    }
                });
            }
        } else {
            if (loadListener != null) {
                loadListener.b();
            }
            nativeController.a(code, message);
        }
    }

    private void dispatchError() {
        loadListener.onAdLoadError(StringDecoder.decode(""));
        loadListener.b();
    }

    public final void cancelLoad() {
        failLoad(1, "");
    }

    public final void reportUnknownError() {
        failLoad(0, "");
    }

    public final void unregisterView(View container, Campaign campaign) {
        u.b(StringDecoder.decode(""), StringDecoder.decode(""));
        if (nativeController == null){
            return;
        }
        nativeController.b(campaign, container);
    }

    public final void unregisterViewWithList(View container, List<View> clickableViews, Campaign campaign) {
        u.b(StringDecoder.decode(""), StringDecoder.decode(""));
        if (nativeController == null){
            return;
        }
        nativeController.b(campaign, container, clickableViews);
    }

    public final void clearCache() {
        try {
            s.a();
        } catch (Exception e) {
            u.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public final void release() {
        try {
            nativeController.a();
        } catch (Exception e) {
            u.d(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    public final String getCampaignInfo(){
        return nativeController != null ? nativeController.b() : "";
    }
}
