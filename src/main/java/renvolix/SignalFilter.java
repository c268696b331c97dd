package renvolix;

import com.meicam.sdk.NvsCustomVideoFx;

/**
 * Signal filter drawn by a native program; no uniforms are set per frame.
 */
public final class SignalFilter extends GlFilter {
    public SignalFilter() {
        super();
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
