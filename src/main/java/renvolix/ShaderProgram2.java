package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

public final class ShaderProgram2 extends ProgramHandles {
    private int progressLoc;
    private int ratioLoc;
    private int offsetLoc;
    private int countLoc;
    private int modeLoc;

    public ShaderProgram2() {
        progressLoc = -1;
        ratioLoc = -1;
        offsetLoc = -1;
        countLoc = -1;
        modeLoc = -1;
        setProgramId(linkProgram(StringDecoder.decode(""), StringDecoder.decode("")));
        progressLoc = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        ratioLoc = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        offsetLoc = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        countLoc = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
        modeLoc = GLES20.glGetUniformLocation(getProgramId(), StringDecoder.decode(""));
    }

    public final int getProgressLoc() {
        return this.progressLoc;
    }

    public final int getRatioLoc() {
        return this.ratioLoc;
    }

    public final int getOffsetLoc() {
        return this.offsetLoc;
    }

    public final int getCountLoc() {
        return this.countLoc;
    }

    public final int getModeLoc() {
        return this.modeLoc;
    }
}
