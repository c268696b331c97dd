package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

public final  class UniformProgram3 extends ProgramHandles {
    private int settingsLocation = -1;
    private int randomLocation = -1;
    private int strengthLocation = -1;
    private int smoothnessLocation = -1;

    public UniformProgram3() {
        this.setProgramId(this.linkProgram(StringDecoder.decode(""), StringDecoder.decode("")));
        this.settingsLocation = GLES20.glGetUniformLocation(this.getProgramId(), StringDecoder.decode(""));
        this.randomLocation = GLES20.glGetUniformLocation(this.getProgramId(), StringDecoder.decode(""));
        this.strengthLocation = GLES20.glGetUniformLocation(this.getProgramId(), StringDecoder.decode(""));
        this.smoothnessLocation = GLES20.glGetUniformLocation(this.getProgramId(), StringDecoder.decode(""));
    }

    public final int getSettingsLocation() {
        return this.settingsLocation;
    }

    public final int getRandomLocation() {
        return this.randomLocation;
    }

    public final int getStrengthLocation() {
        return this.strengthLocation;
    }

    public final int getSmoothnessLocation() {
        return this.smoothnessLocation;
    }


}
