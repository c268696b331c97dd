/*
 * Binds one pooled ExoPlayer to a lifecycle owner: the player plays on resume, with audio focus
 * requested, and pauses on pause. On destroy it is returned to the pool, and this observer
 * unregisters itself.
 */
package com.garrilia.story.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.SimpleExoPlayer;

import renvolix.AppUtils6;
import renvolix.PlayerPool;

public final class PlayerPoolHelper$acquireAutoReleaseInstance$1 implements LifecycleEventObserver {
    public final SimpleExoPlayer $playerInstance;
    public final PlayerPool $pool;
    public final LifecycleOwner $lifecycleOwner;

    public PlayerPoolHelper$acquireAutoReleaseInstance$1(SimpleExoPlayer playerInstance, PlayerPool pool, LifecycleOwner lifecycleOwner) {
        this.$playerInstance = playerInstance;
        this.$pool = pool;
        this.$lifecycleOwner = lifecycleOwner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            SimpleExoPlayer aVar = this.$playerInstance;
            if (aVar != null) {
                aVar.setPlayWhenReady(true);
            }
            // Audio focus is requested on every resume, even when no player is held.
            AppUtils6.requestAudioFocus();
        } else if (event == Lifecycle.Event.ON_PAUSE) {
            SimpleExoPlayer aVar2 = this.$playerInstance;
            if (aVar2 != null) {
                aVar2.setPlayWhenReady(false);
            }
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            SimpleExoPlayer aVar3 = this.$playerInstance;
            if (aVar3 != null) {
                // The player goes back to the pool before the observer is removed; both steps run
                // only when a player is held.
                this.$pool.recycle(aVar3);
                this.$lifecycleOwner.getLifecycle().removeObserver(this);
            }
        }
    }
}
