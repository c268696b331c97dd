package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.transition.ProgramBinder;

public final class ProgramHolder implements ProgramBinder {
    private ShaderTransition2 program;

    public ProgramHolder() {
    }

    @Override
    public void bind() {
        ShaderTransition2 program = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(program);
        if (program.getProgramId() != 0) {
            GLES20.glUseProgram(program.getProgramId());
        }
    }

    public final ShaderTransition2 getProgram() {
        return this.program;
    }

    public final int createProgram() {
        this.program = new ShaderTransition2();
        ShaderTransition2 program = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(program);
        return program.getProgramId();
    }

    public final int getProgramId() {
        ShaderTransition2 program = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(program);
        return program.getProgramId();
    }
}
