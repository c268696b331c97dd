/*
 * Uploads the uniforms for a two-image transition shader: each image's rectangle as four floats
 * and its transform as a float array, then the progress value, then binds the overlay texture to
 * texture unit 2 with the MIRROR_REPEATE warp type. Nothing is sent until the shader has a nonzero
 * program id and transition parameters are set.
 */
package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.base.effect.CGRect;
import com.garrilia.story.base.effect.TextureWarpType;
import com.garrilia.story.base.effect.TransitionRenderHelperKt;

public final class WarpTransitionProgram implements Pipeline {

    public int texture;
    public float progress;

    public BlurShaderProgram shaderProgram;

    public UniformParams transitionParams;

    @Override
    public final void applyUniforms() {
        // Zero is not a usable GL program object, so uniforms are skipped until the shader exists.
        if (shaderProgram.program != 0) {
            UniformParams params = transitionParams;
            if (params != null) {
                BlurShaderProgram program = shaderProgram;
                GLES20.glUseProgram(program.program);
                CGRect inputImageRect = params.firstRect;
                // Each rectangle is packed as x, y, width, height into one four-element float
                // uniform array.
                float[] fArr = {(float) inputImageRect.getX(),
                        (float) inputImageRect.getY(), (float) inputImageRect.getWidth(),
                        (float) inputImageRect.getHeight()};
                GLES20.glUniform1fv(program.firstRectLocation, 4, fArr, 0);
                // The array's own length is the upload count, so the shader declaration must match
                // the transform's array size.
                float[] array9 = params.firstTransform.array9();
                GLES20.glUniform1fv(program.firstTransformLocation, array9.length, array9, 0);
                CGRect inputSecImageRect = params.secondRect;
                float[] fArr2 = {(float) inputSecImageRect.getX(),
                        (float) inputSecImageRect.getY(), (float) inputSecImageRect.getWidth(),
                        (float) inputSecImageRect.getHeight()};
                GLES20.glUniform1fv(program.secondRectLocation, 4, fArr2, 0);
                float[] array92 = params.secondTransform.array9();
                GLES20.glUniform1fv(program.secondTransformLocation, array92.length, array92, 0);
                GLES20.glUniform1f(program.progressLocation, this.progress);
                // The sampler is pointed at unit 2, which must match GL_TEXTURE2 in the next call;
                // its location is looked up by name on every call.
                GLES20.glUniform1i(GLES20.glGetUniformLocation(program.program, "overlayTexture"), 2);
                TransitionRenderHelperKt.transition_setTexture(GLES20.GL_TEXTURE2,
                        this.texture, TextureWarpType.MIRROR_REPEATE);
            }
        }
    }

}
