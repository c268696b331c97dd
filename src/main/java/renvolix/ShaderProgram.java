package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

public final class ShaderProgram extends ProgramHandles {
    private int startLocation;
    private int startValuesLocation;
    private int endLocation;
    private int endValuesLocation;
    private int progressLocation;

    public ShaderProgram() {
        int noLocation = -1;
        this.startLocation = noLocation;
        this.startValuesLocation = noLocation;
        this.endLocation = noLocation;
        this.endValuesLocation = noLocation;
        this.progressLocation = noLocation;
        setProgramId(linkProgram(StringDecoder.decode(""), StringDecoder.decode("")));
        this.startLocation = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        this.startValuesLocation = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        this.endLocation = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        this.endValuesLocation = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        this.progressLocation = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
    }

    public final int getStartLocation() {
        return this.startLocation;
    }

    public final int getStartValuesLocation() {
        return this.startValuesLocation;
    }

    public final int getEndLocation() {
        return this.endLocation;
    }

    public final int getEndValuesLocation() {
        return this.endValuesLocation;
    }

    public final int getProgressUniformLocation() {
        return this.progressLocation;
    }
}
