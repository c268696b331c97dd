package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.transition.ProgramBinder;

public final class BlendLayer implements ProgramBinder {

    private float alpha;
    private TransitionProgram2 shader;

    public BlendLayer() {
        this.alpha = 0.5f;
    }

    @Override
    public void bind() {
        TransitionProgram2 transitionProgram = this.shader;
        kotlin.jvm.internal.Intrinsics.checkNotNull(transitionProgram);
        if (transitionProgram.getProgramId() == 0) {
            return;
        }
        GLES20.glUseProgram(transitionProgram.getProgramId());
        GLES20.glUniform1f(transitionProgram.getUniformLocation(), this.alpha);
    }

    public final void setAlpha(float alpha) {
        this.alpha = alpha;
    }

    public final TransitionProgram2 getShader() {
        return this.shader;
    }

    public final int createShader() {
        this.shader = new TransitionProgram2();
        TransitionProgram2 transitionProgram = this.shader;
        kotlin.jvm.internal.Intrinsics.checkNotNull(transitionProgram);
        return transitionProgram.getProgramId();
    }

    public final int getShaderId() {
        TransitionProgram2 transitionProgram = this.shader;
        kotlin.jvm.internal.Intrinsics.checkNotNull(transitionProgram);
        return transitionProgram.getProgramId();
    }
}
