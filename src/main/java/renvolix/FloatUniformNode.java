package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;

public class FloatUniformNode extends TextureFilter {
    private int valueLocation;
    private int amountLocation;
    private float intensity;
    private int mode;
    private float decay;

    public FloatUniformNode(int type, float brightness, float edge) {
        this.intensity = brightness;
        this.mode = type;
        this.decay = edge;
    }

    public FloatUniformNode(int type, float brightness) {
        this(type, brightness, 0.0f);
    }

    public void setScale(float brightness) {
        this.intensity = brightness;
    }

    @Override
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }

    @Override
    public void fetchLocations() {
        super.fetchLocations();
        valueLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
        amountLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
    }

    @Override
    public void bindAttributes() {
        super.bindAttributes();
        GLES20.glUniform1f(valueLocation, intensity);
        GLES20.glUniform1f(amountLocation, decay);
    }
}
