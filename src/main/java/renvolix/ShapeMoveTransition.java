/*
 * Renders a custom video transition in three progress bands. In the head, the layout's matrices
 * follow computeMatrices and the overlay alpha rises along alphaCurve. In the middle, the overlay
 * holds at maxAlpha while the top matrix shifts by an eased amount and four corner colours blend.
 * In the tail, the alpha drops and both layers scale about the bounds' bottom centre with the end
 * colours. prepare links the GL program and finds its uniform locations; render computes the
 * values from progress, stores them in state and draws; release deletes the GL objects.
 */
package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.transition.GlUtil;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.base.effect.CGRect;
import com.garrilia.story.base.effect.CGSize;
import com.garrilia.story.base.effect.Matrix1D;
import com.garrilia.story.base.effect.Matrix1DKt;
import com.garrilia.story.base.effect.Matrix2D;
import com.garrilia.story.base.effect.TransitionRenderHelperKt;
import com.garrilia.story.base.effect.UIColor;

import java.nio.IntBuffer;

public final class ShapeMoveTransition extends BaseRenderer2 {
    /**
     * Host framebuffer binding, captured on the first render so that release can rebind it.
     */
    public final int[] cachedFbo;
    /**
     * Two framebuffers with their textures, filled by GlUtil.createFramebuffers on each render and
     * deleted in release.
     */
    public final int[] framebufferIds;
    /**
     * Layout built for one frame size; render replaces it when the incoming frame's size differs.
     */
    public TransitionLayout renderer;
    public final int[] textureIds;

    public final UIColor baseColorA;
    public final UIColor baseColorB;
    public final UIColor startColorA;
    public final UIColor endColorA;
    public final UIColor startColorB;
    public final UIColor endColorB;
    public final UIColor startColorC;
    public final UIColor endColorC;
    public final UIColor startColorD;
    public final UIColor endColorD;

    /**
     * Applied to a band's phase to get the overlay alpha. The head uses the curve value directly,
     * and the tail subtracts it from maxAlpha, which is 0.66 and is held through the middle.
     */
    public final Matrix1D alphaCurve;
    public final float maxAlpha;
    public final float phaseEnd;
    public final float phaseLength;
    public final float tailFraction;
    public final UniformUploader state;

    public ShapeMoveTransition() {
        super();
        this.startColorA = new UIColor(16767843L);
        this.endColorA = new UIColor(16747214L);
        this.startColorB = new UIColor(16767843L);
        this.endColorB = new UIColor(16777215L);
        this.startColorC = new UIColor(7337903L);
        this.endColorC = new UIColor(7719925L);
        this.startColorD = new UIColor(7337903L);
        this.endColorD = new UIColor(7337903L);
        this.maxAlpha = 0.66F;
        this.baseColorA = new UIColor(10246655L);
        this.baseColorB = new UIColor(16747214L);
        this.alphaCurve = new Matrix1D(0.0F, 1.0F, 0.0F, 0.66F);
        // Head 0.3, middle 0.4 and tail 0.3 sum to 1, so the bands tile progress from 0 to 1.
        // Changing one without the others stops the middle phase from starting at 0 or ending at 1
        // at its edges.
        this.phaseEnd = 0.3F;
        // The slide band is 0.4 wide, so phase there spans 0 to 1 (0.4 / 0.4).
        this.phaseLength = 0.4F;
        this.tailFraction = 0.3F;
        // The uploader starts with all six colours clear. render overwrites every colour and the
        // params before each upload.
        UniformUploader uploader = new UniformUploader();
        UIColor.Companion p = UIColor.Companion;
        uploader.colorA = p.getClear();
        uploader.colorB = p.getClear();
        uploader.colorC = p.getClear();
        uploader.colorD = p.getClear();
        uploader.colorE = p.getClear();
        uploader.colorF = p.getClear();
        this.state = uploader;
        this.framebufferIds = new int[2];
        this.textureIds = new int[2];
        this.cachedFbo = new int[1];
    }

    @Override
    public final void release() {
        // Deletes the program, framebuffers and textures, then rebinds the captured host framebuffer (36160 is
        // GL_FRAMEBUFFER). If none was captured, the binding is left as is.
        ProgramHandle shaderProgram = state.program;
        GLES20.glDeleteProgram(shaderProgram.program);
        GlUtil.deleteFramebuffers(framebufferIds, textureIds);
        int previousFbo = cachedFbo[0];
        if(previousFbo != 0) {
            GLES20.glBindFramebuffer(36160, previousFbo);
        }
    }

    @Override
    public final void render(NvsCustomVideoTransition.RenderContext renderContext) {
        // 36006 is GL_FRAMEBUFFER_BINDING, read before this method binds its own framebuffer. A
        // host binding of 0 leaves the slot at 0, so the query repeats on the next frame.
        if(cachedFbo[0] == 0) {
            IntBuffer intBuffer = IntBuffer.wrap(cachedFbo);
            GLES20.glGetIntegerv(36006, intBuffer);
        }
        GlUtil.createFramebuffers(renderContext, framebufferIds, textureIds);
        NvsCustomVideoTransition.VideoFrame localVideoFrame = renderContext.comingInVideoFrame;
        CGSize size = new CGSize(localVideoFrame.width, localVideoFrame.height);
        float progress = renderContext.progress;
        int outGoingTexture = renderContext.outGoingVideoFrame.texId;
        int comingInTexture = renderContext.comingInVideoFrame.texId;
        // Remembered so the final binding choice can tell whether textureIds[0] changed during the
        // draw.
        int firstTexture = textureIds[0];
        int outputTexture = renderContext.outputVideoFrame.texId;
        GLES20.glBindFramebuffer(36160, framebufferIds[0]);
        TransitionLayout transitionLayout = renderer;
        // The size comes from the incoming frame. A new layout is built on the first frame or when
        // that size changes; otherwise the cached one is reused.
        if(transitionLayout == null || !kotlin.jvm.internal.Intrinsics.areEqual(transitionLayout.size, size)) {
            renderer = new TransitionLayout(size);
        }
        TransitionLayout transitionLayout2 = renderer;
        UIColor.Companion p = UIColor.Companion;
        p.getClear();
        p.getClear();
        p.getClear();
        p.getClear();
        p.getClear();
        p.getClear();

        UIColor colorA = startColorA;
        UIColor colorB = startColorB;
        UIColor colorC = startColorC;
        UIColor colorD = startColorD;
        UIColor overlayColor1;
        UIColor overlayColor2;
        UniformParams params;
        // Head: phase runs from 0 to 1 over progress 0 to 0.3, so progress 0.15 gives 0.5. The
        // corner colours stay at their start values.
        if(progress <= phaseEnd) {
            float phase = progress / phaseEnd;
            float alpha = Matrix1DKt.times(phase, alphaCurve);
            overlayColor1 = baseColorA.withAlphaComponent(alpha);
            overlayColor2 = baseColorB.withAlphaComponent(alpha);
            ValuePair transforms = transitionLayout2.computeMatrices(phase);
            params = transitionLayout2.createUniforms((Matrix2D) transforms.first, (Matrix2D) transforms.second);
        } else {
            // Tail: this comparison is done in double arithmetic. Phase runs from 0 to 1 over
            // progress 0.7 to 1, so progress 0.85 gives (0.85 - 0.7) / 0.3 = 0.5.
            if(progress >= 1.0 - tailFraction) {
                float phase = (progress - (1.0F - tailFraction)) / tailFraction;
                float alpha = maxAlpha - Matrix1DKt.times(phase, alphaCurve);
                overlayColor1 = baseColorA.withAlphaComponent(alpha);
                overlayColor2 = baseColorB.withAlphaComponent(alpha);
                // easeIn is read at 1 - phase, so it is walked backwards as the tail advances.
                // getRelativeValue is given the range 0 to 1 and the startScale and endScale
                // bounds.
                double scale = TransitionRenderHelperKt.getRelativeValue(transitionLayout2.easeIn.interpolate(1.0F - phase), 0.0F, 1.0F, transitionLayout2.startScale, transitionLayout2.endScale);
                // Scaling is anchored at the bottom centre of the layout bounds. The first layer
                // also gets a translation from aboveRect, with its y negated.
                Matrix2D scaling = new Matrix2D(scale, scale, transitionLayout2.bounds.getBottomCenter());
                CGRect tailRect = transitionLayout2.aboveRect;
                Matrix2D translation = new Matrix2D(tailRect.getX(), -tailRect.getY());
                Matrix2D tailTransform = transitionLayout2.baseMatrix;
                params = transitionLayout2.createUniforms(tailTransform.times(translation).times(scaling), tailTransform.times(scaling));
                // The tail uses the end corner colours outright; the middle blend reaches them at
                // phase 1.
                colorA = endColorA;
                colorD = endColorD;
                colorC = endColorC;
                colorB = endColorB;
            } else {
                // For example, progress 0.5 gives (0.5 - 0.3) / 0.4 = 0.5. The overlay stays at
                // maxAlpha while corner colours blend from start to end by this phase.
                float phase = (progress - phaseEnd) / phaseLength;
                overlayColor1 = baseColorA.withAlphaComponent(maxAlpha);
                overlayColor2 = baseColorB.withAlphaComponent(maxAlpha);
                colorA = new UIColor(colorA, endColorA, phase);
                colorB = new UIColor(colorB, endColorB, phase);
                colorC = new UIColor(colorC, endColorC, phase);
                colorD = new UIColor(colorD, endColorD, phase);
                // The eased middle phase moves only the top matrix; the bottom matrix stays fixed.
                float eased = transitionLayout2.easeInOut.interpolate(phase);
                Matrix2D slide = new Matrix2D(-transitionLayout2.quarterWidth * eased, 0.0);
                params = transitionLayout2.createUniforms(transitionLayout2.bottomMatrix, transitionLayout2.topMatrix.times(slide));
            }
        }

        // Slots A and B take the two overlay tints, and C to F take the four corner colours.
        // prepare maps those slots to color1List, color2List, tlColorList, trColorList,
        // blColorList and brColorList, in that order.
        UniformUploader localUniformUploader = this.state;
        localUniformUploader.params = params;
        localUniformUploader.colorA = overlayColor1;
        localUniformUploader.colorB = overlayColor2;
        localUniformUploader.colorC = colorA;
        localUniformUploader.colorD = colorB;
        localUniformUploader.colorE = colorC;
        localUniformUploader.colorF = colorD;

        ProgramHandle localProgramHandle = localUniformUploader.program;
        int outGoingTexId = renderContext.outGoingVideoFrame.texId;
        // Textures are passed as incoming, outgoing, output. This frame's uniforms are uploaded
        // after drawPass and before endPass.
        drawPass(renderContext.comingInVideoFrame.texId, outGoingTexId, renderContext.outputVideoFrame.texId, renderContext, localProgramHandle, false);
        localUniformUploader.applyUniforms();
        endPass(renderContext, localProgramHandle);
        // If textureIds[0] differs from the value captured before drawing, framebuffer 0 is bound;
        // otherwise framebuffer 1 is bound.
        if(firstTexture != textureIds[0]) {
            GLES20.glBindFramebuffer(36160, framebufferIds[0]);
        } else {
            GLES20.glBindFramebuffer(36160, framebufferIds[1]);
        }
    }

    @Override
    public final boolean prepare() {
        UniformUploader localUniformUploader = state;

        ProgramHandle localProgramHandle = new ProgramHandle();
        // -1 is what glGetUniformLocation returns for a missing name, and GL ignores uniform calls
        // at -1, so unset slots have no effect until they are looked up.
        localProgramHandle.firstRectLocation = -1;
        localProgramHandle.firstTransformLocation = -1;
        localProgramHandle.secondRectLocation = -1;
        localProgramHandle.secondTransformLocation = -1;
        localProgramHandle.colorALocation = -1;
        localProgramHandle.colorBLocation = -1;

        localProgramHandle.colorCLocation = -1;
        localProgramHandle.colorDLocation = -1;
        localProgramHandle.colorELocation = -1;
        localProgramHandle.colorFLocation = -1;

        // gid is the pixel position. Inside bounds1 (x, y, width, height; half-open, so (10, 20,
        // 100, 50) covers x from 10 up to but not including 110), the outgoing texture is sampled
        // through matrix1 and tinted by color1. Otherwise, inside bounds2, the incoming texture is
        // sampled through matrix2 with color2. Elsewhere a corner colour fills the pixel: for
        // gid.y beyond bounds2's y + height it is tl or tr, split at bounds1.x; otherwise bl or
        // br, split at bounds2.x. moveAlpha mixes rgb toward the tint by its alpha and keeps the
        // frame alpha. getMat3 fills columns first.
        String fragment = "\nprecision mediump float;\nuniform sampler2D inComingsampler;\nuniform sampler2D goingSampler;\nvarying highp vec2 inCommingTexCoord;\nvarying highp vec2 outGoingTexCoord;\nuniform int inputWidth;\nuniform int inputHeight;\n        \n#define uv0 inCommingTexCoord\n#define inputImageTexture goingSampler\n#define inputImageTexture2 inComingsampler\n#define textureWidth float(inputWidth)\n#define textureHeight float(inputHeight)\n\n#define textureCoordinate uv0\n\nuniform lowp float progress;\n\nuniform float bounds1List[4];\nuniform float matrix1List[9];\nuniform float bounds2List[4];\nuniform float matrix2List[9];\n\nuniform float color1List[4];\nuniform float color2List[4];\nuniform float tlColorList[4];\nuniform float trColorList[4];\nuniform float blColorList[4];\nuniform float brColorList[4];\n\nstruct Matrix2D {\n    float a; float b; float c; float d; float x; float y;\n};\n\nmat3 getMat3(float m[9]) {\n    mat3 mat = mat3(m[0], m[1], m[2], m[3], m[4], m[5], m[6], m[7], m[8]);\n    return mat;\n}\n\nvec4 getVec4(float m[4]) {\n    vec4 v;\n    v.r = m[0];\n    v.g = m[1];\n    v.b = m[2];\n    v.a = m[3];\n    return v;\n}\n\nvec4 moveAlpha(vec4 base, vec4 overlay, float mixValue) {\n    return vec4(mix(base.rgb, overlay.rgb, overlay.a * mixValue), base.a);\n}\n\nbool moveContains(vec4 bounds, vec2 gid)\n{\n    float w = bounds.z;\n    float h = bounds.w;\n    float minX = bounds.x;\n    float minY = bounds.y;\n    float maxX = bounds.x + w;\n    float maxY = bounds.y + h;\n    return (gid.x >= minX && gid.x < maxX && gid.y >= minY && gid.y < maxY);\n}\n\nvoid main()\n{\n    vec2 inSize = vec2(textureWidth, textureHeight);\n    vec2 gid = vec2(textureWidth * uv0.x, textureHeight * uv0.y);\n\n    vec2 uv = uv0;\n    \n    vec4 result;\n    vec4 bounds1 = getVec4(bounds1List);\n    vec4 bounds2 = getVec4(bounds2List);\n    mat3 matrix1 = getMat3(matrix1List);\n    mat3 matrix2 = getMat3(matrix2List);\n    vec4 color1 = getVec4(color1List);\n    vec4 color2 = getVec4(color2List);\n    vec4 tlColor = getVec4(tlColorList);\n    vec4 trColor = getVec4(trColorList);\n    vec4 blColor = getVec4(blColorList);\n    vec4 brColor = getVec4(brColorList);\n    \n    if (moveContains(bounds1, vec2(gid))) {\n        vec3 coord1 = vec3(gid, 1) * matrix1;\n        vec2 coord = vec2(coord1.x - bounds1.x / bounds1.z, coord1.y - bounds1.y / bounds1.w);\n        vec4 baseColor = texture2D(inputImageTexture, coord);\n        result = moveAlpha(baseColor, color1, 1.0);\n\n    } else if (moveContains(bounds2, vec2(gid))) {\n        vec3 coord2 = vec3(gid, 1) * matrix2;\n        vec2 coord = vec2(coord2.x - bounds2.x / bounds2.z, coord2.y - bounds2.y / bounds2.w);\n        vec4 baseColor = texture2D(inputImageTexture2, coord);\n        result = moveAlpha(baseColor, color2, 1.0);\n\n    } else {\n        if (gid.y > bounds2.y + bounds2.w) {\n            if (gid.x < bounds1.x) {\n                result = tlColor;\n            } else {\n                result = trColor;\n            }\n        } else {\n            if (gid.x < bounds2.x) {\n                result = blColor;\n            } else {\n                result = brColor;\n            }\n        }\n    }\n    \n    gl_FragColor = result;\n}\n        ";

        // Passes positions straight to clip space at depth 0 and forwards both texture coordinate
        // sets unchanged.
        String vertex = "\n    attribute highp vec2 posAttr;\n    attribute highp vec2 inCommingTexCoordAttr;\n    varying highp vec2 inCommingTexCoord;\n    attribute highp vec2 outGoingTexCoordAttr;\n    varying highp vec2 outGoingTexCoord;\n    void main()\n    {\n       inCommingTexCoord = inCommingTexCoordAttr;\n       outGoingTexCoord = outGoingTexCoordAttr;\n       gl_Position = vec4(posAttr, 0, 1);\n    }\n        ";

        // Each location is looked up by its uniform name in the fragment shader above, so renaming
        // a uniform there requires the same rename here.
        int program = localProgramHandle.link(vertex, fragment);
        localProgramHandle.firstRectLocation = GLES20.glGetUniformLocation(program, "bounds1List");

        localProgramHandle.firstTransformLocation = GLES20.glGetUniformLocation(
                localProgramHandle.program, "matrix1List"
        );

        localProgramHandle.secondRectLocation = GLES20.glGetUniformLocation(
                localProgramHandle.program, "bounds2List"
        );

        localProgramHandle.secondTransformLocation = GLES20.glGetUniformLocation(
                localProgramHandle.program, "matrix2List"
        );

        localProgramHandle.colorALocation = GLES20.glGetUniformLocation(
                localProgramHandle.program, "color1List"
        );

        localProgramHandle.colorBLocation = GLES20.glGetUniformLocation(
                localProgramHandle.program, "color2List"
        );

        localProgramHandle.colorCLocation = GLES20.glGetUniformLocation(
                localProgramHandle.program, "tlColorList"
        );

        localProgramHandle.colorDLocation = GLES20.glGetUniformLocation(
                localProgramHandle.program, "trColorList"
        );

        localProgramHandle.colorELocation = GLES20.glGetUniformLocation(
                localProgramHandle.program, "blColorList"
        );

        localProgramHandle.colorFLocation = GLES20.glGetUniformLocation(
                localProgramHandle.program, "brColorList"
        );

        localUniformUploader.program = localProgramHandle;
        // A non-zero id means linking produced a program; 0 reports failure to the caller.
        return localProgramHandle.program != 0;
    }
}
