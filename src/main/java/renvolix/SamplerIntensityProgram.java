package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

public final class SamplerIntensityProgram extends ProgramHandles {

    private int samplerLocation = -1;

    private int intensityLocation = -1;

    public SamplerIntensityProgram() {
        setProgramId(linkProgram(StringDecoder.decode(""), StringDecoder.decode("")));
        samplerLocation = GLES20.glGetUniformLocation(getProgramId(),StringDecoder.decode(""));
        intensityLocation = GLES20.glGetUniformLocation(getProgramId(),StringDecoder.decode(""));
    }

    public final int getSamplerLocation() {
        return samplerLocation;
    }

    public final int getIntensityLocation() {
        return intensityLocation;
    }
}
