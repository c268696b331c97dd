package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;

import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.BaseTransition;
import com.garrilia.story.transition.GlUtil;
import com.garrilia.story.transition.ProgramHandles;
import com.garrilia.story.transition.ProgramBinder;

import java.nio.IntBuffer;

public final class FrameBufferTransition extends BaseTransition {

    private final int frameCount = 14;
    private final float innerWidth = 0.3f;
    private final float outerWidth = 0.4f;
    private final Color2 color = new Color2(65324L);

    private PointD lastInputSize = PointD.Companion.getOrigin();
    private PointD lastOutputSize = PointD.Companion.getOrigin();
    private Matrix2D2 cachedConfig = Matrix2D2.Companion.getIdentity();

    private EffectRenderer program;
    private int[] frameBuffers;
    private int[] textures;
    private int[] savedBinding;

    public FrameBufferTransition() {
        this(null);
    }


    public FrameBufferTransition(String name) {
        program = new EffectRenderer(name);
        frameBuffers = new int[2];
        textures = new int[2];
        savedBinding = new int[1];
    }


    private final int prepareIndex(int index) {
        int start = index + 1;

        String start3 = Checks.format(StringDecoder.decode(""), Integer.valueOf(start));

        String start2;
        if (start > 10) {
            start2 = Checks.format(StringDecoder.decode(""), Integer.valueOf(start));
        } else {
            start2 = start3;
        }

        Checks.format(StringDecoder.decode(""), (Object) start2);

        return 1;
    }


    private static final void renderPass(FrameBufferTransition transition,
                                         NvsCustomVideoTransition.RenderContext renderContext,
                                         TextureBinding.Size from, TextureBinding.Size to,
                                         ProgramBinder shader, ProgramHandles programHandles,
                                         int texOutGoing,
                                         int texInComing, int fromId) {

        transition.bindTextures(texInComing, texOutGoing, fromId, renderContext, programHandles, true);

        shader.bind();

        transition.drawQuad(renderContext, programHandles);

        swapTexture(from, to, transition);

    }

    // Ping-pong between the two offscreen framebuffers
    private static final void swapTexture(TextureBinding.Size from, TextureBinding.Size to,
                                          FrameBufferTransition frameBufferTransition) {

        from.id = to.id;

        if (to.id != frameBufferTransition.textures[0]) {
            to.id = frameBufferTransition.textures[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferTransition.frameBuffers[0]);
        } else {
            to.id = frameBufferTransition.textures[1];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBufferTransition.frameBuffers[1]);
        }

    }


    public final Matrix2D2 getConfig(PointD inputSize, PointD outputSize) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(inputSize, StringDecoder.decode(""));
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(outputSize, StringDecoder.decode(""));

        boolean needsRefresh;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(inputSize, lastInputSize) || !kotlin.jvm.internal.Intrinsics.areEqual(outputSize, lastOutputSize)) {
            needsRefresh = true;
        } else {
            needsRefresh = false;
        }

        if (needsRefresh) {
            cachedConfig = OrientationUtilsKt.computeCropMatrix(inputSize, outputSize, OrientationMode.CROP, ScaleConfig.Companion.getDefault());
            lastInputSize = inputSize;
            lastOutputSize = outputSize;
        }

        return cachedConfig;
    }

    @Override
    public boolean ensureProgram() {
        return program.createProgram() != 0;
    }

    @Override
    public void release() {
        GlUtil.deleteProgram(program.getProgramId());
        if (savedBinding[0] != 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, savedBinding[0]);
        }
    }

    @Override
    public void renderTransition(NvsCustomVideoTransition.RenderContext renderContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renderContext, StringDecoder.decode(""));

        if (savedBinding[0] == 0) {
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, IntBuffer.wrap(savedBinding));
        }

        GlUtil.createFramebuffers(renderContext, frameBuffers, textures);

        PointD size = new PointD(renderContext.comingInVideoFrame.width, renderContext.comingInVideoFrame.height);
        float progress = renderContext.progress;
        int texOutGoing = renderContext.outGoingVideoFrame.texId;
        int texInComing = renderContext.comingInVideoFrame.texId;

        TextureBinding.Size from = new TextureBinding.Size();
        TextureBinding.Size to = new TextureBinding.Size();

        from.id = texOutGoing;
        to.id = textures[0];

        int fromId = renderContext.outputVideoFrame.texId;

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[0]);

        int stepIndex = (int) ((float) (frameCount - 1) * progress);

        int index = prepareIndex(stepIndex);

        Matrix2D2 settings = getConfig(size, new PointD(720.0, 405.0));


        program.setTextureId(index);
        program.setSettings(settings);
        program.setRandomSource(color);
        program.setStrength(innerWidth);
        program.setSmoothness(outerWidth);
        program.setStepIndex(stepIndex);

        ProgramBinder renderStep = program;

        UniformProgram3 shader = program.getProgram();

        kotlin.jvm.internal.Intrinsics.checkNotNull(shader);

        ProgramHandles programHandles = shader;

        renderPass(this, renderContext, from, to, renderStep, programHandles, renderContext.outGoingVideoFrame.texId, renderContext.comingInVideoFrame.texId, fromId);
    }
}
