package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

public final class TransitionProgram3 extends ProgramHandles {
    private int uniformLocation0 = -1;
    private int uniformLocation1 = -1;
    private int uniformLocation2 = -1;
    private int uniformLocation3 = -1;
    private int uniformLocation4 = -1;
    private int uniformLocation5 = -1;
    private int uniformLocation6 = -1;
    private int uniformLocation7 = -1;
    private int uniformLocation8 = -1;
    private int uniformLocation9 = -1;

    public TransitionProgram3() {
        setProgramId(linkProgram(StringDecoder.decode(""), StringDecoder.decode("")));
        this.uniformLocation0 = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        this.uniformLocation1 = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        this.uniformLocation2 = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        this.uniformLocation3 = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        this.uniformLocation4 = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        this.uniformLocation5 = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        this.uniformLocation6 = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        this.uniformLocation7 = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        this.uniformLocation8 = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        this.uniformLocation9 = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
    }

    public final int getUniformLocation0() {
        return uniformLocation0;
    }

    public final int getUniformLocation1() {
        return uniformLocation1;
    }

    public final int getUniformLocation2() {
        return uniformLocation2;
    }

    public final int getUniformLocation3() {
        return uniformLocation3;
    }

    public final int getUniformLocation4() {
        return uniformLocation4;
    }

    public final int getUniformLocation5() {
        return uniformLocation5;
    }

    public final int getUniformLocation6() {
        return uniformLocation6;
    }

    public final int getUniformLocation7() {
        return uniformLocation7;
    }

    public final int getUniformLocation8() {
        return uniformLocation8;
    }

    public final int getUniformLocation9() {
        return uniformLocation9;
    }
}
