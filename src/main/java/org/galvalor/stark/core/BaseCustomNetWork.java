package org.galvalor.stark.core;

import android.app.Activity;
import android.content.Context;

import com.garrilia.story.android.StringDecoder;

import org.json.JSONException;
import org.galvalor.stark.lifecycle.LifecycleListener;

public abstract class BaseCustomNetWork<T extends AdConfig2, E extends AdLoadCallback> {

    public static final String TAG = StringDecoder.decode("");


    public static final boolean DEBUG = false;

    private T loadAdBase;

    public void init(Context context) {
    }

    public void initActivity(Activity activity) {

    }

    public abstract String getSourceTag();
    public abstract String getSourceParseTag();

    public void safeLoadAd(Context activity, T adConfig, E baseAdLoadListener) {
        try {
            loadAd(activity, adConfig, baseAdLoadListener);
        } catch (Exception e) {
            baseAdLoadListener.onFailed(AdError2.fromCode(AdErrorCode.LOAD_EXCEPTION));
        }
    }

    public abstract void loadAd(Context activity, T adConfig, E baseAdLoadListener) throws JSONException;

    public abstract void destroy();

    public abstract boolean isSupport();

    public LifecycleListener getLifecycleListener() {
        return null;
    }

    public void setLoadAdBase(T loadAdBase) {
        this.loadAdBase = loadAdBase;
    }

    public T getLoadAdBase() {
        return loadAdBase;
    }
}
