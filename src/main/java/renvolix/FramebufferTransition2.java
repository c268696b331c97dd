package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.BaseTransition;
import com.garrilia.story.transition.GlUtil;
import com.garrilia.story.transition.ProgramBinder;
import com.garrilia.story.transition.ProgramHandles;

import java.nio.IntBuffer;

public final class FramebufferTransition2 extends BaseTransition {
    private ProgramRunner program = new ProgramRunner();
    private int[] framebufferIds = new int[2];
    private int[] textureIds = new int[2];
    private int[] defaultFramebuffer = new int[1];

    private static final void renderPass(FramebufferTransition2 transition, NvsCustomVideoTransition.RenderContext renderContext, TextureBinding.Size sourceTexture, TextureBinding.Size targetTexture, ProgramBinder binder, ProgramHandles handles, int outgoingTexId, int comingInTexId, int outputTexId) {
        transition.bindTextures(comingInTexId, outgoingTexId, outputTexId, renderContext, handles, true);
        binder.bind();
        transition.drawQuad(renderContext, handles);
        swapFramebuffer(sourceTexture, targetTexture, transition);
    }

    // Ping-pong between the two offscreen framebuffers: the last target becomes the next source.
    private static final void swapFramebuffer(TextureBinding.Size sourceTexture, TextureBinding.Size targetTexture, FramebufferTransition2 transition) {
        int currentTexture = targetTexture.value;
        sourceTexture.value = currentTexture;
        if (currentTexture != transition.textureIds[0]) {
            targetTexture.value = transition.textureIds[0];
            GLES20.glBindFramebuffer(36160, transition.framebufferIds[0]);
            return;
        }
        targetTexture.value = transition.textureIds[1];
        GLES20.glBindFramebuffer(36160, transition.framebufferIds[1]);
    }

    @Override
    public void release() {
        GlUtil.deleteProgram(Integer.valueOf(this.program.getProgramId()));
        GlUtil.deleteFramebuffers(this.framebufferIds, this.textureIds);
        int[] framebuffers = this.defaultFramebuffer;
        if (framebuffers[0] != 0) {
            GLES20.glBindFramebuffer(36160, framebuffers[0]);
        }
    }

    @Override
    public void renderTransition(NvsCustomVideoTransition.RenderContext videoFrameRenderContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoFrameRenderContext, StringDecoder.decode(""));
        // 36006 = GL_FRAMEBUFFER_BINDING: remember the framebuffer bound before rendering
        if (this.defaultFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(36006, IntBuffer.wrap(this.defaultFramebuffer));
        }
        GlUtil.createFramebuffers(videoFrameRenderContext, this.framebufferIds, this.textureIds);
        new PointD(videoFrameRenderContext.comingInVideoFrame.width, videoFrameRenderContext.comingInVideoFrame.height);
        float progress = videoFrameRenderContext.progress;
        int outgoingTexId = videoFrameRenderContext.outGoingVideoFrame.texId;
        int comingInTexId = videoFrameRenderContext.comingInVideoFrame.texId;
        TextureBinding.Size sourceTexture = new TextureBinding.Size();
        sourceTexture.value = outgoingTexId;
        TextureBinding.Size targetTexture = new TextureBinding.Size();
        targetTexture.value = this.textureIds[0];
        int outputTexId = videoFrameRenderContext.outputVideoFrame.texId;
        long effectTime = videoFrameRenderContext.effectTime;
        GLES20.glBindFramebuffer(36160, this.framebufferIds[0]);
        ProgramRunner programRunner = this.program;
        SimpleProgram program2 = programRunner.getProgram();
        kotlin.jvm.internal.Intrinsics.checkNotNull(program2);
        renderPass(this, videoFrameRenderContext, sourceTexture, targetTexture, programRunner, program2, outgoingTexId, comingInTexId, outputTexId);
    }

    @Override
    public boolean ensureProgram() {
        return this.program.createProgram() != 0;
    }
}
