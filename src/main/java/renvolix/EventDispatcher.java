/*
 * Process-wide singleton that holds a receiver, a callback, a pending list and a single-thread
 * executor, so work submitted to that executor runs one task at a time in submission order.
 */
package renvolix;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class EventDispatcher {

    public final Class[] classes;
    public NetworkEventReceiver networkReceiver;
    public Callback callback;
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public boolean initialized = false;
    public final ArrayList pending = new ArrayList<>();

    public static final EventDispatcher INSTANCE = new EventDispatcher();

    static {
        System.currentTimeMillis();
    }

    public EventDispatcher() {
        this.classes = new Class[]{AbstractTimer.class, AbstractSyncTask.class};
        // The long stored under nrf_act_u_csn_ud is read with default 0 and narrowed to int before
        // the comparison.
        if ((int) AnalyticsStore.getLong("nrf_act_u_csn_ud", 0L) > 0) {
            System.currentTimeMillis();
        }
    }
}
