package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.transition.ProgramBinder;
import kotlin.jvm.internal.Intrinsics;

public final class UniformBinder implements ProgramBinder {
    private WipeShaderProgram program;
    private double paramX;
    private double paramY;
    private double paramZ;

    @Override
    public void bind() {
        WipeShaderProgram wipeShaderProgram = this.program;
        Intrinsics.checkNotNull(wipeShaderProgram);
        if (wipeShaderProgram.getProgramId() == 0) {
            return;
        }
        GLES20.glUseProgram(wipeShaderProgram.getProgramId());
        GLES20.glUniform1f(wipeShaderProgram.getProgressLocation3(), (float) this.paramX);
        GLES20.glUniform1f(wipeShaderProgram.getFromLocation(), (float) this.paramY);
        GLES20.glUniform1f(wipeShaderProgram.getToLocation(), (float) this.paramZ);
    }

    public final void setParamX(double paramX) {
        this.paramX = paramX;
    }

    public final WipeShaderProgram getProgram() {
        return this.program;
    }

    public final void setParamY(double paramY) {
        this.paramY = paramY;
    }

    public final int createProgram() {
        this.program = new WipeShaderProgram();
        WipeShaderProgram wipeShaderProgram = this.program;
        Intrinsics.checkNotNull(wipeShaderProgram);
        return wipeShaderProgram.getProgramId();
    }

    public final void setParamZ(double paramZ) {
        this.paramZ = paramZ;
    }

    public final int getProgramId() {
        WipeShaderProgram wipeShaderProgram = this.program;
        Intrinsics.checkNotNull(wipeShaderProgram);
        return wipeShaderProgram.getProgramId();
    }
}
