/*
 * Runnable that passes target and flag to one static method of sb, chosen by type. It calls d for
 * 0, f for 1, and g for any other value.
 */
package renvolix;

public final class SbFlagRunnable implements Runnable {

    public final int type;
    public final com.ironsource.sb target;
    public final boolean flag;

    public SbFlagRunnable(com.ironsource.sb target, boolean flag, int type) {
        this.type = type;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0: com.ironsource.sb.d(this.target, this.flag); break;
            case 1: com.ironsource.sb.f(this.target, this.flag); break;
            default: com.ironsource.sb.g(this.target, this.flag); break;
        }
    }
}
