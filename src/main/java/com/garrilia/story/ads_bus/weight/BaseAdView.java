/*
 * Base for ad views that tie a native ad's lifetime to a LifecycleOwner. setLifecycleOwner
 * registers an observer that calls release on ON_DESTROY. release destroys the ad stored under
 * adKey through the AdManager singleton, unregisters the observer and drops the owner and the
 * close callback. Subclasses supply loadAd.
 */
package com.garrilia.story.ads_bus.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import renvolix.AdManager;
import renvolix.ViewHolderRef;

public abstract class BaseAdView extends FrameLayout {

    public String unitId;
    public String adKey;
    public ViewHolderRef closeCallback;

    public LifecycleOwner lifecycleOwner;
    public LifecycleEventObserver lifecycleObserver;

    public abstract void loadAd();

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Can also be called directly. The ad is destroyed by adKey in every case, and unregistering
     * is skipped when no owner was set.
     */
    public void release() {
        AdManager.getInstance().destroyNativeAd(adKey);
        if (lifecycleOwner != null) {
            lifecycleOwner.getLifecycle().removeObserver(lifecycleObserver);
        }
        lifecycleOwner = null;
        closeCallback = null;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // A null owner is ignored and leaves any earlier owner and observer in place.
        if (owner == null) {
            return;
        }
        lifecycleOwner = owner;
        // The observer reacts only to ON_DESTROY, so the ad is released together with the owner.
        lifecycleObserver = new LifecycleEventObserver() {
            @Override
            public final void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    release();
                }
            }
        };
        owner.getLifecycle().addObserver(lifecycleObserver);
    }

    public void setOnAdCloseCallback(ViewHolderRef callback) {
        closeCallback = callback;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
