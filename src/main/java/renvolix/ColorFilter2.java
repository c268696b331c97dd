package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;

public class ColorFilter2 extends TextureFilter {
    private float first;
    private int firstLocation;
    private float second;
    private int secondLocation;

    @Override // renvolix.TextureFilter
    public String getFragmentShader() {
        return StringDecoder.decode("");
    }

    public ColorFilter2(int first, float second) {
        this.first = first;
        this.second = second;
    }

    @Override // renvolix.TextureFilter
    public void fetchLocations() {
        super.fetchLocations();
        this.firstLocation = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
        this.secondLocation = GLES20.glGetUniformLocation(this.program, StringDecoder.decode(""));
    }

    @Override // renvolix.TextureFilter
    public void bindAttributes() {
        super.bindAttributes();
        GLES20.glUniform1f(this.firstLocation, this.first);
        GLES20.glUniform1f(this.secondLocation, this.second);
    }
}
