package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;

public class IntensityFilter extends RenderNode {
    private float intensity;
    private int intensityLocation;

    @Override // renvolix.RenderNode
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }

    public IntensityFilter(float intensity) {
        this.intensity = intensity < 0.0f ? 0.0f : intensity;
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    @Override // renvolix.RenderNode
    public void fetchLocations() {
        super.fetchLocations();
        this.intensityLocation = GLES20.glGetUniformLocation(this.programId, StringDecoder.decode(""));
    }

    @Override // renvolix.RenderNode
    public void bindAttributes() {
        super.bindAttributes();
        GLES20.glUniform1f(this.intensityLocation, this.intensity);
    }
}
