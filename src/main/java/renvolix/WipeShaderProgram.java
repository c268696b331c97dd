package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

public final class WipeShaderProgram extends ProgramHandles {
    private int progressLocation2;
    private int fromLocation;
    private int toLocation;
    private int sizeLocation;
    private int colorLocation;

    public final int getProgressLocation3() {
        return this.progressLocation2;
    }

    public final int getFromLocation() {
        return this.fromLocation;
    }

    public final int getToLocation() {
        return this.toLocation;
    }



    public WipeShaderProgram() {
        this.progressLocation2 = -1;
        this.fromLocation = -1;
        this.toLocation = -1;

        this.sizeLocation = -1;
        this.colorLocation = -1;

        this.setProgramId(this.linkProgram(StringDecoder.decode(""), StringDecoder.decode("")));
        this.progressLocation2 = GLES20.glGetUniformLocation(this.getProgramId(),StringDecoder.decode(""));
        this.fromLocation = GLES20.glGetUniformLocation(this.getProgramId(), StringDecoder.decode(""));
        this.toLocation = GLES20.glGetUniformLocation(this.getProgramId(), StringDecoder.decode(""));

    }
}
