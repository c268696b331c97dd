package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;

public class TripleUniformNode extends TextureFilter {
    private float intensity = 1.0f;
    private float scale = 1.0f;
    private float offset = 0.0f;
    private int intensityLocation;
    private int offsetLocation;
    private int scaleLocation;

    @Override
    public void release() {
        super.release();
    }

    public void setScale(float scale) {
        this.scale = scale;
    }

    public void setOffset(float offset) {
        this.offset = offset;
    }

    @Override
    public void setParameter(String type, float value) {
        if (type.equals(StringKeys.keyGlow)) {
            this.offset = (0.06f * value) - 0.3f;
        }
        if (type.equals(StringKeys.keyAlpha)) {
            this.intensity = 0.1f * value;
        }
        if (type.equals(StringKeys.keyScale)) {
            this.scale = (0.15f * value) + 0.5f;
        }
    }

    @Override
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }

    @Override
    public void fetchLocations() {
        super.fetchLocations();
        this.intensityLocation = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
        this.scaleLocation = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
        this.offsetLocation = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
    }

    @Override
    public void bindAttributes() {
        super.bindAttributes();
        GLES20.glUniform1f(this.intensityLocation, this.intensity);
        GLES20.glUniform1f(this.scaleLocation, this.scale);
        GLES20.glUniform1f(this.offsetLocation, this.offset);
    }
}
