package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

public final class SingleUniformProgram extends ProgramHandles {

    private int uniformLocation = -1;

    public SingleUniformProgram() {
        setProgramId(
                linkProgram(
                        StringDecoder.decode(""),
                        StringDecoder.decode("")
                )
        );
        uniformLocation = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
    }

    public final int getUniformLocation() {
        return uniformLocation;
    }
}
