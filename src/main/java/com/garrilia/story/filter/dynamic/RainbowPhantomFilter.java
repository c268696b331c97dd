/*
 * Applies a two-pass video effect that uses a color lookup texture and feeds each frame back into
 * the next, driven by the Meicam custom video effect callbacks. onInit fills the quad buffers.
 * initPrograms builds the shader programs from native code on first use and loads the lookup
 * image. onRender draws each frame in two passes: pass one writes the input into the output frame
 * while sampling the stored previous frame, and pass two copies the output into an offscreen
 * texture that the next frame's pass one reads. The offscreen framebuffer and texture are created
 * on the first render, and onCleanup releases them along with the programs and the lookup texture.
 */
package com.garrilia.story.filter.dynamic;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;
import com.garrilia.story.base.utils.ZennovikFileUtilKt;
import com.garrilia.story.filter.data.FilterShaderProgram;

import renvolix.BaseVideoFxRenderer;
import renvolix.BufferUtils;
import renvolix.GlCoordinates;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.List;

public final class RainbowPhantomFilter extends BaseVideoFxRenderer{
    static {
        // Loads the native library expected to supply createNativeProgram; this runs once, when
        // the class is first initialized, before any instance exists.
        System.loadLibrary("template-filter");
    }

    /**
     * Returns natively compiled GL program ids; an empty array makes initPrograms report failure,
     * and onRender indexes entries 0 and 1, so at least two are expected.
     */
    private final native int[] createNativeProgram();
    public FilterShaderProgram[]  shaderPrograms;
    /**
     * GL texture id of the lookup image, or -1 while it is not loaded; the -1 sentinel gates both
     * the one-time load and the delete in onCleanup.
     */
    public int lutTextureId;
    /**
     * Holds the offscreen framebuffer id; 0 means it is not generated yet, which is what onRender
     * checks before creating it.
     */
    public final int[] framebufferIds;
    /**
     * Holds the texture attached to that framebuffer, which stores the previous frame; it is 0
     * before the first render, so drawPass then treats it as no previous frame.
     */
    public final int[] textureIds;
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBufferReverse;
    public FloatBuffer textureBufferNormal;
    /**
     * Holds the framebuffer that was bound when onRender ran with this still 0; each render and
     * onCleanup rebind it.
     */
    public final int[] defaultFramebuffer;
    public final String resourcePath;

    public RainbowPhantomFilter(String resourcePath){
        this.lutTextureId = -1;
        this.framebufferIds = new int[1];
        this.textureIds = new int[1];
        this.defaultFramebuffer = new int[1];
        this.resourcePath = resourcePath;
    }

    /**
     * Builds the programs only when none are cached, so after the first success a per-frame call
     * costs just a null and length check. For each native program id it looks up the attribute and
     * uniform locations by name and fixes the samplers to units 0 (input), 1 (previous frame) and
     * 2 (lookup), matching the units drawPass binds. It returns false when native code yields no
     * programs and leaves shaderPrograms unset, so a later call tries again.
     */
    public final boolean initPrograms() {
        FilterShaderProgram[] filterShaderPrograms = shaderPrograms;
        if (filterShaderPrograms == null || filterShaderPrograms.length == 0) {
            int[] createNativeProgram = this.createNativeProgram();
            if (createNativeProgram.length == 0) {
                return false;
            } else {
                int n = createNativeProgram.length;
                filterShaderPrograms = new FilterShaderProgram[n];

                for(int i = 0; i < n; ++i) {
                    int programId = createNativeProgram[i];
                    FilterShaderProgram shaderProgram = new FilterShaderProgram();
                    shaderProgram.setMPositionHandler(GLES20.glGetAttribLocation(programId, "position"));
                    shaderProgram.setMTextureCoordinateHandler(GLES20.glGetAttribLocation(programId, "inputTextureCoordinate"));
                    shaderProgram.setMImageTextureHandler(GLES20.glGetUniformLocation(programId, "inputImageTexture"));
                    shaderProgram.setMBlurImageTextureHandler(GLES20.glGetUniformLocation(programId, "inputImageTextureLast"));
                    shaderProgram.setMLutTextureHandler(GLES20.glGetUniformLocation(programId, "inputImageTextureLookup"));
                    shaderProgram.setMProgramId(programId);
                    // The resource directory is listed on every iteration, but the lookup image
                    // loads only while lutTextureId is still -1, so in practice the first program
                    // triggers the load; a null or empty listing leaves it at -1.
                    List<String> res = ZennovikFileUtilKt.takeResChildPaths(resourcePath);
                    if (lutTextureId == -1 && res!=null && !res.isEmpty()){
                        String rightImgPath = ZennovikFileUtilKt.findRightImgPath(res, "filter_lut_rainbow_phantom");
                        lutTextureId = OpenGLTools.INSTANCE.loadBitmapTextureByPath(rightImgPath, -1);
                    }
                    // glUniform1i applies to the program currently in use, so the program must be
                    // made current before its sampler units are assigned.
                    GLES20.glUseProgram(shaderProgram.getMProgramId());
                    GLES20.glUniform1i(shaderProgram.getMImageTextureHandler(), 0);
                    GLES20.glUniform1i(shaderProgram.getMBlurImageTextureHandler(), 1);
                    GLES20.glUniform1i(shaderProgram.getMLutTextureHandler(), 2);
                    filterShaderPrograms[i] = shaderProgram;
                }
                this.shaderPrograms = filterShaderPrograms;
                return true;
            }
        } else {
            return true;
        }
    }
        
    @Override
    public final void onCleanup() {
        // Deletes every program with a nonzero id, the lookup texture if it was loaded, and the
        // offscreen framebuffer and texture if they were created, then rebinds the captured
        // default framebuffer; clearing shaderPrograms makes the next initPrograms rebuild the
        // programs.
        FilterShaderProgram[] programs = this.shaderPrograms;
        if (programs != null) {
            for (FilterShaderProgram shaderProgram : programs){
                if (shaderProgram.getMProgramId() != 0) {
                    GLES20.glDeleteProgram(shaderProgram.getMProgramId());
                }
            }
        }

        if (this.lutTextureId != -1) {
            GLES20.glDeleteTextures(1, new int[]{this.lutTextureId}, 0);
            this.lutTextureId = -1;
        }

        if (this.framebufferIds[0] != 0) {
            // The renderbuffer, the framebuffer and the 2D texture target are unbound before
            // deletion, so none of the deleted objects is left bound.
            GLES20.glBindRenderbuffer(36161, 0);
            GLES20.glBindFramebuffer(36160, 0);
            GLES20.glDeleteFramebuffers(1, this.framebufferIds, 0);
            GLES20.glBindTexture(3553, 0);
            GLES20.glDeleteTextures(1, this.textureIds, 0);
        }

        GLES20.glBindFramebuffer(36160, this.defaultFramebuffer[0]);
        this.shaderPrograms = null;
    }

    @Override
    public final void onInit() {
        // Each buffer is 32 bytes, which is eight floats: four vertices of two components each,
        // matching the size 2 and count 4 that drawPass gives glVertexAttribPointer and
        // glDrawArrays; position(0) rewinds after put so GL reads from the start.
        FloatBuffer buffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.vertexBuffer = buffer;
        this.vertexBuffer.put(GlCoordinates.vertexCoords);
        vertexBuffer.position(0);

        this.textureBufferReverse = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.textureBufferReverse.put(GlCoordinates.textureCoordsReverse);
        textureBufferReverse .position(0);

        this.textureBufferNormal = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.textureBufferNormal.put(GlCoordinates.textureCoordsNormal);
        textureBufferNormal.position(0);
    }

    @Override
    public final void onPreloadResources() {
        // Building the programs here keeps shader setup out of the first render; onRender still
        // calls initPrograms in case this did not run or failed.
        this.initPrograms();
    }


    /**
     * Renders one full-screen quad with program into targetTexture. The texture is attached as the
     * color attachment of whatever framebuffer is currently bound, and it is detached again at the
     * end. The viewport always takes the output frame's size. A program id of 0 skips the pass and
     * leaves targetTexture untouched.
     */
    public final void drawPass(NvsCustomVideoFx.RenderContext context, FilterShaderProgram program, int inputTexture, int lastTexture, int lutTexture, int targetTexture) {
        if (program.getMProgramId() == 0) {
            return;
        }

        GLES20.glBindTexture(3553, targetTexture);
        // Nearest filtering for both minification and magnification is set on every texture this
        // pass binds, so samples are not interpolated.
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, targetTexture, 0);
        GLES20.glViewport(0, 0, context.outputVideoFrame.width, context.outputVideoFrame.height);
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GLES20.glClear(16384);
        GLES20.glUseProgram(program.getMProgramId());
        // On the first render the previous-frame texture id is 0, so that sampler is pointed at
        // unit 0 and the shader reads the current input in its place; otherwise the stored frame
        // is bound on unit 1.
        if (lastTexture > 0) {
            GLES20.glActiveTexture(33985);
            GLES20.glBindTexture(3553, lastTexture);
            GLES20.glTexParameteri(3553, 10241, 9728);
            GLES20.glTexParameteri(3553, 10240, 9728);
            GLES20.glUniform1i(program.getMBlurImageTextureHandler(), 1);
        } else {
            GLES20.glUniform1i(program.getMBlurImageTextureHandler(), 0);
        }

        GLES20.glActiveTexture(33986);
        GLES20.glBindTexture(3553, lutTexture);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glUniform1i(program.getMLutTextureHandler(), 2);
        // Unit 0 is activated last, so the input texture ends up bound on the unit that
        // initPrograms assigned to the input sampler.
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, inputTexture);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        this.vertexBuffer.position(0);
        FloatBuffer vertexBuffer = this.vertexBuffer;
        GLES20.glVertexAttribPointer(program.getMPositionHandler(), 2, 5126, false, 0, vertexBuffer);
        // Frames flagged isUpsideDownTexture get the reversed coordinate set and all others get
        // the normal one; each buffer is rewound first because the pointer call reads from the
        // buffer's current position.
        if (context.inputVideoFrame.isUpsideDownTexture) {
            this.textureBufferReverse.position(0);
            FloatBuffer textureBufferReverse = this.textureBufferReverse;
            GLES20.glVertexAttribPointer(program.getMTextureCoordinateHandler(), 2, 5126, false, 0, textureBufferReverse);
        } else {
            this.textureBufferNormal.position(0);
            FloatBuffer textureBufferNormal = this.textureBufferNormal;
            GLES20.glVertexAttribPointer(program.getMTextureCoordinateHandler(), 2, 5126, false, 0, textureBufferNormal);
        }

        GLES20.glEnableVertexAttribArray(program.getMPositionHandler());
        GLES20.glEnableVertexAttribArray(program.getMTextureCoordinateHandler());
        // Four vertices drawn as a triangle strip cover the whole quad.
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(program.getMPositionHandler());
        GLES20.glDisableVertexAttribArray(program.getMTextureCoordinateHandler());
        // The target is detached so it does not stay attached to the bound framebuffer after the
        // pass.
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, 0, 0);
    }


    @Override
    public final void onRender(NvsCustomVideoFx.RenderContext context){
        // Returns without drawing when programs are unavailable or context is null; note that
        // initPrograms runs before the null check.
        if (!this.initPrograms()){
            return;
        }
        if (context == null){
            return;
        }
        // The current framebuffer binding is queried only while the stored id is 0, so if the host
        // has framebuffer 0 bound, the query repeats on every frame.
        if (this.defaultFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(36006, IntBuffer.wrap(this.defaultFramebuffer));
        }

        FilterShaderProgram[] programs = this.shaderPrograms;
        if (programs == null){
            return;
        }
        GLES20.glBindFramebuffer(36160, this.defaultFramebuffer[0]);
        // First pass: render the input into the output, blending with the previously stored frame
        drawPass(context, programs[0], context.inputVideoFrame.texId, this.textureIds[0], this.lutTextureId, context.outputVideoFrame.texId);
        // On the first render the offscreen texture is allocated as RGBA bytes at the output
        // frame's size at that moment, with linear filtering and edge clamping, and is attached to
        // the new framebuffer; later frames reuse it at that size.
        if (this.framebufferIds[0] == 0) {
            GLES20.glGenFramebuffers(1, this.framebufferIds, 0);
            GLES20.glGenTextures(1, this.textureIds, 0);
            GLES20.glBindTexture(3553, this.textureIds[0]);
            GLES20.glTexImage2D(3553, 0, 6408, context.outputVideoFrame.width, context.outputVideoFrame.height, 0, 6408, 5121, (Buffer) null);
            GLES20.glTexParameterf(3553, 10240, 9729.0F);
            GLES20.glTexParameterf(3553, 10241, 9729.0F);
            GLES20.glTexParameterf(3553, 10242, 33071.0F);
            GLES20.glTexParameterf(3553, 10243, 33071.0F);
            GLES20.glBindFramebuffer(36160, this.framebufferIds[0]);
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.textureIds[0], 0);
        }

        // Pass two writes into textureIds[0], which the next call's first pass reads as the
        // previous frame; the default framebuffer is rebound at the end.
        GLES20.glBindFramebuffer(36160, this.framebufferIds[0]);
        // Second pass: keep the rendered frame in the offscreen texture for the next frame
        drawPass(context, programs[1], context.outputVideoFrame.texId, 0, this.lutTextureId, this.textureIds[0]);
        GLES20.glBindFramebuffer(36160, this.defaultFramebuffer[0]);
    }



}
