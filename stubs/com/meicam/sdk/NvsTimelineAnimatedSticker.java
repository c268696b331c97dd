// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

public class NvsTimelineAnimatedSticker extends NvsAnimatedSticker {
    NvsTimelineAnimatedSticker(String packageId, long inPoint, long duration) {
        super(packageId, inPoint, duration);
    }
}
