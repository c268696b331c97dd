/*
 * Renders a video transition with OpenGL ES 2.0, choosing the shader program by elapsed effect
 * time. init must run first to link the default program into primaryHolder and the segment program
 * in secondaryHolder. Each render call saves the bound framebuffer once, prepares and binds
 * offscreen targets, and runs one pass through renderPass. Up to the midpoint it draws the
 * outgoing frame with the default program, then one of three BlurSegment settings for three fixed
 * time steps, then the incoming frame with the default program. release deletes both programs and
 * restores the saved framebuffer.
 */
package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.transition.GlUtil;

import java.nio.IntBuffer;
import java.util.ArrayList;

public final class TransitionRenderer extends BaseRenderer2 {

    public DefaultProgramHolder primaryHolder;
    public SegmentProgramHolder secondaryHolder;
    public ArrayList segments;
    /**
     * textures and framebuffers each hold a pair at index 0 and 1 that renderPass alternates
     * between; savedFramebuffer holds one id, which stays 0 until render captures a binding.
     */
    public int[] textures;
    public int[] framebuffers;
    public int[] savedFramebuffer;

    /**
     * Runs one pass: setupPass gets inTexId as input and outTexId as output, then the pipeline
     * executes and the program is bound. Afterwards prevTex takes the old inputTex value, and
     * inputTex moves to the other offscreen texture with its framebuffer bound; a value matching
     * neither texture moves to textures[0].
     */
    public static final void renderPass(TransitionRenderer _this, NvsCustomVideoTransition.RenderContext context,
                           IntBox prevTex, IntBox inputTex, Pipeline pipeline,
                           TransitionShaderProgram program, int inTexId, int outTexId) {
        _this.setupPass(0, inTexId, outTexId, context, program, true);
        pipeline.execute();
        _this.bindProgram(context, program);

        // swap between the two offscreen textures/framebuffers
        prevTex.value = inputTex.value;
        if (inputTex.value == _this.textures[0]) {
            inputTex.value = _this.textures[1];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, _this.framebuffers[1]);
        } else {
            inputTex.value = _this.textures[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, _this.framebuffers[0]);
        }
    }

    /**
     * Links a program whose fragment shader outputs goingSampler at the incoming texture
     * coordinate and stores it in primaryHolder, while secondaryHolder builds its own. render and
     * release cast and use both programs.
     */
    @Override
    public boolean init() {
        UnityDefaultProgram program = new UnityDefaultProgram();
        int programId = program.program = program.link(
            "\n"
            + "    attribute highp vec2 posAttr;\n"
            + "    attribute highp vec2 inCommingTexCoordAttr;\n"
            + "    varying highp vec2 inCommingTexCoord;\n"
            + "    attribute highp vec2 outGoingTexCoordAttr;\n"
            + "    varying highp vec2 outGoingTexCoord;\n"
            + "    void main()\n"
            + "    {\n"
            + "       inCommingTexCoord = inCommingTexCoordAttr;\n"
            + "       outGoingTexCoord = outGoingTexCoordAttr;\n"
            + "       gl_Position = vec4(posAttr, 0, 1);\n"
            + "    }\n"
            + "        ",
            "\n"
            + "precision mediump float;\n"
            + "uniform sampler2D inComingsampler;\n"
            + "uniform sampler2D goingSampler;\n"
            + "varying highp vec2 inCommingTexCoord;\n"
            + "varying highp vec2 outGoingTexCoord;\n"
            + "uniform int inputWidth;\n"
            + "uniform int inputHeight;\n"
            + "        \n"
            + "#define uv0 inCommingTexCoord\n"
            + "#define inputImageTexture goingSampler\n"
            + "#define inputImageTexture2 inComingsampler\n"
            + "#define textureWidth float(inputWidth)\n"
            + "#define textureHeight float(inputHeight)\n"
            + "\n"
            + "#define textureCoordinate uv0\n"
            + "\n"
            + "uniform lowp float progress;\n"
            + "\n"
            + "void main()\n"
            + "{\n"
            + "    gl_FragColor = texture2D(inputImageTexture, uv0);\n"
            + "}\n"
            + "        "
        );
        this.primaryHolder.program = program;
        int linkResult = this.secondaryHolder.createProgram();
        // A zero id from either program counts as failure.
        return programId != 0 && linkResult != 0;
    }

    @Override
    public void render(NvsCustomVideoTransition.RenderContext context) {

        int[] texHandles = textures;
        int[] fboIds = framebuffers;
        int[] savedFbo = savedFramebuffer;

        // The query runs only while the entry is zero, so the first nonzero binding is kept for
        // release to restore; while the bound framebuffer is 0 it repeats every frame.
        if (savedFbo[0] == 0) {
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, IntBuffer.wrap(savedFbo));

        }

        Texture2DRenderer.prepareFramebuffers(context, fboIds, texHandles);

        float progress = context.progress;
        int outNvsTexId = context.outGoingVideoFrame.texId;
        int inNvsTexId = context.comingInVideoFrame.texId;

        // pInt starts at the outgoing frame and currentTex at textures[0], matching the
        // framebuffer bound below; renderPass swaps them after its single pass.
        IntBox pInt = new IntBox();
        pInt.value = outNvsTexId;

        IntBox currentTex = new IntBox();
        currentTex.value = texHandles[0];

        int outTexId = context.outputVideoFrame.texId;
        long duration = context.effectEndTime - context.effectStartTime;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, fboIds[0]);

        // Up to and including half progress, the outgoing frame goes through the default program.
        // With a duration of 1000000, progress 0.55 gives 550000, within 500000..566666.67, so
        // segment 0 is used; 0.6 gives segment 1, and 0.75 gives 750000, past 700000, so -1.
        if (!(progress <= 0.5)) {

            // after the midpoint, each 66666.67 step of effect time picks the next segment;
            // past the third step the default program is used again
            int segmentIndex;
            double halfDuration = duration * 0.5;
            boolean inRange1 = progress * duration > halfDuration && progress * duration <= halfDuration + 66666.66666666667;
            segmentIndex = 0;
            if (!inRange1) {
                boolean inRange2 = progress * duration > halfDuration + 66666.66666666667 && progress * duration <= halfDuration + 2 * 66666.66666666667;
                if (inRange2) {
                    segmentIndex = 1;
                }
                else {
                    boolean inRange3 = progress * duration > halfDuration + 2 * 66666.66666666667 && progress * duration <= halfDuration + 3 * 66666.66666666667;
                    if (inRange3) {
                        segmentIndex = 2;
                    }
                    else {
                        segmentIndex = -1;
                    }
                }
            }

            // Beyond the three steps, the incoming frame is drawn with the default program.
            if (segmentIndex == -1) {
                UnityDefaultProgram defaultProgram = (UnityDefaultProgram) primaryHolder.program;
                renderPass(this, context, pInt, currentTex, primaryHolder, defaultProgram, inNvsTexId, outTexId);
                return;
            }

            // segments must hold at least three BlurSegment items. The chosen item's progress and
            // blurRadius are copied into secondaryHolder before it serves as the pass's pipeline.
            BlurSegment segment = (BlurSegment) segments.get(segmentIndex);
            secondaryHolder.progress = segment.progress;
            secondaryHolder.blurRadius = segment.blurRadius;

            Bounds segmentProgram = (Bounds) secondaryHolder.program;
            renderPass(this, context, pInt, currentTex, secondaryHolder, segmentProgram, inNvsTexId, outTexId);

        } else {
            UnityDefaultProgram defaultProgram = (UnityDefaultProgram) primaryHolder.program;
            renderPass(this, context, pInt, currentTex, primaryHolder, defaultProgram, outNvsTexId, outTexId);
            return;
        }
    }

    @Override
    public void release() {

        // Deletes both programs and the framebuffers, then rebinds the framebuffer captured in
        // render, but only if a nonzero one was captured.
        UnityDefaultProgram defaultProgram = (UnityDefaultProgram) primaryHolder.program;
        GLES20.glDeleteProgram(defaultProgram.program);

        Bounds custom = (Bounds) secondaryHolder.program;
        GLES20.glDeleteProgram(custom.program);
        GlUtil.deleteFramebuffers(framebuffers, textures);

        int ifp = savedFramebuffer[0];
        if (ifp != 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, ifp);
        }
    }
}
