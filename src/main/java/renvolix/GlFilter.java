/*
 * Base for OpenGL ES 2.0 video effects that draw each input frame onto a full-frame quad and write
 * the result into the output frame's texture. A subclass supplies the shader program through
 * createProgram, which is built lazily and cached along with its attribute and uniform locations.
 * onInit prepares the vertex and texture-coordinate buffers, and onRender binds everything, calls
 * the subclass hook onRender2 and draws. onCleanup deletes the program so the next render rebuilds
 * it. Any GL error seen by checkGlError calls onStop.
 */
package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.filter.NineGridsFilter;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public abstract class GlFilter
extends BaseVideoFxRenderer
implements RenderCallback {
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBufferReverse;
    public FloatBuffer textureBufferNormal;
    public int programId = -1;
    public int positionLoc = -1;
    public int texCoordLoc = -1;
    public int textureWidthLoc = -1;
    public int textureHeightLoc = -1;
    public int timerLoc = -1;
    public int progressLoc = -1;
    public int baseTexWidthLoc = -1;
    public int baseTexHeightLoc = -1;
    public int inputTextureLoc = -1;

    static {
        // Loads the native library when the class is first initialized; if the library is missing,
        // class loading fails with UnsatisfiedLinkError.
        System.loadLibrary("template-filter");
    }

    public final void checkGlError(String string) {
        int n = GLES20.glGetError();
        // Any nonzero code calls onStop; glGetError returns one flag per call, so other pending
        // error flags stay queued for later checks.
        if (n != 0) {
            this.onStop();
        }
    }

    /**
     * Not final, so a subclass may look up further uniforms. Names the shader lacks yield -1, and
     * GL ignores glUniform calls on location -1.
     */
    public void initUniformLocations(int n) {
        this.textureWidthLoc = GLES20.glGetUniformLocation(n, "textureWidth");
        this.textureHeightLoc = GLES20.glGetUniformLocation(n, "textureHeight");
        this.timerLoc = GLES20.glGetUniformLocation(n, "timer");
        this.progressLoc = GLES20.glGetUniformLocation(n, "progress");
        this.baseTexWidthLoc = GLES20.glGetUniformLocation(n, "baseTexWidth");
        this.baseTexHeightLoc = GLES20.glGetUniformLocation(n, "baseTexHeight");
        this.inputTextureLoc = GLES20.glGetUniformLocation(n, "inputTexture");
        this.checkGlError("glGetUniformLocation");
    }

    /**
     * -1 marks both "not built yet" and a failed createProgram, so a failed build is retried on
     * the next call, and onRender stops for as long as it keeps failing.
     */
    public final boolean ensureProgram() {
        if (this.programId != -1) {
            return true;
        }
        this.programId = this.createProgram();
        this.checkGlError("getProgramId");
        int n = this.programId;
        if (n != -1) {
            this.positionLoc = GLES20.glGetAttribLocation((int)n, (String)"position");
            this.texCoordLoc = GLES20.glGetAttribLocation((int)this.programId, (String)"inputTextureCoordinate");
            this.checkGlError("initAttrLocation");
            this.initUniformLocations(this.programId);
            return true;
        }
        return false;
    }

    public abstract int createProgram();

    @Override
    public final void onCleanup() {
        GLES20.glDeleteProgram((int)this.programId);
        // Resetting every location to -1 forces ensureProgram to rebuild and re-query on next use.
        this.programId = -1;
        this.positionLoc = -1;
        this.texCoordLoc = -1;
        this.inputTextureLoc = -1;
        this.textureWidthLoc = -1;
        this.textureHeightLoc = -1;
        this.timerLoc = -1;
        this.progressLoc = -1;
        this.baseTexWidthLoc = -1;
        this.baseTexHeightLoc = -1;
        this.onStart();
    }

    @Override
    public final void onInit() {
        float[] vertexPoints = GlCoordinates.VERTEX_POINTS;
        // 32 bytes hold 8 floats, two components for each of the 4 vertices drawn as a triangle
        // strip; position(0) after put rewinds so GL reads from the first float.
        FloatBuffer floatBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.vertexBuffer = floatBuffer;
        floatBuffer.put(vertexPoints);
        this.vertexBuffer.position(0);
        float[] reversePoints = GlCoordinates.TEXTURE_POINTS_REVERSE;
        floatBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.textureBufferReverse = floatBuffer;
        floatBuffer.put(reversePoints);
        this.textureBufferReverse.position(0);
        float[] normalPoints = GlCoordinates.TEXTURE_POINTS_NORMAL;
        floatBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.textureBufferNormal = floatBuffer;
        floatBuffer.put(normalPoints);
        this.textureBufferNormal.position(0);
        this.checkGlError("onInit");
    }

    @Override
    public final void onPreloadResources() {
        this.ensureProgram();
    }

    @Override
    public final void onRender(NvsCustomVideoFx.RenderContext renderContext) {
        if (!this.ensureProgram()) {
            this.onStop();
            return;
        }
        if (renderContext == null) {
            this.onStop();
            return;
        }
        GLES20.glUseProgram((int)this.programId);
        this.checkGlError("glUseProgram");
        // Rewinding before each frame keeps the pointer at the start even if a buffer's position
        // moved.
        this.vertexBuffer.position(0);
        GLES20.glVertexAttribPointer((int)this.positionLoc, (int)2, (int)5126, (boolean)false, (int)0, (Buffer)this.vertexBuffer);
        this.checkGlError("glVertexAttribPointer");
        // Upside-down input uses the reversed coordinates to flip it back; NineGridsFilter takes
        // the opposite pair in both cases.
        if (renderContext.inputVideoFrame.isUpsideDownTexture) {
            if (this instanceof NineGridsFilter) {
                this.textureBufferNormal.position(0);
                GLES20.glVertexAttribPointer((int)this.texCoordLoc, (int)2, (int)5126, (boolean)false, (int)0, (Buffer)this.textureBufferNormal);
            } else {
                this.textureBufferReverse.position(0);
                GLES20.glVertexAttribPointer((int)this.texCoordLoc, (int)2, (int)5126, (boolean)false, (int)0, (Buffer)this.textureBufferReverse);
            }
        } else if (this instanceof NineGridsFilter) {
            this.textureBufferReverse.position(0);
            GLES20.glVertexAttribPointer((int)this.texCoordLoc, (int)2, (int)5126, (boolean)false, (int)0, (Buffer)this.textureBufferReverse);
        } else {
            this.textureBufferNormal.position(0);
            GLES20.glVertexAttribPointer((int)this.texCoordLoc, (int)2, (int)5126, (boolean)false, (int)0, (Buffer)this.textureBufferNormal);
        }
        GLES20.glEnableVertexAttribArray((int)this.positionLoc);
        this.checkGlError("glEnableVertexAttribArray");
        GLES20.glEnableVertexAttribArray((int)this.texCoordLoc);
        this.checkGlError("glEnableVertexAttribArray");
        // The subclass hook runs after the attributes are enabled and before the textures and
        // shared uniforms are set.
        this.onRender2(renderContext);
        GLES20.glActiveTexture((int)33984);
        this.checkGlError("glActiveTexture");
        // Configures the output texture with linear filtering and clamp-to-edge wrapping, then
        // unbinds it before it becomes the render target.
        GLES20.glBindTexture((int)3553, (int)renderContext.outputVideoFrame.texId);
        GLES20.glTexParameteri((int)3553, (int)10241, (int)9729);
        GLES20.glTexParameteri((int)3553, (int)10240, (int)9729);
        GLES20.glTexParameteri((int)3553, (int)10242, (int)33071);
        GLES20.glTexParameteri((int)3553, (int)10243, (int)33071);
        GLES20.glBindTexture((int)3553, (int)0);
        this.checkGlError("glBindTexture");
        // inputTexture samples unit 0, the unit made active above.
        GLES20.glUniform1i((int)this.inputTextureLoc, (int)0);
        GLES20.glUniform1f((int)this.textureWidthLoc, (float)renderContext.inputVideoFrame.width);
        GLES20.glUniform1f((int)this.textureHeightLoc, (float)renderContext.inputVideoFrame.height);
        // Elapsed effect time divided by a million: 2,500,000 elapsed units give a timer of 2.5.
        GLES20.glUniform1f((int)this.timerLoc, (float)((float)(renderContext.effectTime - renderContext.effectStartTime) / 1000.0f / 1000.0f));
        // Fraction of the effect span: start 0, end 4,000,000 and time 1,000,000 give a progress
        // of 0.25.
        GLES20.glUniform1f((int)this.progressLoc, (float)((float)(renderContext.effectTime - renderContext.effectStartTime) * 1.0f / (float)(renderContext.effectEndTime - renderContext.effectStartTime)));
        this.checkGlError("glUniform1f");
        this.checkGlError("onRenderTexture");
        // Attaches the output texture as colour attachment 0 of the bound framebuffer, so the draw
        // below writes into it.
        GLES20.glFramebufferTexture2D((int)36160, (int)36064, (int)3553, (int)renderContext.outputVideoFrame.texId, (int)0);
        this.checkGlError("glFramebufferTexture2D");
        GLES20.glBindTexture((int)3553, (int)renderContext.inputVideoFrame.texId);
        GLES20.glTexParameteri((int)3553, (int)10241, (int)9729);
        GLES20.glTexParameteri((int)3553, (int)10240, (int)9729);
        GLES20.glTexParameteri((int)3553, (int)10242, (int)33071);
        GLES20.glTexParameteri((int)3553, (int)10243, (int)33071);
        this.checkGlError("glTexParameteri");
        GLES20.glClearColor((float)0.0f, (float)0.0f, (float)0.0f, (float)0.0f);
        // Clears to transparent black so areas the shader leaves untouched do not keep earlier
        // pixels.
        GLES20.glClear((int)16384);
        GLES20.glViewport((int)0, (int)0, (int)renderContext.outputVideoFrame.width, (int)renderContext.outputVideoFrame.height);
        // Draws the 4-vertex triangle strip over the viewport, which is sized to the output frame.
        GLES20.glDrawArrays((int)5, (int)0, (int)4);
        this.checkGlError("glDrawArrays");
        GLES20.glDisableVertexAttribArray((int)this.positionLoc);
        GLES20.glDisableVertexAttribArray((int)this.texCoordLoc);
        this.checkGlError("glDisableVertexAttribArray");
        // Detaches the output texture so later draws to this framebuffer do not write into it.
        GLES20.glFramebufferTexture2D((int)36160, (int)36064, (int)3553, (int)0, (int)0);
        this.checkGlError("glFramebufferTexture2D");
    }
}
