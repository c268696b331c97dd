// Stand-in for the Mintegral SDK (an ad service, not rebuilt): offline, it loads and shows a plain placeholder ad on request.
package com.mbridge.msdk.out;

public class MBridgeIds {
    private final String unitId;

    public MBridgeIds(String placementId, String unitId) {
        this.unitId = unitId;
    }

    public String getUnitId() {
        return unitId;
    }
}
