package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;

/**
 * A scene's shader pass with a threshold value and a mode, both handed to its program as
 * uniforms on every draw.
 */
public class ThresholdEffect extends TextureFilter {
    private final float threshold;
    private final int mode;
    private int thresholdLocation;
    private int modeLocation;

    public ThresholdEffect(float threshold, int mode) {
        this.threshold = threshold;
        this.mode = mode;
    }

    @Override
    public void fetchLocations() {
        super.fetchLocations();
        thresholdLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
        modeLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
    }

    @Override
    public void bindAttributes() {
        super.bindAttributes();
        GLES20.glUniform1f(thresholdLocation, threshold);
        GLES20.glUniform1i(modeLocation, mode);
    }
}
