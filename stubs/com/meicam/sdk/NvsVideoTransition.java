// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

public class NvsVideoTransition extends NvsFx {
    final String name;
    final NvsCustomVideoTransition.Renderer renderer;
    long duration = 1000000;
    int durationScaleFactor;

    NvsVideoTransition(String name, NvsCustomVideoTransition.Renderer renderer) {
        this.name = name;
        this.renderer = renderer;
    }

    public void setVideoTransitionDuration(long duration, int durationScaleFactor) {
        this.duration = duration;
        this.durationScaleFactor = durationScaleFactor;
    }
}
