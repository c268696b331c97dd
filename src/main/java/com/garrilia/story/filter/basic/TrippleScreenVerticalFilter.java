/*
 * Renders a two-pass "three-panel" vertical effect on each video frame using shader programs built
 * by native code. onInit fills the quad and texture coordinate buffers and uploads two slider
 * images from resDir into sliderTextures. onRender builds the programs lazily on the first call.
 * For each frame it then draws the input into a temporary framebuffer texture with program 0.
 * Program 1 then combines that texture with both sliders into the output texture on the previously
 * bound framebuffer. onCleanup frees the programs, framebuffer and textures and clears programs,
 * so a later onRender builds them again.
 */
package com.garrilia.story.filter.basic;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;
import com.garrilia.story.filter.data.FilterShaderProgram;

import renvolix.BufferUtils;
import renvolix.BaseVideoFxRenderer;
import renvolix.GlCoordinates;
import renvolix.StringUtils3;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.List;

/**
 * 滤镜 视频三格分镜之——竖屏
 */
public final class TrippleScreenVerticalFilter extends BaseVideoFxRenderer {

    /**
     * Null until the first onRender builds it, and reset to null by onCleanup so the next render
     * rebuilds it.
     */
    public FilterShaderProgram[] programs;

    /**
     * Directory whose child files are searched for the film3screen_left and film3screen_right
     * slider images.
     */
    public final String resDir;

    /**
     * Each buffer holds four 2D points (8 floats, 32 bytes) filled in onInit; textureBufferReverse
     * replaces textureBufferNormal in the first pass when the input texture is upside down.
     */
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBufferReverse;
    public FloatBuffer textureBufferNormal;

    /**
     * Intermediate texture written by the first pass and read by the second; created and deleted
     * within each onRender.
     */
    public final int[] fboTexture;
    /**
     * GL_FRAMEBUFFER_BINDING captured while it is still 0; the second pass draws into it and
     * onCleanup rebinds it.
     */
    public final int[] prevFramebuffer;
    public final int[] framebuffer;
    /**
     * Index 0 holds the left slider image (texture unit 1 in the second pass), index 1 the right
     * one (unit 2).
     */
    public final int[] sliderTextures;
    /**
     * Width and height in pixels of each slider image, stored at upload and used to scale the
     * sliders in the second pass.
     */
    public final int[] leftSliderSize;
    public final int[] rightSliderSize;
    /**
     * Locations of topSliderScale and bottomSliderScale in program 1; -1 until found, and GL
     * ignores glUniform calls at location -1.
     */
    public int topSliderScaleLocation;
    public int bottomSliderScaleLocation;

    static {
        // Loads the native library that supplies createNativeProgram.
        System.loadLibrary("template-filter");
    }

    public TrippleScreenVerticalFilter(String str) {
        super();
        this.resDir = str;
        this.fboTexture = new int[1];
        this.prevFramebuffer = new int[1];
        this.framebuffer = new int[1];
        this.sliderTextures = new int[2];
        this.leftSliderSize = new int[2];
        this.rightSliderSize = new int[2];
        this.topSliderScaleLocation = -1;
        this.bottomSliderScaleLocation = -1;
    }

    /**
     * Returns GL program IDs; onRender treats an empty array as "nothing to draw", uses index 0
     * for the first pass and index 1 for the second.
     */
    private final native int[] createNativeProgram();

    @Override
    public final void onCleanup() {
        if (this.programs != null) {
            for (FilterShaderProgram filterShaderProgram : this.programs) {
                // A program ID of 0 means no program exists, so it is not deleted.
                if (filterShaderProgram.getMProgramId() != 0)
                    GLES20.glDeleteProgram(filterShaderProgram.getMProgramId());
            }
        }

        int[] iArr = this.framebuffer;
        // The stored framebuffer name is nonzero only after at least one onRender has run.
        if (iArr[0] != 0) {
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glDeleteFramebuffers(1, iArr, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glDeleteTextures(1, this.fboTexture, 0);
            int[] iArr2 = this.prevFramebuffer;

            // Restores the framebuffer the host had bound before this effect first rendered.
            if (iArr2[0] != 0)
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, iArr2[0]);
        }
        // Both slider names came from glGenTextures in onInit, so both are freed here even if an
        // image was never uploaded.
        GLES20.glDeleteTextures(2, this.sliderTextures, 0);
        this.programs = null;
    }

    @Override
    public final void onPreloadResources() {

    }

    @Override
    public final void onInit() {
        // 32 bytes gives room for 8 floats: four 2D vertices for the triangle strip drawn in
        // onRender.
        FloatBuffer floatBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.vertexBuffer = floatBuffer;
        if (floatBuffer == null) {
            // Kotlin-style null check: throws before the buffer is used rather than failing later
            // inside GL.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
            throw null;
        }
        floatBuffer.put(GlCoordinates.vertexCoords);
        FloatBuffer floatBuffer3 = this.vertexBuffer;
        if (floatBuffer3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
            throw null;
        }
        ((Buffer) floatBuffer3).position(0);
        FloatBuffer floatBuffer4 = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.textureBufferReverse = floatBuffer4;
        if (floatBuffer4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
            throw null;
        }
        floatBuffer4.put(GlCoordinates.textureCoordsReverse);
        FloatBuffer floatBuffer5 = this.textureBufferReverse;
        if (floatBuffer5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
            throw null;
        }
        ((Buffer) floatBuffer5).position(0);
        FloatBuffer floatBuffer6 = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.textureBufferNormal = floatBuffer6;
        if (floatBuffer6 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
            throw null;
        }
        floatBuffer6.put(GlCoordinates.textureCoordsNormal);
        FloatBuffer floatBuffer7 = this.textureBufferNormal;
        if (floatBuffer7 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
            throw null;
        }
        ((Buffer) floatBuffer7).position(0);
        // Names for both sliders are generated up front, so onCleanup can delete two textures
        // whether or not the images load.
        GLES20.glGenTextures(2, this.sliderTextures, 0);
        List<String> takeResChildPaths = ZennovikFileUtilKt.takeResChildPaths(this.resDir);
        Bitmap bitmapByPath = null;
        if (takeResChildPaths != null) {
            // "isEmpty() ^ true" is simply "not empty"; an empty or null listing leaves the bitmap
            // null and skips the upload.
            if (takeResChildPaths.isEmpty() ^ true) {
                bitmapByPath = OpenGLTools.INSTANCE.loadBitmapByPath(ZennovikFileUtilKt.findRightImgPath(takeResChildPaths, "film3screen_left"));
            }
        }
        if (bitmapByPath != null) {
            GLES20.glBindTexture(3553, this.sliderTextures[0]);
            // GL_LINEAR for both magnification and minification, so the texture is complete
            // without mipmaps.
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10241, 9729);
            // Size is read before recycle(), because the bitmap is no longer usable after it.
            this.leftSliderSize[0] = bitmapByPath.getWidth();
            this.leftSliderSize[1] = bitmapByPath.getHeight();
            GLUtils.texImage2D(3553, 0, bitmapByPath, 0);
            // texImage2D has already copied the pixels into GL, so the Java bitmap can be
            // released.
            bitmapByPath.recycle();
        }
        List<String> takeResChildPaths2 = ZennovikFileUtilKt.takeResChildPaths(this.resDir);
        if (takeResChildPaths2 != null) {
            if (takeResChildPaths2.isEmpty() ^ true) {
                bitmapByPath = OpenGLTools.INSTANCE.loadBitmapByPath(ZennovikFileUtilKt.findRightImgPath(takeResChildPaths2, "film3screen_right"));
            }
        }
        if (bitmapByPath != null) {
            GLES20.glBindTexture(3553, this.sliderTextures[1]);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10241, 9729);
            this.rightSliderSize[0] = bitmapByPath.getWidth();
            this.rightSliderSize[1] = bitmapByPath.getHeight();
            GLUtils.texImage2D(3553, 0, bitmapByPath, 0);
            bitmapByPath.recycle();
        }
    }

    @Override
    public final void onRender(NvsCustomVideoFx.RenderContext renderContext) {
        // Programs are built here rather than in onInit, on the first render call.
        if (this.programs == null || this.programs.length == 0) {
            int[] createNativeProgram = createNativeProgram();
            // If native code returns no programs, the frame is left untouched and the next call
            // tries again.
            if (createNativeProgram.length == 0) {
                return;
            }
            FilterShaderProgram[] filterShaderProgramArr = new FilterShaderProgram[createNativeProgram.length];
            int length = createNativeProgram.length;
            while (true) {
                if (length <= 0) {
                    break;
                }
                // length counts down from n to 1, so length2 walks the indices 0..n-1 in order.
                int length2 = createNativeProgram.length - length;
                int i = createNativeProgram[length2];
                FilterShaderProgram filterShaderProgram = new FilterShaderProgram();
                filterShaderProgram.setMPositionHandler(GLES20.glGetAttribLocation(i, "position"));
                filterShaderProgram.setMTextureCoordinateHandler(GLES20.glGetAttribLocation(i, "inputTextureCoordinate"));
                filterShaderProgram.setMTextureWidthHandler(GLES20.glGetUniformLocation(i, "textureWidth"));
                filterShaderProgram.setMTextureHeightHandler(GLES20.glGetUniformLocation(i, "textureHeight"));
                filterShaderProgram.setMBaseTexWidthHandler(GLES20.glGetUniformLocation(i, "baseTexWidth"));
                filterShaderProgram.setMBaseTexHeightHandler(GLES20.glGetUniformLocation(i, "baseTexHeight"));
                filterShaderProgram.setMImageTextureHandler(GLES20.glGetUniformLocation(i, "inputImageTexture"));
                filterShaderProgram.setMProgramId(i);
                GLES20.glUseProgram(filterShaderProgram.getMProgramId());
                // The first-pass source texture is always bound to texture unit 0.
                GLES20.glUniform1i(filterShaderProgram.getMImageTextureHandler(), 0);
                filterShaderProgramArr[length2] = filterShaderProgram;
                length--;
            }

            this.programs = filterShaderProgramArr;
            if (filterShaderProgramArr[0].getMProgramId() > -1) {
                GLES20.glGetUniformLocation(filterShaderProgramArr[0].getMProgramId(), "distanceAsp");
                GLES20.glGetUniformLocation(filterShaderProgramArr[0].getMProgramId(), "blackAsp");
                GLES20.glGetUniformLocation(filterShaderProgramArr[0].getMProgramId(), "topOrBottomAsp");
            }
            if (filterShaderProgramArr[1].getMProgramId() > -1) {
                // Only program 1 uses these two locations, for the per-frame slider scale and
                // offset.
                this.topSliderScaleLocation = GLES20.glGetUniformLocation(filterShaderProgramArr[1].getMProgramId(), "topSliderScale");
                this.bottomSliderScaleLocation = GLES20.glGetUniformLocation(filterShaderProgramArr[1].getMProgramId(), "bottomSliderScale");
            }
        }
        if (renderContext != null) {
            // Queried only while still 0, so a host framebuffer of 0 is queried again on every
            // frame.
            if (this.prevFramebuffer[0] == 0) {
                int[] iArr = this.prevFramebuffer;
                GLES20.glGetIntegerv(36006, IntBuffer.wrap(iArr));
            }
            OpenGLTools openGLTools = OpenGLTools.INSTANCE;
            // A new framebuffer and an output-sized texture are made each frame and deleted at the
            // end, so frame size changes need no extra handling.
            this.framebuffer[0] = openGLTools.createFrameBuffer();
            NvsCustomVideoFx.VideoFrame videoFrame = renderContext.outputVideoFrame;
            this.fboTexture[0] = openGLTools.createFBOTexture(videoFrame.width, videoFrame.height);
            FilterShaderProgram[] filterShaderProgramArr9 = this.programs;
            if (filterShaderProgramArr9 != null) {

                // First pass: draw into our own framebuffer with the viewport set to the output
                // frame size.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffer[0]);
                NvsCustomVideoFx.VideoFrame videoFrame2 = renderContext.outputVideoFrame;
                int i2 = videoFrame2.width;
                int i3 = videoFrame2.height;
                GLES20.glViewport(0, 0, i2, i3);

                FilterShaderProgram filterShaderProgram2 = filterShaderProgramArr9[0];
                int i4 = renderContext.inputVideoFrame.texId;
                int i5 = this.fboTexture[0];
                // A program ID of 0 skips this pass and leaves the intermediate texture cleared to
                // nothing.
                if (filterShaderProgram2.getMProgramId() != 0) {
                    float[] fArr = new float[]{0.0f, 0.0f, 0.0f, 1.0f};
                    // Attaches the intermediate texture as color attachment 0 of the bound
                    // framebuffer.
                    GLES20.glFramebufferTexture2D(36160, 36064, 3553, i5, 0);
                    // Clears to opaque black, so any area the shader leaves undrawn shows as
                    // black.
                    GLES20.glClearColor(fArr[0], fArr[1], fArr[2], fArr[3]);
                    GLES20.glClear(16384);
                    GLES20.glUseProgram(filterShaderProgram2.getMProgramId());
                    GLES20.glActiveTexture(33984);
                    GLES20.glBindTexture(3553, i4);
                    FloatBuffer floatBuffer = this.vertexBuffer;
                    if (floatBuffer == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
                        throw null;
                    }
                    ((Buffer) floatBuffer).position(0);
                    GLES20.glVertexAttribPointer(filterShaderProgram2.getMPositionHandler(), 2, 5126, false, 0, this.vertexBuffer);
                    // Upside-down input uses the reversed texture coordinates so that the picture
                    // is upright in the intermediate texture.
                    if (renderContext.inputVideoFrame.isUpsideDownTexture) {
                        FloatBuffer floatBuffer2 = this.textureBufferReverse;
                        if (floatBuffer2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
                            throw null;
                        }
                        ((Buffer) floatBuffer2).position(0);
                        GLES20.glVertexAttribPointer(filterShaderProgram2.getMTextureCoordinateHandler(), 2, 5126, false, 0, this.textureBufferReverse);
                    } else {
                        FloatBuffer floatBuffer3 = this.textureBufferNormal;
                        if (floatBuffer3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
                            throw null;
                        }
                        ((Buffer) floatBuffer3).position(0);
                        GLES20.glVertexAttribPointer(filterShaderProgram2.getMTextureCoordinateHandler(), 2, 5126, false, 0, this.textureBufferNormal);
                    }
                    GLES20.glEnableVertexAttribArray(filterShaderProgram2.getMPositionHandler());
                    GLES20.glEnableVertexAttribArray(filterShaderProgram2.getMTextureCoordinateHandler());
                    // Four vertices as a triangle strip make the full-screen quad.
                    GLES20.glDrawArrays(5, 0, 4);
                    GLES20.glDisableVertexAttribArray(filterShaderProgram2.getMPositionHandler());
                    GLES20.glDisableVertexAttribArray(filterShaderProgram2.getMTextureCoordinateHandler());
                    // Detaches the texture so it can be sampled in the next pass and deleted
                    // afterwards.
                    GLES20.glFramebufferTexture2D(36160, 36064, 3553, 0, 0);
                }
                // Second pass: target the framebuffer that was bound before this effect, with the
                // output frame's texture attached below.
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.prevFramebuffer[0]);

                FilterShaderProgram filterShaderProgram3 = filterShaderProgramArr9[1];
                int i6 = this.fboTexture[0];
                int i7 = renderContext.outputVideoFrame.texId;
                if (filterShaderProgram3.getMProgramId() != 0) {
                    GLES20.glFramebufferTexture2D(36160, 36064, 3553, i7, 0);
                    GLES20.glClearColor(0f, 0f, 0f, 1f);
                    GLES20.glClear(16384);
                    GLES20.glUseProgram(filterShaderProgram3.getMProgramId());
                    // These sampler locations are looked up on every frame rather than cached.
                    int iGetUniformLocation = GLES20.glGetUniformLocation(filterShaderProgram3.getMProgramId(), "inputTexture");
                    int uniformLocation = GLES20.glGetUniformLocation(filterShaderProgram3.getMProgramId(), "sliderLeftTexture");
                    int uniformLocation2 = GLES20.glGetUniformLocation(filterShaderProgram3.getMProgramId(), "sliderRightTexture");

                    // 滑条纹理按输入宽度的 0.08 缩放，另传入纵向偏移
                    NvsCustomVideoFx.VideoFrame videoFrame3 = renderContext.inputVideoFrame;
                    int inputWidth = videoFrame3.width;
                    int leftSliderWidth = this.leftSliderSize[0];
                    // The slider is drawn 8% of the input width wide, keeping its aspect. Example:
                    // a 40x400 slider on 1080x1920 input gives height 10*86.4=864, offset
                    // (864-1920)*0.5/864≈-0.611 and scale 86.4/40=2.16. Sizes are ints, so the
                    // ratio is computed in float.
                    float leftSliderHeight = (float) this.leftSliderSize[1] / leftSliderWidth * inputWidth * 0.08f;
                    float leftSliderOffset = (leftSliderHeight - videoFrame3.height) * 0.5f / leftSliderHeight;
                    // Samplers map to units 0, 1 and 2, matching the texture bindings made below.
                    GLES20.glUniform1i(iGetUniformLocation, 0);
                    GLES20.glUniform1i(uniformLocation, 1);
                    GLES20.glUniform1i(uniformLocation2, 2);
                    // x is the slider's pixel-to-screen scale, y its vertical offset; the left
                    // slider drives topSliderScale.
                    GLES20.glUniform2f(this.topSliderScaleLocation, inputWidth * 0.08f / leftSliderWidth, leftSliderOffset);

                    NvsCustomVideoFx.VideoFrame videoFrame4 = renderContext.inputVideoFrame;
                    float inputVideoWidth = videoFrame4.width;
                    int rightSliderWidth = this.rightSliderSize[0];
                    // Same formula as the left slider, with the factors in a different order.
                    float rightSliderHeight = (float) this.rightSliderSize[1] / rightSliderWidth * 0.08f * inputVideoWidth;
                    float rightSliderOffset = (rightSliderHeight - videoFrame4.height) * 0.5f / rightSliderHeight;
                    // The right slider drives bottomSliderScale.
                    GLES20.glUniform2f(this.bottomSliderScaleLocation, inputVideoWidth * 0.08f / rightSliderWidth, rightSliderOffset);

                    GLES20.glActiveTexture(33984);
                    GLES20.glBindTexture(3553, i6);
                    GLES20.glActiveTexture(33985);
                    GLES20.glBindTexture(3553, this.sliderTextures[0]);
                    GLES20.glActiveTexture(33986);
                    GLES20.glBindTexture(3553, this.sliderTextures[1]);
                    FloatBuffer floatBuffer4 = this.vertexBuffer;
                    if (floatBuffer4 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
                        throw null;
                    }
                    ((Buffer) floatBuffer4).position(0);
                    GLES20.glVertexAttribPointer(filterShaderProgram3.getMPositionHandler(), 2, 5126, false, 0, this.vertexBuffer);
                    FloatBuffer floatBuffer5 = this.textureBufferNormal;
                    if (floatBuffer5 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
                        throw null;
                    }
                    ((Buffer) floatBuffer5).position(0);
                    // The second pass always uses normal coordinates, because the first pass
                    // already produced an upright image.
                    GLES20.glVertexAttribPointer(filterShaderProgram3.getMTextureCoordinateHandler(), 2, 5126, false, 0, this.textureBufferNormal);
                    GLES20.glEnableVertexAttribArray(filterShaderProgram3.getMPositionHandler());
                    GLES20.glEnableVertexAttribArray(filterShaderProgram3.getMTextureCoordinateHandler());
                    GLES20.glDrawArrays(5, 0, 4);
                    GLES20.glDisableVertexAttribArray(filterShaderProgram3.getMPositionHandler());
                    GLES20.glDisableVertexAttribArray(filterShaderProgram3.getMTextureCoordinateHandler());
                    // Detaches the output texture so the host framebuffer has no attachment from
                    // this effect.
                    GLES20.glFramebufferTexture2D(36160, 36064, 3553, 0, 0);
                }
                // Frees the per-frame framebuffer and intermediate texture created at the start of
                // this call.
                GLES20.glDeleteFramebuffers(1, this.framebuffer, 0);
                GLES20.glDeleteTextures(1, this.fboTexture, 0);
            }
        }
    }
}
