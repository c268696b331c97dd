package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

public final class TripleUniformProgram extends ProgramHandles {

    private int uniformLocationA = -1;
    private int uniformLocationB = -1;
    private int uniformLocationC = -1;

    public TripleUniformProgram() {
        setProgramId(
                linkProgram(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                )
        );
        uniformLocationA = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        uniformLocationB = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        uniformLocationC = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
    }

    public final int getUniformLocationA() {
        return uniformLocationA;
    }

    public final int getUniformLocationB() {
        return uniformLocationB;
    }

    public final int getUniformLocationC() {
        return uniformLocationC;
    }
}
