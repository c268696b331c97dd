package renvolix;

import androidx.lifecycle.LifecycleOwner;

import com.garrilia.story.BaseApplication;
import com.garrilia.story.helper.PlayerPoolHelper$acquireAutoReleaseInstance$1;

/**
 * Fixed-capacity stack of players. obtain takes from the top and recycle pushes back onto it, so
 * the most recently recycled player is reused first.
 */
public final class PlayerPool {

    public static final Object lock = Lazies.lazy(LazyMode.SYNCHRONIZED, new SupplierFactory(4));

    /**
     * Takes a player and hands it, with this pool and the owner, to a lifecycle observer. The
     * player may be null when the pool is empty.
     */
    public static AdState acquireAutoRelease(final PlayerPool instance, final LifecycleOwner owner) {
        AdState player = instance.obtain();
        owner.getLifecycle().addObserver(new PlayerPoolHelper$acquireAutoReleaseInstance$1(player, instance, owner));
        return player;
    }

    public AdState[] instances;
    public int size;

    public final AdState obtain() {
        // An empty pool yields null rather than building a player.
        if (size <= 0) {
            return null;
        }
        int pos = size - 1;
        AdState obj = instances[pos];
        // A null slot inside the used range is filled by building a new player. The slot is still
        // consumed.
        if (obj == null) {
            BaseApplication app = BaseApplication.instance;
            BaseApplication application = AppProvider.getApplication();
            obj = new PlayerBuilder(application).build();
            size--;
        } else {
            instances[pos] = null;
            size--;
            AppUtils6.requestAudioFocus();
        }
        return obj;
    }

    public final void recycle(AdState instance) {
        AdState[] objects = instances;
        // Identity check, so recycling a player that is already pooled does nothing.
        for (int i = 0; i < size; i++) {
            if (objects[i] == instance) {
                return;
            }
        }
        instance.stop();
        PlaybackOptions options = new PlaybackOptions();
        instance.verifyApplicationThread();
        instance.sendRendererMessage(1, 5, options);
        instance.reset();
        // When the pool is full, the reset player is dropped instead of stored.
        if (size < objects.length) {
            objects[size] = instance;
            size += 1;
        }
    }
}
