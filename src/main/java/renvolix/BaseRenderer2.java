package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.transition.BaseTransition2;
import com.meicam.sdk.NvsCustomVideoTransition;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Base of the transition renderers built on {@link TransitionShaderProgram}: drawPass binds the
 * output texture and the two input textures and sets the program's uniforms, endPass draws the
 * quad. Subclasses prepare their programs, render a frame and release their resources.
 */
public abstract class BaseRenderer2 extends BaseTransition2 {
    private FloatBuffer vertexBuffer;
    private final float[] vertexData = new float[24];

    public final void drawPass(int comingInTexId, int outGoingTexId, int outputTexId,
                               NvsCustomVideoTransition.RenderContext renderContext,
                               TransitionShaderProgram program, boolean enableBlend) {
        GLES20.glBindTexture(3553, outputTexId);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, outputTexId, 0);
        GLES20.glViewport(0, 0, renderContext.outputVideoFrame.width, renderContext.outputVideoFrame.height);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(16384);
        if (enableBlend) {
            GLES20.glEnable(3042);
            GLES20.glBlendFunc(770, 771);
        }
        GLES20.glUseProgram(program.program);
        GLES20.glUniform1f(program.progressLocation, renderContext.progress);
        GLES20.glUniform1i(program.inputWidthLocation, renderContext.outputVideoFrame.width);
        GLES20.glUniform1i(program.inputHeightLocation, renderContext.outputVideoFrame.height);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, comingInTexId);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, outGoingTexId);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
    }

    public final void endPass(NvsCustomVideoTransition.RenderContext renderContext, TransitionShaderProgram program) {
        fillVertexData(renderContext);
        if (vertexBuffer == null) {
            vertexBuffer = ByteBuffer.allocateDirect(96).order(ByteOrder.nativeOrder()).asFloatBuffer();
        }
        vertexBuffer.position(0);
        vertexBuffer.put(vertexData);
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(program.positionLocation, 2, 5126, false, 24, (Buffer) vertexBuffer);
        vertexBuffer.position(2);
        GLES20.glVertexAttribPointer(program.incomingTexCoordLocation, 2, 5126, false, 24, (Buffer) vertexBuffer);
        vertexBuffer.position(4);
        GLES20.glVertexAttribPointer(program.outgoingTexCoordLocation, 2, 5126, false, 24, (Buffer) vertexBuffer);
        GLES20.glEnableVertexAttribArray(program.positionLocation);
        GLES20.glEnableVertexAttribArray(program.incomingTexCoordLocation);
        GLES20.glEnableVertexAttribArray(program.outgoingTexCoordLocation);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(program.positionLocation);
        GLES20.glDisableVertexAttribArray(program.incomingTexCoordLocation);
        GLES20.glDisableVertexAttribArray(program.outgoingTexCoordLocation);
        GLES20.glActiveTexture(33984);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, 0, 0);
    }

    private static final float[] CORNER_XS = {-1.0f, -1.0f, 1.0f, 1.0f};
    private static final float[] CORNER_YS = {1.0f, -1.0f, 1.0f, -1.0f};

    // Per vertex: position (x, y), coming-in tex coord (s, t), outgoing tex coord (s, t).
    private void fillVertexData(NvsCustomVideoTransition.RenderContext renderContext) {
        boolean in = renderContext.comingInVideoFrame.isUpsideDownTexture;
        boolean out = renderContext.outGoingVideoFrame.isUpsideDownTexture;
        float[] v = vertexData;
        float[] xs = CORNER_XS;
        float[] ys = CORNER_YS;
        for (int i = 0; i < 4; i++) {
            boolean top = ys[i] > 0.0f;
            float s = xs[i] > 0.0f ? 1.0f : 0.0f;
            v[i * 6] = xs[i];
            v[i * 6 + 1] = ys[i];
            v[i * 6 + 2] = s;
            v[i * 6 + 3] = top != in ? 1.0f : 0.0f;
            v[i * 6 + 4] = s;
            v[i * 6 + 5] = top != out ? 1.0f : 0.0f;
        }
    }

    public abstract void release();

    public abstract void render(NvsCustomVideoTransition.RenderContext renderContext);

    public abstract boolean prepare();

    @Override
    public void onInit() {
    }

    @Override
    public final void onCleanup() {
        release();
        vertexBuffer = null;
    }

    @Override
    public final void onPreloadResources() {
        prepare();
    }

    @Override
    public final void onRender(NvsCustomVideoTransition.RenderContext renderContext) {
        if (!prepare()) {
            return;
        }
        render(renderContext);
    }
}
