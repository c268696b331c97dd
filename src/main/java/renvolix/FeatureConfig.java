package renvolix;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The process's feature startup: whether it has started, the callback the application handed it,
 * the executor its work runs on, and the feature task classes with their pending instances.
 * EventDispatcher is the same object under another name; its callers use this one. The network
 * receiver is the activation scheduler that DelayedTaskRunnable's feature start registers.
 */
public final class FeatureConfig {
    public static final FeatureConfig INSTANCE = new FeatureConfig();

    public boolean started;
    public Callback callback;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final Object innerScope = new Object();
    public final Class<?>[] classes = {AbstractTimer.class, AbstractSyncTask.class};
    public NetworkEventReceiver networkReceiver;
    public final ArrayList pending = new ArrayList();
}
