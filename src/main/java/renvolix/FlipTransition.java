package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.BaseTransition;
import com.garrilia.story.transition.GlUtil;
import com.garrilia.story.transition.ProgramHandles;
import com.garrilia.story.transition.ProgramBinder;

import java.nio.IntBuffer;
import java.util.ArrayList;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;

public final class FlipTransition extends BaseTransition {
    private  int[] colorTextures;
    private int[] framebuffers;
    private int[] savedFramebuffer;
    private GlProgramController programController;
    private RippleEffect rippleEffect;

    public FlipTransition() {
        RippleEffect transitionShaderProgram = new RippleEffect(0.0F, 0.0F, 0.0F, 0, 15, (DefaultConstructorMarker) null);
        transitionShaderProgram.setRadius(20.0f);
        transitionShaderProgram.setSampleCount(10);
        this.rippleEffect= transitionShaderProgram;
        this.programController = new GlProgramController();
        this.framebuffers = new int[2];
        this.colorTextures = new int[2];
        this.savedFramebuffer = new int[1];
    }

    private final ArrayList<Keyframe> keyframes = CollectionsKt.arrayListOf(new Keyframe[]{new Keyframe((float) MathUtils.degToRad((double) 145.0F), 10.0F), new Keyframe(-((float) MathUtils.degToRad((double) 10.0F)), 8.0F), new Keyframe((float) MathUtils.degToRad((double) 130.0F), 10.0F)});

    private static final void renderPass(FlipTransition this$0, NvsCustomVideoTransition.RenderContext context, TextureBinding.Size sourceTexture, TextureBinding.Size destTexture, ProgramBinder program, ProgramHandles programHandles, int sourceTex, int unit, int outputTex) {
        this$0.bindTextures(unit, sourceTex, outputTex, context, programHandles, true);
        program.bind();
        this$0.drawQuad(context, programHandles);
        swapBuffers(sourceTexture, destTexture, this$0);
    }

    private static final void swapBuffers(TextureBinding.Size sourceTexture, TextureBinding.Size destTexture, FlipTransition this$0) {
        sourceTexture.value = destTexture.value;
        if (destTexture.value != this$0.colorTextures[0]) {
            destTexture.value = this$0.colorTextures[0];
            GLES20.glBindFramebuffer(36160, this$0.framebuffers[0]);
        } else {
            destTexture.value = this$0.colorTextures[1];
            GLES20.glBindFramebuffer(36160, this$0.framebuffers[1]);
        }
    }

    @Override
    public void release() {
        GlUtil.deleteProgram(this.programController.getProgramId());
        GlUtil.deleteProgram(this.rippleEffect.getProgramHandle());
        GlUtil.deleteFramebuffers(this.framebuffers, this.colorTextures);
        if (this.savedFramebuffer[0] != 0) {
            GLES20.glBindFramebuffer(36160, this.savedFramebuffer[0]);
        }

    }

    @Override
    public void renderTransition(NvsCustomVideoTransition.RenderContext context) {
        int index = 0;
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        if (this.savedFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(36006, IntBuffer.wrap(this.savedFramebuffer));
        }

        GlUtil.createFramebuffers(context, this.framebuffers, this.colorTextures);
        float normalizedTime = context.progress;
        int fromFrame = context.outGoingVideoFrame.texId;
        int toFrame = context.comingInVideoFrame.texId;
        TextureBinding.Size inputSize = new TextureBinding.Size();
        inputSize.value = fromFrame;
        TextureBinding.Size  outputSize = new TextureBinding.Size();
        outputSize.value = colorTextures[0];
        int outputFrame = context.outputVideoFrame.texId;
        long duration = context.effectEndTime - context.effectStartTime;
        GLES20.glBindFramebuffer(36160, this.framebuffers[0]);
        if ((double) normalizedTime <= 0.5) {
            GlProgramController controller = programController;
            ProgramHandles handles = (ProgramHandles) controller.getProgram();
            Intrinsics.checkNotNull(handles);

            renderPass(this, context, inputSize, outputSize, (ProgramBinder) programController, handles, fromFrame, 0, outputFrame);
        } else {
            // After the midpoint each keyframe covers a fixed time step; past the last one the plain pass is drawn
            index = -1;
            double step = 66666.66666666667;
            double time = (double) duration * (double) normalizedTime;
            if (time > (double) duration * 0.5D && time <= (step + (double) duration * 0.5D)) {
                index = 0;
            } else if (time > (step + (double) duration * 0.5D) && time <= step * (double) 2 + (double) duration * 0.5D) {
                index = 1;
            } else if (time > (step * (double) 2 + (double) duration * 0.5D) && time <= ((double) duration * 0.5D) + step * (double) 3) {
                index = 2;
            }

            if (index != -1) {
                Object entry = this.keyframes.get(index);
                Intrinsics.checkNotNullExpressionValue(entry, StringDecoder.decode(""));
                Keyframe keyframe = (Keyframe) entry;
                this.rippleEffect.setStrength(keyframe.getAngle());
                this.rippleEffect.setAngle(keyframe.getWeight());
                RippleEffect rippleEffect = this.rippleEffect;
                ProgramHandles handles = (ProgramHandles) rippleEffect.getProgram();
                Intrinsics.checkNotNull(handles);

                renderPass(this, context, inputSize, outputSize, (ProgramBinder) rippleEffect, handles, toFrame, 0, outputFrame);
            } else {
                GlProgramController controller = programController;
                ProgramHandles handles = (ProgramHandles) controller.getProgram();
                Intrinsics.checkNotNull(handles);

                renderPass(this, context, inputSize, outputSize, (ProgramBinder) controller, handles, toFrame, 0, outputFrame);
            }
        }

    }

    @Override
    public boolean ensureProgram() {
        int transitionProgramId = this.programController.createProgram();
        int rippleProgramId = this.rippleEffect.createProgram();
        return transitionProgramId != 0 && rippleProgramId != 0;
    }

    public static final  class Keyframe {
        private float angle;
        private float weight;


        public Keyframe(float angle, float weight) {
            this.angle = angle;
            this.weight = weight;
        }

        public final float getAngle() {
            return this.angle;
        }

        public final float getWeight() {
            return this.weight;
        }
    }
}
