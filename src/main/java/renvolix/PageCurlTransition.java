package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.transition.BaseTransition;
import com.garrilia.story.transition.ProgramHandles;
import com.garrilia.story.transition.GlUtil;
import com.garrilia.story.transition.ProgramBinder;

import java.nio.IntBuffer;

public final class PageCurlTransition extends BaseTransition {
    private PageCurlGeometry geometry;
    // Shares of the progress: zoom-out phase, slide phase and zoom-in phase
    private final float foldStart = 0.3f;
    private final float foldSpan = 0.6f;
    private final float foldEnd = 0.3f;

    private ShaderParamsBinder shadowEffect = new ShaderParamsBinder();
    private int[] framebuffers = new int[2];
    private int[] textures = new int[2];
    private int[] savedFramebuffer = new int[1];
    private TransitionUniforms overlay = new TransitionUniforms(0.5f,
            Color2.Companion.getTransparent(),
            new Color2(0.0f, 1.0f, 0.0f, 0.75f));

    private final PageCurlGeometry ensureGeometry(PointD pointD) {
        PageCurlGeometry geometry = this.geometry;
        if (geometry == null || !kotlin.jvm.internal.Intrinsics.areEqual(geometry.getSize(), pointD)) {
            this.geometry = new PageCurlGeometry(pointD);
        }
        PageCurlGeometry pageCurlGeometry = this.geometry;
        kotlin.jvm.internal.Intrinsics.checkNotNull(pageCurlGeometry);
        return pageCurlGeometry;
    }

    private static final void renderStage(PageCurlTransition this$0, NvsCustomVideoTransition.RenderContext context, Refs.TextureHandle inputTexture, Refs.TextureHandle srcTexture, ProgramBinder stage, ProgramHandles program, int texOutgoing, int texComingIn, int dstFramebuffer) {
        this$0.bindTextures(texComingIn, texOutgoing, dstFramebuffer, context, program, true);
        stage.bind();
        this$0.drawQuad(context, program);
        flipTarget(inputTexture, srcTexture, this$0);
    }

    // Ping-pongs between the two offscreen framebuffers: the last target becomes the next input
    private static final void flipTarget(Refs.TextureHandle inputTexture, Refs.TextureHandle srcTexture, PageCurlTransition this$0) {
        inputTexture.textureId = srcTexture.textureId;

        int i = srcTexture.textureId;
        int[] iArr = this$0.textures;
        if (i != iArr[0]) {
            srcTexture.textureId = iArr[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this$0.framebuffers[0]);
        } else {
            srcTexture.textureId = iArr[1];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this$0.framebuffers[1]);
        }
    }

    @Override // com.garrilia.story.transition.BaseTransition
    public void release() {
        GlUtil.deleteProgram(Integer.valueOf(this.shadowEffect.getProgramId()));
        GlUtil.deleteProgram(Integer.valueOf(this.overlay.getProgramId()));
        GlUtil.deleteFramebuffers(this.framebuffers, this.textures);
        int[] iArr = this.savedFramebuffer;
        if (iArr[0] != 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, iArr[0]);
        }
    }

    @Override // com.garrilia.story.transition.BaseTransition
    public void renderTransition(NvsCustomVideoTransition.RenderContext renderContext) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(renderContext, StringDecoder.decode(""));
        if (this.savedFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, IntBuffer.wrap(this.savedFramebuffer));
        }
        GlUtil.createFramebuffers(renderContext, this.framebuffers, this.textures);
        new PointD(renderContext.comingInVideoFrame.width, renderContext.comingInVideoFrame.height);
        float f = renderContext.progress;
        int i = renderContext.outGoingVideoFrame.texId;
        int i2 = renderContext.comingInVideoFrame.texId;
        Refs.TextureHandle textureHandle = new Refs.TextureHandle();
        textureHandle.textureId = i;
        Refs.TextureHandle textureHandle2 = new Refs.TextureHandle();
        textureHandle2.textureId = this.textures[0];
        int i3 = renderContext.outputVideoFrame.texId;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebuffers[0]);
        PageCurlGeometry ensureGeometry = ensureGeometry(new PointD(renderContext.outputVideoFrame.width, renderContext.outputVideoFrame.height));
        PageCurlGeometry.CurlQuad computeFoldIn;
        if (f <= this.foldStart) {
            float f2 = f / this.foldStart;
            this.shadowEffect.setProgress(f2);
            computeFoldIn = ensureGeometry.quadForIn(f2);
        } else if (f >= 1.0 - this.foldEnd) {
            float f3 = (f - (1.0f - this.foldEnd)) / this.foldEnd;
            this.shadowEffect.setProgress(1.0f - f3);
            computeFoldIn = ensureGeometry.quadForOut(f3);
        } else {
            computeFoldIn = ensureGeometry.quadForFold((f - this.foldStart) / this.foldSpan);
        }
        this.shadowEffect.setParams(computeFoldIn);
        TransitionUniforms transitionUniforms = this.overlay;
        ProgramBinder program = (ProgramBinder) transitionUniforms;
        UniformProgram2 program2 = transitionUniforms.getProgram();
        kotlin.jvm.internal.Intrinsics.checkNotNull(program2);
        renderStage(this, renderContext, textureHandle, textureHandle2, program, (ProgramHandles) program2, 0, 0, textureHandle2.textureId);
        this.shadowEffect.setTextureId(textureHandle.textureId);
        ShaderParamsBinder shaderParamsBinder = this.shadowEffect;
        ProgramBinder shadowBinder = (ProgramBinder) shaderParamsBinder;
        ShaderProgram shaderProgram = shaderParamsBinder.getShaderProgram();
        kotlin.jvm.internal.Intrinsics.checkNotNull(shaderProgram);
        renderStage(this, renderContext, textureHandle, textureHandle2, shadowBinder, (ProgramHandles) shaderProgram, renderContext.outGoingVideoFrame.texId, renderContext.comingInVideoFrame.texId, renderContext.outputVideoFrame.texId);
    }

    @Override // com.garrilia.story.transition.BaseTransition
    public boolean ensureProgram() {
        int d = this.shadowEffect.createShaderProgram();
        int createProgram = this.overlay.createProgram();
        return (d != 0) && (createProgram != 0);
    }
}
