package renvolix;

import com.ironsource.Ka;
import com.unity3d.mediation.LevelPlayAdInfo;

public final class LevelPlayAdRunnable implements Runnable {
    public final int kind;
    public final LevelPlayAdInfo adInfo;
    public final Ka listener;

    public LevelPlayAdRunnable(LevelPlayAdInfo levelPlayAdInfo, Ka ka, int i) {
        this.kind = i;
        this.adInfo = levelPlayAdInfo;
        this.listener = ka;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Ka.n(this.adInfo, this.listener);
                return;
            case 1:
                Ka.p(this.adInfo, this.listener);
                return;
            case 2:
                Ka.t(this.adInfo, this.listener);
                return;
            case 3:
                Ka.j(this.adInfo, this.listener);
                return;
            default:
                Ka.f(this.adInfo, this.listener);
                return;
        }
    }
}
