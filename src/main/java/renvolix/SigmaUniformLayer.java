package renvolix;

import android.opengl.GLES20;
import com.garrilia.story.android.StringDecoder;

/**
 * Layer that feeds a {@code u_Sigma} float uniform to its shader program.
 */
public final class SigmaUniformLayer extends MultiTextureFilter {
    public float sigma;
    public int sigmaLocation;
    
    @Override
    public final String getFragmentShader() {
        return StringDecoder.decode(30, "");
    }

    @Override
    public final void fetchLocations() {
        super.fetchLocations();
        sigmaLocation = GLES20.glGetUniformLocation(program,"u_Sigma");
    }

    @Override
    public final void draw() {
        // Timestamps around the draw are taken but not used.
        System.currentTimeMillis();
        super.draw();
        System.currentTimeMillis();
    }

    @Override
    public final void bindAttributes() {
        super.bindAttributes();
        // Upload the current sigma to the shader.
        GLES20.glUniform1f(sigmaLocation, sigma);
    }

    public SigmaUniformLayer(int mEffectGLProgramId){
        super(mEffectGLProgramId);
    }

   
}
