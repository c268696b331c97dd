/*
 * Renders a two-half video transition in three GL passes per frame: an offset pass, then a
 * horizontal and a vertical blur pass, alternating between two offscreen textures. The first half
 * animates the outgoing frame with outKeyframes and the second half the incoming frame with
 * inKeyframes. The last pass is given the output frame's texture in place of a ping-pong texture.
 * prepare must report success before render; release deletes the programs and framebuffers and
 * rebinds the saved framebuffer.
 */
package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.transition.GlUtil;
import com.garrilia.story.base.effect.CGSize;

import java.nio.IntBuffer;

public final class TransitionRenderer2 extends BaseRenderer2 {

    public final OffsetFilter mainProgram = new OffsetFilter();
    public final BlurFilter blurProgramH = new BlurFilter(0);
    public final BlurFilter blurProgramV = new BlurFilter(1);
    /**
     * render reads first as the offset, second as the horizontal blur radius, weight as the
     * vertical blur amount and third as the vertical spread. All except weight are interpolated by
     * the current half's progress.
     */
    public final TriValue outKeyframes = new TriValue(new Vector22(0.0d, -1.13d), new Vector22(0.0d, 60.0d), 1.0d, new Vector22(0.0d, 1.4d));
    public final TriValue inKeyframes = new TriValue(new Vector22(1.13d, 0.0d), new Vector22(60.0d, 0.0d), 0.92d, new Vector22(1.4d, 0.0d));
    public final int[] framebufferIds = new int[2];
    public final int[] textureIds = new int[2];
    /**
     * One element, so glGetIntegerv can fill it through IntBuffer.wrap.
     */
    public final int[] defaultFramebuffer = new int[1];

    /**
     * With textureIds {T0, T1}, render starts with T0 as the target. After the offset pass the
     * source is T0 and the target T1; after the horizontal blur the source is T1 and the target T0
     * again. The vertical pass receives the output texture directly as i2, so only its source
     * comes from the boxes.
     */
    public static final void renderPass(TransitionRenderer2 renderer, NvsCustomVideoTransition.RenderContext renderContext, IntBox intBox, IntBox intBox2, Pipeline renderable, TransitionShaderProgram transitionShaderProgram, int i, int i2) {
        renderer.drawPass(0, i, i2, renderContext, transitionShaderProgram, true);
        renderable.applyUniforms();
        renderer.endPass(renderContext, transitionShaderProgram);
        // Ping-pong: the texture just written becomes the next input, the other one the next target.
        intBox.value = intBox2.value;
        if (intBox2.value != renderer.textureIds[0]) {
            intBox2.value = renderer.textureIds[0];
            GLES20.glBindFramebuffer(36160, renderer.framebufferIds[0]);
        } else {
            intBox2.value = renderer.textureIds[1];
            GLES20.glBindFramebuffer(36160, renderer.framebufferIds[1]);
        }
    }

    @Override
    public final boolean prepare() {
        int mainId = this.mainProgram.prepare();
        int blurHId = this.blurProgramH.prepare();
        int blurVId = this.blurProgramV.prepare();
        // All three prepare calls run before the test, so each program is built even if an earlier
        // one returned 0, which makes prepare report failure.
        return mainId != 0 && blurHId != 0 && blurVId != 0;
    }

    @Override
    public final void render(NvsCustomVideoTransition.RenderContext renderContext) {
        // Saves the framebuffer bound before the first render (36006 is GL_FRAMEBUFFER_BINDING) so
        // each render and release can restore it. A zero result is queried again next frame.
        if (this.defaultFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(36006, IntBuffer.wrap(this.defaultFramebuffer));
        }
        GlUtil.createFramebuffers(renderContext, this.framebufferIds, this.textureIds);
        int i = renderContext.outputVideoFrame.texId;
        double progress = renderContext.progress;
        CGSize cGSize = new CGSize(renderContext.comingInVideoFrame.width, renderContext.comingInVideoFrame.height);
        IntBox intBox = new IntBox();
        intBox.value = renderContext.outGoingVideoFrame.texId;
        int i2 = renderContext.comingInVideoFrame.texId;
        IntBox intBox2 = new IntBox();
        intBox2.value = this.textureIds[0];
        GLES20.glBindFramebuffer(36160, this.framebufferIds[0]);
        TriValue triValue = this.outKeyframes;
        if (progress <= 0.5d) {
            intBox.value = renderContext.outGoingVideoFrame.texId;
            // Progress 0.25 becomes 0.5 on the outgoing frame, and 0.75 becomes (0.75 - 0.5) / 0.5
            // = 0.5 on the incoming frame. Exactly 0.5 still counts as the first half, with
            // progress 1.
            progress /= 0.5d;
        } else {
            intBox.value = i2;
            progress = (progress - 0.5d) / (1 - 0.5d);
            triValue = this.inKeyframes;
        }
        this.mainProgram.offset = triValue.first.lerp(progress);
        this.mainProgram.size = cGSize;
        renderPass(this, renderContext, intBox, intBox2, this.mainProgram, this.mainProgram.program, intBox.value, intBox2.value);
        BlurFilter blurFilter = this.blurProgramH;
        blurFilter.opacity = 1.0d;
        blurFilter.spread = 10.0d;
        double radius = triValue.second.lerp(progress);
        double width = cGSize.getWidth();
        double width2 = cGSize.getWidth() * width;
        double height = cGSize.getHeight();
        // The radius is scaled by the frame diagonal. For 1920x1080 the diagonal is about 2202.9,
        // so a radius of 60 gives 2 * 60 / 2202.9 ≈ 0.054.
        blurFilter.amount = 2 * (radius / Math.sqrt(width2 + (height * cGSize.getHeight())));
        renderPass(this, renderContext, intBox, intBox2, this.blurProgramH, (BlurShaderProgram) this.blurProgramH.program, intBox.value, intBox2.value);
        BlurFilter blurFilter2 = this.blurProgramV;
        blurFilter2.opacity = 1.0d;
        blurFilter2.amount = triValue.weight;
        blurFilter2.spread = triValue.third.lerp(progress);
        renderPass(this, renderContext, intBox, intBox2, this.blurProgramV, (BlurShaderProgram) this.blurProgramV.program, intBox.value, i);
        GLES20.glBindFramebuffer(36160, this.defaultFramebuffer[0]);
    }

    @Override
    public final void release() {
        GLES20.glDeleteProgram(this.mainProgram.program.programId);
        GLES20.glDeleteProgram(((BlurShaderProgram) this.blurProgramH.program).program);
        GLES20.glDeleteProgram(((BlurShaderProgram) this.blurProgramV.program).program);
        GlUtil.deleteFramebuffers(this.framebufferIds, this.textureIds);
        int i = this.defaultFramebuffer[0];
        // A zero value means no framebuffer was saved, so nothing is rebound.
        if (i != 0) {
            GLES20.glBindFramebuffer(36160, i);
        }
    }
}
