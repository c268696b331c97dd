package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.transition.BaseTransition;
import com.garrilia.story.transition.GlUtil;
import com.garrilia.story.transition.ProgramHandles;
import com.garrilia.story.transition.ProgramBinder;

import java.nio.IntBuffer;

public final class MultiPassTransition extends BaseTransition {
    private ProgramStage programStage = new ProgramStage();
    private StoryTransitionStage storyStage = new StoryTransitionStage();
    private GlProgramStage glStage = new GlProgramStage();
    private int[] framebuffers = new int[3];
    private int[] textures = new int[3];
    private int[] savedFramebuffer = new int[1];

    @Override
    public void release() {
        GlUtil.deleteProgram(Integer.valueOf(this.programStage.getProgramId()));
        GlUtil.deleteProgram(Integer.valueOf(this.storyStage.getProgramId()));
        GlUtil.deleteProgram(Integer.valueOf(this.glStage.getProgramId()));
        GlUtil.deleteFramebuffers(this.framebuffers, this.textures);
        int[] saved = this.savedFramebuffer;
        if (saved[0] != 0) {
            GLES20.glBindFramebuffer(36160, saved[0]);
        }
    }

    @Override
    public void renderTransition(NvsCustomVideoTransition.RenderContext renderContext) {
        if (this.savedFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(36006, IntBuffer.wrap(this.savedFramebuffer));
        }
        GlUtil.createFramebuffers(renderContext, this.framebuffers, this.textures);
        PointD pointD = new PointD(renderContext.comingInVideoFrame.width, renderContext.comingInVideoFrame.height);
        float progress = renderContext.progress;
        int outgoingTexId = renderContext.outGoingVideoFrame.texId;
        int incomingTexId = renderContext.comingInVideoFrame.texId;
        TextureBinding.Size sizeA = new TextureBinding.Size();
        sizeA.value = outgoingTexId;
        TextureBinding.Size sizeB = new TextureBinding.Size();
        sizeB.value = this.textures[0];
        int outputTexId = renderContext.outputVideoFrame.texId;
        long effectTime = renderContext.effectTime;
        GLES20.glBindFramebuffer(36160, this.framebuffers[0]);
        ProgramStage programStage = this.programStage;
        TransitionProgram firstProgram = programStage.getProgram();
        runStage(this, renderContext, sizeA, sizeB, programStage, firstProgram, outgoingTexId, 0, sizeB.value);
        GLES20.glBindFramebuffer(36160, this.framebuffers[2]);
        StoryTransitionStage storyTransitionStage = this.storyStage;
        StoryTransition firstTransition = storyTransitionStage.getTransition();
        runStage(this, renderContext, sizeA, sizeB, storyTransitionStage, firstTransition, sizeA.value, 0, this.textures[2]);
        TransitionProgram secondProgram = this.programStage.getProgram();
        runStage(this, renderContext, sizeA, sizeB, this.programStage, secondProgram, incomingTexId, 0, sizeB.value);
        StoryTransition secondTransition = this.storyStage.getTransition();
        runStage(this, renderContext, sizeA, sizeB, this.storyStage, secondTransition, sizeA.value, 0, sizeB.value);
        GlProgramStage glProgramStage = this.glStage;
        GlProgram glProgram = glProgramStage.getProgram();
        runStage(this, renderContext, sizeA, sizeB, glProgramStage, glProgram, this.textures[2], sizeA.value, outputTexId);
    }

    @Override
    public boolean ensureProgram() {
        int stageProgramId = this.programStage.createProgram();
        int storyProgramId = this.storyStage.createProgram();
        int glProgramId = this.glStage.createProgram();
        return (stageProgramId == 0 || storyProgramId == 0 || glProgramId == 0) ? false : true;
    }

    private static final void runStage(MultiPassTransition transition, NvsCustomVideoTransition.RenderContext renderContext, TextureBinding.Size source, TextureBinding.Size target, ProgramBinder usableStage, ProgramHandles programHandles, int inputTexId, int secondaryTexId, int outputTexId) {
        transition.bindTextures(secondaryTexId, inputTexId, outputTexId, renderContext, programHandles, true);
        usableStage.bind();
        transition.drawQuad(renderContext, programHandles);
        swapTarget(source, target, transition);
    }

    // Alternates the render target between the first two intermediate framebuffers
    private static final void swapTarget(TextureBinding.Size source, TextureBinding.Size target, MultiPassTransition transition) {
        source.value = target.value;
        if (target.value != transition.textures[0]) {
            target.value = transition.textures[0];
            GLES20.glBindFramebuffer(36160, transition.framebuffers[0]);
        } else {
            target.value = transition.textures[1];
            GLES20.glBindFramebuffer(36160, transition.framebuffers[1]);
        }
    }
}
