package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.transition.ProgramBinder;

public final class ShaderBinding implements ProgramBinder {

    private SamplerIntensityProgram program;

    @Override
    public void bind() {
        if (program == null) {
            throw new NullPointerException();
        }

        SamplerIntensityProgram bd = program;
        int handle = bd.getProgramId();

        // Nothing to bind without a valid program
        if (handle == 0) {
            return;
        }

        int samplerLocation = bd.getSamplerLocation();
        int intensityLocation = bd.getIntensityLocation();

        GLES20.glUseProgram(handle);
        GLES20.glUniform1i(samplerLocation,textureUnit);
        GLES20.glUniform1f(intensityLocation,intensity);
    }

    public final int createProgram(){
        program = new SamplerIntensityProgram();
        return program.getProgramId();
    }

    private float intensity;

    private int textureUnit;

    public final SamplerIntensityProgram getProgram() {
        return program;
    }

    public final void setIntensity(float i) {
        this.intensity = i;
    }

    public final void setTextureUnit(int i) {
        this.textureUnit = i;
    }

    public final int getHandle() {
        if (program == null) {
            throw new NullPointerException();
        }

        return program.getProgramId();
    }
}
