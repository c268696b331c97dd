/*
 * Lifecycle observer that the main story adapter registers on its context. When that owner reaches
 * ON_DESTROY it empties the adapter's per-position countdown-timer map. Every other lifecycle
 * event passes through the switch with no effect.
 */
package com.garrilia.story.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class NewMainSetStoryAdapter$1 implements LifecycleEventObserver {
    public final NewMainSetStoryAdapter adapter;

    public NewMainSetStoryAdapter$1(NewMainSetStoryAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        switch(event) {
        case ON_DESTROY:
            adapter.countDownTimers.clear();
            break;
        default:
            break;
        }

    }
}
