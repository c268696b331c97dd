package renvolix;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garrilia.story.billing.BillingRequest;
import com.garrilia.story.billing.PlayBillingManager;
import com.garrilia.story.billing.QueryResultListener;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;

/**
 * A screen's holder of a client that reports to its callback. GuideMainFragment's is the billing
 * client holder: connect creates the PlayBillingManager client, which hands the purchases that it
 * finds to the callback (a QueryResultListener), and disconnect ends it. NewUserBootSubFragment's
 * is its offer ticker: start runs the callback (a function) once a second on the main thread
 * until release.
 */
public final class BindingHolder {
    public static final long TICK_MS = 1000L;

    public final Context context;
    public Object callback;
    public PlayBillingManager client;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            if (callback instanceof Function0) {
                ((Function0<?>) callback).invoke();
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public BindingHolder(Context context) {
        this.context = context;
    }

    /** Creates the client for the yearly subscription ids; a client that is already there stays. */
    public void connect() {
        if (client != null || !(callback instanceof QueryResultListener)) {
            return;
        }
        ArrayList<String> ids = new ArrayList<>(BillingSkus.yearlySkus);
        try {
            client = new PlayBillingManager(context, new BillingRequest().setListener((QueryResultListener) callback)
                    .setProductId(BillingSkus.getYearlySku(true)).setProductIds(ids));
        } catch (Exception e) {
            client = null;
        }
    }

    public void disconnect() {
        PlayBillingManager current = client;
        client = null;
        if (current != null) {
            current.release();
        }
    }

    /** Starts the ticking; a second start does not add another. */
    public void start() {
        handler.removeCallbacks(tick);
        handler.post(tick);
    }

    /** Stops the ticking and ends the client, if any. */
    public void release() {
        handler.removeCallbacks(tick);
        disconnect();
    }
}
