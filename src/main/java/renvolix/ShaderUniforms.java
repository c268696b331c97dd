package renvolix;

import android.opengl.GLES20;

public final class ShaderUniforms implements Pipeline {
    public double scaleX;
    public double scaleY;
    public ClipRange program;

    @Override
    public void applyUniforms() {
        ClipRange program = this.program;
        if (program.program == 0) {
            return;
        }
        GLES20.glUseProgram(program.program);
        GLES20.glUniform1f(program.start, (float) this.scaleX);
        GLES20.glUniform1f(program.end, (float) this.scaleY);
    }
}
