package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

/**
 * 转场自定义着色器逻辑
 */
public final class TransitionShaderProgram2 extends ProgramHandles {
    public TransitionShaderProgram2() {
        setProgramId(linkProgram(StringDecoder.decode(""), StringDecoder.decode("")));
        uniformLocationA = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        uniformLocationB = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        uniformLocationC = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        uniformLocationD = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
    }

    private int uniformLocationA = -1;
    private int uniformLocationB = -1;
    private int uniformLocationC = -1;
    private int uniformLocationD = -1;

    public final int getUniformLocationA() {
        return uniformLocationA;
    }

    public final int getUniformLocationB() {
        return uniformLocationB;
    }

    public final int getUniformLocationC() {
        return uniformLocationC;
    }

    public final int getUniformLocationD() {
        return uniformLocationD;
    }
}
