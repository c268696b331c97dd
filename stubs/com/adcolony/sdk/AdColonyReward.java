// Stand-in for the AdColony SDK (an ad service, not rebuilt): offline, it loads and shows a plain placeholder ad on request.
package com.adcolony.sdk;

/** The reward of a fully watched ad of a zone. */
public class AdColonyReward {
    AdColonyReward() {
    }
}
