package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.transition.ProgramBinder;

public final class ScaleUniforms implements ProgramBinder {
    private ScaleProgram program;
    private double scaleX;
    private double scaleY;

    @Override
    public void bind() {
        ScaleProgram program = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(program);
        if (program.getProgramId() == 0) {
            return;
        }
        GLES20.glUseProgram(program.getProgramId());
        GLES20.glUniform1f(program.getScaleXLocation(), (float) scaleX);
        GLES20.glUniform1f(program.getScaleYLocation(), (float) scaleY);
    }

    public final void setScaleX(double scaleX) {
        this.scaleX = scaleX;
    }

    public final void setScaleY(double scaleY) {
        this.scaleY = scaleY;
    }

    public final ScaleProgram getProgram() {
        return this.program;
    }

    public final int createProgram() {
        this.program = new ScaleProgram();
        return this.program.getProgramId();
    }

    public final int getProgramId() {
        ScaleProgram program = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(program);
        return program.getProgramId();
    }
}
