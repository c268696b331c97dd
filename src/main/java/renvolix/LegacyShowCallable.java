/*
 * Callback0 that holds listeners and a placement id and, when invoke runs, makes one of four
 * LegacyShowUseCase static calls with them, returning that call's result.
 */
package renvolix;

import com.unity3d.ads.core.data.model.Listeners;
import com.unity3d.ads.core.domain.LegacyShowUseCase;

public final class LegacyShowCallable implements Callback0 {
    public final int kind;
    public final Listeners listeners;
    public final String placementId;

    public LegacyShowCallable(Listeners listeners, String str, int i) {
        this.kind = i;
        this.listeners = listeners;
        this.placementId = str;
    }

    @Override // renvolix.Callback0
    public final Object invoke() {
        // kind picks the call: 0 runs c, 1 runs d, 2 runs a, and every other value, negatives
        // included, runs b.
        switch (this.kind) {
            case 0:
                return LegacyShowUseCase.c(this.listeners, this.placementId);
            case 1:
                return LegacyShowUseCase.d(this.listeners, this.placementId);
            case 2:
                return LegacyShowUseCase.a(this.listeners, this.placementId);
            default:
                return LegacyShowUseCase.b(this.listeners, this.placementId);
        }
    }
}
