// Stand-in for the Vungle SDK (an ad service, not rebuilt): offline, it loads and plays a plain placeholder ad on request.
package com.vungle.warren;

/** The play settings of one ad; the placeholder ad plays the same whatever they are. */
public class AdConfig {
}
