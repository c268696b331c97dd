package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.transition.ProgramBinder;

public final class GlProgramStage implements ProgramBinder {
    private GlProgram program;

    @Override // ProgramBinder
    public void bind() {
        GlProgram glProgram = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(glProgram);
        if (glProgram.getProgramId() == 0) {
            return;
        }
        GLES20.glUseProgram(glProgram.getProgramId());
    }

    public final GlProgram getProgram() {
        return this.program;
    }

    public final int createProgram() {
        this.program = new GlProgram();
        GlProgram glProgram = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(glProgram);
        return glProgram.getProgramId();
    }

    public final int getProgramId() {
        GlProgram glProgram = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(glProgram);
        return glProgram.getProgramId();
    }
}
