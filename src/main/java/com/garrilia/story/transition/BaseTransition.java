package com.garrilia.story.transition;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;

import kotlin.jvm.internal.Intrinsics;
import renvolix.WrapMode;

import com.garrilia.story.android.StringDecoder;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public abstract class BaseTransition extends BaseTransition2 {
    private FloatBuffer vertexBuffer;
    private final float[] vertexData = new float[24];
    private WrapMode leftTexWrapMode = WrapMode.MIRRORED_REPEAT;
    private WrapMode rightTexWrapMode = WrapMode.MIRRORED_REPEAT;

    // Bit 0x20 of the mask means blending falls back to its default (off).
    public static void bindTextures$default(BaseTransition baseTransition, int comingInTexId, int outGoingTexId, int outputTexId, NvsCustomVideoTransition.RenderContext renderContext, ProgramHandles programHandles, boolean enableBlend, int mask, Object handler) {
        boolean blend;
        if (handler == null) {
            if ((mask & 32) != 0) {
                blend = false;
            } else {
                blend = enableBlend;
            }
            baseTransition.bindTextures(comingInTexId, outGoingTexId, outputTexId, renderContext, programHandles, blend);
            return;
        }
        throw new UnsupportedOperationException(StringDecoder.decode(""));
    }

    public final void bindTextures(int comingInTexId, int outGoingTexId, int outputTexId, NvsCustomVideoTransition.RenderContext renderContext, ProgramHandles programHandles, boolean enableBlend) {
        Intrinsics.checkNotNullParameter(renderContext, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(programHandles, StringDecoder.decode(""));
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
        GLES20.glUseProgram(programHandles.getProgramId());
        GLES20.glUniform1f(programHandles.getProgressLocation(), renderContext.progress);
        GLES20.glUniform1i(programHandles.getWidthLocation(), renderContext.outputVideoFrame.width);
        GLES20.glUniform1i(programHandles.getHeightLocation(), renderContext.outputVideoFrame.height);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, comingInTexId);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        switch (this.leftTexWrapMode) {
            case MIRRORED_REPEAT:
                GLES20.glTexParameteri(3553, 10242, 33648);
                GLES20.glTexParameteri(3553, 10243, 33648);
                break;
            case REPEAT:
                GLES20.glTexParameteri(3553, 10242, 10497);
                GLES20.glTexParameteri(3553, 10243, 10497);
                break;
            default:
                break;
        }
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, outGoingTexId);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        switch (this.rightTexWrapMode) {
            case MIRRORED_REPEAT:
                GLES20.glTexParameteri(3553, 10242, 33648);
                GLES20.glTexParameteri(3553, 10243, 33648);
                break;
            case REPEAT:
                GLES20.glTexParameteri(3553, 10242, 10497);
                GLES20.glTexParameteri(3553, 10243, 10497);
                break;
            default:
                break;
        }
    }

    public final void drawQuad(NvsCustomVideoTransition.RenderContext renderContext, ProgramHandles programHandles) {
        Intrinsics.checkNotNullParameter(renderContext, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(programHandles, StringDecoder.decode(""));
        fillVertexData(renderContext);
        FloatBuffer floatBuffer = this.vertexBuffer;
        Intrinsics.checkNotNull(floatBuffer);
        floatBuffer.position(0);
        FloatBuffer floatBuffer2 = this.vertexBuffer;
        Intrinsics.checkNotNull(floatBuffer2);
        floatBuffer2.put(this.vertexData);
        FloatBuffer floatBuffer3 = this.vertexBuffer;
        Intrinsics.checkNotNull(floatBuffer3);
        floatBuffer3.position(0);
        GLES20.glVertexAttribPointer(programHandles.getPositionLocation(), 2, 5126, false, 24, (Buffer) this.vertexBuffer);
        FloatBuffer floatBuffer4 = this.vertexBuffer;
        Intrinsics.checkNotNull(floatBuffer4);
        floatBuffer4.position(2);
        GLES20.glVertexAttribPointer(programHandles.getTexCoordLocation(), 2, 5126, false, 24, (Buffer) this.vertexBuffer);
        FloatBuffer floatBuffer5 = this.vertexBuffer;
        Intrinsics.checkNotNull(floatBuffer5);
        floatBuffer5.position(4);
        if (programHandles.getExtraCoordLocation() >= 0) {
            GLES20.glVertexAttribPointer(programHandles.getExtraCoordLocation(), 2, 5126, false, 24, (Buffer) this.vertexBuffer);
        }
        GLES20.glEnableVertexAttribArray(programHandles.getPositionLocation());
        GLES20.glEnableVertexAttribArray(programHandles.getTexCoordLocation());
        if (programHandles.getExtraCoordLocation() >= 0) {
            GLES20.glEnableVertexAttribArray(programHandles.getExtraCoordLocation());
        }
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(programHandles.getPositionLocation());
        GLES20.glDisableVertexAttribArray(programHandles.getTexCoordLocation());
        if (programHandles.getExtraCoordLocation() >= 0) {
            GLES20.glDisableVertexAttribArray(programHandles.getExtraCoordLocation());
        }
        GLES20.glActiveTexture(33984);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, 0, 0);
    }

    protected final void setLeftTexWrapMode(WrapMode wrapMode) {
        Intrinsics.checkNotNullParameter(wrapMode, StringDecoder.decode(""));
        this.leftTexWrapMode = wrapMode;
    }

    protected final void setRightTexWrapMode(WrapMode wrapMode) {
        Intrinsics.checkNotNullParameter(wrapMode, StringDecoder.decode(""));
        this.rightTexWrapMode = wrapMode;
    }

    public abstract void release();

    public abstract void renderTransition(NvsCustomVideoTransition.RenderContext renderContext);

    public abstract boolean ensureProgram();

    // Per vertex: position (x, y), coming-in tex coord (s, t), outgoing tex coord (s, t).
    public final void fillVertexData(NvsCustomVideoTransition.RenderContext renderContext) {
        Intrinsics.checkNotNullParameter(renderContext, StringDecoder.decode(""));
        boolean comingInUpsideDown = renderContext.comingInVideoFrame.isUpsideDownTexture;
        boolean outGoingUpsideDown = renderContext.outGoingVideoFrame.isUpsideDownTexture;
        float[] vertices = this.vertexData;
        vertices[0] = -1.0f;
        vertices[1] = 1.0f;
        vertices[2] = 0.0f;
        vertices[3] = comingInUpsideDown ? 0.0f : 1.0f;
        float[] vertices2 = this.vertexData;
        vertices2[4] = 0.0f;
        vertices2[5] = outGoingUpsideDown ? 0.0f : 1.0f;
        float[] vertices3 = this.vertexData;
        vertices3[6] = -1.0f;
        vertices3[7] = -1.0f;
        vertices3[8] = 0.0f;
        vertices3[9] = comingInUpsideDown ? 1.0f : 0.0f;
        float[] vertices4 = this.vertexData;
        vertices4[10] = 0.0f;
        vertices4[11] = outGoingUpsideDown ? 1.0f : 0.0f;
        float[] vertices5 = this.vertexData;
        vertices5[12] = 1.0f;
        vertices5[13] = 1.0f;
        vertices5[14] = 1.0f;
        vertices5[15] = comingInUpsideDown ? 0.0f : 1.0f;
        float[] vertices6 = this.vertexData;
        vertices6[16] = 1.0f;
        vertices6[17] = outGoingUpsideDown ? 0.0f : 1.0f;
        float[] vertices7 = this.vertexData;
        vertices7[18] = 1.0f;
        vertices7[19] = -1.0f;
        vertices7[20] = 1.0f;
        vertices7[21] = comingInUpsideDown ? 1.0f : 0.0f;
        float[] vertices8 = this.vertexData;
        vertices8[22] = 1.0f;
        vertices8[23] = outGoingUpsideDown ? 1.0f : 0.0f;
    }

    @Override
    public final void onCleanup() {
        release();
        this.vertexBuffer = null;
    }

    @Override
    public void onInit() {
        this.vertexBuffer = ByteBuffer.allocateDirect(96).order(ByteOrder.nativeOrder()).asFloatBuffer();
    }

    @Override
    public final void onPreloadResources() {
        ensureProgram();
    }

    @Override
    public final void onRender(NvsCustomVideoTransition.RenderContext renderContext) {
        Intrinsics.checkNotNullParameter(renderContext, StringDecoder.decode(""));
        if (!ensureProgram()) {
            return;
        }
        renderTransition(renderContext);
    }
}
