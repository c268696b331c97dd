/*
 * Records the billing client's connection results on a shared BillingManager and, once setup
 * finishes, posts the manager's retryRunner on its main handler 10 ms later. A disconnect only
 * stores a result with code -1, the library's service-disconnected code. Setup callbacks that
 * arrive within 100 ms of the last accepted one are dropped, with lastQueryTime as the shared
 * clock.
 */
package renvolix;

import android.util.Log;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

public final class BillingStateListener implements BillingClientStateListener {
    public final BillingManager manager;

    public BillingStateListener(BillingManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onBillingServiceDisconnected() {
        BillingResult result = BillingResult.newBuilder().setResponseCode(-1).build();
        manager.lastResult = result;
        if (BillingManager.debugEnabled) {
            Log.d("bill_manager", "server is disconnected");
        }
    }

    @Override
    public final void onBillingSetupFinished(BillingResult billingResult) {
        BillingManager manager = this.manager;
        manager.lastResult = billingResult;
        boolean debug = BillingManager.debugEnabled;
        if (debug) {
            Log.d("bill_manager", "onBillingSetupFinished responseCode:" + billingResult.getResponseCode() + ",debugMessage:" + billingResult.getDebugMessage());
        }
        // Example: lastQueryTime 5000 and now 5060 gives 60 < 100, so nothing is posted and
        // lastQueryTime stays 5000; the window counts from the last accepted call.
        if (System.currentTimeMillis() - manager.lastQueryTime < 100L) {
            if (debug) {
                Log.d("bill_manager", "onBillingSetupFinished connection 时间太短，说明多次调用，拦截");
            }
            return;
        }
        if (billingResult.getResponseCode() == 0 && debug) {
            Log.d("bill_manager", "server is connection success");
        }
        manager.lastQueryTime = System.currentTimeMillis();
        // Posted whatever the response code, so the runner also runs after a failed setup.
        manager.mainHandler.postDelayed(manager.retryRunner, 10L);
    }
}
