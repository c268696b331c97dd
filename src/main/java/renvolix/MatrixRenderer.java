package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramBinder;

public final class MatrixRenderer implements ProgramBinder {

    private PointD projection;
    private double scale;
    private SingleUniformProgram program;

    public MatrixRenderer() {
        projection = PointD.Companion.getOrigin();
    }

    @Override
    public void bind() {
        final SingleUniformProgram program = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(program);
        if (program.getProgramId() == 0) return;
        GLES20.glUseProgram(program.getProgramId());
        final RotationalTransform rt = StoryFitter.fitTransform(
                new RectF2(0.0d, 0.0d, projection.getX(), projection.getY()), scale
        );
        final float[] matrix = rt.getTopLeft();
        GLES20.glUniform1fv(program.getUniformLocation(), matrix.length, matrix, 0);
    }

    public final void setScale(double value) {
        scale = value;
    }

    public final void setProjection(final PointD value) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, StringDecoder.decode(""));
        projection = value;
    }

    public final SingleUniformProgram getProgram() {
        return program;
    }

    public final int createProgram() {
        this.program = new SingleUniformProgram();
        kotlin.jvm.internal.Intrinsics.checkNotNull(program);
        return program.getProgramId();
    }

    public final int getProgramId() {
        final SingleUniformProgram program = this.program;
        kotlin.jvm.internal.Intrinsics.checkNotNull(program);
        return program.getProgramId();
    }
}
