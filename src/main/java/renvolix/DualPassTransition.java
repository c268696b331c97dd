package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.BaseTransition;
import com.garrilia.story.transition.GlUtil;
import com.garrilia.story.transition.ProgramHandles;
import com.garrilia.story.transition.ProgramBinder;


import java.nio.IntBuffer;

public final class DualPassTransition extends BaseTransition {

    private MatrixRenderer firstPass = new MatrixRenderer();
    private Vec3ShaderBinding secondPass = new Vec3ShaderBinding();
    private UniformBinder thirdPass = new UniformBinder();
    public static final class MotionParams {
        private Vector22 start;
        private Vector22 end;
        private double duration;
        private Vector22 easing;

        public MotionParams(Vector22 start, Vector22 end, double duration, Vector22 easing) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(start, StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(end, StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(easing, StringDecoder.decode(""));
            this.start = start;
            this.end = end;
            this.duration = duration;
            this.easing = easing;
        }

        public final Vector22 getStart() {
            return this.start;
        }

        public final Vector22 getEnd() {
            return this.end;
        }

        public final double getDuration() {
            return this.duration;
        }


        public final Vector22 getEasing() {
            return this.easing;
        }
    }

    private final DualPassTransition.MotionParams inMotion;
    private final DualPassTransition.MotionParams outMotion;
    private int[] fboIds = new int[2];
    private int[] textureIds = new int[2];
    private int[] previousFramebuffer = new int[1];

    private static final void renderPass(DualPassTransition transition, NvsCustomVideoTransition.RenderContext frameContext, TextureBinding.Size inHandle, TextureBinding.Size outHandle, ProgramBinder renderer, ProgramHandles program, int inputTexture, int filterMode, int outputTexture) {
        transition.bindTextures(filterMode, inputTexture, outputTexture, frameContext, program, true);
        renderer.bind();
        transition.drawQuad(frameContext, program);
        swapTarget(inHandle, outHandle, transition);
    }

    // Ping-pong between the two offscreen framebuffers: the last output becomes the next input.
    private static final void swapTarget(TextureBinding.Size in, TextureBinding.Size out, DualPassTransition transition) {
        in.value = out.value;
        if (out.value != transition.textureIds[0]) {
            out.value = transition.textureIds[0];
            GLES20.glBindFramebuffer(36160, transition.fboIds[0]);
        } else {
            out.value = transition.textureIds[1];
            GLES20.glBindFramebuffer(36160, transition.fboIds[1]);
        }

    }

    @Override
    public void renderTransition(NvsCustomVideoTransition.RenderContext frameContext) {
        ProgramBinder uniforms;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(frameContext, StringDecoder.decode(""));
        if (this.previousFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, IntBuffer.wrap(this.previousFramebuffer));
        }

        GlUtil.createFramebuffers(frameContext, this.fboIds, this.textureIds);

        PointD resolution = new PointD(frameContext.comingInVideoFrame.width, frameContext.comingInVideoFrame.height);

        float progress = frameContext.progress;
        int inTextureId = frameContext.outGoingVideoFrame.texId;
        int outTextureId = frameContext.comingInVideoFrame.texId;
        TextureBinding.Size inHandle = new TextureBinding.Size();
        inHandle.value = inTextureId;
        TextureBinding.Size outHandle = new TextureBinding.Size();
        outHandle.value = this.textureIds[0];
        int orignalTextureId = frameContext.outputVideoFrame.texId;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.fboIds[0]);
        double localProgress;
        MotionParams motion;
        // The first half animates the outgoing clip, the second half the incoming one.
        if ((double) progress <= 0.5D) {
            inHandle.value = inTextureId;
            localProgress = (double) progress / 0.5D;
            motion = this.inMotion;
        } else {
            inHandle.value = outTextureId;
            localProgress = ((double) progress - 0.5D) / (1 - 0.5D);
            motion = this.outMotion;
        }

        firstPass.setScale(motion.getStart().lerp(localProgress));
        firstPass.setProjection(resolution);
        uniforms = (ProgramBinder)firstPass;
        SingleUniformProgram firstProgram = firstPass.getProgram();
        kotlin.jvm.internal.Intrinsics.checkNotNull(firstProgram);
        renderPass(this, frameContext, inHandle, outHandle, uniforms, firstProgram, inHandle.value, 0, outHandle.value);

        secondPass.setValueX(1.0D);
        secondPass.setValueZ(10.0D);
        secondPass.setValueY(motion.getEnd().lerp(localProgress) / Math.sqrt(resolution.getX() * resolution.getX() + resolution.getY()  * resolution.getY()) * 2);
        uniforms = (ProgramBinder)secondPass;
        TripleUniformProgram secondProgram = secondPass.getProgram();
        kotlin.jvm.internal.Intrinsics.checkNotNull(secondProgram);

        renderPass(this, frameContext, inHandle, outHandle, uniforms, secondProgram, inHandle.value, 0, outHandle.value);
        thirdPass.setParamX(1.0D);
        thirdPass.setParamY(motion.getDuration());
        thirdPass.setParamZ(motion.getEasing().lerp(localProgress));
        uniforms = (ProgramBinder)thirdPass;
        WipeShaderProgram thirdProgram = thirdPass.getProgram();
        kotlin.jvm.internal.Intrinsics.checkNotNull(thirdProgram);
        renderPass(this, frameContext, inHandle, outHandle, uniforms, thirdProgram, inHandle.value, 0, orignalTextureId);
    }


    @Override
    public void release() {
        GlUtil.deleteProgram((Integer)this.firstPass.getProgramId());
        GlUtil.deleteProgram((Integer)this.secondPass.getHandle());
        GlUtil.deleteProgram((Integer)this.thirdPass.getProgramId());
        if (this.previousFramebuffer[0] != 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.previousFramebuffer[0]);
        }

    }

    @Override
    public boolean ensureProgram() {
        int firstProgramId = this.firstPass.createProgram();
        int secondProgramId = this.secondPass.createProgram();
        int thirdProgramId = this.thirdPass.createProgram();
        return firstProgramId != 0 && secondProgramId != 0 && thirdProgramId != 0;
    }

    public DualPassTransition() {
        this.inMotion = new DualPassTransition.MotionParams(new Vector22(0.0D, -1.13D), new Vector22(0.0D, 60.0D), 1.0D, new Vector22(0.0D, 1.4D));
        this.outMotion = new DualPassTransition.MotionParams(new Vector22(1.13D, 0.0D), new Vector22(60.0D, 0.0D), 0.92D, new Vector22(1.4D, 0.0D));
    }
}
