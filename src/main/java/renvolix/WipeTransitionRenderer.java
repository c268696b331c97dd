/*
 * Renders a custom video transition as a chain of GLES20 shader passes that alternate between two
 * offscreen texture/framebuffer pairs, then composites with the other clip into the frame's output
 * texture in a final fade pass. The constructor fixes the direction and builds the per-effect
 * parameter objects. prepare must run next to compile the slide, wipe, fade and axis programs,
 * because render and release dereference them. Each render call eases the context's progress with
 * ExpoOut and runs either an axis pass (when reverse is set) or a slide pass, then a wipe pass and
 * the fade pass. release deletes the programs and the offscreen buffers, and restores the
 * framebuffer binding that render saved.
 */
package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.base.effect.CGSize;
import com.garrilia.story.transition.GlUtil;

import java.nio.IntBuffer;

public final class WipeTransitionRenderer extends BaseRenderer2 {
    /**
     * With show, render starts the chain from the incoming frame and uses forwardParams; any other
     * value starts from the outgoing frame and uses reverseParams.
     */
    public final Visibility2 visibility;
    /**
     * The constructor reassigns this when the direction is vertical; render reads the result to
     * pick pass extents and the wipe mode.
     */
    public Direction direction;
    /**
     * When true, render draws the axis pass in place of the slide pass, so the slide parameters
     * are not touched for that frame.
     */
    public final boolean reverse;
    /**
     * Two offscreen framebuffers; drawPass binds framebuffers[i] whenever textures[i] becomes the
     * next pass output.
     */
    public final int[] framebuffers;
    public final int[] textures;
    /**
     * Holds the framebuffer binding that render reads while this is still 0; release binds it
     * again.
     */
    public final int[] defaultFramebuffer;
    /**
     * Used when visibility is show; render reads radius, continuation and path from it to drive
     * the slide pass.
     */
    public final PicCropCallback forwardParams;
    public final PicCropCallback reverseParams;
    /**
     * Slide pass state; render overwrites its progress, angle and blurRadius on every frame before
     * drawing.
     */
    public final MotionBlurFilter slideState;
    /**
     * Wipe pass state; render replaces the constructor's strength 0.1 and amount 0 with 0.4 and an
     * eased value on every frame.
     */
    public final ShaderEffectBinder wipeState;
    public final FadeState fadeState;
    /**
     * Holds the axis orientation in primary and, after prepare, the RetryState program in
     * secondary.
     */
    public final CacheManager axisState;

    /**
     * A direction whose ordinal falls outside 0 to 3 reaches a default branch that logs and then
     * throws NullPointerException through throw null.
     */
    public WipeTransitionRenderer(Visibility2 visibility, Direction direction, boolean reverse) {
        Orientation2 drawingSize;
        this.visibility = visibility;
        this.direction = direction;
        this.reverse = reverse;
        this.framebuffers = new int[2];
        this.textures = new int[2];
        this.defaultFramebuffer = new int[1];
        Math.round(2.0 * 30.0F);
        // Vertical directions are remapped before the effect parameters are built.
        Direction duration = Direction.bottomToTop;
        if (this.direction == Direction.topToBottom || this.direction == Direction.bottomToTop) {
            // Ordinal 0 becomes rightToLeft, 1 becomes leftToRight, 2 keeps the initial
            // bottomToTop and 3 becomes topToBottom.
            switch (this.direction.ordinal()) {
                case 0:
                    duration = Direction.rightToLeft;
                    break;
                case 1:
                    duration = Direction.leftToRight;
                    break;
                case 2:
                    break;
                case 3:
                    duration = Direction.topToBottom;
                    break;
                default:
                    Logger2.logUnexpected();
                    throw null;
            }
            this.direction = duration;
        }
        // Every parameter object takes its angle from the final, possibly remapped direction, so
        // they all agree with it.
        float value = JavaNetCookies.getRotationAngle(this.direction);
        FloatPoint warnIfFulfillmentClosureHasAny = new FloatPoint(100.0F, 0.0F, 0);
        FloatPoint diag = new FloatPoint(-1.0F, 0.0F, 0);
        PicCropCallback pool = new PicCropCallback(value, warnIfFulfillmentClosureHasAny, diag);
        this.forwardParams = pool;

        value = JavaNetCookies.getRotationAngle(this.direction);
        FloatPoint result = new FloatPoint(0.0F, 100.0F, 0);
        FloatPoint offsetRange = new FloatPoint(0.0F, 1.0F, 0);
        PicCropCallback duplicatedPositions = new PicCropCallback(value, result, offsetRange);
        this.reverseParams = duplicatedPositions;

        value = JavaNetCookies.getRotationAngle(this.direction);
        MotionBlurFilter delayScopeErrorIfNull = new MotionBlurFilter(value, 0.0F, 0.0F, 20);
        this.slideState = delayScopeErrorIfNull;

        Direction easing = this.direction;
        ShaderEffectBinder recoveryState = new ShaderEffectBinder();
        recoveryState.mode = easing;
        recoveryState.strength = 0.1F;
        recoveryState.amount = 0.0F;
        this.wipeState = recoveryState;

        AlphaType errorMessage = AlphaType.alpha;
        FadeState fadeFilter = new FadeState(errorMessage);
        this.fadeState = fadeFilter;

        // Ordinals 0 and 1 select a horizontal axis and 2 and 3 a vertical one; the axis pass
        // reads the result from axisState.primary.
        switch (easing.ordinal()) {
            case 0:
            case 1:
                drawingSize = Orientation2.horizontal;
                break;
            case 2:
            case 3:
                drawingSize = Orientation2.vertial;
                break;
            default:
                Logger2.logUnexpected();
                throw null;
        }
        CacheManager retryRecoveryState = new CacheManager(13, false);
        retryRecoveryState.primary = drawingSize;
        this.axisState = retryRecoveryState;

    }

    @Override
    public final void render(final NvsCustomVideoTransition.RenderContext context) {
        TransitionShaderProgram program;

        // The binding is queried only while the saved value is 0, so the first nonzero binding
        // seen is the one release restores.
        int[] defaultFb = this.defaultFramebuffer;
        if (defaultFb[0] == 0) {
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, IntBuffer.wrap(defaultFb));
        }

        int[] framebufferIds = this.framebuffers;
        int[] textureIds = this.textures;
        // This runs on every frame with the same arrays; drawPass later alternates between their
        // index 0 and index 1 entries.
        GlUtil.createFramebuffers(context, framebufferIds, textureIds);

        NvsCustomVideoTransition.VideoFrame frame = context.comingInVideoFrame;
        // Pass extents come from the incoming frame's size: the width for ordinals 0 and 1, the
        // height for 2 and 3.
        CGSize drawingSize = new CGSize(frame.width, frame.height);

        float elapsedTime = context.progress;
        int outgoingTexId = context.outGoingVideoFrame.texId;
        int incomingTexId = context.comingInVideoFrame.texId;

        // input and output alternate; output starts as textures[0] to match framebuffers[0], which
        // is bound just below, and each drawPass moves output into input.
        IntBox input = new IntBox();
        input.value = outgoingTexId;
        IntBox output = new IntBox();
        output.value = textureIds[0];
        int outputTexId = context.outputVideoFrame.texId;

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
        // In the show branch the chain starts from the incoming texture and the last pass blends
        // against outgoingTexId; the code after this branch mirrors it with the two roles swapped.
        if (this.visibility == Visibility2.show) {
            input.value = incomingTexId;
            PicCropCallback param = this.forwardParams;
            // getClass() on a parameter or program throws NullPointerException at once if it is
            // null, for example when prepare has not run.
            param.getClass();
            // ExpoOut reshapes the linear context progress once, and that one eased value feeds
            // every pass in this frame.
            float progress = Easing.ExpoOut.interpolate(elapsedTime);
            if (this.reverse) {
                program = (RetryState) this.axisState.secondary;
                program.getClass();
                int axisInput = input.value;
                drawPass(this, context, input, output, this.axisState, program, axisInput, 0, output.value);
            } else {
                MotionBlurFilter step = this.slideState;
                step.progress = param.radius;
                FloatPoint preferredContentSize = (FloatPoint) param.continuation;
                float pointSize = preferredContentSize.x;
                float pointSpacing = preferredContentSize.y;
                float value = LogUtils.interpolate(pointSpacing, pointSize, progress, pointSize);
                step.angle = value;
                double maxWidth;
                switch (this.direction.ordinal()) {
                    case 0:
                        maxWidth = drawingSize.getWidth();
                        break;
                    case 1:
                        maxWidth = drawingSize.getWidth();
                        break;
                    case 2:
                        maxWidth = drawingSize.getHeight();
                        break;
                    case 3:
                        maxWidth = drawingSize.getHeight();
                        break;
                    default:
                        Logger2.logUnexpected();
                        return;
                }
                float x = (float) maxWidth;
                FloatPoint pathPoint = (FloatPoint) param.path;
                pointSize = pathPoint.x;
                float y = pathPoint.y;
                // A linear blend from path.x at progress 0 to path.y at progress 1; for path (0,
                // 1), progress 0.5 and an extent of 1920, blurRadius = 1920 * 0.5 = 960.
                float offset = (y - pointSize) * progress + pointSize;
                step.blurRadius = x * offset;
                program = (BasicShaderProgram) step.program;
                program.getClass();
                int slideInput = input.value;
                drawPass(this, context, input, output, step, program, slideInput, 0, output.value);
            }
            int wipeInput = input.value;
            Direction rate = this.direction;
            // The wipe mode is chosen by ordinal again: 0 gives rightToLeft, 1 leftToRight, 2
            // bottomToTop and 3 topToBottom.
            switch (rate.ordinal()) {
                case 0:
                    rate = Direction.rightToLeft;
                    break;
                case 1:
                    rate = Direction.leftToRight;
                    break;
                case 2:
                    rate = Direction.bottomToTop;
                    break;
                case 3:
                    rate = Direction.topToBottom;
                    break;
                default:
                    Logger2.logUnexpected();
                    return;
            }
            ShaderEffectBinder transitionState = this.wipeState;
            transitionState.mode = rate;
            // Inverted so that the wipe amount falls from 1 to 0 as the eased progress rises; the
            // other branch uses the progress directly.
            transitionState.amount = 1.0f - progress;
            transitionState.strength = 0.4F;
            TransitionShaderProgram filter = transitionState.program;
            filter.getClass();
            drawPass(this, context, input, output, transitionState, filter, wipeInput, 0, output.value);
            FadeState fade = this.fadeState;
            TransitionShaderProgram fadeProgram = fade.program;
            fadeProgram.getClass();
            // This is the final pass: its second texture is the outgoing frame, and it targets the
            // context's output texture rather than an offscreen one.
            drawPass(this, context, input, output, fade, fadeProgram, input.value, outgoingTexId, outputTexId);
            return;
        }
        // Reached when visibility is not show: the same chain starts from the outgoing texture,
        // uses reverseParams and ends with a fade against the incoming frame.
        input.value = outgoingTexId;
        PicCropCallback params = this.reverseParams;
        params.getClass();
        float interpolate = Easing.ExpoOut.interpolate(elapsedTime);
        if (this.reverse) {
            program = (RetryState) this.axisState.secondary;
            program.getClass();
            int axisInput = input.value;
            drawPass(this, context, input, output, this.axisState, program, axisInput, 0, output.value);
        } else {
            MotionBlurFilter slide = this.slideState;
            slide.progress = params.radius;
            FloatPoint item = (FloatPoint) params.continuation;
            float startX = item.x;
            float startY = item.y;
            float angle = LogUtils.interpolate(startY, startX, interpolate, startX);
            slide.angle = angle;
            double extent;
            switch (this.direction.ordinal()) {
                case 0:
                    extent = drawingSize.getWidth();
                    break;
                case 1:
                    extent = drawingSize.getWidth();
                    break;
                case 2:
                    extent = drawingSize.getHeight();
                    break;
                case 3:
                    extent = drawingSize.getHeight();
                    break;
                default:
                    Logger2.logUnexpected();
                    return;
            }
            float length = (float) extent;
            FloatPoint path = (FloatPoint) params.path;
            float pathX = path.x;
            float pathY = path.y;
            // The same linear blend as in the show branch, moving from path.x to path.y as the
            // eased progress goes from 0 to 1.
            float offset = (pathY - pathX) * interpolate + pathX;
            slide.blurRadius = length * offset;
            TransitionShaderProgram slideProgram = (BasicShaderProgram) slide.program;
            slideProgram.getClass();
            int slideInput = input.value;
            drawPass(this, context, input, output, slide, slideProgram, slideInput, 0, output.value);
        }
        ShaderEffectBinder state = this.wipeState;
        Direction folder = this.direction;
        // Unlike the show branch, the direction is used here without remapping.
        state.mode = folder;
        state.amount = interpolate;
        state.strength = 0.4F;
        TransitionShaderProgram success = state.program;
        success.getClass();
        int wipeInput = input.value;
        drawPass(this, context, input, output, state, success, wipeInput, 0, output.value);
        FadeState fade = this.fadeState;
        TransitionShaderProgram fadeProgram = fade.program;
        fadeProgram.getClass();
        int fadeInput = input.value;
        drawPass(this, context, input, output, fade, fadeProgram, fadeInput, incomingTexId, outputTexId);
    }

    // Renders one pass, then swaps to the other offscreen texture/framebuffer pair.
    public static final void drawPass(WipeTransitionRenderer renderer, NvsCustomVideoTransition.RenderContext context, IntBox input, IntBox output, Pipeline pipeline, TransitionShaderProgram program, int transIndex, int transPercent, int inputTexIndex) {
        // Arguments go to the base drawPass by position: transPercent gets the second source
        // texture from render (0 when there is none), transIndex the input texture and
        // inputTexIndex the output texture id; uniforms are applied after that call, and endPass
        // follows.
        renderer.drawPass(transPercent, transIndex, inputTexIndex, context, program, false);
        pipeline.applyUniforms();
        renderer.endPass(context, program);
        // The texture that was just written becomes the input of the next pass.
        input.value = output.value;
        // Output flips to the other offscreen pair; after the final pass, output holds the
        // context's output texture, which is not textures[0], so framebuffers[0] is bound again.
        if (output.value != renderer.textures[0]) {
            output.value = renderer.textures[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderer.framebuffers[0]);
        } else {
            output.value = renderer.textures[1];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderer.framebuffers[1]);
        }
    }

    /**
     * getClass() throws NullPointerException if a program is still null, so call this only after
     * prepare. The saved framebuffer is rebound last, after the offscreen ones are deleted.
     */
    @Override
    public final void release() {
        TransitionShaderProgram slide = (BasicShaderProgram) slideState.program;
        slide.getClass();
        GLES20.glDeleteProgram(slide.program);
        TransitionShaderProgram wipe = wipeState.program;
        wipe.getClass();
        GLES20.glDeleteProgram(wipe.program);
        TransitionShaderProgram fade = fadeState.program;
        fade.getClass();
        GLES20.glDeleteProgram(fade.program);
        TransitionShaderProgram axis = (RetryState) axisState.secondary;
        axis.getClass();
        GLES20.glDeleteProgram(axis.program);
        GlUtil.deleteFramebuffers(framebuffers, textures);
        int deploy = defaultFramebuffer[0];
        // This is 0 when render never ran or the saved binding was 0, and then nothing is rebound.
        if (deploy != 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, deploy);
        }
    }

    @Override
    public final boolean prepare() {
        // All four programs are built even if an earlier one yields 0; success is reported only
        // when every program id is nonzero.
        int delegate = slideState.createProgram();
        ShaderEffectBinder recovery = wipeState;
        recovery.getClass();
        PlaybackState statusClosure = new PlaybackState();
        // Uniform locations start at -1, the value GLES20 uses for a missing uniform, until they
        // are looked up after linking.
        statusClosure.startIndex = -1;
        statusClosure.endIndex = -1;
        statusClosure.position = -1;
        // The wipe shader keeps the goingSampler color and computes alpha along x or y; with w =
        // thickness + 1 the band center is w * ratio - thickness / 2, so for thickness 0.4 in
        // directions 0 and 2, ratio 0 leaves all of [0, 1] at alpha 1, ratio 1 puts minX at 1 for
        // alpha 0, and ratio 0.5 fades from 0.3 to 0.7.
        statusClosure.program = statusClosure.link("\n    attribute highp vec2 posAttr;\n    attribute highp vec2 inCommingTexCoordAttr;\n    varying highp vec2 inCommingTexCoord;\n    attribute highp vec2 outGoingTexCoordAttr;\n    varying highp vec2 outGoingTexCoord;\n    void main()\n    {\n       inCommingTexCoord = inCommingTexCoordAttr;\n       outGoingTexCoord = outGoingTexCoordAttr;\n       gl_Position = vec4(posAttr, 0, 1);\n    }\n        ", "\nprecision mediump float;\nuniform sampler2D inComingsampler;\nuniform sampler2D goingSampler;\nvarying highp vec2 inCommingTexCoord;\nvarying highp vec2 outGoingTexCoord;\nuniform int inputWidth;\nuniform int inputHeight;\n        \n#define uv0 inCommingTexCoord\n#define inputImageTexture goingSampler\n#define inputImageTexture2 inComingsampler\n#define textureWidth float(inputWidth)\n#define textureHeight float(inputHeight)\n\n#define textureCoordinate uv0\n\nuniform lowp float progress;\n\nuniform lowp float direction;\nuniform lowp float thickness;\nuniform lowp float ratio;\n\n#define PI 3.1415926\n\nfloat easeInOutCubic(float t)\n{ // fixed\n    return t < 0.5 ? 4. * t * t * t : (t - 1.) * (2. * t - 2.) * (2. * t - 2.) + 1.;\n}\n\nvoid main()\n{\n    vec2 inSize = vec2(textureWidth, textureHeight);\n    vec2 gid = vec2(textureWidth * uv0.x, textureHeight * uv0.y);\n    \n    vec2 textureSize = inSize;\n    vec2 textureCoord = uv0;\n\n    vec4 inColor = texture2D(inputImageTexture, textureCoord);\n\n    float w = thickness + 1.;\n    float halfT = thickness * 0.5;\n    float alpha;\n    if (direction == 0. || direction == 2.) { // left_to_right or top_to_bottom\n        float center = w * ratio - halfT;\n        float minX = center - halfT;\n        float maxX = center + halfT;\n        float x = direction == 0. ? textureCoord.x : textureCoord.y;\n        if (x < minX) {\n            alpha = 0.;\n        } else if (x > maxX) {\n            alpha = 1.;\n        } else {\n            float r = (x - minX) / thickness;\n            alpha = easeInOutCubic(r);\n        }\n\n    } else { // right_to_left or bottom_to_top\n        float center = w * (1.0 - ratio) - halfT;\n        float minX = center - halfT;\n        float maxX = center + halfT;\n        float x = direction == 1. ? textureCoord.x : textureCoord.y;\n        if (x < minX) {\n            alpha = 1.;\n        } else if (x > maxX) {\n            alpha = 0.;\n        } else {\n            float r = (x - minX) / thickness;\n            alpha = 1.0 - easeInOutCubic(r);\n        }\n    }\n    gl_FragColor = vec4(inColor.rgb, alpha);\n}\n\n        ");
        // startIndex, endIndex and position hold the direction, thickness and ratio uniform
        // locations, in that order.
        statusClosure.startIndex = GLES20.glGetUniformLocation(statusClosure.program, "direction");
        statusClosure.endIndex = GLES20.glGetUniformLocation(statusClosure.program, "thickness");
        statusClosure.position = GLES20.glGetUniformLocation(statusClosure.program, "ratio");
        recovery.program = statusClosure;
        int stateDelegate = statusClosure.program;
        int transform = fadeState.createProgram();
        CacheManager helper = axisState;
        helper.getClass();
        RetryState strategyHelper = new RetryState();
        strategyHelper.position = -1;
        // The axis shader samples one line through the texture center: with axis 0 each pixel
        // takes the color at x = 0.5 of its row, otherwise the color at y = 0.5 of its column.
        strategyHelper.program = strategyHelper.link("\n    attribute highp vec2 posAttr;\n    attribute highp vec2 inCommingTexCoordAttr;\n    varying highp vec2 inCommingTexCoord;\n    attribute highp vec2 outGoingTexCoordAttr;\n    varying highp vec2 outGoingTexCoord;\n    void main()\n    {\n        inCommingTexCoord = inCommingTexCoordAttr;\n        outGoingTexCoord = outGoingTexCoordAttr;\n        gl_Position = vec4(posAttr, 0, 1);\n    }\n    ", "\n        precision mediump float;\nuniform sampler2D inComingsampler;\nuniform sampler2D goingSampler;\nvarying highp vec2 inCommingTexCoord;\nvarying highp vec2 outGoingTexCoord;\nuniform int inputWidth;\nuniform int inputHeight;\nuniform lowp float progress;\n\nuniform lowp float axis;\n        \n#define uv0 inCommingTexCoord\n#define inputImageTexture goingSampler\n#define inputImageTexture2 inComingsampler\n#define textureWidth float(inputWidth)\n#define textureHeight float(inputHeight)\n\n#define textureCoordinate uv0\n\n\n\n#define PI 3.1415926\n\nvoid main()\n{\n    vec2 center = vec2(vec2(textureWidth, textureHeight) / 2.0);\n    vec2 gid = vec2(textureWidth * uv0.x, textureHeight * uv0.y);\n\n    vec4 outColor;\n    if (axis == 0.) { // horizontal\n        outColor = texture2D(inputImageTexture, vec2(center.x / textureWidth, gid.y / textureHeight));\n    } else {\n        outColor = texture2D(inputImageTexture, vec2(gid.x / textureWidth, center.y / textureHeight));\n    }\n    gl_FragColor = outColor;\n}\n\n        ");
        strategyHelper.position = GLES20.glGetUniformLocation(strategyHelper.program, "axis");
        helper.secondary = strategyHelper;
        int secondary = strategyHelper.program;
        return delegate != 0 && stateDelegate != 0 && transform != 0 && secondary != 0;
    }
}
