package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.transition.ProgramBinder;

public final class ProgramRunner implements ProgramBinder {
    private SimpleProgram program;

    public ProgramRunner() {
    }

    @Override
    public void bind() {
        SimpleProgram program = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(program);
        if (program.getProgramId() != 0) {
            GLES20.glUseProgram(program.getProgramId());
        }
    }

    public final SimpleProgram getProgram() {
        return this.program;
    }

    public final int createProgram() {
        this.program = new SimpleProgram();
        SimpleProgram program = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(program);
        return program.getProgramId();
    }

    public final int getProgramId() {
        SimpleProgram program = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(program);
        return program.getProgramId();
    }
}
