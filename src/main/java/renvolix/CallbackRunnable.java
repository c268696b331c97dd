package renvolix;

/**
 * Defers one SDK call on target, chosen by kind.
 */
public final class CallbackRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public CallbackRunnable(Object r, int i) {
        this.kind = i;
        this.target = r;
    }

    @Override
    public final void run() {
        // Its kinds ran ad SDKs' own internals (AppLovin, Vungle, IronSource, Huawei), which the
        // served SDKs do and nothing here creates; none is kept.
    }
}
