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

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public final class MistedFilter extends BaseVideoFxRenderer {

    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    private static boolean DEBUG = false;
    public static final String TAG = StringDecoder.decode("");
    private int[] framebuffers = new int[1];
    private FloatBuffer flippedTextureCoordBuffer;
    private int[] originalFramebuffer = new int[1];
    private FilterShaderProgram[] programs;
    private int[] textures = new int[1];
    private FloatBuffer textureCoordBuffer;
    private FloatBuffer vertexBuffer;

    private final native int[] createNativeProgram();

    static {
        System.loadLibrary(StringDecoder.decode(""));
    }

    private final FilterShaderProgram createFilterProgram(int programId) {
        FilterShaderProgram program = new FilterShaderProgram();
        program.setMPositionHandler(GLES20.glGetAttribLocation(programId, StringDecoder.decode("")));
        program.setMTextureCoordinateHandler(GLES20.glGetAttribLocation(programId, StringDecoder.decode("")));
        program.setMIntensityHandler(GLES20.glGetUniformLocation(programId, StringDecoder.decode("")));
        program.setMImageTextureHandler(GLES20.glGetUniformLocation(programId, StringDecoder.decode("")));
        program.setMBlurImageTextureHandler(GLES20.glGetUniformLocation(programId, StringDecoder.decode("")));
        program.setMProgramId(programId);
        GLES20.glUseProgram(program.getMProgramId());
        GLES20.glUniform1i(program.getMImageTextureHandler(), 0);
        GLES20.glUniform1i(program.getMBlurImageTextureHandler(), 1);
        return program;
    }

    private final void renderPass(NvsCustomVideoFx.RenderContext renderContext, FilterShaderProgram program, int inputTexture, int blurTexture, int outputTexture, float intensity) {
        if (program.getMProgramId() == 0) {
            return;
        }
        GLES20.glBindTexture(3553, outputTexture);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, outputTexture, 0);
        GLES20.glViewport(0, 0, renderContext.outputVideoFrame.width, renderContext.outputVideoFrame.height);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(16384);
        GLES20.glUseProgram(program.getMProgramId());
        GLES20.glUniform1f(program.getMIntensityHandler(), intensity);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, inputTexture);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        if (blurTexture != -1) {
            GLES20.glActiveTexture(33985);
            GLES20.glBindTexture(3553, blurTexture);
            GLES20.glTexParameteri(3553, 10241, 9728);
            GLES20.glTexParameteri(3553, 10240, 9728);
            GLES20.glActiveTexture(33984);
        }
        FloatBuffer vertices = this.vertexBuffer;
        FloatBuffer coordBuffer = null;
        if (vertices == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            vertices = null;
        }
        vertices.position(0);
        int mPositionHandler = program.getMPositionHandler();
        FloatBuffer positionBuffer = this.vertexBuffer;
        if (positionBuffer == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            positionBuffer = null;
        }
        GLES20.glVertexAttribPointer(mPositionHandler, 2, 5126, false, 0, positionBuffer);
        if (renderContext.inputVideoFrame.isUpsideDownTexture) {
            FloatBuffer flippedCoords = this.flippedTextureCoordBuffer;
            if (flippedCoords == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                flippedCoords = null;
            }
            flippedCoords.position(0);
            int mTextureCoordinateHandler = program.getMTextureCoordinateHandler();
            FloatBuffer flippedCoordsForAttrib = this.flippedTextureCoordBuffer;
            if (flippedCoordsForAttrib == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            } else {
                coordBuffer = flippedCoordsForAttrib;
            }
            GLES20.glVertexAttribPointer(mTextureCoordinateHandler, 2, 5126, false, 0, coordBuffer);
        } else {
            FloatBuffer texCoords = this.textureCoordBuffer;
            if (texCoords == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
                texCoords = null;
            }
            texCoords.position(0);
            int mTextureCoordinateHandler = program.getMTextureCoordinateHandler();
            FloatBuffer texCoordsForAttrib = this.textureCoordBuffer;
            if (texCoordsForAttrib == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            } else {
                coordBuffer = texCoordsForAttrib;
            }
            GLES20.glVertexAttribPointer(mTextureCoordinateHandler, 2, 5126, false, 0, coordBuffer);
        }
        GLES20.glEnableVertexAttribArray(program.getMPositionHandler());
        GLES20.glEnableVertexAttribArray(program.getMTextureCoordinateHandler());
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(program.getMPositionHandler());
        GLES20.glDisableVertexAttribArray(program.getMTextureCoordinateHandler());
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, 0, 0);
    }

    private final void createFramebuffer(NvsCustomVideoFx.RenderContext renderContext, int[] framebufferIds, int[] textureIds) {
        GLES20.glGenFramebuffers(1, framebufferIds, 0);
        GLES20.glGenTextures(1, textureIds, 0);
        GLES20.glBindTexture(3553, textureIds[0]);
        GLES20.glTexImage2D(3553, 0, 6408, renderContext.outputVideoFrame.width, renderContext.outputVideoFrame.height, 0, 6408, 5121, (Buffer) null);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLES20.glBindFramebuffer(36160, framebufferIds[0]);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureIds[0], 0);
    }

    private final void deleteFramebuffer(int[] framebufferIds, int[] textureIds) {
        if (framebufferIds[0] != 0) {
            GLES20.glBindRenderbuffer(36161, 0);
            GLES20.glBindFramebuffer(36160, 0);
            GLES20.glDeleteFramebuffers(1, framebufferIds, 0);
            GLES20.glBindTexture(3553, 0);
            GLES20.glDeleteTextures(1, textureIds, 0);
            framebufferIds[0] = 0;
            textureIds[0] = 0;
        }
    }

    private final boolean initPrograms() {
        FilterShaderProgram[] currentPrograms = this.programs;
        boolean needsInit = true;
        if (currentPrograms != null && currentPrograms.length != 0) {
            needsInit = false;
        }
        if (!needsInit) {
            return true;
        }
        int[] programIds = createNativeProgram();
        if (programIds.length == 0) {
            return false;
        }
        FilterShaderProgram[] newPrograms = new FilterShaderProgram[programIds.length];
        int length = programIds.length;
        for (int i = 0; i < length; i++) {
            newPrograms[i] = createFilterProgram(programIds[i]);
        }
        this.programs = newPrograms;
        if (DEBUG && newPrograms != null) {
            int programCount = newPrograms.length;
            for (int index = 0; index < programCount; index++) {
                FilterShaderProgram program = newPrograms[index];
                Log.d(TAG, Intrinsics.stringPlus(StringDecoder.decode(""), Integer.valueOf(program.getMProgramId())));
            }
        }
        return true;
    }

    @Override
    public void onCleanup() {
        FilterShaderProgram[] currentPrograms = this.programs;
        if (currentPrograms != null) {
            for (FilterShaderProgram program : currentPrograms) {
                if (program.getMProgramId() != 0) {
                    GLES20.glDeleteProgram(program.getMProgramId());
                }
            }
        }
        deleteFramebuffer(this.framebuffers, this.textures);
        GLES20.glBindFramebuffer(36160, this.originalFramebuffer[0]);
        this.programs = null;
    }

    @Override
    public void onInit() {
        FloatBuffer vertices = ByteBuffer.allocateDirect(GlCoordinates.vertexCoords.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        Intrinsics.checkNotNullExpressionValue(vertices, StringDecoder.decode(""));
        this.vertexBuffer = vertices;
        FloatBuffer lastBuffer = null;
        if (vertices == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            vertices = null;
        }
        vertices.put(GlCoordinates.vertexCoords);
        FloatBuffer storedVertices = this.vertexBuffer;
        if (storedVertices == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            storedVertices = null;
        }
        storedVertices.position(0);
        FloatBuffer flippedCoords = ByteBuffer.allocateDirect(GlCoordinates.textureCoordsReverse.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        Intrinsics.checkNotNullExpressionValue(flippedCoords, StringDecoder.decode(""));
        this.flippedTextureCoordBuffer = flippedCoords;
        if (flippedCoords == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            flippedCoords = null;
        }
        flippedCoords.put(GlCoordinates.textureCoordsReverse);
        FloatBuffer storedFlippedCoords = this.flippedTextureCoordBuffer;
        if (storedFlippedCoords == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            storedFlippedCoords = null;
        }
        storedFlippedCoords.position(0);
        FloatBuffer texCoords = ByteBuffer.allocateDirect(GlCoordinates.textureCoordsNormal.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        Intrinsics.checkNotNullExpressionValue(texCoords, StringDecoder.decode(""));
        this.textureCoordBuffer = texCoords;
        if (texCoords == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            texCoords = null;
        }
        texCoords.put(GlCoordinates.textureCoordsNormal);
        FloatBuffer storedTexCoords = this.textureCoordBuffer;
        if (storedTexCoords == null) {
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        } else {
            lastBuffer = storedTexCoords;
        }
        lastBuffer.position(0);
    }

    @Override
    public void onPreloadResources() {
        initPrograms();
    }

    @Override
    public void onRender(NvsCustomVideoFx.RenderContext renderContext) {
        float intensity;
        if (initPrograms() && renderContext != null) {
            if (this.originalFramebuffer[0] == 0) {
                GLES20.glGetIntegerv(36006, IntBuffer.wrap(this.originalFramebuffer));
            }
            if (this.framebuffers[0] == 0) {
                createFramebuffer(renderContext, this.framebuffers, this.textures);
            }
            FilterShaderProgram[] currentPrograms = this.programs;
            if (currentPrograms == null) {
                return;
            }
            float effectTime = (renderContext.effectTime - renderContext.effectStartTime) / 1000.0f / 1000.0f;
            // Intensity ramps in 30 steps each second; the blur texture is refreshed when it wraps to zero
            int step = (int) ((30f * effectTime) % 30f);
            if (step == 0) {
                intensity = 0.0f;
            } else {
                intensity = (((float) step) * 1.0f) / 30f;
            }
            boolean refreshBlur = false;
            if (intensity == 0.0f) {
                refreshBlur = true;
            }
            if (refreshBlur) {
                GLES20.glBindFramebuffer(36160, this.framebuffers[0]);
                renderPass(renderContext, currentPrograms[0], renderContext.inputVideoFrame.texId, -1, this.textures[0], intensity);
            }
            GLES20.glBindFramebuffer(36160, this.originalFramebuffer[0]);
            renderPass(renderContext, currentPrograms[1], renderContext.inputVideoFrame.texId, this.textures[0], renderContext.outputVideoFrame.texId, intensity);
            GLES20.glBindFramebuffer(36160, this.originalFramebuffer[0]);
        }
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
