package app.receiver.model;

import android.content.Context;
import android.content.IntentFilter;

import com.garrilia.story.android.StringDecoder;
import renvolix.AdTracker;

/**
 * The id SDK's registry: it holds the cached id entries that {@link ExpiryReceiver} expires, and on
 * initialization keeps the host's application context and registers that receiver (once, or again
 * when forced).
 */
public final class ReceiverRegistry {

    private static volatile ReceiverRegistry instance;

    public CacheEntry primaryCache;
    public CacheEntry secondaryCache;
    public CacheEntry auxiliaryCache;
    public CacheEntry baseCache;
    public Context context;
    private ExpiryReceiver receiver;

    private ReceiverRegistry() {
    }

    public static ReceiverRegistry getInstance() {
        if (instance == null) {
            synchronized (ReceiverRegistry.class) {
                if (instance == null) {
                    instance = new ReceiverRegistry();
                }
            }
        }
        return instance;
    }

    public synchronized boolean initialize(Context context, boolean force) {
        if (context == null) {
            return false;
        }
        if (receiver != null && !force) {
            return true;
        }
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        try {
            if (receiver != null && this.context != null) {
                this.context.unregisterReceiver(receiver);
            }
            ExpiryReceiver expiryReceiver = new ExpiryReceiver();
            IntentFilter filter = new IntentFilter(StringDecoder.decode(""));
            AdTracker.register(appContext, expiryReceiver, filter, true);
            this.receiver = expiryReceiver;
            this.context = appContext;
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
