/*
 * Holds an adapter, a string and a list until run() is called, then passes all three unchanged to
 * one of two static methods of com.ironsource.mediationsdk.c: variant 0 goes to e, every other
 * value goes to d.
 */
package renvolix;

import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;

import java.util.List;

public final class AdapterEventRunnable implements Runnable {
    // Selects which mediation callback run() forwards to
    public final int variant;
    public final AdapterBaseInterface adapter;
    public final String argument;
    public final List items;

    public AdapterEventRunnable(AdapterBaseInterface adapter, String argument, List items, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.argument = argument;
        this.items = items;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        // Negative and out-of-range variants fall to the default branch, so only exactly 0 reaches
        // e.
        switch (variant) {
            case 0:
                com.ironsource.mediationsdk.c.e(this.adapter, this.argument, this.items);
                return;
            default:
                com.ironsource.mediationsdk.c.d(this.adapter, this.argument, this.items);
                return;
        }
    }
}
