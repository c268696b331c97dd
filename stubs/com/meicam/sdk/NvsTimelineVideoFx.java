// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

public class NvsTimelineVideoFx extends NvsFx {
    final String name;
    final NvsCustomVideoFx.Renderer renderer;
    long inPoint;
    long outPoint;
    float[] region;

    NvsTimelineVideoFx(String name, NvsCustomVideoFx.Renderer renderer, long inPoint, long duration) {
        this.name = name;
        this.renderer = renderer;
        this.inPoint = inPoint;
        this.outPoint = inPoint + duration;
    }

    public void setRegion(float[] region) {
        this.region = region;
    }
}
