// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

public class NvsTimelineVideoFx extends NvsFx {
    final String name;
    final NvsCustomVideoFx.Renderer renderer;
    long inPoint;
    long outPoint;
    float[] region;
    /** NvsVideoFx.VIDEOFX_TYPE_BUILTIN, _PACKAGE or _CUSTOM, as the timeline added it. */
    int type;

    NvsTimelineVideoFx(String name, NvsCustomVideoFx.Renderer renderer, long inPoint, long duration) {
        this.name = name;
        this.renderer = renderer;
        this.inPoint = inPoint;
        this.outPoint = inPoint + duration;
    }

    public int getTimelineVideoFxType() {
        return type;
    }

    public void setRegion(float[] region) {
        this.region = region;
    }
}
