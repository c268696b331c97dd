package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

public final class SingleLocationProgram extends ProgramHandles {

    private int alphaLocation = -1;

    public SingleLocationProgram() {
        setProgramId(linkProgram(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        this.alphaLocation = GLES20.glGetUniformLocation(getProgramId(),
                StringDecoder.decode(""));
    }

    public final int getAlphaLocation() {
        return this.alphaLocation;
    }
}
