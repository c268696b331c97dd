package renvolix;

import com.meicam.sdk.NvsCustomVideoFx;

/**
 * Distortion filter drawn by a native program; it keeps the resource directory it was made with.
 */
public final class DistortionFilter extends GlFilter {
    public final String resDir;

    public DistortionFilter(String resDir) {
        super();
        this.resDir = resDir;
    }

    private native int createNativeProgram();

    @Override
    public int createProgram() {
        return this.createNativeProgram();
    }

    @Override
    public void onRender2(NvsCustomVideoFx.RenderContext context) {
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }
}
