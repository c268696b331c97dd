package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;

/**
 * A scene's shader pass with two uniforms: its type and its strength, handed to its program on
 * every draw.
 */
public class DualUniformEffect extends TextureFilter {
    private final int type;
    private final float strength;
    private int typeLocation;
    private int strengthLocation;

    public DualUniformEffect(int type, float strength) {
        this.type = type;
        this.strength = strength;
    }

    @Override
    public void fetchLocations() {
        super.fetchLocations();
        typeLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
        strengthLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
    }

    @Override
    public void bindAttributes() {
        super.bindAttributes();
        GLES20.glUniform1i(typeLocation, type);
        GLES20.glUniform1f(strengthLocation, strength);
    }
}
