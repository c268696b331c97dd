package renvolix;

import android.util.Log;

import java.util.ArrayList;

/**
 * AdLoader3.fillHighEcpmPool's request of the high-price pool's units that have no cached ad, with
 * the pool's request rounds (ReportConfig's i_m_r_t). Each unit is requested as the placement's own
 * interstitial (AdCacheManager.preload).
 */
public final class ParallelAdRequest {
    public final int rounds;
    public final ArrayList units;

    public ParallelAdRequest(int rounds, ArrayList units) {
        this.rounds = rounds;
        this.units = units;
    }

    /** Parallel mode: requests this unit now; true when its request started. */
    public final boolean requestParallel(int round, String placement) {
        return AdCacheManager.preload(placement);
    }

    /** Serial mode: the units in order from index, until one request starts; true when one did. */
    public final boolean requestSerial(int index) {
        for (int i = index; i < units.size(); i++) {
            String placement = (String) units.get(i);
            if (AdCacheManager.preload(placement)) {
                return true;
            }
            Log.d("Nova-HighEcpmPool", String.format("no request for %1$s, the next unit is requested", placement));
        }
        return false;
    }
}
