package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.transition.BaseTransition;
import com.garrilia.story.transition.GlUtil;
import com.garrilia.story.transition.ProgramHandles;
import com.garrilia.story.transition.ProgramBinder;

import java.nio.IntBuffer;
import java.util.Objects;

public final class PingPongTransition extends BaseTransition {

    private ScaleUniforms state = new ScaleUniforms();

    private int[] framebuffers = new int[2];

    private int[] textures = new int[2];

    private int[] savedFramebuffer = new int[1];

    private static final void runTransition(PingPongTransition transition, NvsCustomVideoTransition.RenderContext context, TextureBinding.Size comingIn, TextureBinding.Size outGoing, ProgramBinder outgoingTexture, ProgramHandles programHandles, int framebuffer, int comingInTexture, int texId) {
        transition.bindTextures(comingInTexture, framebuffer, texId, context, programHandles, true);
        outgoingTexture.bind();
        transition.drawQuad(context, programHandles);
        swapFramebuffer(comingIn, outGoing, transition);
    }

    // Alternates between the two offscreen framebuffers and their textures.
    private static final void swapFramebuffer(TextureBinding.Size size, TextureBinding.Size current, PingPongTransition transition) {
        size.value = current.value;
        if (current.value != transition.textures[0]) {
            current.value = transition.textures[0];
            GLES20.glBindFramebuffer(36160, transition.framebuffers[0]);
        } else {
            current.value = transition.textures[1];
            GLES20.glBindFramebuffer(36160, transition.framebuffers[1]);
        }
    }

    @Override
    public void release() {
        GlUtil.deleteProgram(Integer.valueOf(this.state.getProgramId()));
        GlUtil.deleteFramebuffers(this.framebuffers, this.textures);
        if (this.savedFramebuffer[0] != 0) {
            GLES20.glBindFramebuffer(36160, this.savedFramebuffer[0]);
        }
    }

    @Override
    public void renderTransition(NvsCustomVideoTransition.RenderContext context) {
        // Remember the framebuffer that was bound before the first render.
        if (this.savedFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(36006, IntBuffer.wrap(this.savedFramebuffer));
        }
        GlUtil.createFramebuffers(context, this.framebuffers, this.textures);
        PointD pointD = new PointD(context.comingInVideoFrame.width, context.comingInVideoFrame.height);
        float progress = context.progress;
        int outgoingTexId = context.outGoingVideoFrame.texId;
        int comingInTexId = context.comingInVideoFrame.texId;
        TextureBinding.Size size = new TextureBinding.Size();
        size.value = outgoingTexId;
        TextureBinding.Size size2 = new TextureBinding.Size();
        size2.value = this.textures[0];
        int texId = context.outputVideoFrame.texId;
        long effectTime = context.effectTime;
        GLES20.glBindFramebuffer(36160, this.framebuffers[0]);
        this.state.setScaleX(pointD.getX());
        this.state.setScaleY(pointD.getY());
        ScaleUniforms scaleTransition = this.state;
        ProgramBinder uniformSetter = (ProgramBinder) scaleTransition;
        ScaleProgram scaleProgram = scaleTransition.getProgram();
        Objects.requireNonNull(scaleProgram);
        runTransition(this, context, size, size2, uniformSetter, (ProgramHandles) scaleProgram, outgoingTexId, comingInTexId, texId);
    }

    @Override
    public boolean ensureProgram() {
        return this.state.createProgram() != 0;
    }
}
