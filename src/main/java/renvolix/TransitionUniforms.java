package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramBinder;

public final class TransitionUniforms implements ProgramBinder {
    private UniformProgram2 program;
    private float progress;
    private Color2 firstValues;
    private Color2 secondValues;

    public TransitionUniforms(float progress, Color2 firstValues, Color2 secondValues) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(firstValues, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(secondValues, StringDecoder.decode(""));
        this.progress = progress;
        this.firstValues = firstValues;
        this.secondValues = secondValues;
    }

    @Override
    public void bind() {
        UniformProgram2 program = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(program);
        if (program.getProgramId() != 0) {
            GLES20.glUseProgram(program.getProgramId());
            GLES20.glUniform1f(program.getProgressLocation4(), this.progress);
            float[] firstArray = this.firstValues.toArray();
            GLES20.glUniform1fv(program.getFirstValuesLocation(), firstArray.length, firstArray, 0);
            float[] secondArray = this.secondValues.toArray();
            GLES20.glUniform1fv(program.getSecondValuesLocation(), secondArray.length, secondArray, 0);
        }
    }

    public final UniformProgram2 getProgram() {
        return this.program;
    }

    public final int createProgram() {
        this.program = new UniformProgram2();
        UniformProgram2 program = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(program);
        return program.getProgramId();
    }

    public final int getProgramId() {
        UniformProgram2 program = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(program);
        return program.getProgramId();
    }
}
