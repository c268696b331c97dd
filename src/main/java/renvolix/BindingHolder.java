package renvolix;

import android.content.Context;

import com.garrilia.story.billing.BillingRequest;
import com.garrilia.story.billing.PlayBillingManager;
import com.garrilia.story.billing.QueryResultListener;

import java.util.ArrayList;

/**
 * The guide's billing client holder: it holds the PlayBillingManager client that GuideMainFragment
 * connects when its pages are built and disconnects when it is destroyed. The client reports the
 * purchases that it finds to the callback.
 */
public final class BindingHolder {
    public final Context context;
    public QueryResultListener callback;
    public PlayBillingManager client;

    public BindingHolder(Context context) {
        this.context = context;
    }

    /** Creates the client for the yearly subscription ids; a client that is already there stays. */
    public void connect() {
        if (client != null || callback == null) {
            return;
        }
        ArrayList<String> ids = new ArrayList<>(BillingSkus.yearlySkus);
        try {
            client = new PlayBillingManager(context, new BillingRequest().setListener(callback)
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
}
