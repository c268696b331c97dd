package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.transition.ProgramBinder;

public final class ProgramStage implements ProgramBinder {
    private TransitionProgram program;

    @Override
    public void bind() {
        TransitionProgram txTransitionProgram = program;
        if (txTransitionProgram.getProgramId() == 0) {
            return;
        }
        GLES20.glUseProgram(txTransitionProgram.getProgramId());
    }

    public final TransitionProgram getProgram() {
        return this.program;
    }

    public final int createProgram() {
        this.program = new TransitionProgram();
        TransitionProgram txTransitionProgram = this.program;
        return txTransitionProgram.getProgramId();
    }

    public final int getProgramId() {
        TransitionProgram txTransitionProgram = this.program;
        return txTransitionProgram.getProgramId();
    }
}
