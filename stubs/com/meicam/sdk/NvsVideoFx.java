// Stand-in for the Meicam video engine (a renderer host, not rebuilt): keeps the data the app gives it, draws nothing.
package com.meicam.sdk;

public class NvsVideoFx extends NvsFx {
    public static final int VIDEOFX_TYPE_BUILTIN = 0;
    public static final int VIDEOFX_TYPE_PACKAGE = 1;
    public static final int VIDEOFX_TYPE_CUSTOM = 2;

    private final int type;
    private final String name;
    final NvsCustomVideoFx.Renderer renderer;

    NvsVideoFx(int type, String name, NvsCustomVideoFx.Renderer renderer) {
        this.type = type;
        this.name = name;
        this.renderer = renderer;
    }

    public int getVideoFxType() {
        return type;
    }

    public String getBuiltinVideoFxName() {
        return type == VIDEOFX_TYPE_BUILTIN ? name : "";
    }

    public String getVideoFxPackageId() {
        return type == VIDEOFX_TYPE_PACKAGE ? name : "";
    }
}
