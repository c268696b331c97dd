package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

public final class RippleProgram extends ProgramHandles {
    private int strengthLocation;
    private int radiusLocation;
    private int angleLocation;
    private int sampleCountLocation;

    public RippleProgram() {
        strengthLocation = -1;
        radiusLocation = -1;
        angleLocation = -1;
        sampleCountLocation = -1;
        setProgramId(
                linkProgram(StringDecoder.decode(""), StringDecoder.decode(""))
        );
        strengthLocation = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        radiusLocation = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        angleLocation = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        sampleCountLocation = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
    }

    public final int getStrengthLocation() {
        return this.strengthLocation;
    }

    public final int getRadiusLocation() {
        return this.radiusLocation;
    }

    public final int getAngleLocation() {
        return this.angleLocation;
    }

    public final int getSampleCountLocation() {
        return this.sampleCountLocation;
    }
}
