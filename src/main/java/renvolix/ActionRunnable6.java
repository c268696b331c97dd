/*
 * Wraps one call to a static Ka method on a stored target as a Runnable, chosen by an opcode fixed
 * at construction.
 */
package renvolix;

import com.ironsource.Ka;

public final class ActionRunnable6 implements Runnable {

    public final Ka target;
    public final int opcode;

    public ActionRunnable6(Ka ka, int opcode) {
        this.opcode = opcode;
        this.target = ka;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Opcodes 0, 1 and 2 pick Ka.i, Ka.g and Ka.k; any other value, negatives included, runs
        // Ka.e.
        switch (this.opcode) {
            case 0:
                Ka.i(this.target);
                return;
            case 1:
                Ka.g(this.target);
                return;
            case 2:
                Ka.k(this.target);
                return;
            default:
                Ka.e(this.target);
                return;
        }
    }
}
