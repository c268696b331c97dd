package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

public final class ScaleProgram extends ProgramHandles {
    private int scaleXLocation;
    private int scaleYLocation;

    public ScaleProgram() {
        scaleXLocation = -1;
        scaleYLocation = -1;
        setProgramId(
                linkProgram(StringDecoder.decode(""), StringDecoder.decode(""))
        );
        scaleXLocation = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        scaleYLocation = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
    }


    public final int getScaleXLocation() {
        return this.scaleXLocation;
    }

    public final int getScaleYLocation() {
        return this.scaleYLocation;
    }
}
