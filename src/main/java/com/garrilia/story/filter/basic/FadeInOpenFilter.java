package com.garrilia.story.filter.basic;

import android.opengl.GLES20;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoFx.RenderContext;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.filter.data.FilterShaderProgram;

import renvolix.BaseVideoFxRenderer;
import renvolix.GlCoordinates;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public final class FadeInOpenFilter extends BaseVideoFxRenderer {
    private int[] framebuffers;
    private FloatBuffer flippedTexCoordBuffer;
    // Framebuffer that was bound before this filter started rendering
    private int[] previousFramebuffer;
    private FloatBuffer texCoordBuffer;
    private int[] textures;

    private FloatBuffer vertexBuffer;

    public static final String TAG = StringDecoder.decode("");
    public static final Companion Companion = new Companion(null);

    private static boolean debugEnabled;

    private FilterShaderProgram[] programs;

    static {
        System.loadLibrary(StringDecoder.decode(""));
    }

    public FadeInOpenFilter() {
        this.framebuffers = new int[1];
        this.textures = new int[1];
        this.previousFramebuffer = new int[1];
    }

    private final FilterShaderProgram createProgram(int i) {
        FilterShaderProgram filterShaderProgram = new FilterShaderProgram();
        filterShaderProgram.setMPositionHandler(GLES20.glGetAttribLocation(i, StringDecoder.decode("")));
        filterShaderProgram.setMTextureCoordinateHandler(GLES20.glGetAttribLocation(i, StringDecoder.decode("")));
        filterShaderProgram.setMTextureWidthHandler(GLES20.glGetUniformLocation(i, StringDecoder.decode("")));
        filterShaderProgram.setMTextureHeightHandler(GLES20.glGetUniformLocation(i, StringDecoder.decode("")));
        filterShaderProgram.setMTimerHandler(GLES20.glGetUniformLocation(i, StringDecoder.decode("")));
        filterShaderProgram.setMProgressHandler(GLES20.glGetUniformLocation(i, StringDecoder.decode("")));
        filterShaderProgram.setMDurationHandler(GLES20.glGetUniformLocation(i, StringDecoder.decode("")));
        filterShaderProgram.setMBaseTexWidthHandler(GLES20.glGetUniformLocation(i, StringDecoder.decode("")));
        filterShaderProgram.setMBaseTexHeightHandler(GLES20.glGetUniformLocation(i, StringDecoder.decode("")));
        filterShaderProgram.setMImageTextureHandler(GLES20.glGetUniformLocation(i, StringDecoder.decode("")));
        filterShaderProgram.setMBlurImageTextureHandler(GLES20.glGetUniformLocation(i, StringDecoder.decode("")));
        filterShaderProgram.setMProgramId(i);
        GLES20.glUseProgram(filterShaderProgram.getMProgramId());
        GLES20.glUniform1i(filterShaderProgram.getMImageTextureHandler(), 0);
        GLES20.glUniform1i(filterShaderProgram.getMBlurImageTextureHandler(), 1);
        return filterShaderProgram;
    }

    private final void renderPass(RenderContext renderContext, FilterShaderProgram filterShaderProgram, int i, int i2, int i3) {
        if (filterShaderProgram.getMProgramId() == 0) {
            return;
        }
        GLES20.glBindTexture(3553, i3);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, i3, 0);
        GLES20.glViewport(0, 0, renderContext.outputVideoFrame.width, renderContext.outputVideoFrame.height);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(16384);
        GLES20.glUseProgram(filterShaderProgram.getMProgramId());
        GLES20.glUniform1i(filterShaderProgram.getMTextureWidthHandler(), renderContext.inputVideoFrame.width);
        GLES20.glUniform1i(filterShaderProgram.getMTextureHeightHandler(), renderContext.inputVideoFrame.height);

        float elapsedSeconds = ((renderContext.effectTime - renderContext.effectStartTime) / 1000.0f) / 1000.0f;
        GLES20.glUniform1f(filterShaderProgram.getMTimerHandler(), elapsedSeconds);
        float durationSeconds = ((renderContext.effectEndTime - renderContext.effectStartTime) / 1000.0f) / 1000.0f;
        GLES20.glUniform1f(filterShaderProgram.getMDurationHandler(), durationSeconds);
        float progress = ((renderContext.effectTime - renderContext.effectStartTime) * 1.0f) / (renderContext.effectEndTime - renderContext.effectStartTime);
        GLES20.glUniform1f(filterShaderProgram.getMProgressHandler(), progress);

        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, i);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);

        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, i2);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);

        GLES20.glActiveTexture(33984);

        FloatBuffer floatBuffer = this.vertexBuffer;
        if (floatBuffer == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            floatBuffer = null;
        }
        floatBuffer.position(0);
        int mPositionHandler = filterShaderProgram.getMPositionHandler();
        FloatBuffer floatBuffer2 = this.vertexBuffer;
        if (floatBuffer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            floatBuffer2 = null;
        }
        GLES20.glVertexAttribPointer(mPositionHandler, 2, 5126, false, 0, floatBuffer2);

        if (renderContext.inputVideoFrame.isUpsideDownTexture) {
            FloatBuffer floatBuffer3 = this.flippedTexCoordBuffer;
            if (floatBuffer3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                floatBuffer3 = null;
            }
            floatBuffer3.position(0);
            int mTextureCoordinateHandler = filterShaderProgram.getMTextureCoordinateHandler();
            FloatBuffer floatBuffer4 = this.flippedTexCoordBuffer;
            if (floatBuffer4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                floatBuffer4 = null;
            }
            GLES20.glVertexAttribPointer(mTextureCoordinateHandler, 2, 5126, false, 0, floatBuffer4);
        } else {
            FloatBuffer floatBuffer5 = this.texCoordBuffer;
            if (floatBuffer5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                floatBuffer5 = null;
            }
            floatBuffer5.position(0);
            int mTextureCoordinateHandler2 = filterShaderProgram.getMTextureCoordinateHandler();
            FloatBuffer floatBuffer6 = this.texCoordBuffer;
            if (floatBuffer6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                floatBuffer6 = null;
            }
            GLES20.glVertexAttribPointer(mTextureCoordinateHandler2, 2, 5126, false, 0, floatBuffer6);
        }




        GLES20.glEnableVertexAttribArray(filterShaderProgram.getMPositionHandler());
        GLES20.glEnableVertexAttribArray(filterShaderProgram.getMTextureCoordinateHandler());
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(filterShaderProgram.getMPositionHandler());
        GLES20.glDisableVertexAttribArray(filterShaderProgram.getMTextureCoordinateHandler());

        GLES20.glFramebufferTexture2D(36160, 36064, 3553, 0, 0);

    }

    private final void initFramebuffer(RenderContext renderContext, int[] iArr, int[] iArr2) {
        if (iArr[0] == 0) {
            GLES20.glGenFramebuffers(1, iArr, 0);
            GLES20.glGenTextures(1, iArr2, 0);
            GLES20.glBindTexture(3553, iArr2[0]);
            GLES20.glTexImage2D(3553, 0, 6408, renderContext.outputVideoFrame.width, renderContext.outputVideoFrame.height, 0, 6408, 5121, (Buffer) null);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            GLES20.glBindFramebuffer(36160, iArr[0]);
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, iArr2[0], 0);
        }
    }

    private final void releaseFramebuffer(int[] iArr, int[] iArr2) {
        if (iArr[0] != 0) {
            GLES20.glBindRenderbuffer(36161, 0);
            GLES20.glBindFramebuffer(36160, 0);
            GLES20.glDeleteFramebuffers(1, iArr, 0);
            GLES20.glBindTexture(3553, 0);
            GLES20.glDeleteTextures(1, iArr2, 0);
            iArr[0] = 0;
            iArr2[0] = 0;
            if (this.previousFramebuffer[0] != 0) {
                GLES20.glBindFramebuffer(36160, this.previousFramebuffer[0]);
            }
        }
    }

    private final boolean ensurePrograms() {
        FilterShaderProgram[] currentPrograms = this.programs;
        if (currentPrograms != null && currentPrograms.length != 0) {
            return true;
        }
        int[] createNativeProgram = createNativeProgram();
        int length = createNativeProgram.length;
        if (length == 0) {
            return false;
        }
        FilterShaderProgram[] filterShaderProgramArr2 = new FilterShaderProgram[length];
        for (int i = 0; i < length; i++) {
            filterShaderProgramArr2[i] = createProgram(createNativeProgram[i]);
        }
        this.programs = filterShaderProgramArr2;
        if (debugEnabled && filterShaderProgramArr2 != null) {
            int length2 = filterShaderProgramArr2.length;
            int i2 = 0;
            while (i2 < length2) {
                FilterShaderProgram filterShaderProgram = filterShaderProgramArr2[i2];
                i2++;
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(filterShaderProgram.getMProgramId())));
            }
        }
        return true;
    }

    private final native int[] createNativeProgram();

    @Override
    public void onCleanup() {
        FilterShaderProgram[] filterShaderProgramArr = this.programs;
        if (filterShaderProgramArr != null) {
            int length = filterShaderProgramArr.length;
            int i = 0;
            while (i < length) {
                FilterShaderProgram filterShaderProgram = filterShaderProgramArr[i];
                i++;
                if (filterShaderProgram.getMProgramId() != 0) {
                    GLES20.glDeleteProgram(filterShaderProgram.getMProgramId());
                }
            }
        }
        releaseFramebuffer(this.framebuffers, this.textures);
        this.programs = null;
    }

    @Override
    public void onInit() {
        FloatBuffer asFloatBuffer = ByteBuffer.allocateDirect(GlCoordinates.vertexCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        Intrinsics.checkNotNullExpressionValue(asFloatBuffer, StringDecoder.decode(""));
        this.vertexBuffer = asFloatBuffer;
        FloatBuffer floatBuffer = null;
        if (asFloatBuffer == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            asFloatBuffer = null;
        }
        asFloatBuffer.put(GlCoordinates.vertexCoords);
        FloatBuffer floatBuffer2 = this.vertexBuffer;
        if (floatBuffer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            floatBuffer2 = null;
        }
        floatBuffer2.position(0);
        FloatBuffer asFloatBuffer2 = ByteBuffer.allocateDirect(GlCoordinates.textureCoordsReverse.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        Intrinsics.checkNotNullExpressionValue(asFloatBuffer2, StringDecoder.decode(""));
        this.flippedTexCoordBuffer = asFloatBuffer2;
        if (asFloatBuffer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            asFloatBuffer2 = null;
        }
        asFloatBuffer2.put(GlCoordinates.textureCoordsReverse);
        FloatBuffer floatBuffer3 = this.flippedTexCoordBuffer;
        if (floatBuffer3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            floatBuffer3 = null;
        }
        floatBuffer3.position(0);
        FloatBuffer asFloatBuffer3 = ByteBuffer.allocateDirect(GlCoordinates.textureCoordsNormal.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        Intrinsics.checkNotNullExpressionValue(asFloatBuffer3, StringDecoder.decode(""));
        this.texCoordBuffer = asFloatBuffer3;
        if (asFloatBuffer3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            asFloatBuffer3 = null;
        }
        asFloatBuffer3.put(GlCoordinates.textureCoordsNormal);
        FloatBuffer floatBuffer4 = this.texCoordBuffer;
        if (floatBuffer4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        } else {
            floatBuffer = floatBuffer4;
        }
        floatBuffer.position(0);
    }

    @Override
    public void onPreloadResources() {
        ensurePrograms();
    }

    @Override
    public void onRender(RenderContext renderContext) {
        if (!ensurePrograms()) {
            return;
        }
        if (renderContext == null) {
            return;
        }
        if (this.previousFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(36006, IntBuffer.wrap(this.previousFramebuffer));
        }
        initFramebuffer(renderContext, this.framebuffers, this.textures);
        FilterShaderProgram[] filterShaderProgramArr = this.programs;
        if (filterShaderProgramArr == null) {
            return;
        }
        // Pass 1 draws the input into the output texture, pass 2 draws that result into the
        // offscreen texture, pass 3 combines the input with the offscreen texture into the output.
        GLES20.glBindFramebuffer(36160, this.previousFramebuffer[0]);
        renderPass(renderContext, filterShaderProgramArr[0], renderContext.inputVideoFrame.texId, -1, renderContext.outputVideoFrame.texId);
        GLES20.glBindFramebuffer(36160, this.framebuffers[0]);
        renderPass(renderContext, filterShaderProgramArr[1], renderContext.outputVideoFrame.texId, -1, this.textures[0]);
        GLES20.glBindFramebuffer(36160, this.previousFramebuffer[0]);
        renderPass(renderContext, filterShaderProgramArr[2], renderContext.inputVideoFrame.texId, this.textures[0], renderContext.outputVideoFrame.texId);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
