package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.transition.BaseTransition;
import com.garrilia.story.transition.GlUtil;
import com.garrilia.story.transition.ProgramHandles;
import com.garrilia.story.transition.ProgramBinder;

import java.nio.IntBuffer;

public final class RenderTransition extends BaseTransition {
    private ProgramHolder state = new ProgramHolder();
    private int[] framebuffers = new int[2];
    private int[] textures = new int[2];
    private int[] previousFramebuffer = new int[1];

    private static final void renderFrame(RenderTransition transition, NvsCustomVideoTransition.RenderContext ctx, TextureBinding.Size outTexSize, TextureBinding.Size inTexSize, ProgramBinder uniforms, ProgramHandles handles, int outgoingTexId, int incomingTexId, int outputTexId) {
        transition.bindTextures(incomingTexId, outgoingTexId, outputTexId, ctx, handles, true);
        uniforms.bind();
        transition.drawQuad(ctx, handles);
        swapTextures(outTexSize, inTexSize, transition);
    }

    private static final void swapTextures(TextureBinding.Size outTexSize, TextureBinding.Size inTexSize, RenderTransition transition) {
        outTexSize.value = inTexSize.value;
        int currentTexture = inTexSize.value;
        int[] textures = transition.textures;
        if (currentTexture != textures[0]) {
            inTexSize.value = textures[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, transition.framebuffers[0]);
        } else {
            inTexSize.value = textures[1];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, transition.framebuffers[1]);
        }
    }

    @Override
    public void release() {
        GlUtil.deleteProgram(Integer.valueOf(this.state.getProgramId()));
        GlUtil.deleteFramebuffers(this.framebuffers, this.textures);
        if (this.previousFramebuffer[0] != 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.previousFramebuffer[0]);
        }
    }

    @Override
    public void renderTransition(NvsCustomVideoTransition.RenderContext ctx) {
        if (this.previousFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, IntBuffer.wrap(this.previousFramebuffer));
        }
        GlUtil.createFramebuffers(ctx, this.framebuffers, this.textures);
        new PointD(ctx.comingInVideoFrame.width, ctx.comingInVideoFrame.height);
        float progress = ctx.progress;
        int outgoingTexId = ctx.outGoingVideoFrame.texId;
        int incomingTexId = ctx.comingInVideoFrame.texId;
        TextureBinding.Size outTexSize = new TextureBinding.Size();
        outTexSize.value = outgoingTexId;
        TextureBinding.Size inTexSize = new TextureBinding.Size();
        inTexSize.value = this.textures[0];
        int outputTexId = ctx.outputVideoFrame.texId;
        long effectTime = ctx.effectTime;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers[0]);
        ProgramHolder holder = this.state;
        ProgramBinder uniforms = (ProgramBinder) holder;
        ShaderTransition2 program = holder.getProgram();
        renderFrame(this, ctx, outTexSize, inTexSize, uniforms, (ProgramHandles) program, outgoingTexId, incomingTexId, outputTexId);
    }


    @Override
    public boolean ensureProgram() {
        return this.state.createProgram() != 0;
    }
}
