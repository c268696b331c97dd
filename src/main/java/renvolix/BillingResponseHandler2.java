/*
 * One object serves several callback roles through the interfaces it implements. The billing
 * acknowledge and consume listeners only log outcomes, and only when BillingManager.debugEnabled
 * is set. The clock watch reports uptime, and the generic invoke and onResult callbacks take a
 * ProgressCallback. The kind given at construction picks the switch branch in invoke. Static
 * helpers build and throw exceptions, including one that lets a checked Exception escape without a
 * throws clause.
 */
package renvolix;

import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.room.support.AutoCloser;

import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeResponseListener;

import java.util.ConcurrentModificationException;

public final class BillingResponseHandler2 implements Callback7, ResultCallback, ConsumeResponseListener, AcknowledgePurchaseResponseListener, AutoCloser.Watch {
    /**
     * Set once at construction and read only by invoke.
     */
    public final int kind;

    public BillingResponseHandler2(int i) {
        this.kind = i;
    }

    public static void throwUnsupported() {
        throw new UnsupportedOperationException();
    }

    /**
     * Appends the number to the message: ("bad index ", 3) throws IllegalArgumentException with
     * text "bad index 3".
     */
    public static void throwIllegalArgument(int i, String message) {
        String text = new StringBuilder(message).append(i).toString();
        throw new IllegalArgumentException(text);
    }

    /**
     * The message is the given prefix, then the fragment's toString, then the fixed "already
     * attached" suffix.
     */
    public static void throwAlreadyAttached(Fragment fragment, String message) {
        throw new IllegalStateException(new StringBuilder(message).append(fragment.toString())
                .append(" is already attached to a FragmentManager.").toString());
    }

    /**
     * The Exception is thrown inside try so the catch can hand it to sneakyThrow, which rethrows
     * the same object undeclared.
     */
    public static void throwChecked(String message) {
        try {
            throw new Exception(message);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    @Override
    public final void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        boolean debug = BillingManager.debugEnabled;
        // A response code of 0 takes the success branch. Any other code logs the library's debug
        // message; both branches log only in debug mode.
        if (billingResult.getResponseCode() == 0) {
            if (debug) {
                Log.d("bill_manager", ">>>acknowledgePurchase OK ");
            }
        } else if (debug) {
            StringFormatUtils.logConcat("acknowledgeNonConsumablePurchasesAsync response is ", billingResult.getDebugMessage(), "bill_manager");
        }
    }

    @Override
    public final void onConsumeResponse(BillingResult billingResult, String str) {
        boolean debug = BillingManager.debugEnabled;
        // Same rule as the acknowledge callback: code 0 logs OK, any other code logs the debug
        // message, only when debug is on.
        if (billingResult.getResponseCode() == 0) {
            if (debug) {
                Log.d("bill_manager", ">>> consumeAsync Ok");
            }
        } else if (debug) {
            StringFormatUtils.logConcat(">>>else consumeAsync ", billingResult.getDebugMessage(), "bill_manager");
        }
    }

    @Override
    public final long getMillis() {
        // Uptime does not advance during deep sleep, so intervals measured with this clock exclude
        // sleep.
        return android.os.SystemClock.uptimeMillis();
    }

    @Override
    public final void invoke(Object value) {
        int i = this.kind;
        // The cast throws ClassCastException for any value that is not a ProgressCallback, before
        // the switch is reached.
        ProgressCallback progressCallback = (ProgressCallback) value;
        // Every branch, default included, only calls getClass, so for any kind the effect is a
        // null check: a null callback throws NullPointerException. Kind 19 and any value above 20
        // fall to default.
        switch (i) {
            case 0:
                progressCallback.getClass();
                return;
            case 1:
                progressCallback.getClass();
                return;
            case 2:
                progressCallback.getClass();
                return;
            case 3:
                progressCallback.getClass();
                return;
            case 4:
                progressCallback.getClass();
                return;
            case 5:
                progressCallback.getClass();
                return;
            case 6:
                progressCallback.getClass();
                return;
            case 7:
                progressCallback.getClass();
                return;
            case 8:
                progressCallback.getClass();
                return;
            case 9:
                progressCallback.getClass();
                return;
            case 10:
                progressCallback.getClass();
                return;
            case 11:
                progressCallback.getClass();
                return;
            case 12:
                progressCallback.getClass();
                return;
            case 13:
                progressCallback.getClass();
                return;
            case 14:
                progressCallback.getClass();
                return;
            case 15:
                progressCallback.getClass();
                return;
            case 16:
                progressCallback.getClass();
                return;
            case 17:
                progressCallback.getClass();
                return;
            case 18:
                progressCallback.getClass();
                return;
            case 20:
                progressCallback.getClass();
                return;
            default:
                progressCallback.getClass();
                return;
        }
    }

    @Override
    public final void onResult(Object value, CheckedPositions checkedPositions) {
        // Only the cast runs here, so a value of another type throws ClassCastException and
        // anything else returns without effect.
        ProgressCallback progressCallback = (ProgressCallback) value;
    }

    // Rethrows any throwable without declaring it as a checked exception
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased at runtime, the cast does nothing and the original throwable
        // propagates unchanged. The RuntimeException return type lets callers write throw
        // sneakyThrow(x).
        throw (T) thrown;
    }
}
