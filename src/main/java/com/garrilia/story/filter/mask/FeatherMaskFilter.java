/*
 * Masks a video frame in two GL passes with a soft edge. createPrograms lazily builds the shader
 * programs from native code and caches their handles, and onInit fills the quad's vertex and
 * texture-coordinate buffers. onRender binds an offscreen texture sized to the first input frame
 * and draws the transformed mask shape into it with the first program. It then draws the input and
 * that mask into the output texture with the second program. drawMaskPass serves both passes and
 * tells them apart by whether a mask texture is passed, and onCleanup frees the GL objects and
 * resets state so the next render rebuilds them.
 */
package com.garrilia.story.filter.mask;

import android.app.Application;
import android.content.Context;
import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.filter.data.FilterShaderProgram;
import com.garrilia.story.filter.data.MaskData;
import com.garrilia.story.filter.data.Matrix2D;

import renvolix.BufferUtils;
import renvolix.BaseVideoFxRenderer;
import renvolix.CommonUtils6;
import renvolix.GlCoordinates;
import renvolix.LogUtils;
import renvolix.MaskBitmapWriter;
import renvolix.StringUtils3;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public final class FeatherMaskFilter extends BaseVideoFxRenderer {
    /**
     * Used only to find the external cache directory when the mask PNG is written.
     */
    public final Context context;

    public final MaskData maskData;

    /**
     * Null or empty until createPrograms succeeds; index 0 draws the shape and index 1 composes
     * it, so at least two programs are needed.
     */
    public FilterShaderProgram[] shaderPrograms;

    /**
     * When true, drawMaskPass samples the frame without flipping and passes the orientation to the
     * shader instead.
     */
    public final boolean mirrored;

    public FloatBuffer vertexBuffer;

    public FloatBuffer textureBufferReverse;

    public FloatBuffer textureBufferNormal;

    /**
     * File name, without extension, of the PNG written under the cache's mask directory.
     */
    public final String maskName;

    /**
     * One-element arrays as glGen* expects; 0 means the offscreen framebuffer and its texture are
     * not created yet, and onCleanup sets them back to 0.
     */
    public final int[] framebufferIds;

    public final int[] textureIds;

    /**
     * Framebuffer the host had bound when rendering first ran; while it holds 0 it is queried
     * again on the next frame.
     */
    public final int[] defaultFramebuffer;

    /**
     * Mask-shape transform built once, on the first shape pass, from the frame size and
     * orientation at that time, then reused; onCleanup does not clear it.
     */
    public Matrix2D transformMatrix;

    /**
     * Image path loaded as a texture into each program's LUT slot.
     */
    public final String lutPath;

    public FeatherMaskFilter(Application application, MaskData maskData, boolean mirrored, String maskName, String lutPath) {
        this.context = application;
        this.maskData = maskData;
        this.mirrored = mirrored;
        this.maskName = maskName;
        this.lutPath = lutPath;
        this.framebufferIds = new int[1];
        this.textureIds = new int[1];
        this.defaultFramebuffer = new int[]{0};
        // Fixed for the object's life: 1 when the mask data is inverted, else 0, and sent as
        // u_invert in the compose pass.
        this.invertValue = this.maskData.isInverted() ? 1.0F : 0.0F;
        this.needsMaskSave = true;
    }

    public final float invertValue;

    // Whether the next feathered mask pass is also written to the cache as a PNG
    public boolean needsMaskSave;

    private native int[] createNativeProgram();

    /**
     * Returns true at once if programs are cached. Otherwise it asks native code for program ids
     * and returns false when none come back, which makes onRender skip the frame.
     */
    public final boolean createPrograms() {
        if (this.shaderPrograms != null && this.shaderPrograms.length != 0) {
            return true;
        } else {
            int[] programIds = this.createNativeProgram();
            if (programIds.length == 0) {
                return false;
            } else {
                int count = programIds.length;
                FilterShaderProgram[] programs = new FilterShaderProgram[count];
                for (int index = 0; index < count; index++) {
                    int mProgramId = programIds[index];
                    FilterShaderProgram program = new FilterShaderProgram();
                    program.setMPositionHandler(GLES20.glGetAttribLocation(mProgramId, "position"));
                    program.setMTextureCoordinateHandler(GLES20.glGetAttribLocation(mProgramId, "inputTextureCoordinate"));
                    program.setMIntensityHandler(GLES20.glGetUniformLocation(mProgramId, "intensity"));
                    program.setMImageTextureHandler(GLES20.glGetUniformLocation(mProgramId, "inputTexture"));
                    program.setMBlurImageTextureHandler(GLES20.glGetUniformLocation(mProgramId, "inputTexture2"));
                    program.setMInvertHandler(GLES20.glGetUniformLocation(mProgramId, "u_invert"));
                    program.setMDirectionXHandler(GLES20.glGetUniformLocation(mProgramId, "u_overlay"));
                    program.setMDiffHandler(GLES20.glGetUniformLocation(mProgramId, "u_diff"));
                    program.setMMatrixHandler(GLES20.glGetUniformLocation(mProgramId, "uTransformMatrix"));
                    // Each program loads its own copy of the LUT texture, and onCleanup deletes
                    // each one.
                    program.setMLutTextureHandler(OpenGLTools.INSTANCE.loadBitmapTextureByPath(this.lutPath, -1));
                    program.setMProgramId(mProgramId);
                    // Sampler units are set once here, 0 for inputTexture and 1 for inputTexture2;
                    // uniform values stay with the program, so render passes only need to bind
                    // textures to those units.
                    GLES20.glUseProgram(program.getMProgramId());
                    GLES20.glUniform1i(program.getMImageTextureHandler(), 0);
                    GLES20.glUniform1i(program.getMBlurImageTextureHandler(), 1);
                    programs[index] = program;
                }

                this.shaderPrograms = programs;
                return true;
            }
        }
    }

    @Override
    public final void onInit() {
        float[] coordinates = GlCoordinates.vertexCoordinates;
        // 32 bytes hold 8 floats: four vertices of two components each, drawn as a triangle strip.
        this.vertexBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        FloatBuffer buffer = this.vertexBuffer;
        if (buffer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
            throw null;
        }

        buffer.put(coordinates);
        // After put, the position sits at the end; the rewind below makes glVertexAttribPointer
        // read from the first vertex.
        buffer = this.vertexBuffer;
        if (buffer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
            throw null;
        }

        ((Buffer) buffer).position(0);
        // Texture coordinates for frames marked upside down; drawMaskPass chooses between this set
        // and the normal one.
        coordinates = GlCoordinates.textureCoordinatesReverse;
        this.textureBufferReverse = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        buffer = this.textureBufferReverse;
        if (buffer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
            throw null;
        }

        buffer.put(coordinates);
        buffer = this.textureBufferReverse;
        if (buffer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
            throw null;
        }

        ((Buffer) buffer).position(0);
        coordinates = GlCoordinates.textureCoordinatesNormal;
        this.textureBufferNormal = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        buffer = this.textureBufferNormal;
        if (buffer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
            throw null;
        }

        buffer.put(coordinates);
        buffer = this.textureBufferNormal;
        if (buffer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
            throw null;
        }

        ((Buffer) buffer).position(0);
    }

    @Override
    public final void onRender(NvsCustomVideoFx.RenderContext renderContext) {
        // Nothing is drawn until programs exist, so a failed native build skips every frame.
        if (this.createPrograms()) {
            if (renderContext != null) {
                if (this.defaultFramebuffer[0] == 0) {
                    // 36006 is GL_FRAMEBUFFER_BINDING; this captures the host's framebuffer so it
                    // can be bound again after the offscreen pass.
                    GLES20.glGetIntegerv(36006, IntBuffer.wrap(this.defaultFramebuffer));
                }

                // Created once at the first input frame's size and not resized while it exists; an
                // RGBA byte texture with linear filtering and edge clamping is attached as colour
                // attachment 0 of the new framebuffer.
                if (this.framebufferIds[0] == 0) {
                    int width = renderContext.inputVideoFrame.width;
                    int height = renderContext.inputVideoFrame.height;
                    GLES20.glGenFramebuffers(1, this.framebufferIds, 0);
                    GLES20.glGenTextures(1, this.textureIds, 0);
                    GLES20.glBindTexture(3553, this.textureIds[0]);
                    GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, (Buffer) null);
                    GLES20.glTexParameterf(3553, 10240, 9729.0F);
                    GLES20.glTexParameterf(3553, 10241, 9729.0F);
                    GLES20.glTexParameterf(3553, 10242, 33071.0F);
                    GLES20.glTexParameterf(3553, 10243, 33071.0F);
                    GLES20.glBindFramebuffer(36160, this.framebufferIds[0]);
                    GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.textureIds[0], 0);
                }

                FilterShaderProgram[] programs = this.shaderPrograms;
                if (programs != null) {
                    // First pass draws the mask shape into the offscreen texture, second pass feathers it onto the output
                    GLES20.glBindFramebuffer(36160, this.framebufferIds[0]);
                    this.drawMaskPass(renderContext, programs[0], renderContext.inputVideoFrame.texId, -1, this.textureIds[0]);
                    // The compose pass renders through the host framebuffer, to which drawMaskPass
                    // attaches the output frame's texture.
                    GLES20.glBindFramebuffer(36160, this.defaultFramebuffer[0]);
                    int inputTexture = renderContext.inputVideoFrame.texId;
                    int maskTexture = this.textureIds[0];
                    this.drawMaskPass(renderContext, programs[1], inputTexture, maskTexture, renderContext.outputVideoFrame.texId);
                    GLES20.glBindFramebuffer(36160, this.defaultFramebuffer[0]);
                    // Cleared after the first full render, so the PNG is written only once until
                    // onCleanup sets it back.
                    this.needsMaskSave = false;
                }
            }

        }
    }

    /**
     * Renders one full-screen quad into targetTexture through whichever framebuffer is bound. A
     * maskTexture of -1 selects the shape pass, with the LUT on unit 1 and the transform uniform.
     * Any other value selects the compose pass, with the mask on unit 1, the invert, softness and
     * orientation uniforms, and an optional PNG save.
     */
    public final void drawMaskPass(NvsCustomVideoFx.RenderContext renderContext, FilterShaderProgram program, int inputTexture, int maskTexture, int targetTexture) {
        // A program id of 0 draws nothing.
        if (program.getMProgramId() != 0) {
            GLES20.glBindTexture(3553, targetTexture);
            GLES20.glTexParameteri(3553, 10241, 9728);
            GLES20.glTexParameteri(3553, 10240, 9728);
            // 36160 and 36064 are GL_FRAMEBUFFER and GL_COLOR_ATTACHMENT0; the draw lands in the
            // target texture, which is detached again at the end.
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, targetTexture, 0);
            NvsCustomVideoFx.VideoFrame inputFrame = renderContext.inputVideoFrame;
            // The viewport uses the input frame's size, so the target is expected to have the same
            // size.
            GLES20.glViewport(0, 0, inputFrame.width, inputFrame.height);
            GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
            GLES20.glClear(16384);
            GLES20.glUseProgram(program.getMProgramId());
            GLES20.glActiveTexture(33984);
            GLES20.glBindTexture(3553, inputTexture);
            GLES20.glTexParameteri(3553, 10241, 9728);
            GLES20.glTexParameteri(3553, 10240, 9728);
            boolean upsideDown = renderContext.inputVideoFrame.isUpsideDownTexture;
            boolean mirroredUpsideDown;
            // When mirrored, the frame is sampled unflipped and its orientation goes to the shader instead
            if (this.mirrored) {
                mirroredUpsideDown = upsideDown;
                upsideDown = false;
            } else {
                mirroredUpsideDown = false;
            }

            if (maskTexture != -1) {
                GLES20.glActiveTexture(33985);
                GLES20.glBindTexture(3553, maskTexture);
                GLES20.glTexParameteri(3553, 10241, 9728);
                GLES20.glTexParameteri(3553, 10240, 9728);
                GLES20.glActiveTexture(33984);
                GLES20.glUniform1f(program.getMInvertHandler(), this.invertValue);
                // Softness scaled by 0.49; a softness of 1 gives 0.49 and 0.5 gives 0.245.
                GLES20.glUniform1f(program.getMDiffHandler(), this.maskData.getSoftness() * 0.49F);
                // Either branch yields 1 when the input frame is upside down and 0 otherwise,
                // because mirroredUpsideDown keeps the original flag when mirrored.
                GLES20.glUniform1f(program.getMDirectionXHandler(),
                        (this.mirrored ? !mirroredUpsideDown : !upsideDown) ? 0.0F : 1.0F);
            } else {
                GLES20.glActiveTexture(33985);
                GLES20.glBindTexture(3553, program.getMLutTextureHandler());
                GLES20.glUniform1i(program.getMBlurImageTextureHandler(), 1);
                GLES20.glActiveTexture(33984);
                if (this.transformMatrix == null) {
                    Matrix2D.CREATOR creator = Matrix2D.CREATOR;
                    // Y is negated unless the frame is upside down; when mirrored, upsideDown was
                    // cleared above, so the negation always applies.
                    Matrix2D flipMatrix = creator.scale(1.0F, upsideDown ? 1.0F : -1.0F);
                    float maskWidth = ((Number) this.maskData.getSize().get(0)).floatValue();
                    float maskHeight = ((Number) this.maskData.getSize().get(1)).floatValue();
                    float halfWidth = maskWidth * 0.5F;
                    // Maps the quad's -1..1 range onto the mask's pixel size with y pointing down;
                    // for a 200x100 mask, x=-1 goes to 0 and x=1 to 200, while y=1 goes to 0 and
                    // y=-1 to 100.
                    Matrix2D sizeMatrix = new Matrix2D(halfWidth, 0.0F, 0.0F, maskHeight * -0.5F, halfWidth,
                            maskHeight * 0.5F);
                    // Scales canvas units to frame pixels; for example, a 720-wide canvas on a
                    // 1080-wide frame gives 1.5.
                    Matrix2D canvasMatrix = creator.scale(renderContext.inputVideoFrame.width
                            / ((Number) this.maskData.getCanvasSize().get(0)).floatValue(),
                            renderContext.inputVideoFrame.height / ((Number) this.maskData.getCanvasSize().get(1)).floatValue());
                    NvsCustomVideoFx.VideoFrame frame = renderContext.inputVideoFrame;
                    float frameWidth = frame.width;
                    float frameHeight = frame.height;
                    // Pixel coordinates to normalized device coordinates
                    Matrix2D ndcMatrix = new Matrix2D(2.0F / frameWidth, 0.0F, 0.0F, -2.0F / frameHeight, -1.0F, 1.0F);
                    this.transformMatrix = flipMatrix.times(sizeMatrix).times(this.maskData.getTransform())
                            .times(canvasMatrix).times(ndcMatrix);
                }

                int matrixHandler = program.getMMatrixHandler();
                Matrix2D matrix = this.transformMatrix;
                GLES20.glUniformMatrix3fv(matrixHandler, 1, true, matrix.getFloatArray(), 0);
            }

            FloatBuffer buffer = this.vertexBuffer;
            if (buffer == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
                throw null;
            }

            ((Buffer) buffer).position(0);
            // 5126 is GL_FLOAT; the rewind just before makes GL start at the first vertex.
            GLES20.glVertexAttribPointer(program.getMPositionHandler(), 2, 5126, false, 0, this.vertexBuffer);
            if (upsideDown) {
                buffer = this.textureBufferReverse;
                if (buffer == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
                    throw null;
                }

                ((Buffer) buffer).position(0);
                GLES20.glVertexAttribPointer(program.getMTextureCoordinateHandler(), 2, 5126, false, 0, this.textureBufferReverse);
            } else {
                buffer = this.textureBufferNormal;
                if (buffer == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
                    throw null;
                }

                ((Buffer) buffer).position(0);
                GLES20.glVertexAttribPointer(program.getMTextureCoordinateHandler(), 2, 5126, false, 0, this.textureBufferNormal);
            }

            GLES20.glEnableVertexAttribArray(program.getMPositionHandler());
            GLES20.glEnableVertexAttribArray(program.getMTextureCoordinateHandler());
            // 5 is GL_TRIANGLE_STRIP; four vertices cover the viewport with two triangles.
            GLES20.glDrawArrays(5, 0, 4);
            if (maskTexture != -1) {
                NvsCustomVideoFx.VideoFrame frame = renderContext.inputVideoFrame;
                int width = frame.width;
                int height = frame.height;
                // Only the compose pass saves, and only while needsMaskSave is true.
                if (this.needsMaskSave) {
                    StringBuilder builder = new StringBuilder().append(this.context.getExternalCacheDir());
                    String separator = File.separator;
                    String maskDir = LogUtils.appendAndBuild(separator, "mask", builder, separator);
                    if (!CommonUtils6.fileExists(maskDir)) {
                        (new File(maskDir)).mkdir();
                    }

                    // Any existing file with the same name is deleted before the new one is
                    // written.
                    String maskPath = LogUtils.concat(maskDir, this.maskName, ".png");
                    if (CommonUtils6.fileExists(maskPath)) {
                        (new File(maskPath)).delete();
                    }

                    // Four bytes per pixel, since 6408 and 5121 are GL_RGBA and unsigned bytes;
                    // glReadPixels reads the just-drawn target from the bound framebuffer. A new
                    // thread then writes this freshly allocated buffer, so file output does not
                    // hold up the GL thread.
                    ByteBuffer pixels = ByteBuffer.allocate(width * height * 4);
                    GLES20.glReadPixels(0, 0, width, height, 6408, 5121, pixels);
                    (new Thread(new MaskBitmapWriter(width, height, pixels, maskPath))).start();
                }
            }

            GLES20.glDisableVertexAttribArray(program.getMPositionHandler());
            GLES20.glDisableVertexAttribArray(program.getMTextureCoordinateHandler());
            // Detaching the target leaves no frame texture attached to the framebuffer once the
            // pass ends.
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, 0, 0);
        }
    }

    @Override
    public final void onCleanup() {
        // Deletes each program and its LUT texture, skipping ids of 0.
        FilterShaderProgram[] programs = this.shaderPrograms;
        if (programs != null) {
                int count = programs.length;

                for(int i = 0; i < count; ++i) {
                    FilterShaderProgram program = programs[i];
                    if (program.getMProgramId() != 0) {
                        GLES20.glDeleteProgram(program.getMProgramId());
                    }
                    if (program.getMLutTextureHandler() != 0) {
                        GLES20.glDeleteTextures(1, new int[]{program.getMLutTextureHandler()}, 0);
                    }
                }
            }

        // Resetting the ids to 0 makes the next onRender recreate the offscreen target at the
        // current frame size; 36161 is GL_RENDERBUFFER, unbound first.
        if (this.framebufferIds[0] != 0) {
            GLES20.glBindRenderbuffer(36161, 0);
            GLES20.glBindFramebuffer(36160, 0);
            GLES20.glDeleteFramebuffers(1, this.framebufferIds, 0);
            GLES20.glBindTexture(3553, 0);
            GLES20.glDeleteTextures(1, this.textureIds, 0);
            this.framebufferIds[0] = 0;
            this.textureIds[0] = 0;
        }

        // Binds the captured host framebuffer again; a null shaderPrograms makes createPrograms
        // rebuild, and a true needsMaskSave makes the next render save the PNG again.
        GLES20.glBindFramebuffer(36160, this.defaultFramebuffer[0]);
        this.shaderPrograms = null;
        this.needsMaskSave = true;
    }

    @Override
    public final void onPreloadResources() {
        // Builds the programs ahead of the first render; the result is ignored, so a failure is
        // simply retried on render.
        this.createPrograms();
    }

    public static final int defaultValue = 0;


    static {
        // Loads the native library that provides createNativeProgram before any instance can call
        // it.
        System.loadLibrary("template-filter");
    }
}
