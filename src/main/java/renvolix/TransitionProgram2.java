package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

public final class TransitionProgram2 extends ProgramHandles {
    private int uniformLocation = -1;

    public TransitionProgram2() {
        setProgramId(linkProgram(StringDecoder.decode(""),
                StringDecoder.decode("")));
        uniformLocation = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));

    }

    public final int getUniformLocation() {
        return uniformLocation;
    }
}
