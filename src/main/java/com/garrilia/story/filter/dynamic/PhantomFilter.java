package com.garrilia.story.filter.dynamic;

import android.opengl.GLES20;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.filter.data.FilterShaderProgram;

import renvolix.BaseVideoFxRenderer;
import renvolix.GlCoordinates;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public final class PhantomFilter extends BaseVideoFxRenderer {
    private FloatBuffer flippedTextureBuffer;

    private FloatBuffer textureBuffer;

    private FloatBuffer vertexBuffer;

    public static final Companion companion = new Companion(null);

    public static final String TAG = StringDecoder.decode("");

    private static boolean debug = false;

    private FilterShaderProgram[] programs;

    private int[] framebuffers = {0};

    private int[] textures = {0};

    private int[] originalFramebuffer = {0};

    private final FilterShaderProgram createProgram(int i) {
        FilterShaderProgram filterShaderProgram = new FilterShaderProgram();
        filterShaderProgram.setMPositionHandler(GLES20.glGetAttribLocation(i, StringDecoder.decode("")));
        filterShaderProgram.setMTextureCoordinateHandler(GLES20.glGetAttribLocation(i, StringDecoder.decode("")));
        filterShaderProgram.setMImageTextureHandler(GLES20.glGetUniformLocation(i, StringDecoder.decode("")));
        filterShaderProgram.setMBlurImageTextureHandler(GLES20.glGetUniformLocation(i, StringDecoder.decode("")));
        filterShaderProgram.setMProgramId(i);
        GLES20.glUseProgram(filterShaderProgram.getMProgramId());
        GLES20.glUniform1i(filterShaderProgram.getMImageTextureHandler(), 0);
        GLES20.glUniform1i(filterShaderProgram.getMBlurImageTextureHandler(), 1);
        return filterShaderProgram;
    }

    // Draws one pass of the program into the texture i3; i2 is the optional blur texture on unit 1.
    private final void drawPass(NvsCustomVideoFx.RenderContext renderContext, FilterShaderProgram filterShaderProgram, int i, int i2, int i3) {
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
        if (i2 > 0) {
            GLES20.glActiveTexture(33985);
            GLES20.glBindTexture(3553, i2);
            GLES20.glTexParameteri(3553, 10241, 9728);
            GLES20.glTexParameteri(3553, 10240, 9728);
            GLES20.glUniform1i(filterShaderProgram.getMBlurImageTextureHandler(), 1);
        } else {
            GLES20.glUniform1i(filterShaderProgram.getMBlurImageTextureHandler(), 0);
        }
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, i);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        FloatBuffer floatBuffer2 = this.vertexBuffer;
        FloatBuffer floatBuffer = null;
        if (floatBuffer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            floatBuffer2 = null;
        }
        floatBuffer2.position(0);
        int positionHandler = filterShaderProgram.getMPositionHandler();
        FloatBuffer floatBuffer5 = this.vertexBuffer;
        if (floatBuffer5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            floatBuffer5 = null;
        }
        GLES20.glVertexAttribPointer(positionHandler, 2, 5126, false, 0, floatBuffer5);
        if (renderContext.inputVideoFrame.isUpsideDownTexture) {
            FloatBuffer floatBuffer3 = this.flippedTextureBuffer;
            if (floatBuffer3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                floatBuffer3 = null;
            }
            floatBuffer3.position(0);
            int textureCoordinateHandler = filterShaderProgram.getMTextureCoordinateHandler();
            FloatBuffer floatBuffer6 = this.flippedTextureBuffer;
            if (floatBuffer6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            } else {
                floatBuffer = floatBuffer6;
            }
            GLES20.glVertexAttribPointer(textureCoordinateHandler, 2, 5126, false, 0, floatBuffer);
        } else {
            FloatBuffer floatBuffer4 = this.textureBuffer;
            if (floatBuffer4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                floatBuffer4 = null;
            }
            floatBuffer4.position(0);
            int textureCoordinateHandler = filterShaderProgram.getMTextureCoordinateHandler();
            FloatBuffer floatBuffer7 = this.textureBuffer;
            if (floatBuffer7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            } else {
                floatBuffer = floatBuffer7;
            }
            GLES20.glVertexAttribPointer(textureCoordinateHandler, 2, 5126, false, 0, floatBuffer);
        }
        GLES20.glEnableVertexAttribArray(filterShaderProgram.getMPositionHandler());
        GLES20.glEnableVertexAttribArray(filterShaderProgram.getMTextureCoordinateHandler());
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(filterShaderProgram.getMPositionHandler());
        GLES20.glDisableVertexAttribArray(filterShaderProgram.getMTextureCoordinateHandler());
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, 0, 0);
    }

    static {
        System.loadLibrary(StringDecoder.decode(""));
    }

    private final void createFramebuffer(NvsCustomVideoFx.RenderContext renderContext, int[] iArr, int[] iArr2) {
        GLES20.glGenFramebuffers(1, iArr, 0);
        GLES20.glGenTextures(1, iArr2, 0);
        GLES20.glBindTexture(3553, iArr2[0]);
        GLES20.glTexImage2D(3553, 0, 6408, renderContext.outputVideoFrame.width, renderContext.outputVideoFrame.height, 0, 6408, 5121, null);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLES20.glBindFramebuffer(36160, iArr[0]);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, iArr2[0], 0);
    }

    private final void deleteFramebuffer(int[] iArr, int[] iArr2) {
        if (0 != iArr[0]) {
            GLES20.glBindRenderbuffer(36161, 0);
            GLES20.glBindFramebuffer(36160, 0);
            GLES20.glDeleteFramebuffers(1, iArr, 0);
            GLES20.glBindTexture(3553, 0);
            GLES20.glDeleteTextures(1, iArr2, 0);
            iArr[0] = 0;
            iArr2[0] = 0;
        }
    }

    private final boolean loadPrograms() {
        FilterShaderProgram[] filterShaderProgramArr = this.programs;
        if (!(filterShaderProgramArr != null && (!(filterShaderProgramArr.length == 0)))) {
            int[] iArrCreateNativeProgram = createNativeProgram();
            if (!(iArrCreateNativeProgram.length == 0)) {
                FilterShaderProgram[] filterShaderProgramArr2 = new FilterShaderProgram[iArrCreateNativeProgram.length];
                int length = iArrCreateNativeProgram.length;
                for (int i = 0; i < length; i++) {
                    filterShaderProgramArr2[i] = createProgram(iArrCreateNativeProgram[i]);
                }
                this.programs = filterShaderProgramArr2;
                if (debug && filterShaderProgramArr2 != null) {
                    for (FilterShaderProgram filterShaderProgram : filterShaderProgramArr2) {
                        Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(filterShaderProgram.getMProgramId())));
                    }
                }
            } else {
                return false;
            }
        }
        return true;
    }

    private final native int[] createNativeProgram();

    @Override
    public void onCleanup() {
        FilterShaderProgram[] filterShaderProgramArr = this.programs;
        if (filterShaderProgramArr != null) {
            for (FilterShaderProgram filterShaderProgram : filterShaderProgramArr) {
                if (filterShaderProgram.getMProgramId() != 0) {
                    GLES20.glDeleteProgram(filterShaderProgram.getMProgramId());
                }
            }
        }
        deleteFramebuffer(this.framebuffers, this.textures);
        GLES20.glBindFramebuffer(36160, this.originalFramebuffer[0]);
        this.programs = null;
    }

    @Override
    public void onInit() {
        FloatBuffer floatBufferAsFloatBuffer = ByteBuffer.allocateDirect(GlCoordinates.vertexCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        Intrinsics.checkNotNullExpressionValue(floatBufferAsFloatBuffer, StringDecoder.decode(""));
        this.vertexBuffer = floatBufferAsFloatBuffer;
        FloatBuffer floatBuffer = null;
        if (floatBufferAsFloatBuffer == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            floatBufferAsFloatBuffer = null;
        }
        floatBufferAsFloatBuffer.put(GlCoordinates.vertexCoords);
        FloatBuffer floatBufferAsFloatBuffer2 = this.vertexBuffer;
        if (floatBufferAsFloatBuffer2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            floatBufferAsFloatBuffer2 = null;
        }
        floatBufferAsFloatBuffer2.position(0);
        FloatBuffer floatBufferAsFloatBuffer3 = ByteBuffer.allocateDirect(GlCoordinates.textureCoordsReverse.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        Intrinsics.checkNotNullExpressionValue(floatBufferAsFloatBuffer3, StringDecoder.decode(""));
        this.flippedTextureBuffer = floatBufferAsFloatBuffer3;
        if (floatBufferAsFloatBuffer3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            floatBufferAsFloatBuffer3 = null;
        }
        floatBufferAsFloatBuffer3.put(GlCoordinates.textureCoordsReverse);
        FloatBuffer floatBufferAsFloatBuffer4 = this.flippedTextureBuffer;
        if (floatBufferAsFloatBuffer4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            floatBufferAsFloatBuffer4 = null;
        }
        floatBufferAsFloatBuffer4.position(0);
        FloatBuffer floatBufferAsFloatBuffer5 = ByteBuffer.allocateDirect(GlCoordinates.textureCoordsNormal.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        Intrinsics.checkNotNullExpressionValue(floatBufferAsFloatBuffer5, StringDecoder.decode(""));
        this.textureBuffer = floatBufferAsFloatBuffer5;
        if (floatBufferAsFloatBuffer5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            floatBufferAsFloatBuffer5 = null;
        }
        floatBufferAsFloatBuffer5.put(GlCoordinates.textureCoordsNormal);
        FloatBuffer floatBufferAsFloatBuffer6 = this.textureBuffer;
        if (floatBufferAsFloatBuffer6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        } else {
            floatBuffer = floatBufferAsFloatBuffer6;
        }
        floatBuffer.position(0);
    }

    @Override
    public void onPreloadResources() {
        loadPrograms();
    }

    @Override
    public void onRender(NvsCustomVideoFx.RenderContext renderContext) {
        if (!loadPrograms()) {
            return;
        }
        if (renderContext == null) {
            return;
        }
        // Remember the framebuffer that was bound before the filter first ran
        if (this.originalFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(36006, IntBuffer.wrap(this.originalFramebuffer));
        }
        FilterShaderProgram[] filterShaderProgramArr = this.programs;
        if (filterShaderProgramArr == null) {
            return;
        }
        GLES20.glBindFramebuffer(36160, this.originalFramebuffer[0]);
        drawPass(renderContext, filterShaderProgramArr[0], renderContext.inputVideoFrame.texId, this.textures[0], renderContext.outputVideoFrame.texId);
        if (this.framebuffers[0] == 0) {
            createFramebuffer(renderContext, this.framebuffers, this.textures);
        }
        GLES20.glBindFramebuffer(36160, this.framebuffers[0]);
        drawPass(renderContext, filterShaderProgramArr[1], renderContext.outputVideoFrame.texId, 0, this.textures[0]);
        GLES20.glBindFramebuffer(36160, this.originalFramebuffer[0]);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
