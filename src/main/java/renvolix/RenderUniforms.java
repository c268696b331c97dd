package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.transition.ProgramBinder;

public final class RenderUniforms implements ProgramBinder {

    private ShaderProgram2 program;
    private float intensity;
    private float scale;
    private float offset;
    private int count;
    private int mode;

    public RenderUniforms() {
        this(0.0f, 0.0f, 0.0f, 0, 0, 31, null);
    }

    public RenderUniforms(float intensity, float scale, float offset, int count, int mode) {
        this.intensity = intensity;
        this.scale = scale;
        this.offset = offset;
        this.count = count;
        this.mode = mode;
    }

    // Each set bit in mask replaces the matching argument with its default value.
    public RenderUniforms(float intensity, float scale, float offset, int count, int mode, int mask,
            kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? 0.0f : intensity, (mask & 2) != 0 ? 20.0f : scale, (mask & 4) == 0 ? offset : 0.0f,
                (mask & 8) != 0 ? 5 : count, (mask & 0x10) != 0 ? 0 : mode);
    }

    @Override
    public void bind() {
        ShaderProgram2 shaderProgram = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(shaderProgram);
        if (shaderProgram.getProgramId() == 0) {
            return;
        }
        GLES20.glUseProgram(shaderProgram.getProgramId());
        GLES20.glUniform1f(shaderProgram.getProgressLoc(), this.intensity);
        GLES20.glUniform1f(shaderProgram.getRatioLoc(), this.scale);
        GLES20.glUniform1f(shaderProgram.getOffsetLoc(), this.offset);
        GLES20.glUniform1f(shaderProgram.getCountLoc(), (float) this.count);
        GLES20.glUniform1i(shaderProgram.getModeLoc(), this.mode);
    }

    public final void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public final void setMode(int mode) {
        this.mode = mode;
    }

    public final ShaderProgram2 getProgram() {
        return this.program;
    }

    public final void setScale(float scale) {
        this.scale = scale;
    }

    public final int createProgram() {
        this.program = new ShaderProgram2();
        ShaderProgram2 shaderProgram = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(shaderProgram);
        return shaderProgram.getProgramId();
    }

    public final void setOffset(float offset) {
        this.offset = offset;
    }

    public final int getProgramId() {
        ShaderProgram2 shaderProgram = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(shaderProgram);
        return shaderProgram.getProgramId();
    }
}
