/*
 * Defers one call on captured state: run passes the stored sdk, ad and context to a static method
 * of n chosen by type.
 */
package renvolix;

import android.content.Context;

import com.applovin.impl.sdk.ad.b;
import com.applovin.impl.sdk.n;

public final class AdTaskRunnable2 implements Runnable {

    public final n sdk;
    public final b ad;
    public final Context context;
    public final int type;

    public AdTaskRunnable2(n sdk, b ad, Context context, int type) {
        this.type = type;
        this.sdk = sdk;
        this.ad = ad;
        this.context = context;
    }

    @Override
    public final void run() {
        // Only 0 selects n.a; every other value, negative ones included, falls through to n.c.
        switch (type) {
            case 0: {
                n.a(sdk, ad, context);
                break;
            }
            default: {
                n.c(sdk, ad, context);
            }
        }
    }
}
