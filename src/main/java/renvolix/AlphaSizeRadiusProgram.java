package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

public final class AlphaSizeRadiusProgram extends ProgramHandles {

    private int alphaLocation = -1;

    private int radiusLocation = -1;

    private int sizeLocation = -1;

    public AlphaSizeRadiusProgram() {
        setProgramId(linkProgram(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        ));
        this.alphaLocation = GLES20.glGetUniformLocation(getProgramId(),
                StringDecoder.decode(""));
        this.sizeLocation = GLES20.glGetUniformLocation(getProgramId(),
                StringDecoder.decode(""));
        this.radiusLocation = GLES20.glGetUniformLocation(getProgramId(),
                StringDecoder.decode(""));
    }

    public final int getAlphaLocation() {
        return this.alphaLocation;
    }

    public final int getRadiusLocation() {
        return this.radiusLocation;
    }

    public final int getSizeLocation() {
        return this.sizeLocation;
    }
}
