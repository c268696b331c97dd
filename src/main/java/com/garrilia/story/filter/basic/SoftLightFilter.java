/*
 * Renders a three-pass shader effect for the video SDK's custom video effect hook. Native code
 * supplies the program ids, initPrograms wraps them in FilterShaderProgram objects with their
 * attribute and uniform locations, and onInit fills the quad vertex and texture-coordinate
 * buffers. On each frame onRender lazily creates an offscreen framebuffer and texture, then calls
 * drawPass three times, moving between the host's framebuffer and the offscreen one. onCleanup
 * deletes the programs, framebuffer and texture so a later render can build them again.
 */
package com.garrilia.story.filter.basic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.filter.data.FilterShaderProgram;

import renvolix.BufferUtils;
import renvolix.BaseVideoFxRenderer;
import renvolix.GlCoordinates;
import renvolix.StringUtils3;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public final class SoftLightFilter extends BaseVideoFxRenderer {
    /**
     * Stays null until initPrograms succeeds; onRender indexes entries 0, 1 and 2, so fewer than
     * three programs would throw ArrayIndexOutOfBoundsException.
     */
    public FilterShaderProgram[] programs;
    /**
     * These one-element arrays hold GL object ids, where 0 means the object has not been created
     * or captured yet; savedFramebuffer is captured once and is not cleared by onCleanup.
     */
    public final int[] framebuffers = new int[1];
    public final int[] textures = new int[1];
    public final int[] savedFramebuffer = new int[1];
    private final native int[] createNativeProgram();
    /**
     * Each buffer holds four two-component float vertices, is filled by onInit and is rewound
     * before every draw.
     */
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBufferNormal;
    public FloatBuffer textureBufferReverse;

    public SoftLightFilter() {
    }

    /**
     * Renders one full-frame pass into the texture destFrameBuffer, which despite its name is a
     * texture id attached to whichever framebuffer the caller has bound. textureId is sampled on
     * texture unit 0 and blurTextureId on unit 1. Programs with id 0 draw nothing.
     */
    public final void drawPass(NvsCustomVideoFx.RenderContext ctx, FilterShaderProgram program, int textureId, int blurTextureId, int destFrameBuffer) {
        if (program.getMProgramId() != 0) {
            GLES20.glBindTexture(3553, destFrameBuffer);
            GLES20.glTexParameteri(3553, 10241, 9728);
            GLES20.glTexParameteri(3553, 10240, 9728);
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, destFrameBuffer, 0);
            NvsCustomVideoFx.VideoFrame frame = ctx.outputVideoFrame;
            GLES20.glViewport(0, 0, frame.width, frame.height);
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
            GLES20.glClear(16384);
            GLES20.glUseProgram(program.getMProgramId());
            GLES20.glUniform1i(program.getMTextureWidthHandler(), ctx.inputVideoFrame.width);
            GLES20.glUniform1i(program.getMTextureHeightHandler(), ctx.inputVideoFrame.height);
            float timer = (float) (ctx.effectTime - ctx.effectStartTime) / 1000.0F / 1000.0F;
            GLES20.glUniform1f(program.getMTimerHandler(), timer);
            // For example, with a start of 0, an end of 2,000,000 and an effect time of 500,000,
            // timer is 0.5, duration is 2.0 and progress is 0.25; a zero-length effect gives a
            // float division by zero instead of an exception.
            float duration = (float) (ctx.effectEndTime - ctx.effectStartTime) / 1000.0F / 1000.0F;
            GLES20.glUniform1f(program.getMDurationHandler(), duration);
            float progress = (float) (ctx.effectTime - ctx.effectStartTime) * 1.0F / (float) (ctx.effectEndTime - ctx.effectStartTime);
            GLES20.glUniform1f(program.getMProgressHandler(), progress);
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, textureId);
            GLES20.glTexParameteri(3553, 10241, 9728);
            GLES20.glTexParameteri(3553, 10240, 9728);
            GLES20.glActiveTexture(33985);
            GLES20.glBindTexture(3553, blurTextureId);
            GLES20.glTexParameteri(3553, 10241, 9728);
            GLES20.glTexParameteri(3553, 10240, 9728);
            // Unit 0 is made active again so that later texture binds, including the first bind of
            // the next pass, act on unit 0 and not on the blur unit.
            GLES20.glActiveTexture(33984);
            FloatBuffer positionBuffer = this.vertexBuffer;
            // The buffers only exist after onInit, so calling drawPass earlier throws.
            if (positionBuffer == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
                throw null;
            }

            positionBuffer.position(0);
            GLES20.glVertexAttribPointer(program.getMPositionHandler(), 2, 5126, false, 0, positionBuffer);
            FloatBuffer textureBuffer;
            // Frames marked upside down use the reversed texture coordinates, so every pass
            // samples the same way up whatever way the input is stored.
            if (ctx.inputVideoFrame.isUpsideDownTexture) {
                textureBuffer = this.textureBufferReverse;
                if (textureBuffer == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
                    throw null;
                }

                textureBuffer.position(0);
                GLES20.glVertexAttribPointer(program.getMTextureCoordinateHandler(), 2, 5126, false, 0, textureBuffer);
            } else {
                textureBuffer = this.textureBufferNormal;
                if (textureBuffer == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
                    throw null;
                }

                textureBuffer.position(0);
                GLES20.glVertexAttribPointer(program.getMTextureCoordinateHandler(), 2, 5126, false, 0, textureBuffer);
            }

            GLES20.glEnableVertexAttribArray(program.getMPositionHandler());
            GLES20.glEnableVertexAttribArray(program.getMTextureCoordinateHandler());
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(program.getMPositionHandler());
            GLES20.glDisableVertexAttribArray(program.getMTextureCoordinateHandler());
            // The texture is detached after drawing so the framebuffer no longer refers to it when
            // the next pass attaches another target.
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, 0, 0);
        }
    }

    /**
     * Builds the program table only once; the result is cached and later calls return true at
     * once. It returns false when native code yields no ids, and onRender then skips the frame.
     */
    public final boolean initPrograms() {
        FilterShaderProgram[] currentPrograms = this.programs;
        if (currentPrograms != null && currentPrograms.length != 0) {
            return true;
        }

        int[] programIdArr = this.createNativeProgram();
        if (programIdArr.length == 0) {
            return false;
        }

        FilterShaderProgram[] programs = new FilterShaderProgram[programIdArr.length];

        for (int i = 0; i < programIdArr.length; ++i) {
            int programId = programIdArr[i];
            FilterShaderProgram program = new FilterShaderProgram();
            program.setMPositionHandler(GLES20.glGetAttribLocation(programId, "position"));
            program.setMTextureCoordinateHandler(GLES20.glGetAttribLocation(programId, "inputTextureCoordinate"));
            program.setMTextureWidthHandler(GLES20.glGetUniformLocation(programId, "textureWidth"));
            program.setMTextureHeightHandler(GLES20.glGetUniformLocation(programId, "textureHeight"));
            program.setMTimerHandler(GLES20.glGetUniformLocation(programId, "timer"));
            program.setMProgressHandler(GLES20.glGetUniformLocation(programId, "progress"));
            program.setMDurationHandler(GLES20.glGetUniformLocation(programId, "duration"));
            program.setMBaseTexWidthHandler(GLES20.glGetUniformLocation(programId, "baseTexWidth"));
            program.setMBaseTexHeightHandler(GLES20.glGetUniformLocation(programId, "baseTexHeight"));
            program.setMImageTextureHandler(GLES20.glGetUniformLocation(programId, "inputImageTexture"));
            program.setMBlurImageTextureHandler(GLES20.glGetUniformLocation(programId, "blurImageTexture"));
            program.setMProgramId(programId);
            // glUniform1i acts on the program in use, so each program is selected before its
            // sampler uniforms are bound to units 0 and 1, matching the units drawPass fills.
            GLES20.glUseProgram(program.getMProgramId());
            GLES20.glUniform1i(program.getMImageTextureHandler(), 0);
            GLES20.glUniform1i(program.getMBlurImageTextureHandler(), 1);
            programs[i] = program;
        }

        this.programs = programs;
        return true;
    }

    /**
     * Deletes the offscreen objects only when a framebuffer was created, then zeroes their ids so
     * onRender recreates them; clearing programs makes the next initPrograms call build new ones.
     */
    @Override
    public final void onCleanup() {
        FilterShaderProgram[] currentPrograms = this.programs;
        if (currentPrograms != null) {
            for (FilterShaderProgram program : currentPrograms) {
                if (program.getMProgramId() != 0) {
                    GLES20.glDeleteProgram(program.getMProgramId());
                }
            }
        }

        if (this.framebuffers[0] != 0) {
            GLES20.glBindRenderbuffer(36161, 0);
            GLES20.glBindFramebuffer(36160, 0);
            GLES20.glDeleteFramebuffers(1, this.framebuffers, 0);
            GLES20.glBindTexture(3553, 0);
            GLES20.glDeleteTextures(1, this.textures, 0);
            this.framebuffers[0] = 0;
            this.textures[0] = 0;
            // The captured host framebuffer is bound again only if one was captured, because id 0
            // marks it as unset.
            if (this.savedFramebuffer[0] != 0) {
                GLES20.glBindFramebuffer(36160, this.savedFramebuffer[0]);
            }
        }

        this.programs = null;
    }

    /**
     * Each buffer gets 32 bytes, which is eight floats or four vertices of two components. It is
     * rewound to 0 after put so that GL reads from the first vertex.
     */
    @Override
    public final void onInit() {
        float[] denormalSquareVertices = GlCoordinates.DENORMAL_SQUARE_VERTICES;
        this.vertexBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        FloatBuffer buffer = this.vertexBuffer;
        if (buffer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
            throw null;
        }
        buffer.put(denormalSquareVertices);
        buffer = this.vertexBuffer;
        if (buffer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
            throw null;
        }
        buffer.position(0);
        float[] textureCoordsReverse = GlCoordinates.TEXTURE_COORDS_REVERSE;
        this.textureBufferReverse = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        buffer = this.textureBufferReverse;
        if (buffer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
            throw null;
        }
        buffer.put(textureCoordsReverse);
        buffer = this.textureBufferReverse;
        if (buffer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
            throw null;
        }
        buffer.position(0);
        float[] textureNormalCoords = GlCoordinates.TEXTURE_COORDS_NORMAL;
        this.textureBufferNormal = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        buffer = this.textureBufferNormal;
        if (buffer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
            throw null;
        }
        buffer.put(textureNormalCoords);
        buffer = this.textureBufferNormal;
        if (buffer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
            throw null;
        }
        buffer.position(0);
    }

    @Override
    public final void onPreloadResources() {
        this.initPrograms();
    }

    @Override
    public final void onRender(NvsCustomVideoFx.RenderContext context) {
        if (this.initPrograms()) {
            if (context != null) {
                // The framebuffer bound when the first frame arrives is queried once and kept;
                // onRender and onCleanup later bind it again as the host's target.
                if (this.savedFramebuffer[0] == 0) {
                    GLES20.glGetIntegerv(36006, IntBuffer.wrap(this.savedFramebuffer));
                }

                // The offscreen texture is allocated at the size of the first output frame, with
                // null data so storage is reserved without an upload, and it is not resized for
                // later frames.
                if (this.framebuffers[0] == 0) {
                    GLES20.glGenFramebuffers(1, this.framebuffers, 0);
                    GLES20.glGenTextures(1, this.textures, 0);
                    GLES20.glBindTexture(3553, this.textures[0]);
                    NvsCustomVideoFx.VideoFrame frame = context.outputVideoFrame;
                    GLES20.glTexImage2D(3553, 0, 6408, frame.width, frame.height, 0, 6408, 5121, (Buffer) null);
                    GLES20.glTexParameterf(3553, 10240, 9729.0F);
                    GLES20.glTexParameterf(3553, 10241, 9729.0F);
                    GLES20.glTexParameterf(3553, 10242, 33071.0F);
                    GLES20.glTexParameterf(3553, 10243, 33071.0F);
                    GLES20.glBindFramebuffer(36160, this.framebuffers[0]);
                    GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.textures[0], 0);
                }

                FilterShaderProgram[] programRst = this.programs;
                if (programRst != null) {
                    // Three passes: input to output, output into the offscreen texture,
                    // then input blended with the offscreen texture back into the output
                    int quad_program = 0;
                    GLES20.glBindFramebuffer(36160, this.savedFramebuffer[0]);
                    this.drawPass(context, programRst[quad_program], context.inputVideoFrame.texId, -1, context.outputVideoFrame.texId);
                    quad_program = 1;
                    // The second pass reads the output texture written by the first pass, so the
                    // order of the passes matters; only the third pass passes a real texture to
                    // unit 1.
                    GLES20.glBindFramebuffer(36160, this.framebuffers[0]);
                    this.drawPass(context, programRst[quad_program], context.outputVideoFrame.texId, -1, this.textures[0]);
                    quad_program = 2;
                    GLES20.glBindFramebuffer(36160, this.savedFramebuffer[0]);
                    this.drawPass(context, programRst[quad_program], context.inputVideoFrame.texId, this.textures[0], context.outputVideoFrame.texId);
                }
            }
        }

    }

    static {
        // The static initializer loads the native library that provides createNativeProgram before
        // any instance can call it.
        System.loadLibrary("template-filter");
    }
}
