/*
 * Applies a two-pass OpenGL ES 2.0 video effect that draws two overlay images over each frame.
 * onInit fills quad vertex and texture-coordinate buffers and uploads the two overlay images from
 * the resource directory into textures, recording their pixel sizes. onRender builds shader
 * programs from a native call the first time it finds none. On each frame it draws the input
 * through the first program into a temporary framebuffer texture, then draws that texture and both
 * overlays through the second program into the output texture. The framebuffer bound on the first
 * render is remembered and rebound for the second pass. onCleanup deletes the programs, any
 * leftover framebuffer objects and the overlay textures.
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

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.List;

public final class TrippleScreenHorizontalFilter extends BaseVideoFxRenderer {
    static {
        System.loadLibrary("template-filter");
    }

    public final String resourceDir;
    /**
     * Single-element array so it can be passed straight to glDeleteTextures with offset 0; holds
     * the intermediate texture, which onRender creates and deletes within one frame.
     */
    public final int[] fboTextureId;
    /**
     * Framebuffer binding captured on the first render; a value of 0 means it is queried again on
     * the next frame.
     */
    public final int[] previousFramebuffer;
    public final int[] framebuffer;
    /**
     * Null until onRender builds it; index 0 is the first-pass program and index 1 the second-pass
     * program.
     */
    public FilterShaderProgram[] programs;
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBufferNormal;
    public FloatBuffer textureBufferReverse;
    /**
     * Index 0 holds the top overlay texture and index 1 the bottom one.
     */
    public final int[] sliderTextures;
    /**
     * Width and height in pixels of the top overlay image; these stay 0 if no image was loaded.
     */
    public final int[] topSliderSize;
    public final int[] bottomSliderSize;
    /**
     * Uniform locations of the second-pass program, looked up in onRender.
     */
    public int topSliderScaleHandle;
    public int bottomSliderScaleHandle;
    /**
     * Uniform locations of the first-pass program, looked up in onRender.
     */
    public int distanceAspHandle;
    public int blackAspHandle;
    public int topOrBottomAspHandle;

    public TrippleScreenHorizontalFilter(final String resourceDir) {
        this.resourceDir = resourceDir;
        fboTextureId = new int[1];
        previousFramebuffer = new int[1];
        framebuffer = new int[1];
        sliderTextures = new int[2];
        topSliderSize = new int[2];
        bottomSliderSize = new int[2];

        // -1 is the location GL reports for a missing uniform, and glUniform calls on it are
        // ignored, so writes made before the lookup do nothing.
        topSliderScaleHandle = -1;
        bottomSliderScaleHandle = -1;
        distanceAspHandle = -1;
        blackAspHandle = -1;
        topOrBottomAspHandle = -1;
    }

    /**
     * Returns the ids of the linked programs; onRender treats an empty array as not ready and
     * tries again on the next frame.
     */
    private native int[] createNativeProgram();

    @Override
    public final void onCleanup() {
        if (programs != null) {
            for (FilterShaderProgram program : programs) {
                // Id 0 marks a program that was not created, so no delete is issued for it.
                if (program.getMProgramId() != 0) {
                    GLES20.glDeleteProgram(program.getMProgramId());
                }
            }
        }
        // onRender zeroes this id at the end of each frame, so here it is nonzero only if a frame
        // stopped after allocating the framebuffer.
        if (framebuffer[0] != 0) {
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glDeleteFramebuffers(1, framebuffer, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glDeleteTextures(1, fboTextureId, 0);
            // Rebinds the remembered framebuffer so drawing after cleanup does not go to the
            // deleted one.
            if (previousFramebuffer[0] != 0) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previousFramebuffer[0]);
            }
        }
        // GL ignores the name 0, so this also runs when onInit never generated the textures.
        GLES20.glDeleteTextures(2, sliderTextures, 0);
        sliderTextures[0] = 0;
        sliderTextures[1] = 0;
        // Clearing the array makes the next onRender build the programs again.
        programs = null;
    }

    @Override
    public final void onInit() {
        // 32 bytes hold 8 floats, which are the x,y pairs of the four corners of the
        // triangle-strip quad.
        vertexBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        vertexBuffer.put(GlCoordinates.vertexCoordinates);
        vertexBuffer.position(0);
        textureBufferReverse = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        textureBufferReverse.put(GlCoordinates.textureCoordinatesReverse);
        textureBufferReverse.position(0);
        textureBufferNormal = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        textureBufferNormal.put(GlCoordinates.textureCoordinatesNormal);
        textureBufferNormal.position(0);

        Bitmap bitmap = null;
        // Both texture names are generated even when an image is missing; such a texture then has
        // no image data.
        GLES20.glGenTextures(2, sliderTextures, 0);
        // Lists the files in the resource directory, then picks the top image from that list by
        // name.
        List<String> pathList = ZennovikFileUtilKt.takeResChildPaths(resourceDir);
        if (pathList != null && !pathList.isEmpty()) {
            String path = ZennovikFileUtilKt.findRightImgPath(pathList, "film3screen_top");
            bitmap = OpenGLTools.INSTANCE.loadBitmapByPath(path);
        }
        if (bitmap != null) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sliderTextures[0]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            // The sizes are read before recycle() frees the pixels, because onRender needs them to
            // compute the overlay scales.
            topSliderSize[0] = bitmap.getWidth();
            topSliderSize[1] = bitmap.getHeight();
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            bitmap.recycle();
        }

        // The directory is listed again to pick the bottom image.
        pathList = ZennovikFileUtilKt.takeResChildPaths(resourceDir);
        if (pathList != null && !pathList.isEmpty()) {
            String path = ZennovikFileUtilKt.findRightImgPath(pathList, "film3screen_bottom");
            bitmap = OpenGLTools.INSTANCE.loadBitmapByPath(path);
        }
        if (bitmap != null) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sliderTextures[1]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            bottomSliderSize[0] = bitmap.getWidth();
            bottomSliderSize[1] = bitmap.getHeight();
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            bitmap.recycle();
        }
    }

    @Override
    public final void onPreloadResources() {
        // nothing
    }

    @Override
    public final void onRender(final NvsCustomVideoFx.RenderContext renderContext) {
        // Programs are built during rendering, so the GL calls run on the thread that owns the
        // rendering context.
        if (programs == null || programs.length == 0) {
            final int[] programsId = createNativeProgram();
            // No programs are available yet, so the frame is skipped and creation is tried again
            // on the next call.
            if (programsId.length == 0) {
                return;
            }
            FilterShaderProgram shaderProgram;
            programs = new FilterShaderProgram[programsId.length];
            for (int i = 0; i < programsId.length; ++i) {
                shaderProgram = new FilterShaderProgram();
                shaderProgram.setMPositionHandler(GLES20.glGetAttribLocation(programsId[i], "position"));
                shaderProgram.setMTextureCoordinateHandler(GLES20.glGetAttribLocation(programsId[i], "inputTextureCoordinate"));
                shaderProgram.setMImageTextureHandler(GLES20.glGetUniformLocation(programsId[i], "inputImageTexture"));
                shaderProgram.setMProgramId(programsId[i]);
                GLES20.glUseProgram(shaderProgram.getMProgramId());
                // The program must be current for glUniform1i; this points each program's
                // inputImageTexture sampler at texture unit 0.
                GLES20.glUniform1i(shaderProgram.getMImageTextureHandler(), 0);
                programs[i] = shaderProgram;
            }

            // These three uniforms belong to the first-pass program at index 0.
            if (programs[0].getMProgramId() > -1) {
                distanceAspHandle = GLES20.glGetUniformLocation(programs[0].getMProgramId(), "distanceAsp");
                blackAspHandle = GLES20.glGetUniformLocation(programs[0].getMProgramId(), "blackAsp");
                topOrBottomAspHandle = GLES20.glGetUniformLocation(programs[0].getMProgramId(), "topOrBottomAsp");
            }
            // These two uniforms belong to the second-pass program at index 1.
            if (programs[1].getMProgramId() > -1) {
                topSliderScaleHandle = GLES20.glGetUniformLocation(programs[1].getMProgramId(), "topSliderScale");
                bottomSliderScaleHandle = GLES20.glGetUniformLocation(programs[1].getMProgramId(), "bottomSliderScale");
            }
        }
        // Checked after program setup, so a call with a null context still builds the programs.
        if (renderContext == null) {
            return;
        }

        if (previousFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING,
                    IntBuffer.wrap(previousFramebuffer));
        }
        // A new framebuffer and a texture sized to the output frame are made on each frame and
        // deleted at the end of onRender.
        framebuffer[0] = OpenGLTools.INSTANCE.createFrameBuffer();
        fboTextureId[0] = OpenGLTools.INSTANCE.createFBOTexture(
                renderContext.outputVideoFrame.width, renderContext.outputVideoFrame.height);
        if (programs == null) {
            return;
        }
        //step1
        {
            FilterShaderProgram shaderProgram = programs[0];
            int texture = renderContext.inputVideoFrame.texId;
            int targetTexure = fboTextureId[0];
            // First pass: the input frame is drawn into the intermediate texture attached to the
            // new framebuffer.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
            GLES20.glViewport(0, 0, renderContext.outputVideoFrame.width, renderContext.outputVideoFrame.height);
            int programId = shaderProgram.getMProgramId();
            // A program id of 0 skips the pass and leaves the target texture untouched.
            if (programId != 0) {
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                        GLES20.GL_TEXTURE_2D, targetTexure, 0);

                GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                GLES20.glUseProgram(programId);
                // set active texture
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);

                // Fixed values handed to the first-pass shader on each frame.
                GLES20.glUniform1f(distanceAspHandle, 0.15F);
                GLES20.glUniform1f(blackAspHandle, 0.065F);
                GLES20.glUniform1f(topOrBottomAspHandle, 0.08F);

                vertexBuffer.position(0);
                GLES20.glVertexAttribPointer(shaderProgram.getMPositionHandler(), 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
                // When the input texture is upside down, the reversed coordinates are used to flip
                // it. The second pass always uses the normal coordinates because it samples a
                // texture this class has drawn.
                if (renderContext.inputVideoFrame.isUpsideDownTexture) {
                    textureBufferReverse.position(0);
                    GLES20.glVertexAttribPointer(shaderProgram.getMTextureCoordinateHandler(), 2, GLES20.GL_FLOAT, false, 0, textureBufferReverse);
                } else {
                    textureBufferNormal.position(0);
                    GLES20.glVertexAttribPointer(shaderProgram.getMTextureCoordinateHandler(), 2, GLES20.GL_FLOAT, false, 0, textureBufferNormal);
                }
                GLES20.glEnableVertexAttribArray(shaderProgram.getMPositionHandler());
                GLES20.glEnableVertexAttribArray(shaderProgram.getMTextureCoordinateHandler());

                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                GLES20.glDisableVertexAttribArray(shaderProgram.getMPositionHandler());
                GLES20.glDisableVertexAttribArray(shaderProgram.getMTextureCoordinateHandler());

                // Detaches the intermediate texture so it is no longer attached when it is deleted
                // at the end of the frame.
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                        GLES20.GL_TEXTURE_2D, 0, 0);
            }
        }

        //step2
        {
            // Second pass: the remembered framebuffer is rebound, and the output frame texture is
            // attached to it as the draw target.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previousFramebuffer[0]);
            FilterShaderProgram shaderProgram = programs[1];
            int texture = fboTextureId[0];
            int targetTexure = renderContext.outputVideoFrame.texId;
            int programId = shaderProgram.getMProgramId();
            if (programId != 0) {
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                        GLES20.GL_TEXTURE_2D, targetTexure, 0);
                GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
                GLES20.glUseProgram(programId);
                // Sampler locations are looked up by name on each frame, not cached like the scale
                // uniforms.
                int inputTextureHandle = GLES20.glGetUniformLocation(programId, "inputTexture");
                int topSliderHandle = GLES20.glGetUniformLocation(programId, "sliderTopTexture");
                int bottomSliderHandle = GLES20.glGetUniformLocation(programId, "sliderBottomTexture");
                // slider width when its height is 8% of the frame height
                float topSliderRatio = (float) topSliderSize[0] / topSliderSize[1]
                        * renderContext.inputVideoFrame.height * 0.08F;
                // Example: a 1000x100 top image on a 1080x1920 frame gives a ratio of 10 * 1920 *
                // 0.08 = 1536, so the scale is (1536 - 1080) * 0.5 / 1536 = 0.1484.
                float topSliderScale = (topSliderRatio - renderContext.inputVideoFrame.width) * 0.5F / topSliderRatio;
                GLES20.glUniform1i(inputTextureHandle, 0);
                // Units 1 and 2 must match the glActiveTexture binds below: unit 1 holds the top
                // overlay and unit 2 the bottom one.
                GLES20.glUniform1i(topSliderHandle, 1);
                GLES20.glUniform1i(bottomSliderHandle, 2);
                // The first component is the frame width over the image width, which is 1080 /
                // 1000 = 1.08 in the example above.
                GLES20.glUniform2f(topSliderScaleHandle, renderContext.inputVideoFrame.width * 1.0F / topSliderSize[0], topSliderScale);

                float bottomSliderRatio = (float) bottomSliderSize[0] / bottomSliderSize[1]
                        * renderContext.inputVideoFrame.height * 0.08F;
                // Same formula as for the top overlay, applied to the size of the bottom image.
                float bottomSliderScale = (bottomSliderRatio - renderContext.inputVideoFrame.width) * 0.5F / bottomSliderRatio;
                GLES20.glUniform2f(bottomSliderScaleHandle, renderContext.inputVideoFrame.width * 1.0F / bottomSliderSize[0], bottomSliderScale);

                // set active texture
                GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
                // Unit 0 holds the intermediate texture produced by the first pass.
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);

                // set active texture
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sliderTextures[0]);

                // set active texture
                GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, sliderTextures[1]);

                vertexBuffer.position(0);
                GLES20.glVertexAttribPointer(shaderProgram.getMPositionHandler(), 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
                textureBufferNormal.position(0);
                GLES20.glVertexAttribPointer(shaderProgram.getMTextureCoordinateHandler(), 2, GLES20.GL_FLOAT, false, 0, textureBufferNormal);

                GLES20.glEnableVertexAttribArray(shaderProgram.getMPositionHandler());
                GLES20.glEnableVertexAttribArray(shaderProgram.getMTextureCoordinateHandler());

                GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
                GLES20.glDisableVertexAttribArray(shaderProgram.getMPositionHandler());
                GLES20.glDisableVertexAttribArray(shaderProgram.getMTextureCoordinateHandler());

                // Detaches the output texture so the host's framebuffer is left without it
                // attached.
                GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0,
                        GLES20.GL_TEXTURE_2D, 0, 0);
            }
        }

        // This frees the per-frame framebuffer and texture created above. The ids are reset to 0,
        // so onCleanup does not delete them again.
        GLES20.glDeleteFramebuffers(1, framebuffer, 0);
        GLES20.glDeleteTextures(1, fboTextureId, 0);
        // The ids are reset after deletion so the next frame and onCleanup see no live objects.
        framebuffer[0] = 0;
        fboTextureId[0] = 0;
    }
}
