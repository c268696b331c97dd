package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.transition.ProgramBinder;

public final class EffectUniforms implements ProgramBinder {
    private TransitionShaderProgram program;
    private EffectMode mode;
    private float strength;

    public EffectUniforms(EffectMode mode, float strength) {
        this.mode = mode;
        this.strength = strength;
    }

    public final TransitionShaderProgram getProgram() {
        return this.program;
    }

    public final void setMode(EffectMode mode) {
        this.mode = mode;
    }

    public final void setProgress(float progress) {
        this.strength = progress;
    }

    public final int getProgramHandle() {
        TransitionShaderProgram program = this.program;
        return program.getProgramId();
    }

    public final int createProgram() {
         this.program = new TransitionShaderProgram();
        return this.program.getProgramId();
    }

    @Override
    public void bind() {

        TransitionShaderProgram program = this.program;
        if (program.getProgramId() != 0) {
            GLES20.glUseProgram(program.getProgramId());
            Matrix2D2.Companion companion = Matrix2D2.Companion;
            float[] identity = companion.getIdentity().toFloatArray();
            GLES20.glUniform1fv(program.getFirstUniformLocation(), identity.length, identity, 0);
            GLES20.glUniform1fv(program.getSecondUniformLocation(), identity.length, identity, 0);
            GLES20.glUniform1f(program.getThirdUniformLocation(), (float) this.mode.ordinal());
            GLES20.glUniform1f(program.getFourthUniformLocation(), this.strength);
        }

    }
}
