package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.transition.ProgramBinder;

public final class EffectRenderer2 implements ProgramBinder {

    private EffectType effectType;

    private SingleLocationProgram program;

    public EffectRenderer2(EffectType line) {
        this.effectType = line;
    }

    @Override
    public void bind() {
        SingleLocationProgram program = this.program;
        if (program.getProgramId() == 0) {
            return;
        }
        GLES20.glUseProgram(program.getProgramId());
        GLES20.glUniform1f(program.getAlphaLocation(), effectType.ordinal());
    }

    public final int getProgramHandle() {
        SingleLocationProgram program = this.program;
        return program.getProgramId();
    }

    public final int createProgram() {
        SingleLocationProgram program = new SingleLocationProgram();
        this.program = program;
        return program.getProgramId();
    }

    public final SingleLocationProgram getProgram() {
        return this.program;
    }
}
