package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.ProgramBinder;
import kotlin.jvm.internal.Intrinsics;

public final class ShaderParamsBinder implements ProgramBinder {
    private PageCurlGeometry.CurlQuad params;
    private int textureId;
    private ShaderProgram shaderProgram;
    private float progress = 1.0F;

    @Override
    public void bind() {
        ShaderProgram localShaderProgram = this.shaderProgram;
        Intrinsics.checkNotNull(localShaderProgram);
        if (localShaderProgram.getProgramId() == 0) {
            return;
        }
        PageCurlGeometry.CurlQuad localCurlQuad = this.params;
        if (localCurlQuad == null) {
            return;
        }
        Intrinsics.checkNotNull(localCurlQuad);
        GLES20.glUseProgram(localShaderProgram.getProgramId());
        RectF2 rectF2A = localCurlQuad.getRectA();
        float[] tmp1 = {(float) rectF2A.getX(), (float) rectF2A.getY(), (float) rectF2A.getWidth(), (float) rectF2A.getHeight()};
        GLES20.glUniform1fv(localShaderProgram.getStartLocation(), 4, tmp1, 0);
        float[] tmp2 = localCurlQuad.getVecA().toFloatArray();
        GLES20.glUniform1fv(localShaderProgram.getStartValuesLocation(), tmp2.length, tmp2, 0);
        RectF2 rectF2B = localCurlQuad.getRectB();
        float[] tmp3 = {(float) rectF2B.getX(), (float) rectF2B.getY(), (float) rectF2B.getWidth(), (float) rectF2B.getHeight()};
        GLES20.glUniform1fv(localShaderProgram.getEndLocation(), 4, tmp3, 0);
        float[] tmp4 = localCurlQuad.getVecB().toFloatArray();
        GLES20.glUniform1fv(localShaderProgram.getEndValuesLocation(), tmp4.length, tmp4, 0);
        GLES20.glUniform1f(localShaderProgram.getProgressUniformLocation(), this.progress);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(localShaderProgram.getProgramId(), StringDecoder.decode("")), 2);
        TextureUtils.bindTexture(33986, this.textureId, WrapMode.DEFAULT);
    }

    public final void setProgress(float paramFloat) {
        this.progress = paramFloat;
    }

    public final void setTextureId(int paramInt) {
        this.textureId = paramInt;
    }

    public final void setParams(PageCurlGeometry.CurlQuad paramCurlQuad) {
        this.params = paramCurlQuad;
    }

    public final ShaderProgram getShaderProgram() {
        return this.shaderProgram;
    }

    public final int createShaderProgram() {
        ShaderProgram localShaderProgram = new ShaderProgram();
        this.shaderProgram = localShaderProgram;
        Intrinsics.checkNotNull(localShaderProgram);
        return localShaderProgram.getProgramId();
    }

    public final int getProgramId() {
        ShaderProgram localShaderProgram = this.shaderProgram;
        Intrinsics.checkNotNull(localShaderProgram);
        return localShaderProgram.getProgramId();
    }
}
