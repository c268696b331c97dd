package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.BaseTransition;
import com.garrilia.story.transition.GlUtil;
import com.garrilia.story.transition.ProgramHandles;
import com.garrilia.story.transition.ProgramBinder;

import java.nio.IntBuffer;

public final class CustomTransition extends BaseTransition {

    private CustomTransition.FadeKeyframes endParams;
    private CustomTransition.ZoomKeyframes startParams;
    private int[] boundFbo;
    private BlendLayer alphaLayer;
    private UniformBinder fadeLayer;
    private int[] frameBuffers;
    private ProgressCurve progressCurve;
    private MatrixRenderer shiftLayer;
    private int[] textures;
    private Vec3ShaderBinding zoomLayer;

    private static final void renderPass(CustomTransition customTransition,
            NvsCustomVideoTransition.RenderContext renderContext, Refs.Size input, Refs.Size output,
            ProgramBinder layer, ProgramHandles program, int inputTextureId, int textureIndex, int textureId) {
        customTransition.bindTextures(textureIndex, inputTextureId, textureId, renderContext, program, true);
        layer.bind();
        customTransition.drawQuad(renderContext, program);
        swapTarget(input, output, customTransition);
    }

    // The last output becomes the next input, and drawing moves to the other offscreen framebuffer.
    private static final void swapTarget(Refs.Size input, Refs.Size output, CustomTransition customTransition) {
        input.textureId = output.textureId;
        if (output.textureId != customTransition.textures[0]) {
            output.textureId = customTransition.textures[0];
            GLES20.glBindFramebuffer(36160, customTransition.frameBuffers[0]);
            return;
        }
        output.textureId = customTransition.textures[1];
        GLES20.glBindFramebuffer(36160, customTransition.frameBuffers[1]);
    }

    public static final class ZoomKeyframes {
        private Vector22 alphaCurve;
        private Vector22 endCurve;
        private Vector22 scaleCurve;
        private Vector22 startCurve;

        public ZoomKeyframes(Vector22 startCurve, Vector22 endCurve, Vector22 scaleCurve,
                Vector22 alphaCurve) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startCurve, StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endCurve, StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scaleCurve, StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alphaCurve, StringDecoder.decode(""));
            this.startCurve = startCurve;
            this.endCurve = endCurve;
            this.scaleCurve = scaleCurve;
            this.alphaCurve = alphaCurve;
        }

        public final Vector22 getAlphaCurve() {
            return this.alphaCurve;
        }

        public final Vector22 getEndCurve() {
            return this.endCurve;
        }

        public final Vector22 getScaleCurve() {
            return this.scaleCurve;
        }

        public final Vector22 getStartCurve() {
            return this.startCurve;
        }
    }

    public static final class FadeKeyframes {
        private Vector22 alphaCurve;
        private Vector22 endCurve;
        private Vector22 scaleCurve;
        private Vector22 startCurve;

        public FadeKeyframes(Vector22 startCurve, Vector22 endCurve, Vector22 scaleCurve,
                Vector22 alphaCurve) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(startCurve, StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(endCurve, StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(scaleCurve, StringDecoder.decode(""));
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(alphaCurve, StringDecoder.decode(""));
            this.startCurve = startCurve;
            this.endCurve = endCurve;
            this.scaleCurve = scaleCurve;
            this.alphaCurve = alphaCurve;
        }

        public final Vector22 getAlphaCurve() {
            return this.alphaCurve;
        }

        public final Vector22 getEndCurve() {
            return this.endCurve;
        }

        public final Vector22 getScaleCurve() {
            return this.scaleCurve;
        }

        public final Vector22 getStartCurve() {
            return this.startCurve;
        }
    }

    public CustomTransition() {
        this.progressCurve = new ProgressCurve(0.5f);
        this.alphaLayer = new BlendLayer();
        this.zoomLayer = new Vec3ShaderBinding();
        this.shiftLayer = new MatrixRenderer();
        this.fadeLayer = new UniformBinder();
        this.alphaLayer.setAlpha(0.0f);
        this.zoomLayer.setValueX(1.0d);
        this.zoomLayer.setValueY(0.0d);
        this.zoomLayer.setValueZ(20.0d);
        this.shiftLayer.setScale(0.0d);
        this.fadeLayer.setParamX(0.67d);
        this.fadeLayer.setParamY(0.0d);
        this.fadeLayer.setParamZ(0.77d);
        this.startParams = new ZoomKeyframes(new Vector22(0.0d, 0.65d), new Vector22(1.0d, 1.75d), new Vector22(0.0d, 80.0d), new Vector22(0.0d, 0.41d));
        this.endParams = new FadeKeyframes(new Vector22(-0.47d, 0.0d), new Vector22(1.0d, 1.0d), new Vector22(80.0d, 0.0d), new Vector22(0.77d, 0.0d));
        this.frameBuffers = new int[2];
        this.textures = new int[2];
        this.boundFbo = new int[1];
    }

    @Override
    public boolean ensureProgram() {
        int alphaProgram = this.alphaLayer.createShader();
        int zoomProgram = this.zoomLayer.createProgram();
        int shiftProgram = this.shiftLayer.createProgram();
        int fadeProgram = this.fadeLayer.createProgram();
        return alphaProgram != 0 && zoomProgram != 0 && shiftProgram != 0 && fadeProgram != 0;
    }

    @Override
    public void release() {
        GlUtil.deleteProgram(Integer.valueOf(this.alphaLayer.getShaderId()));
        GlUtil.deleteProgram(Integer.valueOf(this.zoomLayer.getHandle()));
        GlUtil.deleteProgram(Integer.valueOf(this.shiftLayer.getProgramId()));
        GlUtil.deleteProgram(Integer.valueOf(this.fadeLayer.getProgramId()));
        if (this.boundFbo[0] != 0) {
            GLES20.glBindFramebuffer(36160, this.boundFbo[0]);
        }
    }

    @Override
    public void renderTransition(NvsCustomVideoTransition.RenderContext renderContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renderContext, StringDecoder.decode(""));
        // Remember the framebuffer bound before the first render so release() can restore it.
        if (this.boundFbo[0] == 0) {
            GLES20.glGetIntegerv(36006, IntBuffer.wrap(this.boundFbo));
        }
        GlUtil.createFramebuffers(renderContext, this.frameBuffers, this.textures);
        PointD frameSize = new PointD(renderContext.comingInVideoFrame.width, renderContext.comingInVideoFrame.height);
        float progress = renderContext.progress;
        Refs.Size input = new Refs.Size();
        input.textureId = renderContext.outGoingVideoFrame.texId;
        Refs.Size output = new Refs.Size();
        output.textureId = this.textures[0];
        int outputTexId = renderContext.outputVideoFrame.texId;
        GLES20.glBindFramebuffer(36160, this.frameBuffers[0]);
        ProgressCurve.CurveSample sample = this.progressCurve.sample(progress);
        double value = sample.getValue();
        ProgressCurve.CurveSample.CurveMode mode = sample.getMode();
        switch (mode) {
            case ZOOM: {
                this.alphaLayer.setAlpha((float) startParams.getStartCurve().lerp(value));
                this.zoomLayer.setValueX(startParams.getEndCurve().lerp(value));
                this.zoomLayer.setValueY(((startParams.getScaleCurve().lerp(value) / Math.sqrt((frameSize.getX() * frameSize.getX()) + (frameSize.getY() * frameSize.getY()))) * 2.0d));
                this.shiftLayer.setScale(startParams.getAlphaCurve().lerp(value));
                this.shiftLayer.setProjection(frameSize);
                ProgramHandles alphaProgram = this.alphaLayer.getShader();
                kotlin.jvm.internal.Intrinsics.checkNotNull(alphaProgram);
                renderPass(this, renderContext, input, output, this.alphaLayer, alphaProgram, renderContext.outGoingVideoFrame.texId, 0, output.textureId);
                ProgramHandles zoomProgram = this.zoomLayer.getProgram();
                kotlin.jvm.internal.Intrinsics.checkNotNull(zoomProgram);
                renderPass(this, renderContext, input, output, this.zoomLayer, zoomProgram, input.textureId, 0, output.textureId);
                ProgramHandles shiftProgram = this.shiftLayer.getProgram();
                kotlin.jvm.internal.Intrinsics.checkNotNull(shiftProgram);
                renderPass(this, renderContext, input, output, this.shiftLayer, shiftProgram, input.textureId, 0, outputTexId);
                return;
            }
            case FADE: {
                this.zoomLayer.setValueX(endParams.getEndCurve().lerp(value));
                this.zoomLayer.setValueY(((endParams.getScaleCurve().lerp(value) / Math.sqrt((frameSize.getX() * frameSize.getX()) + (frameSize.getY() * frameSize.getY()))) * 2.0d));
                this.fadeLayer.setParamZ(endParams.getAlphaCurve().lerp(value));
                this.shiftLayer.setScale(endParams.getStartCurve().lerp(value));
                this.shiftLayer.setProjection(frameSize);
                ProgramHandles zoomProgram = this.zoomLayer.getProgram();
                kotlin.jvm.internal.Intrinsics.checkNotNull(zoomProgram);
                renderPass(this, renderContext, input, output, this.zoomLayer, zoomProgram, renderContext.comingInVideoFrame.texId, 0, output.textureId);
                ProgramHandles fadeProgram = this.fadeLayer.getProgram();
                kotlin.jvm.internal.Intrinsics.checkNotNull(fadeProgram);
                renderPass(this, renderContext, input, output, this.fadeLayer, fadeProgram, input.textureId, 0, output.textureId);
                ProgramHandles shiftProgram = this.shiftLayer.getProgram();
                kotlin.jvm.internal.Intrinsics.checkNotNull(shiftProgram);
                renderPass(this, renderContext, input, output, this.shiftLayer, shiftProgram, input.textureId, 0, outputTexId);
                return;
            }
            default:
                return;
        }
    }
}
