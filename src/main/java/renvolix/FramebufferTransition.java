package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.BaseTransition;
import com.garrilia.story.transition.GlUtil;
import com.garrilia.story.transition.ProgramHandles;
import com.garrilia.story.transition.ProgramBinder;

import java.nio.IntBuffer;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class FramebufferTransition extends BaseTransition {
    private EffectUniforms renderer;
    private Easing progressCurve;
    private int[] frameBuffers;
    private int[] colorTextures;
    private int[] savedFrameBuffer;

    public FramebufferTransition(TransitionMode source, Easing progressCurve) {
        super();
        Intrinsics.checkNotNullParameter(source, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(progressCurve, StringDecoder.decode(""));
        this.renderer = new EffectUniforms(source, 1.0F);
        setSource(source);
        this.progressCurve = progressCurve;
        this.frameBuffers = new int[2];
        this.colorTextures = new int[2];
        this.savedFrameBuffer = new int[1];
    }

    public FramebufferTransition(TransitionMode source, Easing progressCurve, int mask, DefaultConstructorMarker marker) {
        this(source, (mask & 2) != 0 ? Easing.Linear : progressCurve);
    }

    private static final void renderPass(FramebufferTransition transition, NvsCustomVideoTransition.RenderContext renderContext, TextureBinding.Size sizeA, TextureBinding.Size sizeB, ProgramBinder shaderParams, ProgramHandles programHandles, int incomingTex, int outgoingTex, int outTexId) {
        BaseTransition.bindTextures$default(transition, outgoingTex, incomingTex, outTexId, renderContext, programHandles, false, 32, null);
        shaderParams.bind();
        transition.drawQuad(renderContext, programHandles);
        swapTargets(sizeA, sizeB, transition);
    }

    // Ping-pong between the two offscreen targets for the next pass
    private static final void swapTargets(TextureBinding.Size sizeA, TextureBinding.Size sizeB, FramebufferTransition transition) {
        sizeA.value = sizeB.value;
        if (sizeB.value == transition.colorTextures[0]) {
            sizeB.value = transition.colorTextures[1];
            GLES20.glBindFramebuffer(36160, transition.frameBuffers[1]);
        } else {
            sizeB.value = transition.colorTextures[0];
            GLES20.glBindFramebuffer(36160, transition.frameBuffers[0]);
        }
    }

    @Override
    public void release() {
        GlUtil.deleteProgram(Integer.valueOf(this.renderer.getProgramHandle()));
        GlUtil.deleteFramebuffers(this.frameBuffers, this.colorTextures);
        if (this.savedFrameBuffer[0] != 0) {
            GLES20.glBindFramebuffer(36160, this.savedFrameBuffer[0]);
        }
    }

    @Override
    public void renderTransition(NvsCustomVideoTransition.RenderContext renderContext) {
        Intrinsics.checkNotNullParameter(renderContext, StringDecoder.decode(""));
        // Remember the framebuffer bound before the first render
        if (this.savedFrameBuffer[0] == 0) {
            GLES20.glGetIntegerv(36006, IntBuffer.wrap(this.savedFrameBuffer));
        }
        GlUtil.createFramebuffers(renderContext, this.frameBuffers, this.colorTextures);
        new PointD(renderContext.comingInVideoFrame.width, renderContext.comingInVideoFrame.height);
        float progress = renderContext.progress;
        int outgoingTex = renderContext.outGoingVideoFrame.texId;
        int incomingTex = renderContext.comingInVideoFrame.texId;
        TextureBinding.Size sizeA = new TextureBinding.Size();
        sizeA.value = outgoingTex;
        TextureBinding.Size sizeB = new TextureBinding.Size();
        sizeB.value = this.colorTextures[0];
        int outTexId = renderContext.outputVideoFrame.texId;
        GLES20.glBindFramebuffer(36160, this.frameBuffers[0]);
        this.renderer.setProgress(this.progressCurve.interpolate(progress));
        EffectUniforms effect = this.renderer;
        TransitionShaderProgram2 program = effect.getProgram();
        Intrinsics.checkNotNull(program);
        renderPass(this, renderContext, sizeA, sizeB, (ProgramBinder) effect, (ProgramHandles) program, incomingTex, outgoingTex, outTexId);
    }

    public final void setSource(TransitionMode source) {
        Intrinsics.checkNotNullParameter(source, StringDecoder.decode(""));
        this.renderer.setMode(source);
    }

    @Override
    public boolean ensureProgram() {
        return this.renderer.createProgram() != 0;
    }
}
