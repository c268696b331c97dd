package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

public final class UniformProgram2 extends ProgramHandles {
    private int progressLocation3 = -1;
    private int firstValuesLocation = -1;
    private int secondValuesLocation = -1;

    public UniformProgram2() {
        setProgramId(linkProgram(StringDecoder.decode(""), StringDecoder.decode("")));
        this.progressLocation3 = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        this.firstValuesLocation = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        this.secondValuesLocation = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
    }

    public final int getProgressLocation4() {
        return this.progressLocation3;
    }

    public final int getFirstValuesLocation() {
        return this.firstValuesLocation;
    }

    public final int getSecondValuesLocation() {
        return this.secondValuesLocation;
    }
}
