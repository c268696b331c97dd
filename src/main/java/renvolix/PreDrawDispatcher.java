package renvolix;

import android.view.ViewTreeObserver;

public final class PreDrawDispatcher implements ViewTreeObserver.OnPreDrawListener {

    public final int mode;

    public final Object target;

    public PreDrawDispatcher(Object obj, int mode) {
        this.mode = mode;
        this.target = obj;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.mode) {
            case 0:
                return com.vungle.ads.internal.c1.d((com.vungle.ads.internal.c1) this.target);
            default:
                return com.applovin.impl.j5.a((com.applovin.impl.j5) this.target);
        }
    }
}
