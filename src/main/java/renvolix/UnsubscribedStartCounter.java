package renvolix;

import com.garrilia.story.android.StringDecoder;

/**
 * Counts one more start of a user without a subscription (AppStartupTask kind 23, which the splash
 * launches for them; IndexedTask 23 at its call), as the older splash copy does it inline: the
 * count in KeyValueStore, under its key as it stands.
 */
public final class UnsubscribedStartCounter implements Runnable {
    @Override
    public void run() {
        KeyValueStore store = KeyValueStore.INSTANCE;
        Integer count = store.getIntOrNull(StringDecoder.decode(""));
        store.putValue(StringDecoder.decode(""), count == null ? null : Integer.valueOf(count + 1));
    }
}
