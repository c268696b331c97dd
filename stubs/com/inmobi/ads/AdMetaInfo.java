// Stand-in for the InMobi SDK (an ad service, not rebuilt): offline, it loads and shows a plain placeholder ad on request.
package com.inmobi.ads;

/** What the SDK tells of a loaded ad: its creative and bid; the placeholder ad has neither. */
public class AdMetaInfo {
    AdMetaInfo() {
    }
}
