/*
 * Lifecycle observer that, on ON_DESTROY of the watched owner, drops the ad held in the shared
 * holder and then stops observing that owner.
 */
package com.garrilia.story.ads_bus.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import renvolix.ObjectHolder;

public final class AbsADManager$showAd$1$1 implements LifecycleEventObserver {

    public final ObjectHolder adHolder;

    public final LifecycleOwner lifecycleOwner;

    public AbsADManager$showAd$1$1(ObjectHolder adHolder, LifecycleOwner lifecycleOwner) {
        this.adHolder = adHolder;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onStateChanged(@NonNull final LifecycleOwner source, @NonNull final Lifecycle.Event event) {
        // Only ON_DESTROY is handled: the holder's value is nulled first, then the observer
        // removes itself through the stored owner's lifecycle, so it receives no later events from
        // that owner.
        if (event == Lifecycle.Event.ON_DESTROY) {
            adHolder.value = null;
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
