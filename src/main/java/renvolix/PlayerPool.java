/*
 * Keeps up to capacity SimpleExoPlayer instances in a stack whose live part is instances[0..size).
 * obtain pops the top slot, building a new player when that slot is empty, and returns null when
 * size is 0. recycle stops and clears a player and pushes it back, unless it is already in the
 * live part or the stack is full. lock holds the shared four-slot pool built by Lazies.lazy in
 * synchronized mode, and acquireAutoRelease takes a player and registers a lifecycle observer
 * given the player, pool and owner.
 */
package renvolix;

import androidx.lifecycle.LifecycleOwner;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.audio.AuxEffectInfo;
import com.garrilia.story.helper.PlayerPoolHelper$acquireAutoReleaseInstance$1;

public final class PlayerPool {

    public static final Object lock = Lazies.lazy(LazyMode.SYNCHRONIZED, () -> new PlayerPool(4));

    public static SimpleExoPlayer acquireAutoRelease(final PlayerPool instance, final LifecycleOwner owner) {
        SimpleExoPlayer player = instance.obtain();
        owner.getLifecycle().addObserver(new PlayerPoolHelper$acquireAutoReleaseInstance$1(player, instance, owner));
        return player;
    }

    public SimpleExoPlayer[] instances;
    public int size;

    /** Starts full of empty slots: each is filled with a new player when it is first taken. */
    public PlayerPool(int capacity) {
        instances = new SimpleExoPlayer[capacity];
        size = capacity;
    }

    public final SimpleExoPlayer obtain() {
        if (size <= 0) {
            return null;
        }
        int pos = size - 1;
        SimpleExoPlayer obj = instances[pos];
        if (obj == null) {
            obj = new SimpleExoPlayer.Builder(AppContext2.getContext()).build();
            size--;
        } else {
            instances[pos] = null;
            size--;
            AppUtils6.requestAudioFocus();
        }
        return obj;
    }

    public final void recycle(SimpleExoPlayer instance) {
        SimpleExoPlayer[] objects = instances;
        for (int i = 0; i < size; i++) {
            if (objects[i] == instance) {
                return;
            }
        }
        instance.stop();
        instance.setAuxEffectInfo(new AuxEffectInfo(AuxEffectInfo.NO_AUX_EFFECT_ID, 0f));
        instance.clearMediaItems();
        if (size < objects.length) {
            objects[size] = instance;
            size += 1;
        }
    }
}
