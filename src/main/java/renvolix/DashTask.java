/*
 * Runnable that makes one deferred call on the held DASH source: kind 0 calls y(), and every other
 * kind calls x(false).
 */
package renvolix;

public final class DashTask implements Runnable {

    public final int kind;
    public final com.google.android.exoplayer2.source.dash.c source;

    public DashTask(com.google.android.exoplayer2.source.dash.c source, int i) {
        this.kind = i;
        this.source = source;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                this.source.y();
                break;
            }
            default: {
                this.source.x(false);
                break;
            }
        }
    }
}
