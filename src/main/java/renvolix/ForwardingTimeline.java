/*
 * Abstract Timeline that passes every method it overrides straight to the Timeline it wraps, using
 * the same arguments. The forwards for a, c, h and n are final, so a subclass can change only b,
 * e, f, k, l and m. Each of those returns the delegate's answer by default. The delegate is fixed
 * once in the constructor and read on every call.
 */
package renvolix;

public abstract class ForwardingTimeline extends Timeline {
    public final Timeline delegate;

    public ForwardingTimeline(Timeline timeline) {
        this.delegate = timeline;
    }

    @Override
    public final int a(boolean z) {
        return this.delegate.a(z);
    }

    @Override
    public int b(Object obj) {
        return this.delegate.b(obj);
    }

    @Override
    public final int c(boolean z) {
        return this.delegate.c(z);
    }

    @Override
    public int e(int i, int i2, boolean z) {
        return this.delegate.e(i, i2, z);
    }

    @Override
    public PlaybackWindow f(int i, PlaybackWindow playbackWindow, boolean z) {
        return this.delegate.f(i, playbackWindow, z);
    }

    @Override
    public final int h() {
        return this.delegate.h();
    }

    @Override
    public int k(int i, int i2, boolean z) {
        return this.delegate.k(i, i2, z);
    }

    @Override
    public Object l(int i) {
        return this.delegate.l(i);
    }

    @Override
    public PlaybackTimelineState m(int i, PlaybackTimelineState state, long position) {
        return this.delegate.m(i, state, position);
    }

    @Override
    public final int n() {
        return this.delegate.n();
    }
}
