/*
 * Cancels the given countdown when the observed lifecycle is destroyed, after swapping its
 * callback for a no-op listener.
 */
package com.garrilia.story.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import renvolix.LifecycleCountDownTimer;
import renvolix.NoOpListener;

public final class CountDownUtil$1 implements LifecycleEventObserver {
    public final LifecycleCountDownTimer countDown;

    public CountDownUtil$1(LifecycleCountDownTimer timer) {
        this.countDown = timer;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // The callback is replaced before cancel, so no further tick or finish reaches a
            // destroyed owner.
            this.countDown.callback = new NoOpListener();
            this.countDown.cancel();
        }
    }
}
