package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;

public class IntensityFilter extends TextureFilter {
    private float intensity;
    private int intensityLocation;

    @Override // renvolix.TextureFilter
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }

    public IntensityFilter(float intensity) {
        this.intensity = intensity < 0.0f ? 0.0f : intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override // renvolix.TextureFilter
    public void fetchLocations() {
        super.fetchLocations();
        this.intensityLocation = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
    }

    @Override // renvolix.TextureFilter
    public void bindAttributes() {
        super.bindAttributes();
        GLES20.glUniform1f(this.intensityLocation, this.intensity);
    }
}
