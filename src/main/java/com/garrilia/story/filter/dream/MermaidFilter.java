/*
 * Renders a three-pass GPU video effect for the video SDK. The first program draws the input frame
 * into the output texture, the second reads that output with a horizontal texel offset into an
 * offscreen texture, and the third combines the original input with that offscreen texture using a
 * vertical offset. The first and third passes also get alpha, move and shift values, picked by
 * elapsed effect time from three parallel 62-entry tables. onInit builds the quad buffers,
 * initPrograms (from onPreloadResources or lazily from onRender) wraps native program ids in
 * handle sets, onRender creates the offscreen framebuffer once and drives the passes, and
 * onCleanup releases GL objects so the next render rebuilds them.
 */
package com.garrilia.story.filter.dream;

import android.graphics.PointF;
import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;

import renvolix.BufferUtils;
import renvolix.BaseVideoFxRenderer;
import renvolix.CollectionUtils;
import renvolix.GlCoordinates;
import renvolix.ShaderProgramHandles;
import renvolix.StringUtils3;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds per-instance GL state (program handles, one offscreen framebuffer and texture, quad
 * buffers), so each instance must be used on the GL context that created these objects.
 */
public final class MermaidFilter extends BaseVideoFxRenderer {

    /**
     * One handle set per native program; onRender uses index 0, 1 and 2 as the program for pass 0,
     * 1 and 2. Null or empty means initPrograms has not run yet or onCleanup has released the
     * programs.
     */
    public ShaderProgramHandles[] mPrograms = null;
    /**
     * Single-element arrays so the ids can be passed straight to glGenFramebuffers and
     * glDeleteFramebuffers; 0 means not created yet, and onRender treats it as the cue to build
     * the offscreen target.
     */
    public final int[] mFrameBuffers = new int[1];
    public final int[] mFrameTextures = new int[1];
    // Framebuffer that was bound when rendering first started.
    public final int[] mOriginalFrameBuffer = new int[1];
    /**
     * Offsets sent to the shader's move uniform, one per animation frame, in the same order and
     * with the same 62-entry length as mAlphas and mShifts.
     */
    public final List<PointF> mMovePoints = CollectionUtils.listOf(new PointF(0.11851852f, 0.072916664f), new PointF(0.11955912f, 0.07031487f), new PointF(0.122671485f, 0.06310744f), new PointF(0.12800328f, 0.05221777f), new PointF(0.13571598f, 0.03857598f), new PointF(0.14577575f, 0.023101058f), new PointF(0.15782468f, 0.0066711553f), new PointF(0.1711471f, -0.009922094f), new PointF(0.1846837f, -0.025982693f), new PointF(0.19708803f, -0.040914595f), new PointF(0.206767f, -0.054158904f), new PointF(0.21204337f, -0.065048054f), new PointF(0.21229349f, -0.0724332f), new PointF(0.21111111f, -0.075f), new PointF(0.21028744f, -0.07621238f), new PointF(0.20779969f, -0.07922268f), new PointF(0.20175292f, -0.08177258f), new PointF(0.19467258f, -0.07886597f), new PointF(0.18773696f, -0.076608606f), new PointF(0.18190703f, -0.0767342f), new PointF(0.17976482f, -0.077207305f), new PointF(0.18773581f, -0.08160111f), new PointF(0.20946322f, -0.086144f), new PointF(0.22173151f, -0.08749092f), new PointF(0.22239941f, -0.08754767f), new PointF(0.22425222f, -0.08777772f), new PointF(0.227024f, -0.088324174f), new PointF(0.23047915f, -0.0892513f), new PointF(0.23466699f, -0.09021544f), new PointF(0.23966922f, -0.09038209f), new PointF(0.24483144f, -0.089518644f), new PointF(0.24976674f, -0.08807037f), new PointF(0.25443414f, -0.08634783f), new PointF(0.2587745f, -0.08453618f), new PointF(0.26272085f, -0.082760215f), new PointF(0.2661788f, -0.08112542f), new PointF(0.26905844f, -0.07971795f), new PointF(0.27126324f, -0.078615986f), new PointF(0.27268013f, -0.07789782f), new PointF(0.2731818f, -0.07764178f), new PointF(0.27539447f, -0.07588641f), new PointF(0.27906045f, -0.070472814f), new PointF(0.2830906f, -0.062402204f), new PointF(0.2878413f, -0.052823447f), new PointF(0.29381317f, -0.042912982f), new PointF(0.3014752f, -0.03396567f), new PointF(0.31079304f, -0.02745651f), new PointF(0.31952956f, -0.024452042f), new PointF(0.3232288f, -0.023870653f), new PointF(0.32903287f, -0.024644665f), new PointF(0.34208736f, -0.027995873f), new PointF(0.35775635f, -0.031887487f), new PointF(0.3713798f, -0.034428284f), new PointF(0.37726143f, -0.03512086f), new PointF(0.3882333f, -0.035210922f), new PointF(0.39443633f, -0.03496211f), new PointF(0.4088518f, -0.034417264f), new PointF(0.4209032f, -0.033749495f), new PointF(0.42592594f, -0.03333333f), new PointF(0.44021577f, -0.027822785f), new PointF(0.43968704f, -0.009454641f), new PointF(0.43333334f, 0.0f));
    /**
     * Per-frame alpha table of 62 entries: indices 0–16 ramp up from 0 to about 0.75, 17–39 hold
     * 0.8, 40–59 ramp down, and 60–61 are 0.
     */
    public final List<Float> mAlphas;
    /**
     * Per-frame shift magnitudes of 62 entries: 0.01 for indices 0–12, then steps of 0.001 down to
     * 0.004, then 0.003 up to index 52, then 0.002, 0.001 and finally 0.
     */
    public final List<Float> mShifts;
    /**
     * Quad positions, filled in onInit; renderPass throws if onInit has not run.
     */
    public FloatBuffer mVertexBuffer;
    /**
     * Texture coordinates used when the input frame is not flagged upside-down; the reverse buffer
     * below is used otherwise.
     */
    public FloatBuffer mTextureBufferNormal;
    public FloatBuffer mTextureBufferReverse;
    // Rate at which the animation tables are stepped through, per second of effect time.
    public final int mFramesPerSecond;

    static {
        // Loads the native library that backs createNativeProgram; it runs when the class
        // initialises, before any instance can make the native call.
        System.loadLibrary("template-filter");
    }

    /**
     * Shared Float objects stand for repeated values so the tables read as ramps and plateaus; all
     * three tables end up with 62 entries, which keeps one frame index valid for each of them.
     */
    public MermaidFilter() {
        Float zero = Float.valueOf(0.0f);
        Float peakAlpha = Float.valueOf(0.8f);
        Float maxShift = Float.valueOf(0.01f);
        Float holdShift = Float.valueOf(0.003f);
        Float smallShift = Float.valueOf(0.002f);
        Float tinyShift = Float.valueOf(0.001f);
        this.mAlphas = CollectionUtils.listOf(zero, Float.valueOf(0.047058824f), Float.valueOf(0.09411765f), Float.valueOf(0.14117648f), Float.valueOf(0.1882353f), Float.valueOf(0.23529412f), Float.valueOf(0.28235295f), Float.valueOf(0.32941177f), Float.valueOf(0.3764706f), Float.valueOf(0.42352942f), Float.valueOf(0.47058824f), Float.valueOf(0.5176471f), Float.valueOf(0.5647059f), Float.valueOf(0.6117647f), Float.valueOf(0.65882355f), Float.valueOf(0.7058824f), Float.valueOf(0.7529412f), peakAlpha,
                peakAlpha, peakAlpha, peakAlpha, peakAlpha, peakAlpha, peakAlpha, peakAlpha, peakAlpha, peakAlpha, peakAlpha, peakAlpha,
                peakAlpha, peakAlpha, peakAlpha, peakAlpha, peakAlpha, peakAlpha, peakAlpha, peakAlpha, peakAlpha, peakAlpha, peakAlpha,
                Float.valueOf(0.7619048f), Float.valueOf(0.72380954f), Float.valueOf(0.6857143f), Float.valueOf(0.64761907f), Float.valueOf(0.60952383f), Float.valueOf(0.5714286f), Float.valueOf(0.53333336f), Float.valueOf(0.4952381f), Float.valueOf(0.45714286f), Float.valueOf(0.41904762f), Float.valueOf(0.3809524f), Float.valueOf(0.34285715f), Float.valueOf(0.30476192f), Float.valueOf(0.26666668f), Float.valueOf(0.22857143f), Float.valueOf(0.1904762f), Float.valueOf(0.15238096f), Float.valueOf(0.114285715f), Float.valueOf(0.07619048f), Float.valueOf(0.03809524f),
                zero, zero);
        this.mShifts = CollectionUtils.listOf(maxShift, maxShift, maxShift, maxShift, maxShift, maxShift, maxShift, maxShift, maxShift, maxShift, maxShift, maxShift, maxShift,
                Float.valueOf(0.009f), Float.valueOf(0.008f), Float.valueOf(0.007f), Float.valueOf(0.006f), Float.valueOf(0.005f), Float.valueOf(0.004f),
                holdShift, holdShift, holdShift, holdShift, holdShift, holdShift, holdShift, holdShift, holdShift, holdShift,
                holdShift, holdShift, holdShift, holdShift, holdShift, holdShift, holdShift, holdShift, holdShift, holdShift,
                holdShift, holdShift, holdShift, holdShift, holdShift, holdShift, holdShift, holdShift, holdShift, holdShift,
                holdShift, holdShift, holdShift, holdShift,
                smallShift, smallShift, smallShift, tinyShift, tinyShift, tinyShift, zero, zero, zero);
        // At 16 steps per second, the 62-entry tables repeat every 3.875 seconds of effect time.
        this.mFramesPerSecond = 16;
    }

    /**
     * Draws one full-screen quad into targetTextureId, which it attaches to whatever framebuffer
     * the caller has bound. It samples inputTextureId on unit 0 and blurTextureId on unit 1,
     * matching the sampler units set in initPrograms. The pass number picks which extra uniforms
     * are set. Afterwards it detaches the colour attachment so the caller's framebuffer is not
     * left pointing at the target.
     */
    public final void renderPass(int pass, NvsCustomVideoFx.RenderContext renderContext, ShaderProgramHandles shaderProgramHandles, int inputTextureId, int blurTextureId, int targetTextureId) {
        // A handle set with program id 0 draws nothing and leaves the target untouched.
        if (shaderProgramHandles.getMProgramId() == 0) {
            return;
        }
        // Nearest filtering is re-applied to every texture bound here (target, input and blur),
        // overriding any filtering set elsewhere, including the linear filtering onRender gives
        // the offscreen texture.
        GLES20.glBindTexture(3553, targetTextureId);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, targetTextureId, 0);
        NvsCustomVideoFx.VideoFrame outputFrame = renderContext.outputVideoFrame;
        GLES20.glViewport(0, 0, outputFrame.width, outputFrame.height);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(16384);
        GLES20.glUseProgram(shaderProgramHandles.getMProgramId());
        GLES20.glUniform1i(shaderProgramHandles.getMTextureWidthHandler(), renderContext.inputVideoFrame.width);
        GLES20.glUniform1i(shaderProgramHandles.getMTextureHeightHandler(), renderContext.inputVideoFrame.height);
        // Elapsed time since the effect start, divided by one million; the table lookup below
        // treats this value as seconds through mFramesPerSecond.
        float effectTime = (renderContext.effectTime - renderContext.effectStartTime) / 1000.0f / 1000.0f;
        GLES20.glUniform1f(shaderProgramHandles.getMTimerHandler(), effectTime);
        GLES20.glUniform1f(shaderProgramHandles.getMDurationHandler(), (renderContext.effectEndTime - renderContext.effectStartTime) / 1000.0f / 1000.0f);
        // If effectEndTime equals effectStartTime, this float division gives NaN or infinity
        // rather than throwing, and that value goes to the shader.
        GLES20.glUniform1f(shaderProgramHandles.getMProgressHandler(), ((float) (renderContext.effectTime - renderContext.effectStartTime)) / ((float) (renderContext.effectEndTime - renderContext.effectStartTime)));
        if (pass == 0 || pass == 2) {
            // Converts elapsed time to a table index in 1..size; for example, 2.5 s gives
            // floor(40) % 62 = 40, plus 1 = 41, which selects alpha 0.7238, shift 0.003 and move
            // point (0.279, -0.070). A negative elapsed time can give a remainder at or below -1,
            // which the bounds checks below reject.
            int frameIndex = ((int) (Math.floor(((double) effectTime) * this.mFramesPerSecond) % ((double) this.mAlphas.size()))) + 1;
            // Each table is checked on its own against its own size; when an index fails a check,
            // that uniform is not set in this call and the program keeps the value it last
            // received.
            if (frameIndex >= 0 && frameIndex < this.mAlphas.size()) {
                GLES20.glUniform1f(shaderProgramHandles.alphaHandler, this.mAlphas.get(frameIndex).floatValue());
            }
            if (frameIndex >= 0 && frameIndex < this.mMovePoints.size()) {
                GLES20.glUniform2f(shaderProgramHandles.moveHandler, this.mMovePoints.get(frameIndex).x, this.mMovePoints.get(frameIndex).y);
            }
            if (frameIndex >= 0 && frameIndex < this.mShifts.size()) {
                // Both shift uniforms use the same magnitude on opposite diagonals: shift_r gets
                // (s, -s) and shift_l gets (-s, s), e.g. (0.003, -0.003) and (-0.003, 0.003) at
                // index 41.
                GLES20.glUniform2f(shaderProgramHandles.shiftRHandler, this.mShifts.get(frameIndex).floatValue(), -this.mShifts.get(frameIndex).floatValue());
                GLES20.glUniform2f(shaderProgramHandles.shiftLHandler, -this.mShifts.get(frameIndex).floatValue(), this.mShifts.get(frameIndex).floatValue());
            }
        }
        float halfWidth = ((float) renderContext.inputVideoFrame.width) * 0.5f;
        float halfHeight = ((float) renderContext.inputVideoFrame.height) * 0.5f;
        // Pass 1 blurs horizontally, pass 2 vertically.
        if (pass == 1) {
            // The offset is one over half the frame size, so a 1080-pixel-wide input gives 1/540 ≈
            // 0.00185 in normalised texture units. Pass 0 sets neither offset, so those uniforms
            // keep their previous values or defaults.
            GLES20.glUniform1f(shaderProgramHandles.texelWidthOffsetHandler, 1.0f / halfWidth);
            GLES20.glUniform1f(shaderProgramHandles.texelHeightOffsetHandler, 0.0f);
        } else if (pass == 2) {
            GLES20.glUniform1f(shaderProgramHandles.texelWidthOffsetHandler, 0.0f);
            GLES20.glUniform1f(shaderProgramHandles.texelHeightOffsetHandler, 1.0f / halfHeight);
        }
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, inputTextureId);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, blurTextureId);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        // Switches back to unit 0 so later texture binds by other code do not land on the blur
        // unit.
        GLES20.glActiveTexture(33984);
        FloatBuffer vertexBuffer = this.mVertexBuffer;
        if (vertexBuffer != null) {
            vertexBuffer.position(0);
            GLES20.glVertexAttribPointer(shaderProgramHandles.getMPositionHandler(), 2, 5126, false, 0, (Buffer) this.mVertexBuffer);
            // Upside-down input frames take the reverse coordinates so the quad samples them the
            // right way up; both buffers must exist, or the Kotlin intrinsic throws.
            if (renderContext.inputVideoFrame.isUpsideDownTexture) {
                FloatBuffer reverseBuffer = this.mTextureBufferReverse;
                if (reverseBuffer != null) {
                    reverseBuffer.position(0);
                    GLES20.glVertexAttribPointer(shaderProgramHandles.getMTextureCoordinateHandler(), 2, 5126, false, 0, (Buffer) this.mTextureBufferReverse);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
                    throw null;
                }
            } else {
                FloatBuffer normalBuffer = this.mTextureBufferNormal;
                if (normalBuffer != null) {
                    normalBuffer.position(0);
                    GLES20.glVertexAttribPointer(shaderProgramHandles.getMTextureCoordinateHandler(), 2, 5126, false, 0, (Buffer) this.mTextureBufferNormal);
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
                    throw null;
                }
            }
            GLES20.glEnableVertexAttribArray(shaderProgramHandles.getMPositionHandler());
            GLES20.glEnableVertexAttribArray(shaderProgramHandles.getMTextureCoordinateHandler());
            // Triangle strip of 4 vertices, matching the 8 floats (4 points × 2 components)
            // allocated per buffer in onInit.
            GLES20.glDrawArrays(5, 0, 4);
            GLES20.glDisableVertexAttribArray(shaderProgramHandles.getMPositionHandler());
            GLES20.glDisableVertexAttribArray(shaderProgramHandles.getMTextureCoordinateHandler());
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, 0, 0);
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
        throw null;
    }

    /**
     * Returns the ids of already-linked GL programs from the native library; onRender indexes them
     * as passes 0 to 2, so it needs at least three.
     */
    private final native int[] createNativeProgram();

    /**
     * Idempotent: returns true at once when handles already exist and builds them only after
     * onCleanup or on first use. Returns false only when the native call yields no ids, which
     * makes onRender skip the frame.
     */
    public final boolean initPrograms() {
        ShaderProgramHandles[] programs = this.mPrograms;
        if (!(programs == null || programs.length == 0)) {
            return true;
        }
        int[] programIds = createNativeProgram();
        if (programIds.length == 0) {
            return false;
        }
        ArrayList<ShaderProgramHandles> handlesList = new ArrayList<>(programIds.length);
        for (int programId : programIds) {
            ShaderProgramHandles shaderProgramHandles = new ShaderProgramHandles();
            // The effect-specific locations start at -1; for uniforms a program does not declare,
            // glGetUniformLocation also returns -1, and GL ignores uniform calls made with that
            // location.
            shaderProgramHandles.alphaHandler = -1;
            shaderProgramHandles.moveHandler = -1;
            shaderProgramHandles.shiftRHandler = -1;
            shaderProgramHandles.shiftLHandler = -1;
            shaderProgramHandles.texelWidthOffsetHandler = -1;
            shaderProgramHandles.texelHeightOffsetHandler = -1;
            shaderProgramHandles.setMPositionHandler(GLES20.glGetAttribLocation(programId, "position"));
            shaderProgramHandles.setMTextureCoordinateHandler(GLES20.glGetAttribLocation(programId, "inputTextureCoordinate"));
            shaderProgramHandles.setMTextureWidthHandler(GLES20.glGetUniformLocation(programId, "textureWidth"));
            shaderProgramHandles.setMTextureHeightHandler(GLES20.glGetUniformLocation(programId, "textureHeight"));
            shaderProgramHandles.setMTimerHandler(GLES20.glGetUniformLocation(programId, "timer"));
            shaderProgramHandles.setMProgressHandler(GLES20.glGetUniformLocation(programId, "progress"));
            shaderProgramHandles.setMDurationHandler(GLES20.glGetUniformLocation(programId, "duration"));
            shaderProgramHandles.setMBaseTexWidthHandler(GLES20.glGetUniformLocation(programId, "baseTexWidth"));
            shaderProgramHandles.setMBaseTexHeightHandler(GLES20.glGetUniformLocation(programId, "baseTexHeight"));
            shaderProgramHandles.setMImageTextureHandler(GLES20.glGetUniformLocation(programId, "inputImageTexture"));
            shaderProgramHandles.setMBlurImageTextureHandler(GLES20.glGetUniformLocation(programId, "blurImageTexture"));
            shaderProgramHandles.alphaHandler = GLES20.glGetUniformLocation(programId, "alpha");
            shaderProgramHandles.moveHandler = GLES20.glGetUniformLocation(programId, "move");
            shaderProgramHandles.shiftRHandler = GLES20.glGetUniformLocation(programId, "shift_r");
            shaderProgramHandles.shiftLHandler = GLES20.glGetUniformLocation(programId, "shift_l");
            shaderProgramHandles.texelWidthOffsetHandler = GLES20.glGetUniformLocation(programId, "texelWidthOffset");
            shaderProgramHandles.texelHeightOffsetHandler = GLES20.glGetUniformLocation(programId, "texelHeightOffset");
            shaderProgramHandles.setMProgramId(programId);
            // Sampler units are fixed once per program here (input image on unit 0, blur image on
            // unit 1), which is why renderPass binds its two textures to exactly those units. This
            // leaves the last program in use.
            GLES20.glUseProgram(shaderProgramHandles.getMProgramId());
            GLES20.glUniform1i(shaderProgramHandles.getMImageTextureHandler(), 0);
            GLES20.glUniform1i(shaderProgramHandles.getMBlurImageTextureHandler(), 1);
            handlesList.add(shaderProgramHandles);
        }
        // Stored only after every id is wrapped, so a failure earlier in the loop leaves mPrograms
        // unset and the next call starts again.
        this.mPrograms = handlesList.toArray(new ShaderProgramHandles[0]);
        return true;
    }

    @Override // renvolix.BaseVideoFxRenderer
    public final void onCleanup() {
        ShaderProgramHandles[] programs = this.mPrograms;
        if (programs != null) {
            for (ShaderProgramHandles shaderProgramHandles : programs) {
                if (shaderProgramHandles.getMProgramId() != 0) {
                    GLES20.glDeleteProgram(shaderProgramHandles.getMProgramId());
                }
            }
        }
        int[] frameBuffers = this.mFrameBuffers;
        if (frameBuffers[0] != 0) {
            // Unbinds first so the framebuffer being deleted is not the current one, then restores
            // the framebuffer captured in onRender if it had a nonzero id.
            GLES20.glBindRenderbuffer(36161, 0);
            GLES20.glBindFramebuffer(36160, 0);
            GLES20.glDeleteFramebuffers(1, frameBuffers, 0);
            GLES20.glBindTexture(3553, 0);
            GLES20.glDeleteTextures(1, this.mFrameTextures, 0);
            frameBuffers[0] = 0;
            this.mFrameTextures[0] = 0;
            int[] originalFrameBuffer = this.mOriginalFrameBuffer;
            int originalFrameBufferId = originalFrameBuffer[0];
            if (originalFrameBufferId != 0) {
                GLES20.glBindFramebuffer(36160, originalFrameBufferId);
            }
        }
        this.mPrograms = null;
    }

    @Override // renvolix.BaseVideoFxRenderer
    public final void onInit() {
        float[] vertices = GlCoordinates.vertexCoordinates;
        FloatBuffer vertexBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.mVertexBuffer = vertexBuffer;
        if (vertexBuffer != null) {
            vertexBuffer.put(vertices);
            FloatBuffer vertexBufferCheck = this.mVertexBuffer;
            if (vertexBufferCheck != null) {
                vertexBufferCheck.position(0);
                float[] reverseCoordinates = GlCoordinates.textureCoordinatesReverse;
                FloatBuffer reverseBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
                this.mTextureBufferReverse = reverseBuffer;
                if (reverseBuffer != null) {
                    reverseBuffer.put(reverseCoordinates);
                    FloatBuffer reverseBufferCheck = this.mTextureBufferReverse;
                    if (reverseBufferCheck != null) {
                        reverseBufferCheck.position(0);
                        float[] normalCoordinates = GlCoordinates.textureCoordinatesNormal;
                        FloatBuffer normalBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
                        this.mTextureBufferNormal = normalBuffer;
                        if (normalBuffer != null) {
                            normalBuffer.put(normalCoordinates);
                            FloatBuffer normalBufferCheck = this.mTextureBufferNormal;
                            if (normalBufferCheck != null) {
                                normalBufferCheck.position(0);
                            } else {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
                                throw null;
                            }
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
                    throw null;
                }
            } else {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
                throw null;
            }
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
            throw null;
        }
    }

    @Override // renvolix.BaseVideoFxRenderer
    public final void onPreloadResources() {
        // Builds programs ahead of the first frame so onRender's own initPrograms call returns at
        // once.
        initPrograms();
    }

    @Override // renvolix.BaseVideoFxRenderer
    public final void onRender(NvsCustomVideoFx.RenderContext renderContext) {
        if (initPrograms() && renderContext != null) {
            int[] originalFrameBuffer = this.mOriginalFrameBuffer;
            // Captures the framebuffer bound by the host on first render so passes 0 and 2 can
            // draw back into it. If the host's framebuffer id is 0, the query repeats every frame,
            // since 0 also marks "not captured".
            if (originalFrameBuffer[0] == 0) {
                GLES20.glGetIntegerv(36006, IntBuffer.wrap(originalFrameBuffer));
            }
            int[] frameBuffers = this.mFrameBuffers;
            // The offscreen texture is sized from the output frame seen at creation time and
            // reused afterwards; it is only re-created after onCleanup resets the framebuffer id.
            if (frameBuffers[0] == 0) {
                GLES20.glGenFramebuffers(1, frameBuffers, 0);
                GLES20.glGenTextures(1, this.mFrameTextures, 0);
                GLES20.glBindTexture(3553, this.mFrameTextures[0]);
                NvsCustomVideoFx.VideoFrame outputFrame = renderContext.outputVideoFrame;
                // Allocates RGBA bytes with no initial data; pass 1 fills the texture before pass
                // 2 samples it.
                GLES20.glTexImage2D(3553, 0, 6408, outputFrame.width, outputFrame.height, 0, 6408, 5121, null);
                GLES20.glTexParameterf(3553, 10240, 9729.0f);
                GLES20.glTexParameterf(3553, 10241, 9729.0f);
                // Clamp-to-edge on both axes stops samples taken with the texel offsets near the
                // border from wrapping to the opposite edge.
                GLES20.glTexParameterf(3553, 10242, 33071.0f);
                GLES20.glTexParameterf(3553, 10243, 33071.0f);
                GLES20.glBindFramebuffer(36160, this.mFrameBuffers[0]);
                GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.mFrameTextures[0], 0);
            }
            ShaderProgramHandles[] programs = this.mPrograms;
            if (programs != null) {
                GLES20.glBindFramebuffer(36160, this.mOriginalFrameBuffer[0]);
                // Pass 0 writes the output texture from the input frame; blurTextureId is -1 here
                // because only pass 2 reads a second texture.
                renderPass(0, renderContext, programs[0], renderContext.inputVideoFrame.texId, -1, renderContext.outputVideoFrame.texId);
                GLES20.glBindFramebuffer(36160, this.mFrameBuffers[0]);
                // Pass 1 renders into the offscreen framebuffer, taking the output texture written
                // by pass 0 as its input.
                renderPass(1, renderContext, programs[1], renderContext.outputVideoFrame.texId, -1, this.mFrameTextures[0]);
                GLES20.glBindFramebuffer(36160, this.mOriginalFrameBuffer[0]);
                // Pass 2 samples the original input on unit 0 and the offscreen result on unit 1,
                // and writes the final image into the output texture on the host framebuffer.
                renderPass(2, renderContext, programs[2], renderContext.inputVideoFrame.texId, this.mFrameTextures[0], renderContext.outputVideoFrame.texId);
            }
        }
    }
}
