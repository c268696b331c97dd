package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.transition.BaseTransition;
import com.garrilia.story.transition.GlUtil;
import com.garrilia.story.transition.ProgramHandles;
import com.garrilia.story.transition.ProgramBinder;

import java.nio.IntBuffer;

public final class CustomTransitionRenderer extends BaseTransition {
    private final float holdLength;
    private final float releaseStart;
    private float sweepProgress;
    private final float peakAlpha;
    private final float attackEnd;
    private final LinearMapping easing;
    private final Color2 brightColor;
    private final Color2 midColor;
    private final Color2 warmColor;
    private final Color2 accentColor;
    private final Color2 lightColor;
    private final Color2 whiteColor;
    private final Color2 shadowColor;
    private final Color2 glowColor;
    private final Color2 edgeColor;
    private final Color2 rimColor;
    private GlProgramRenderer program;
    private int[] fboIds;
    private int[] texIds;
    private int[] prevFbo;
    private TransitionGeometry geometry;

    private final TransitionGeometry geometryFor(PointD pointD) {
        if (this.geometry != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNull(this.geometry);
            if (kotlin.jvm.internal.Intrinsics.areEqual(this.geometry.getSize(), pointD)) {
                return this.geometry;
            }
        }
        this.geometry = new TransitionGeometry(pointD);
        return this.geometry;
    }

    // Draws one pass with the given program, then switches to the other offscreen target.
    private static final void renderPass(CustomTransitionRenderer renderer, NvsCustomVideoTransition.RenderContext renderContext,
            TextureBinding.Size source, TextureBinding.Size target, ProgramBinder pass, ProgramHandles program,
            int outGoingTexId, int comingInTexId, int outputTexId) {
        BaseTransition.bindTextures$default((BaseTransition) renderer, comingInTexId, outGoingTexId, outputTexId, renderContext, program, false, 32, null);
        pass.bind();
        renderer.drawQuad(renderContext, program);
        swapTargets(source, target, renderer);
    }

    // Ping-pong between the two offscreen framebuffers.
    private static final void swapTargets(TextureBinding.Size source, TextureBinding.Size target, CustomTransitionRenderer renderer) {
        source.value = target.value;
        int current = target.value;
        int[] texIds = renderer.texIds;
        if (current != texIds[0]) {
            target.value = texIds[0];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderer.fboIds[0]);
        } else {
            target.value = texIds[1];
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, renderer.fboIds[1]);
        }
    }

    @Override
    public void renderTransition(final NvsCustomVideoTransition.RenderContext renderContext) {
        if (this.prevFbo[0] == 0) {
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, IntBuffer.wrap(this.prevFbo));
        }
        GlUtil.createFramebuffers(renderContext, this.fboIds, this.texIds);
        final PointD pointD = new PointD(renderContext.comingInVideoFrame.width, renderContext.comingInVideoFrame.height);
        final float progress = renderContext.progress;
        final int outGoingTexId = renderContext.outGoingVideoFrame.texId;
        final int comingInTexId = renderContext.comingInVideoFrame.texId;
        final TextureBinding.Size size = new TextureBinding.Size();
        size.value = outGoingTexId;
        final TextureBinding.Size size2 = new TextureBinding.Size();
        size2.value = this.texIds[0];
        final int outputTexId = renderContext.outputVideoFrame.texId;
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.fboIds[0]);
        final TransitionGeometry geometryFor = this.geometryFor(pointD);
        Color2.Companion.getTransparent();
        Color2.Companion.getTransparent();
        Color2.Companion.getTransparent();
        Color2.Companion.getTransparent();
        Color2.Companion.getTransparent();
        Color2.Companion.getTransparent();
        Color2 brightTint;
        Color2 midTint;
        Color2 warmTint;
        Color2 lightTint;
        Color2 shadowTint;
        Color2 edgeTint;
        TransitionGeometry.Quad quad;
        if (progress <= this.attackEnd) {
            final float n = progress / this.attackEnd;
            final float applyLinear = MappingUtils.applyLinear(n, this.easing);
            brightTint = this.brightColor.setAlpha(applyLinear);
            midTint = this.midColor.setAlpha(applyLinear);
            warmTint = this.warmColor;
            lightTint = this.lightColor;
            shadowTint = this.shadowColor;
            edgeTint = this.edgeColor;
            quad = geometryFor.getForwardFrame(n);
        } else if (progress >= 1.0 - this.releaseStart) {
            final float n2 = (progress - (1.0f - this.releaseStart)) / this.releaseStart;
            final float n3 = this.peakAlpha - MappingUtils.applyLinear(n2, this.easing);
            brightTint = this.brightColor.setAlpha(n3);
            midTint = this.midColor.setAlpha(n3);
            warmTint = this.accentColor;
            lightTint = this.whiteColor;
            shadowTint = this.glowColor;
            edgeTint = this.rimColor;
            quad = geometryFor.getBackwardFrame(n2);
        } else {
            final float n4 = (progress - this.attackEnd) / this.holdLength;
            brightTint = this.brightColor.setAlpha(this.peakAlpha);
            midTint = this.midColor.setAlpha(this.peakAlpha);
            warmTint = new Color2(this.warmColor, this.accentColor, n4);
            lightTint = new Color2(this.lightColor, this.whiteColor, n4);
            shadowTint = new Color2(this.shadowColor, this.glowColor, n4);
            edgeTint = new Color2(this.edgeColor, this.rimColor, n4);
            quad = geometryFor.getSlideFrame(n4);
        }
        this.program.setRenderParams(quad);
        this.program.setVecC(brightTint);
        this.program.setVecD(midTint);
        this.program.setVecE(warmTint);
        this.program.setVecF(lightTint);
        this.program.setVecG(shadowTint);
        this.program.setVecH(edgeTint);
        final GlProgramRenderer program = this.program;
        final TransitionProgram3 transitionProgram = program.getProgram();
        kotlin.jvm.internal.Intrinsics.checkNotNull(transitionProgram);
        renderPass(this, renderContext, size, size2, (ProgramBinder) program, (ProgramHandles) transitionProgram, renderContext.outGoingVideoFrame.texId, renderContext.comingInVideoFrame.texId, renderContext.outputVideoFrame.texId);
    }

    @Override
    public void release() {
        GlUtil.deleteProgram(Integer.valueOf(this.program.getProgramId()));
        GlUtil.deleteFramebuffers(this.fboIds, this.texIds);
        if (this.prevFbo[0] != 0) {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.prevFbo[0]);
        }
    }

    @Override
    public boolean ensureProgram() {
        return this.program.createProgram() != 0;
    }

    public CustomTransitionRenderer() {
        this.warmColor = new Color2(16767843L);
        this.accentColor = new Color2(16747214L);
        this.lightColor = new Color2(16767843L);
        this.whiteColor = new Color2(16777215L);
        this.shadowColor = new Color2(7337903L);
        this.glowColor = new Color2(7719925L);
        this.edgeColor = new Color2(7337903L);
        this.rimColor = new Color2(7337903L);
        this.peakAlpha = 0.66f;
        this.brightColor = new Color2(10246655L);
        this.midColor = new Color2(16747214L);
        this.easing = new LinearMapping(0.0f, 1.0f, this.sweepProgress, this.peakAlpha);
        this.attackEnd = 0.3f;
        this.holdLength = 0.6f;
        this.releaseStart = 0.3f;
        this.program = new GlProgramRenderer();
        this.fboIds = new int[2];
        this.texIds = new int[2];
        this.prevFbo = new int[1];
    }
}
