/*
 * Passes the host's lifecycle events to the banner adapter. Resume and pause start or stop the
 * player at the focused position, and destroy releases all players and timers through onDataReady.
 */
package com.garrilia.story.adapter;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class NewMainBannerAdapter$1 implements LifecycleEventObserver {

    public final NewMainBannerAdapter adapter;

    public NewMainBannerAdapter$1(NewMainBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // 2: ON_RESUME, 3: ON_PAUSE, 5: ON_DESTROY
        switch (event.ordinal()) {
            // ON_CREATE, ON_START and ON_STOP match no case, so those events do nothing here.
            case 2:
                adapter.updatePlayback(adapter.focusPosition, true);
                break;
            case 3:
                adapter.updatePlayback(adapter.focusPosition, false);
                break;
            case 5:
                adapter.onDataReady();
                break;
        }
    }
}
