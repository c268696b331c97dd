package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;

public class ScaleFilter extends TextureFilter {
    private float threshold = 0.5f;
    private float value;
    private int valueLocation;

    public ScaleFilter(float threshold, int value) {
        this.threshold = threshold;
        this.value = value;
    }

    @Override // renvolix.TextureFilter
    public String getFragmentShader() {
        return StringDecoder.decode("") + this.threshold + StringDecoder.decode("");
    }

    @Override // renvolix.TextureFilter
    public void fetchLocations() {
        super.fetchLocations();
        this.valueLocation = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
    }

    @Override // renvolix.TextureFilter
    public void bindAttributes() {
        super.bindAttributes();
        GLES20.glUniform1f(this.valueLocation, this.value);
    }
}
