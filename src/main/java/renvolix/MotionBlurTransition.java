/*
 * Renders a transition between an outgoing and an incoming video frame with OpenGL ES 2.0 in two
 * passes: a ScaleTransition pass, then a motion-blur pass. On each frame, render() picks one of
 * three phases from the transition progress, sets both passes' parameters for that phase and draws
 * them through two offscreen framebuffer and texture pairs. The blur pass is given the output
 * frame's texture. init() must run first to build both shader programs, and release() deletes them
 * and the offscreen objects, then rebinds the framebuffer captured on the first render.
 */
package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.base.effect.CGSize;
import com.garrilia.story.base.effect.TextureWarpType;
import com.garrilia.story.base.effect.VKClosedRange;

import java.nio.IntBuffer;

public final class MotionBlurTransition extends BaseRenderer2 {
    /**
     * Both passes are reconfigured on every render call, so their field values hold only for the
     * current frame.
     */
    public final ScaleTransition firstPass;
    public final MotionBlurFilter secondPass;
    /**
     * duration is used as a blur angle, not as a time. The blur pass angle runs from 0 up to 40
     * and back down.
     */
    public final double duration;
    public final InstanceIdStore frameBuffers;
    /**
     * Two textures with their two framebuffers are used in turn, so each pass reads what the pass
     * before it wrote.
     */
    public final int[] textureIds;
    public final int[] framebufferIds;
    /**
     * Holds the framebuffer binding found on the first render. A stored 0 means nothing was
     * captured, so a real binding of 0 is queried again on every frame and is not rebound on
     * release.
     */
    public final int[] savedFramebuffer;

    public MotionBlurTransition(SwipeDirection swipeDirection) {
        InstanceIdStore store = new InstanceIdStore(8, false);
        store.target = swipeDirection;
        this.frameBuffers = store;
        this.duration = 40.0;
        this.secondWarpType = this.firstWarpType = TextureWarpType.MIRROR_REPEATE;
        this.firstPass = new ScaleTransition();
        MotionBlurFilter filter = new MotionBlurFilter();
        filter.progress = 0.0F;
        filter.angle = 0.0F;
        filter.blurRadius = 0.0F;
        filter.numSamples = 0;
        this.secondPass = filter;
        this.framebufferIds = new int[2];
        this.textureIds = new int[2];
        this.savedFramebuffer = new int[1];
    }

    @Override
    public final void render(NvsCustomVideoTransition.RenderContext renderContext) {
        int outValue = this.savedFramebuffer[0];
        if (outValue == 0) {
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, IntBuffer.wrap(this.savedFramebuffer));
        }

        FrameBufferUtil.setupFramebuffers(renderContext, this.framebufferIds, this.textureIds);
        // The blur radius in the middle phase scales with the width of the incoming frame.
        CGSize size = new CGSize(renderContext.comingInVideoFrame.width, renderContext.comingInVideoFrame.height);

        float progress = renderContext.progress;
        int from = renderContext.outGoingVideoFrame.texId;
        int target = renderContext.comingInVideoFrame.texId;
        // renderPass holds the texture the next pass reads, and intBox the texture it writes. They
        // start at the outgoing frame and textureIds[0], which matches the framebuffer bound
        // below.
        IntBox renderPass = new IntBox();
        renderPass.value = from;
        IntBox intBox = new IntBox();
        intBox.value = this.textureIds[0];
        int texId = renderContext.outputVideoFrame.texId;

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebufferIds[0]);

        double p = progress;
        // The transition runs in three phases: enter, move and exit
        StoryWrapper phase;
        // The ranges are tested in order, so a value both ranges contain goes to the earlier
        // phase. Any p outside both ranges falls to exit.
        if (new VKClosedRange(0.0, 0.3).contains(p)) {
            phase = new StoryWrapper(TouchAction.enter);
        } else {
            if (new VKClosedRange(0.3, 0.7).contains(p)) {
                phase = new StoryWrapper(TouchAction.move);
            } else {
                phase = new StoryWrapper(TouchAction.exit);
            }
        }

        // steppedProgress is p rescaled by the lower bound and length of the range the phase
        // object reports.
        double steppedProgress = (p - phase.getProgressRange().getLowerBound()) / phase.getProgressRange().getLength();

        // Branches follow the ordinal of the TouchAction held in phase, so reordering
        // TouchAction's constants changes which setup each phase gets.
        switch (((TouchAction) phase.target).ordinal()) {
            // Scale progress and blur angle rise with steppedProgress, with the angle reaching 40
            // at the end. There is no radius and no samples, and the first pass reads the outgoing
            // frame.
            case 0:
                this.firstPass.progress = (float) steppedProgress;
                this.secondPass.progress = this.frameBuffers.getStartAngle();
                this.secondPass.blurRadius = 0.0f;
                this.secondPass.angle = (float) (this.duration * steppedProgress);
                this.secondPass.numSamples = 0;
                renderPass.value = from;
                break;
            // Scale is held at 1 and the angle at 40, while the blur radius grows with the width.
            // For example, width 1080 at steppedProgress 0.5 gives 540. One sample is used, and
            // from here on the incoming frame is read.
            case 1:
                this.firstPass.progress = 1.0f;
                this.secondPass.progress = this.frameBuffers.getStartAngle();
                this.secondPass.blurRadius = (float) ((float) size.getWidth() * steppedProgress);
                this.secondPass.angle = (float) this.duration;
                this.secondPass.numSamples = 1;
                renderPass.value = target;
                break;
            // This runs the first case in reverse on the incoming frame, with scale and angle
            // falling back toward 0.
            case 2:
                this.firstPass.progress = 1.0f - (float) steppedProgress;
                this.secondPass.progress = this.frameBuffers.getStartAngle();
                this.secondPass.blurRadius = 0.0f;
                this.secondPass.angle = (float) ((1 - steppedProgress) * this.duration);
                this.secondPass.numSamples = 0;
                renderPass.value = target;
                break;
            // Nothing is drawn when the ordinal matches no case.
            default:
                Logger2.noWhenBranchMatched();
                return;
        }

        ScaleTransition firstPass = this.firstPass;
        MotionBlurFilter secondPass = this.secondPass;
        // Arguments are evaluated at each call. After the first pass, renderPass is textureIds[0],
        // intBox is textureIds[1] and framebufferIds[1] is bound. The second pass therefore reads
        // textureIds[0] and is given the output texture.
        renderPass(this, renderContext, renderPass, intBox, firstPass,
                (RetryState) firstPass.transition, renderPass.value, intBox.value);
        renderPass(this, renderContext, renderPass, intBox, secondPass,
                (BlurShaderProgram) secondPass.program, renderPass.value, texId);
    }

    /**
     * Builds both shader programs and returns true only when both program ids are non-zero. The
     * blur program's uniform locations start at -1 and are replaced by lookups after linking. GL
     * itself reports -1 for a name that is not an active uniform.
     */
    @Override
    public final boolean init() {
        int transitionProgramId = firstPass.createShaderProgram();
        MotionBlurFilter secondPass = this.secondPass;
        BlurShaderProgram blurProgram = new BlurShaderProgram();
        blurProgram.angleLocation = -1;
        blurProgram.blurRadiusLocation = -1;
        blurProgram.movementLocation = -1;
        blurProgram.numSamplesLocation = -1;
        blurProgram.remirrorLocation = -1;
        // The blur shader samples only goingSampler: a centre texel plus pairs on either side
        // along the angle, spaced by blurRadius / numSamplesInput. The weights are (i + 1) / (n(n
        // + 2) + 1), which always sum to 1. With n = 0 the centre weight is 1 and the loop is
        // skipped. With n = 1 the centre gets 2/4 and each side sample gets 1/4. remirror == 1
        // shifts the source by one texture width, and alpha is forced to 1.
        blurProgram.program = blurProgram.link("\n    attribute highp vec2 posAttr;\n    attribute highp vec2 inCommingTexCoordAttr;\n    varying highp vec2 inCommingTexCoord;\n    attribute highp vec2 outGoingTexCoordAttr;\n    varying highp vec2 outGoingTexCoord;\n    void main()\n    {\n        inCommingTexCoord = inCommingTexCoordAttr;\n        outGoingTexCoord = outGoingTexCoordAttr;\n        gl_Position = vec4(posAttr, 0, 1);\n    }\n   ",
                "\n    precision mediump float;\n    uniform sampler2D inComingsampler;\n    uniform sampler2D goingSampler;\n    varying highp vec2 inCommingTexCoord;\n    varying highp vec2 outGoingTexCoord;\n    uniform int inputWidth;\n    uniform int inputHeight;\n      \n    #define uv0 inCommingTexCoord\n    #define inputImageTexture goingSampler\n    #define inputImageTexture2 inComingsampler\n    #define textureWidth float(inputWidth)\n    #define textureHeight float(inputHeight)\n    #define textureCoordinate uv0\n    \n    uniform lowp float progress;\n    \n    uniform lowp float angle;\n    uniform lowp float blurRadius;\n    uniform lowp float movement;\n    uniform lowp float numSamplesInput;\n    uniform int remirror;\n    \n    #define PI 3.1415926\n    \n    float motionBlurCalculateInfluence(int index, float numSegments)\n    {\n        return float(index + 1) / (numSegments * (numSegments + 2.0) + 1.0);\n    }\n    \n    void main()\n    {\n        vec2 inSize = vec2(textureWidth, textureHeight);\n        vec2 gid = vec2(textureWidth * uv0.x, textureHeight * uv0.y);\n    \n        float cosAngle = cos(angle);\n        float sinAngle = -sin(angle);\n        float velocityX = blurRadius * cosAngle;\n        float velocityY = blurRadius * sinAngle;\n        vec2 velocity = vec2(velocityX, velocityY);\n    \n        float moveX = movement * cosAngle;\n        float moveY = movement * sinAngle;\n        vec2 move = vec2(moveX, moveY);\n    \n        vec2 sourceCoord = vec2(gid) + move;\n        if (remirror == 1) {\n            if (angle == 0.0) {\n                if (sourceCoord.x <= inSize.x) {\n                    sourceCoord = vec2(sourceCoord.x + inSize.x, sourceCoord.y);\n                } else {\n                    sourceCoord = vec2(sourceCoord.x - inSize.x, sourceCoord.y);\n                }\n            } else {\n                if (sourceCoord.x >= 0.0) {\n                    sourceCoord = vec2(sourceCoord.x - inSize.x, sourceCoord.y);\n                } else {\n                    sourceCoord = vec2(sourceCoord.x + inSize.x, sourceCoord.y);\n                }\n            }\n        }\n        vec4 outColor = vec4(0, 0, 0, 1);\n        float influence = motionBlurCalculateInfluence(int(numSamplesInput), numSamplesInput);\n        outColor += texture2D(inputImageTexture,  sourceCoord / inSize) * influence;\n    \n        vec2 offsetSegment = velocity / vec2(numSamplesInput);\n        vec2 offset = offsetSegment;\n    \n        for (int i = int(numSamplesInput) - 1; i >= 0; i--) {\n            float weight = motionBlurCalculateInfluence(i, numSamplesInput);\n    \n            vec2 sampleCoord1 = (vec2(sourceCoord) + offset) / inSize;\n            vec2 sampleCoord2 = (vec2(sourceCoord) - offset) / inSize;\n    \n            outColor += texture2D(inputImageTexture,  sampleCoord1) * weight;\n            outColor += texture2D(inputImageTexture,  sampleCoord2) * weight;\n    \n            offset += offsetSegment;\n        }\n        outColor.a = 1.0;\n        gl_FragColor = outColor;\n      }\n        ");
        blurProgram.angleLocation = GLES20.glGetUniformLocation(blurProgram.program, "angle");
        blurProgram.blurRadiusLocation = GLES20.glGetUniformLocation(blurProgram.program, "blurRadius");
        blurProgram.movementLocation = GLES20.glGetUniformLocation(blurProgram.program, "movement");
        blurProgram.numSamplesLocation = GLES20.glGetUniformLocation(blurProgram.program, "numSamplesInput");
        blurProgram.remirrorLocation = GLES20.glGetUniformLocation(blurProgram.program, "remirror");
        secondPass.program = blurProgram;
        int blurProgramId = blurProgram.program;
        return transitionProgramId != 0 && blurProgramId != 0;
    }

    @Override
    public final void release() {
        // Deletes both programs and the offscreen framebuffers and textures, then rebinds the
        // framebuffer captured on the first render. When
        // the captured value is 0, the binding is left unchanged.
        TransitionShaderProgram transitionProgram = (RetryState) this.firstPass.transition;
        GLES20.glDeleteProgram(transitionProgram.program);
        TransitionShaderProgram blurProgram = (BlurShaderProgram) this.secondPass.program;
        GLES20.glDeleteProgram(blurProgram.program);
        GLES20.glDeleteFramebuffers(this.framebufferIds.length, this.framebufferIds, 0);
        GLES20.glDeleteTextures(this.textureIds.length, this.textureIds, 0);
        int outValue = this.savedFramebuffer[0];
        if (outValue != 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, outValue);
        }
    }

    /**
     * Draws one pass from fromTexture toward toTexture using overlay's uniforms. It then makes the
     * texture just written the next source and binds the other texture's framebuffer as the next
     * target.
     */
    public static final void renderPass(MotionBlurTransition motionBlurTransition,
                                        NvsCustomVideoTransition.RenderContext renderContext, IntBox renderPass, IntBox intBox,
                                        Pipeline overlay, TransitionShaderProgram overlayShader, int fromTexture, int toTexture) {
        motionBlurTransition.prepareDraw(0, fromTexture, toTexture, renderContext,
                overlayShader, true);
        overlay.applyUniforms();
        motionBlurTransition.draw(renderContext, overlayShader);
        int previousTexId = intBox.value;
        renderPass.value = previousTexId;
        // Ping-pong between the two offscreen textures for the next pass
        if (previousTexId != motionBlurTransition.textureIds[0]) {
            intBox.value = motionBlurTransition.textureIds[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, motionBlurTransition.framebufferIds[0]);
            return;
        }
        // When the pass just wrote textureIds[0], the next target is the second pair.
        intBox.value = motionBlurTransition.textureIds[1];
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, motionBlurTransition.framebufferIds[1]);
    }
}
