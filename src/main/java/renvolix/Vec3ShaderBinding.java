package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.transition.ProgramBinder;

public final class Vec3ShaderBinding implements ProgramBinder {

    private TripleUniformProgram program;

    @Override
    public void bind() {
        if (program == null) {
            throw new NullPointerException();
        }

        TripleUniformProgram bd = program;
        int handle = bd.getProgramId();

        // Nothing to bind without a valid program
        if (handle == 0) {
            return;
        }

        int ulA = bd.getUniformLocationA();
        int ulB = bd.getUniformLocationB();
        int ulC = program.getUniformLocationC();

        GLES20.glUseProgram(handle);
        GLES20.glUniform1f(ulA,(float) valueX);
        GLES20.glUniform1f(ulB,(float) valueY);
        GLES20.glUniform1f(ulC,(float) valueZ);
    }

    public final int createProgram(){
        program = new TripleUniformProgram();
        return program.getProgramId();
    }

    private double valueX;

    private double valueY;

    private double valueZ;

    public final TripleUniformProgram getProgram() {
        return program;
    }

    public final void setValueX(double x) {
        this.valueX = x;
    }

    public final void setValueY(double y) {
        this.valueY = y;
    }

    public final void setValueZ(double z) {
        this.valueZ = z;
    }

    public final int getHandle() {
        if (program == null) {
            throw new NullPointerException();
        }

        return program.getProgramId();
    }
}
