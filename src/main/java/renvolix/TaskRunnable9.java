/*
 * Carries one deferred action and runs it on whichever thread calls run: querying in-app purchases
 * for a billing manager, passing an ad error to the ad's listener, or applying a thread factory's
 * priority and StrictMode policy before running wrapped work.
 */
package renvolix;

import android.os.StrictMode;
import android.util.Log;


import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.QueryPurchasesParams;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import org.brilaria.saturn.stark.mediation.admob.AdmobBannerAdapter;

/**
 * Runs one of several actions chosen by opcode. target and argument are cast to the types that
 * case expects, so a mismatched pair throws ClassCastException. Any other opcode does nothing.
 */
public final class TaskRunnable9 implements Runnable {
    public final int opcode;
    public final Object target;
    public final Object argument;

    public TaskRunnable9(final int opcode, final Object target, final Object argument) {
        this.opcode = opcode;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (opcode) {
            case 8: {
                BillingManager manager = (BillingManager) target;
                PurchaseListener listener = (PurchaseListener) argument;
                if (BillingManager.debugEnabled) {
                    Log.d("bill_manager", "Runnable queryAllPurchases");
                }
                // The query is asynchronous; its result goes to a SwitchDelegate holding manager
                // and listener. With no billingClient nothing is queried and the listener is not
                // called from here.
                QueryPurchasesParams params = QueryPurchasesParams.newBuilder().setProductType("inapp").build();
                BillingClient billingClient = manager.billingClient;
                if (billingClient != null) {
                    billingClient.queryPurchasesAsync(params, new SwitchDelegate(2, manager, listener));
                }
                return;
            }
            case 14: {
                BaseWrapperAd ad = (BaseWrapperAd) target;
                AdError2 error = (AdError2) argument;
                // Passes the ad's unit id together with the error to that ad's listener.
                ad.listener.setValue(ad.adUnitId, error);
                return;
            }
            case 25: {
                NamedThreadFactory2 factory = (NamedThreadFactory2) target;
                Runnable runnable = (Runnable) argument;
                // Priority and policy apply to the thread executing run and stay set after
                // runnable returns; a null policy leaves the current one unchanged.
                android.os.Process.setThreadPriority(factory.priority);
                StrictMode.ThreadPolicy policy = factory.policy;
                if (policy != null) {
                    StrictMode.setThreadPolicy(policy);
                }
                runnable.run();
                return;
            }
        }
    }
}
