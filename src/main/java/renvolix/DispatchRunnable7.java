/*
 * A Runnable holding a target and a listener. When run, it passes both, in that order, to one of
 * two static calls chosen by opcode. 0 selects Ne.f; any other value selects Oe$a.b.
 */
package renvolix;

import com.ironsource.Ae;
import com.ironsource.Fe;
import com.ironsource.Ne;
import com.ironsource.Oe$a;

public final class DispatchRunnable7 implements Runnable {
    public final int opcode;
    public final Fe target;
    public final Ae listener;


    public DispatchRunnable7(Fe fe, Ae v, int opcode) {
        this.opcode = opcode;
        this.target = fe;
        this.listener = v;
    }

    @Override
    public final void run() {
        switch (this.opcode) {
            case 0:
            {
                Ne.f(target, listener);
                return;
            }
            default:
            {
                Oe$a.b(target, listener);
                return;
            }
        }
    }
}
