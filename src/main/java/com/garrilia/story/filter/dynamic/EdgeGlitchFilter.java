/*
 * Applies a glitch effect by running a list of natively built shader programs as passes over one
 * video frame, in order, with a private framebuffer and texture carrying intermediate images
 * between passes. prepareShaderPrograms builds the program list and its attribute and uniform
 * handles once. onInit fills the geometry buffers. onRender records the framebuffer the caller had
 * bound, creates the private framebuffer and texture when they are missing, and then draws each
 * pass. onCleanup releases the programs, framebuffer and texture so the next render rebuilds them,
 * and the native library loads when the class is initialised.
 */
package com.garrilia.story.filter.dynamic;

import android.opengl.GLES20;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.filter.data.EffectShaderProgram;

import renvolix.BufferUtils;
import renvolix.BaseVideoFxRenderer;
import renvolix.GlCoordinates;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;

public final class EdgeGlitchFilter extends BaseVideoFxRenderer {

    /**
     * Returns the GL ids of the programs to run; the order of the array fixes which pass role each
     * program gets in onRender.
     */
    private native int[] createNativePrograms();

    public final ArrayList<EffectShaderProgram> shaderPrograms = new ArrayList<>();

    public FloatBuffer vertexBuffer; // 顶点缓存
    public FloatBuffer textureBufferReverse; // 纹理坐标缓存
    public FloatBuffer textureBufferNormal;

    /**
     * Framebuffer that was bound when rendering first ran; passes 0 and 3 draw into it, and it is
     * bound again after every frame and on cleanup. -1 means it has not been read yet.
     */
    public int previousFramebuffer = -1;
    /**
     * Private framebuffer and its colour texture, used by passes 1 and 2; -1 means not created yet
     * or already deleted.
     */
    public int framebuffer = -1;
    public int framebufferTexture = -1;

    /**
     * Returns true when at least one program is available. Programs are created only while the
     * list is empty, so native creation runs once between cleanups, and an empty native array
     * leaves the list empty and yields false.
     */
    public final boolean prepareShaderPrograms() {
        if (!this.shaderPrograms.isEmpty()) {
            return true;
        } else {
            this.shaderPrograms.clear();
            int[] nativePrograms = this.createNativePrograms();
            for (int program : nativePrograms) {
                Log.i("EdgeGlitchFilter", "prepareShaderProgram with programId = [" + program + ']');
                // A name the shader does not declare gives -1, and GL ignores glUniform calls made
                // with location -1.
                int positionHandle = GLES20.glGetAttribLocation(program, "position");
                int coordinateHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
                int textureWidthHandle = GLES20.glGetUniformLocation(program, "textureWidth");
                int textureHeightHandle = GLES20.glGetUniformLocation(program, "textureHeight");
                int timerHandle = GLES20.glGetUniformLocation(program, "timer");
                int progressHandle = GLES20.glGetUniformLocation(program, "progress");
                int inputImageHandle = GLES20.glGetUniformLocation(program, "inputImageTexture");
                int inputImage2Handle = GLES20.glGetUniformLocation(program, "inputImageTexture2");
                // The -1 arguments fill handles this filter never looks up.
                this.shaderPrograms.add(
                        new EffectShaderProgram(program, positionHandle, coordinateHandle, inputImageHandle, inputImage2Handle, -1, textureWidthHandle, textureHeightHandle, -1, -1, progressHandle, timerHandle));
            }

            return !this.shaderPrograms.isEmpty();
        }
    }

    @Override
    public final void onCleanup() {
        // Deletes every program, then the framebuffer and texture, and resets their ids to -1 so
        // onRender creates them again.
        Iterator<EffectShaderProgram> iterator = this.shaderPrograms.iterator();

        while(iterator.hasNext()) {
            EffectShaderProgram program = iterator.next();
            GLES20.glDeleteProgram(program.getProgramId());
        }

        this.shaderPrograms.clear();
        OpenGLTools.INSTANCE.deleteFBO(new int[]{this.framebuffer}, new int[]{this.framebufferTexture});
        this.framebuffer = -1;
        this.framebufferTexture = -1;
        OpenGLTools.INSTANCE.unbindFBO();
        // 36160 is GL_FRAMEBUFFER; this binds again the caller's framebuffer recorded during
        // rendering.
        GLES20.glBindFramebuffer(36160, this.previousFramebuffer);
    }

    @Override
    public final void onInit() {
        float[] vertexCoords = GlCoordinates.vertexCoords;
        // 32 bytes hold eight floats, which is four 2D corners, matching the four vertices drawn
        // as a triangle strip in onRender.
        this.vertexBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.vertexBuffer.put(vertexCoords);
        // Rewinding lets GL read the coordinates from the first element.
        this.vertexBuffer.position(0);

        float[] textureCoordsReverse = GlCoordinates.textureCoordsReverse;
        this.textureBufferReverse = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.textureBufferReverse.put(textureCoordsReverse);
        this.textureBufferReverse.position(0);

        float[] textureCoordsNormal = GlCoordinates.textureCoordsNormal;
        this.textureBufferNormal = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.textureBufferNormal.put(textureCoordsNormal);
        this.textureBufferNormal.position(0);
    }

    @Override
    public final void onPreloadResources() {
        // Building the programs here spares the first onRender that work.
        this.prepareShaderPrograms();
    }

    @Override
    public final void onRender(NvsCustomVideoFx.RenderContext renderContext) {
        // Programs are checked first, then the context; either failure skips drawing for this
        // frame.
        if (!this.prepareShaderPrograms()) {
            Log.e("EdgeGlitchFilter", "Shader program prepare error! See TAG -> \"template_filter\" for more information.");
        } else if (renderContext == null) {
            Log.e("EdgeGlitchFilter", "render with NULL \"NvsCustomVideoFx.RenderContext\"");
        } else {
            if (this.previousFramebuffer == -1) {
                int[] currentFramebuffer = new int[1];
                // 36006 is GL_FRAMEBUFFER_BINDING; it is read only on the first frame, while the
                // field is still -1.
                GLES20.glGetIntegerv(36006, IntBuffer.wrap(currentFramebuffer));
                this.previousFramebuffer = currentFramebuffer[0];
            }

            if (this.framebuffer == -1) {
                this.framebuffer = OpenGLTools.INSTANCE.createFrameBuffer();
            }

            if (this.framebufferTexture == -1) {
                // The texture takes the first frame's input size and keeps it until onCleanup
                // deletes it.
                this.framebufferTexture = OpenGLTools.INSTANCE.createFBOTexture(
                        renderContext.inputVideoFrame.width, renderContext.inputVideoFrame.height);
            }

            if (this.framebuffer != -1 && this.framebufferTexture != -1) {
                OpenGLTools.INSTANCE.bindFBO(this.framebuffer, this.framebufferTexture);
            }

            int passIndex = 0;
            for (EffectShaderProgram shaderProgram : this.shaderPrograms) {
                // The index advances before the skip check, so a program with id 0 or -1 still
                // uses up its pass number and later programs keep their roles.
                int pass = passIndex++;
                if (shaderProgram.getProgramId() == 0 || shaderProgram.getProgramId() == -1) {
                    continue;
                }

                int sourceTexture = renderContext.inputVideoFrame.texId;
                int targetTexture = renderContext.outputVideoFrame.texId;
                int secondTexture = -1;
                int thirdTexture = -1;
                // Each pass picks its framebuffer, the texture it renders into and the extra input textures
                switch (pass) {
                    // Pass 0 draws the input into the output frame texture on the caller's
                    // framebuffer.
                    case 0:
                        GLES20.glBindFramebuffer(36160, this.previousFramebuffer);
                        break;
                    // Pass 1 reads the output texture written by pass 0 and renders it into the
                    // private texture.
                    case 1:
                        GLES20.glBindFramebuffer(36160, this.framebuffer);
                        sourceTexture = renderContext.outputVideoFrame.texId;
                        targetTexture = this.framebufferTexture;
                        break;
                    // Pass 2 samples the input plus the private texture on unit 1 and writes back
                    // into the private texture.
                    case 2:
                        GLES20.glBindFramebuffer(36160, this.framebuffer);
                        secondTexture = this.framebufferTexture;
                        targetTexture = this.framebufferTexture;
                        break;
                    // Pass 3 draws the input into the output texture on the caller's framebuffer,
                    // with the private texture bound on unit 2.
                    case 3:
                        GLES20.glBindFramebuffer(36160, this.previousFramebuffer);
                        thirdTexture = this.framebufferTexture;
                        break;
                    // Further passes keep the defaults, input to output, on whatever framebuffer
                    // the previous pass left bound.
                    default:
                        break;
                }

                GLES20.glUseProgram(shaderProgram.getProgramId());
                vertexBuffer.position(0);
                // 5126 is GL_FLOAT; each vertex takes two tightly packed floats.
                GLES20.glVertexAttribPointer(shaderProgram.getAPositionHandler(), 2, 5126, false, 0, vertexBuffer);

                // Which coordinate set is used depends only on the input frame's upside-down flag.
                if (renderContext.inputVideoFrame.isUpsideDownTexture) {
                    textureBufferReverse.position(0);
                    GLES20.glVertexAttribPointer(shaderProgram.getACoordinateHandler(), 2, 5126, false, 0, textureBufferReverse);
                } else {
                    textureBufferNormal.position(0);
                    GLES20.glVertexAttribPointer(shaderProgram.getACoordinateHandler(), 2, 5126, false, 0, textureBufferNormal);
                }

                GLES20.glEnableVertexAttribArray(shaderProgram.getAPositionHandler());
                GLES20.glEnableVertexAttribArray(shaderProgram.getACoordinateHandler());
                if (secondTexture != -1) {
                    // 33985 is GL_TEXTURE1, matching sampler value 1.
                    GLES20.glActiveTexture(33985);
                    GLES20.glBindTexture(3553, secondTexture);
                    GLES20.glUniform1i(shaderProgram.getUInputImage2Handler(), 1);
                }

                if (thirdTexture != -1) {
                    // 33986 is GL_TEXTURE2; sampler value 2 goes to the same second-image uniform.
                    GLES20.glActiveTexture(33986);
                    GLES20.glBindTexture(3553, thirdTexture);
                    GLES20.glUniform1i(shaderProgram.getUInputImage2Handler(), 2);
                }

                // On unit 0 (33984) the target texture gets linear filtering and clamp-to-edge
                // wrapping before it is attached, and then it is unbound.
                GLES20.glActiveTexture(33984);
                GLES20.glBindTexture(3553, targetTexture);
                GLES20.glTexParameteri(3553, 10241, 9729);
                GLES20.glTexParameteri(3553, 10240, 9729);
                GLES20.glTexParameteri(3553, 10242, 33071);
                GLES20.glTexParameteri(3553, 10243, 33071);
                GLES20.glBindTexture(3553, 0);
                // The main sampler reads unit 0, where the source texture is bound below.
                GLES20.glUniform1i(shaderProgram.getUInputImageHandler(), 0);
                GLES20.glUniform1f(shaderProgram.getUTextureWidthHandler(), (float) renderContext.inputVideoFrame.width);
                GLES20.glUniform1f(shaderProgram.getUTextureHeightHandler(), (float) renderContext.inputVideoFrame.height);
                // Effect times are in microseconds, and dividing twice by 1000 gives seconds:
                // 2,500,000 elapsed becomes 2.5.
                GLES20.glUniform1f(shaderProgram.getUTimerHandler(), (float) (renderContext.effectTime - renderContext.effectStartTime) / 1000.0F / 1000.0F);
                // Progress is the elapsed fraction of the effect span: start 0, end 4,000,000 and
                // time 1,000,000 give 0.25. A zero-length span makes this float division yield NaN
                // or infinity.
                GLES20.glUniform1f(
                        shaderProgram.getUProgressHandler(), 1.0F * (float)(renderContext.effectTime - renderContext.effectStartTime) / (float)(renderContext.effectEndTime - renderContext.effectStartTime));
                // 36064 is GL_COLOR_ATTACHMENT0, so the target texture becomes the draw
                // destination of the bound framebuffer.
                GLES20.glFramebufferTexture2D(36160, 36064, 3553, targetTexture, 0);

                // The source texture goes on unit 0 with the same linear, clamp-to-edge settings.
                GLES20.glBindTexture(3553, sourceTexture);
                GLES20.glTexParameteri(3553, 10241, 9729);
                GLES20.glTexParameteri(3553, 10240, 9729);
                GLES20.glTexParameteri(3553, 10242, 33071);
                GLES20.glTexParameteri(3553, 10243, 33071);

                GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
                // 16384 is GL_COLOR_BUFFER_BIT; the clear fills with opaque black before the
                // full-size draw.
                GLES20.glClear(16384);
                GLES20.glViewport(0, 0, renderContext.outputVideoFrame.width, renderContext.outputVideoFrame.height);
                // Mode 5 is GL_TRIANGLE_STRIP, and its four vertices cover the viewport.
                GLES20.glDrawArrays(5, 0, 4);
                GLES20.glDisableVertexAttribArray(shaderProgram.getAPositionHandler());
                GLES20.glDisableVertexAttribArray(shaderProgram.getACoordinateHandler());
                // Detaching the texture leaves the framebuffer with no colour attachment for the
                // next pass or frame.
                GLES20.glFramebufferTexture2D(36160, 36064, 3553, 0, 0);
            }

            // Binds the caller's framebuffer again once all passes are done.
            GLES20.glBindFramebuffer(36160, this.previousFramebuffer);
        }
    }

    static {
        // Loads the native code behind createNativePrograms when the class is initialised.
        System.loadLibrary("template-filter");
    }
}
