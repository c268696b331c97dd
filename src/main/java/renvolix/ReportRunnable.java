/*
 * Defers a call on the stored throwable and info: mode 0 passes them to A.k, and every other mode
 * passes them to A.n.
 */
package renvolix;

import com.ironsource.A;

public final class ReportRunnable implements Runnable {
    public final int mode;
    public final Throwable throwable;
    public final A info;

    public ReportRunnable(Throwable th, A aVar, int i) {
        this.mode = i;
        this.throwable = th;
        this.info = aVar;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                A.k(this.throwable, this.info);
                return;
            default:
                A.n(this.throwable, this.info);
                return;
        }
    }
}
