/*
 * A runnable that passes callback and data to one of three ironsource static methods, chosen by
 * type when it runs. Type 0 uses Ne, type 1 uses Oe, and any other value uses Oe$a.
 */
package renvolix;

import com.ironsource.Fe;
import com.ironsource.Ne;
import com.ironsource.Oe;
import com.ironsource.Oe$a;

public final class SdkCallbackRunnable implements Runnable {

    public final int type;

    public final com.ironsource.ye data;
    public final Fe callback;

    /**
     * The two-argument form fixes type 2, which falls to the default branch.
     */
    public SdkCallbackRunnable(Fe callback, com.ironsource.ye data) {
        type = 2;
        this.data = data;
        this.callback = callback;
    }

    public SdkCallbackRunnable(Fe callback, com.ironsource.ye data, int type) {
        this.type = type;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                Ne.c(callback, data);
                break;
            case 1:
                Oe.g(callback, data);
                break;
            default:
                Oe$a.c(callback, data);
        }
    }
}
