package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramHandles;

public final class UniformProgram extends ProgramHandles {
    private int uniformLocation1 = -1;
    private int uniformLocation2 = -1;
    private int uniformLocation3 = -1;
    private int uniformLocation4 = -1;
    private int uniformLocation5 = -1;
    private int uniformLocation6 = -1;
    private int uniformLocation7 = -1;
    private int uniformLocation8 = -1;
    private int uniformLocation9 = -1;
    private int uniformLocation10 = -1;

    public final int getUniformLocation1() {
        return this.uniformLocation1;
    }

    public final int getUniformLocation2() {
        return this.uniformLocation2;
    }

    public final int getUniformLocation3() {
        return this.uniformLocation3;
    }

    public final int getUniformLocation4() {
        return this.uniformLocation4;
    }

    public final int getUniformLocation5() {
        return this.uniformLocation5;
    }

    public final int getUniformLocation6() {
        return this.uniformLocation6;
    }

    public final int getUniformLocation7() {
        return this.uniformLocation7;
    }

    public final int getUniformLocation8() {
        return this.uniformLocation8;
    }

    public final int getUniformLocation9() {
        return this.uniformLocation9;
    }

    public final int getUniformLocation10() {
        return this.uniformLocation10;
    }

    
    public UniformProgram() {
        String vertexShaderSource = StringDecoder.decode("");
        String fragmentShaderSource = StringDecoder.decode("");

        this.setProgramId(this.linkProgram(vertexShaderSource, fragmentShaderSource));
        this.uniformLocation1 = GLES20.glGetUniformLocation(this.getProgramId(), StringDecoder.decode(""));
        this.uniformLocation2 = GLES20.glGetUniformLocation(this.getProgramId(), StringDecoder.decode(""));
        this.uniformLocation3 = GLES20.glGetUniformLocation(this.getProgramId(), StringDecoder.decode(""));
        this.uniformLocation4 = GLES20.glGetUniformLocation(this.getProgramId(), StringDecoder.decode(""));
        this.uniformLocation5 = GLES20.glGetUniformLocation(this.getProgramId(), StringDecoder.decode(""));
        this.uniformLocation6 = GLES20.glGetUniformLocation(this.getProgramId(), StringDecoder.decode(""));
        this.uniformLocation7 = GLES20.glGetUniformLocation(this.getProgramId(), StringDecoder.decode(""));
        this.uniformLocation8 = GLES20.glGetUniformLocation(this.getProgramId(), StringDecoder.decode(""));
        this.uniformLocation9 = GLES20.glGetUniformLocation(this.getProgramId(), StringDecoder.decode(""));
        this.uniformLocation10 = GLES20.glGetUniformLocation(this.getProgramId(), StringDecoder.decode(""));
    }
}
