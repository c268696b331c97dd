package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;

public class TimedFloatNode extends MultiTextureFilter {
    private float value;
    private int valueLocation;

    public TimedFloatNode() {
        super(2);
    }

    public void setValue(float output) {
        this.value = output;
    }

    @Override
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }

    @Override
    public void fetchLocations() {
        super.fetchLocations();
        this.valueLocation = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
    }

    @Override
    public void bindAttributes() {
        super.bindAttributes();
        GLES20.glUniform1f(this.valueLocation, this.value);
    }

    @Override
    public void draw() {
        System.currentTimeMillis();
        super.draw();
        System.currentTimeMillis();
    }
}
