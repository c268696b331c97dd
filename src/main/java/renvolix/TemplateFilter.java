/*
 * Implements a GLES20 video effect for the NvsCustomVideoFx renderer. onInit fills three direct
 * float buffers with vertex coordinates and with normal and reversed texture coordinates.
 * ensureProgram builds the shader program on demand through createProgram and caches its attribute
 * and uniform locations. onRender binds the output texture as the framebuffer colour target and
 * lets SelfMaskFilter set extra uniforms. It then samples the input texture and draws a quad into
 * a viewport chosen by getMode and the offsets. onCleanup deletes the program and resets the
 * cached handles so the next ensureProgram builds it again. Every instance must be a
 * SelfMaskFilter, because several steps cast this to that type.
 */
package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.filter.extension.SelfMaskFilter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public abstract class TemplateFilter extends BaseVideoFxRenderer implements RenderCallback {

    public abstract int createProgram();
    public abstract int getMode(NvsCustomVideoFx.RenderContext context);
    public abstract float getOffsetX(NvsCustomVideoFx.RenderContext context);
    public abstract float getOffsetY(NvsCustomVideoFx.RenderContext context);
    /**
     * Returns true at once when program is not -1. Otherwise it calls createProgram, stores the
     * result, returns false if that is -1, and looks up the locations.
     */
    public final boolean ensureProgram() {
        int p;
        if (this.program != -1) return true;

        p = this.createProgram();
        this.program = p;
        if (p == -1) {
            return false;
        }
        // These names must match the attribute and uniform names in the shader that createProgram
        // compiles, or the lookups return -1.
        this.positionAttrib = GLES20.glGetAttribLocation(p, "position");
        this.texCoordAttrib = GLES20.glGetAttribLocation(p, "inputTextureCoordinate");
        int programId = this.program;
        // The mask filter's own uniform handles are stored on the SelfMaskFilter fields, so a
        // subclass of another type fails here with ClassCastException.
        SelfMaskFilter filter = (SelfMaskFilter) this;
        filter.textureWidthLoc = GLES20.glGetUniformLocation(programId, "textureWidth");
        filter.textureHeightLoc = GLES20.glGetUniformLocation(programId, "textureHeight");
        filter.inputTextureLoc = GLES20.glGetUniformLocation(programId, "inputTexture");
        filter.sideHandle = GLES20.glGetUniformLocation(programId, "type");
        filter.offsetXHandle = GLES20.glGetUniformLocation(programId, "offsetX");
        filter.offsetYHandle = GLES20.glGetUniformLocation(programId, "offsetY");
        return true;
    }

    @Override
    public final void onInit() {
        // 32 bytes hold 8 floats, which is 4 vertices of 2 components, matching size 2 in
        // glVertexAttribPointer and the count of 4 in glDrawArrays.
        FloatBuffer floatBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.vertexBuffer = floatBuffer;
        if (floatBuffer == null) {
            // Kotlin's uninitialized-property exception, named after the property, is thrown
            // instead of proceeding with a null buffer.
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
            throw null;
        }
        floatBuffer.put(GlCoordinates.vertexCoords);
        FloatBuffer vertexBuffer = this.vertexBuffer;
        if (vertexBuffer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
            throw null;
        }
        ((Buffer) vertexBuffer).position(0);
        FloatBuffer floatBuffer2 = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.textureBufferReverse = floatBuffer2;
        if (floatBuffer2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
            throw null;
        }
        floatBuffer2.put(GlCoordinates.textureCoordsReverse);
        FloatBuffer textureBufferReverse = this.textureBufferReverse;
        if (textureBufferReverse == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
            throw null;
        }
        ((Buffer) textureBufferReverse).position(0);
        FloatBuffer floatBuffer3 = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.textureBufferNormal = floatBuffer3;
        if (floatBuffer3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
            throw null;
        }
        floatBuffer3.put(GlCoordinates.textureCoordsNormal);
        FloatBuffer textureBufferNormal = this.textureBufferNormal;
        if (textureBufferNormal != null) {
            ((Buffer) textureBufferNormal).position(0);
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
            throw null;
        }
    }

    @Override
    public final void onPreloadResources() {
        this.ensureProgram();
    }

    @Override
    public final void onRender(NvsCustomVideoFx.RenderContext renderContext) {
        // Nothing is drawn when no program can be built or the context is null.
        if (!this.ensureProgram() || renderContext == null) {
            return;
        }
        GLES20.glUseProgram(this.program);
        FloatBuffer vertexBuffer = this.vertexBuffer;
        if (vertexBuffer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
            throw null;
        }
        ((Buffer) vertexBuffer).position(0);
        int attrib = this.positionAttrib;
        FloatBuffer vertexBuffer2 = this.vertexBuffer;
        if (vertexBuffer2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
            throw null;
        }
        // 5126 is GL_FLOAT: 2 floats per vertex, tightly packed with stride 0.
        GLES20.glVertexAttribPointer(attrib, 2, 5126, false, 0, vertexBuffer2);
        // Frames flagged as upside-down textures get the reversed coordinate set, and all other
        // frames get the normal set.
        if (renderContext.inputVideoFrame.isUpsideDownTexture) {
            FloatBuffer textureBufferReverse = this.textureBufferReverse;
            if (textureBufferReverse != null) {
                ((Buffer) textureBufferReverse).position(0);
                attrib = this.texCoordAttrib;
                textureBufferReverse = this.textureBufferReverse;
                if (textureBufferReverse == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
                    throw null;
                }
                GLES20.glVertexAttribPointer(attrib, 2, 5126, false, 0, textureBufferReverse);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
                throw null;
            }
        } else {
            FloatBuffer textureBufferNormal = this.textureBufferNormal;
            if (textureBufferNormal != null) {
                ((Buffer) textureBufferNormal).position(0);
                attrib = this.texCoordAttrib;
                textureBufferNormal = this.textureBufferNormal;
                if (textureBufferNormal == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
                    throw null;
                }
                GLES20.glVertexAttribPointer(attrib, 2, 5126, false, 0, textureBufferNormal);
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
                throw null;
            }
        }
        GLES20.glEnableVertexAttribArray(this.positionAttrib);
        GLES20.glEnableVertexAttribArray(this.texCoordAttrib);
        // 33984 is GL_TEXTURE0 and 3553 is GL_TEXTURE_2D; the inputTexture sampler is pointed at
        // unit 0.
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, renderContext.outputVideoFrame.texId);
        GLES20.glUniform1i(this.inputTextureLoc, 0);
        GLES20.glBindTexture(3553, renderContext.outputVideoFrame.texId);
        // Linear min and mag filtering, with clamp-to-edge wrapping on both axes.
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        // This attaches the output texture as colour attachment 0 of the currently bound
        // framebuffer (36160, 36064), so the draw below writes into the output frame.
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, renderContext.outputVideoFrame.texId, 0);
        // The input frame's pixel size is passed to the shader as floats.
        GLES20.glUniform1f(this.textureWidthLoc, (float)renderContext.inputVideoFrame.width);
        GLES20.glUniform1f(this.textureHeightLoc, (float)renderContext.inputVideoFrame.height);
        SelfMaskFilter filter = (SelfMaskFilter) this;
        // The subclass sets its extra uniforms while the program is in use and before the input
        // texture is bound.
        filter.onRender2(renderContext);
        // The input texture is bound last on unit 0, so the sampler reads the input frame, with
        // the same linear and clamp settings.
        GLES20.glBindTexture(3553, renderContext.inputVideoFrame.texId);
        GLES20.glTexParameteri(3553, 10241, 9729);
        GLES20.glTexParameteri(3553, 10240, 9729);
        GLES20.glTexParameteri(3553, 10242, 33071);
        GLES20.glTexParameteri(3553, 10243, 33071);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // 16384 is GL_COLOR_BUFFER_BIT. The whole attachment is cleared to transparent black, so
        // any part outside the viewport set below stays transparent.
        GLES20.glClear(16384);
        // Modes 1-4 draw into half of the width, modes 5-8 into half of the height
        switch (this.getMode(renderContext)) {
            case 1:
            case 2:
            case 3:
            case 4: {
                float width = renderContext.outputVideoFrame.width;
                int mode = this.getMode(renderContext);
                // For example, mode 2 with width 1080 and offsetX 0.2 gives start 0.5 and x =
                // (0.2+0.5)*1080/2 = 378, with a viewport 540 wide.
                float start = 1.0f - (mode != 1 && mode != 2 && mode != 3 && mode != 4 ? 1.0f : 0.5f);
                int x = (int) ((this.getOffsetX(renderContext) + start) * width / 2);
                float viewportWidth = renderContext.outputVideoFrame.width;
                int mode2 = this.getMode(renderContext);
                GLES20.glViewport(x, 0,
                        (int) (viewportWidth * (mode2 != 1 && mode2 != 2 && mode2 != 3 && mode2 != 4 ? 1.0f : 0.5f)),
                        renderContext.outputVideoFrame.height);
                break;
            }
            case 5:
            case 6:
            case 7:
            case 8: {
                float height = renderContext.outputVideoFrame.height;
                int mode = this.getMode(renderContext);
                float start = 1.0f - (mode != 5 && mode != 6 && mode != 7 && mode != 8 ? 1.0f : 0.5f);
                // For example, mode 6 with height 1920 and offsetY -0.5 gives start 0.5 and y = 0,
                // with a viewport 960 high.
                int y = (int) ((this.getOffsetY(renderContext) + start) * height / 2);
                NvsCustomVideoFx.VideoFrame outputVideoFrame = renderContext.outputVideoFrame;
                int viewportWidth = outputVideoFrame.width;
                float viewportHeight = outputVideoFrame.height;
                int mode2 = this.getMode(renderContext);
                GLES20.glViewport(0, y, viewportWidth,
                        (int) ((mode2 != 5 && mode2 != 6 && mode2 != 7 && mode2 != 8 ? 1.0f : 0.5f) * viewportHeight));
                break;
            }
            // Any other mode draws over the full output frame.
            default: {
                NvsCustomVideoFx.VideoFrame outputVideoFrame = renderContext.outputVideoFrame;
                GLES20.glViewport(0, 0, outputVideoFrame.width, outputVideoFrame.height);
                break;
            }
        }
        // 5 is GL_TRIANGLE_STRIP, so the 4 vertices form one quad.
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(this.positionAttrib);
        GLES20.glDisableVertexAttribArray(this.texCoordAttrib);
        // The output texture is detached afterwards so later GL work on this framebuffer does not
        // write into it.
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, 0, 0);
    }

    @Override
    public final void onCleanup() {
        GLES20.glDeleteProgram(this.program);
        // Setting -1 makes the next ensureProgram rebuild the program and look up all handles
        // again. The side and offset handles on SelfMaskFilter are not reset here.
        this.program = -1;
        this.positionAttrib = -1;
        this.texCoordAttrib = -1;
        this.inputTextureLoc = -1;
        this.textureWidthLoc = -1;
        this.textureHeightLoc = -1;
        ((SelfMaskFilter) this).onStart();
    }

    static {
        // The native library is loaded when the class is initialised, and a missing library raises
        // UnsatisfiedLinkError.
        System.loadLibrary("template-filter");
    }

    /**
     * These buffers are set in onInit, so onRender needs onInit to have run first, or it throws
     * the uninitialized-property exception.
     */
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBufferNormal;
    public FloatBuffer textureBufferReverse;
    /**
     * -1 marks that no program exists, as tested by ensureProgram and set by onCleanup.
     */
    public int program;
    public int positionAttrib;
    public int texCoordAttrib;
    public int textureWidthLoc;
    public int textureHeightLoc;
    public int inputTextureLoc;
}
