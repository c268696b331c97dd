/*
 * Lifecycle observer whose only job is to remove itself from the stored owner's lifecycle on
 * ON_DESTROY; it clears no state and ignores every other event.
 */
package com.garrilia.story.ads_bus.factory;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class AbsADManager$preloadAd$1$1 implements LifecycleEventObserver {

    public final LifecycleOwner lifecycleOwner;

    public AbsADManager$preloadAd$1$1(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onStateChanged(@NonNull final LifecycleOwner source, @NonNull final Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Unregistering goes through the stored owner and not the source argument, so the
            // observer must have been added to that same owner's lifecycle.
            lifecycleOwner.getLifecycle().removeObserver(this);
        }
    }
}
