package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.transition.ProgramBinder;

public final class EffectUniforms implements ProgramBinder {
    private TransitionShaderProgram2 program;
    private TransitionMode mode;
    private float strength;

    public EffectUniforms(TransitionMode mode, float strength) {
        this.mode = mode;
        this.strength = strength;
    }

    public final TransitionShaderProgram2 getProgram() {
        return this.program;
    }

    public final void setMode(TransitionMode mode) {
        this.mode = mode;
    }

    public final void setProgress(float progress) {
        this.strength = progress;
    }

    public final int getProgramHandle() {
        TransitionShaderProgram2 program = this.program;
        return program.getProgramId();
    }

    public final int createProgram() {
         this.program = new TransitionShaderProgram2();
        return this.program.getProgramId();
    }

    @Override
    public void bind() {

        TransitionShaderProgram2 program = this.program;
        if (program.getProgramId() != 0) {
            GLES20.glUseProgram(program.getProgramId());
            Matrix2D2.Companion companion = Matrix2D2.Companion;
            float[] identity = companion.getIdentity().toFloatArray();
            GLES20.glUniform1fv(program.getUniformLocationA(), identity.length, identity, 0);
            GLES20.glUniform1fv(program.getUniformLocationB(), identity.length, identity, 0);
            GLES20.glUniform1f(program.getUniformLocationC(), (float) this.mode.ordinal());
            GLES20.glUniform1f(program.getUniformLocationD(), this.strength);
        }

    }
}
