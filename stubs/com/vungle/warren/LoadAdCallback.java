// Stand-in for the Vungle SDK (an ad service, not rebuilt): offline, it loads and plays a plain placeholder ad on request.
package com.vungle.warren;

import com.vungle.warren.error.VungleException;

public interface LoadAdCallback {
    void onAdLoad(String placementId);

    void onError(String placementId, VungleException exception);
}
