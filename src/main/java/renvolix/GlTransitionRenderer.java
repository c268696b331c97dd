package renvolix;

import android.opengl.GLES20;

import com.garrilia.story.transition.GlUtil;
import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.base.effect.CGSize;
import com.garrilia.story.base.effect.Matrix2D;
import com.garrilia.story.base.effect.TransitionRenderHelperKt;
import com.garrilia.story.base.effect.UIColor;

import java.nio.IntBuffer;

public final class GlTransitionRenderer extends BaseRenderer2 {

    public final WarpTransitionProgram shaderHolder;
    public final DownloadCallback3 overlayPass;
    public final float startThreshold;
    public final float durationRatio;
    public final float endThreshold;
    public final int[] framebuffers;
    public final int[] textures;
    public final int[] savedFramebuffer;
    public TransitionLayout cachedLayout;

    public GlTransitionRenderer() {
        startThreshold = 0.3F;
        durationRatio = 0.6F;
        endThreshold = 0.3F;
        WarpTransitionProgram warpProgram = new WarpTransitionProgram();
        warpProgram.progress = 1.0F;
        shaderHolder = warpProgram;
        framebuffers = new int[2];
        textures = new int[2];
        savedFramebuffer = new int[1];
        UIColor clear = UIColor.Companion.getClear();
        UIColor green = new UIColor(0.0F, 1.0F, 0.0F, 0.75F);
        DownloadCallback3 gradientPass = new DownloadCallback3(24, (byte) 0);
        gradientPass.startColor = clear;
        gradientPass.endColor = green;
        overlayPass = gradientPass;
    }

    public static final void renderPass(
            GlTransitionRenderer renderer,
            NvsCustomVideoTransition.RenderContext renderContext,
            IntBox inputTex,
            IntBox outputFbo,
            Pipeline pipeline,
            TransitionShaderProgram shader,
            int outGoingTexId,
            int inCommingTexId,
            int outputTexId
    ) {
        renderer.drawPass(inCommingTexId, outGoingTexId, outputTexId, renderContext, shader, true);
        pipeline.applyUniforms();
        renderer.endPass(renderContext, shader);
        inputTex.value = outputFbo.value;
        // Ping-pong between the two offscreen framebuffers
        if (outputFbo.value == renderer.textures[0]) {
            outputFbo.value = renderer.textures[1];
            GLES20.glBindFramebuffer(36160, renderer.framebuffers[1]);
        } else {
            outputFbo.value = renderer.textures[0];
            GLES20.glBindFramebuffer(36160, renderer.framebuffers[0]);
        }
    }

    @Override
    public final void release() {
        TransitionShaderProgram warpProgram = this.shaderHolder.shaderProgram;
        GLES20.glDeleteProgram(warpProgram.program);

        TransitionShaderProgram overlayProgram = (GradientShaderProgram) this.overlayPass.gradientProgram;
        GLES20.glDeleteProgram(overlayProgram.program);
        GlUtil.deleteFramebuffers(this.framebuffers, this.textures);

        int fboId = this.savedFramebuffer[0];
        if (fboId != 0) {
            GLES20.glBindFramebuffer(36160, fboId);
        }
    }

    @Override
    public final void render(NvsCustomVideoTransition.RenderContext renderContext) {
        if (this.savedFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(36006, IntBuffer.wrap(this.savedFramebuffer));
        }

        GlUtil.createFramebuffers(renderContext, this.framebuffers, this.textures);

        CGSize renderSize = new CGSize(renderContext.comingInVideoFrame.width, renderContext.comingInVideoFrame.height);
        float progress = renderContext.progress;

        int outGoingTexId = renderContext.outGoingVideoFrame.texId;
        int inComingTexId = renderContext.comingInVideoFrame.texId;

        IntBox inputTexId = new IntBox();
        inputTexId.value = outGoingTexId;

        IntBox currentTexId = new IntBox();
        currentTexId.value = this.textures[0];

        int outputTexId = renderContext.outputVideoFrame.texId;
        GLES20.glBindFramebuffer(36160, this.framebuffers[0]);

        CGSize outputSize = new CGSize(renderContext.outputVideoFrame.width, renderContext.outputVideoFrame.height);
        TransitionLayout layout = this.cachedLayout;
        if (layout == null || !kotlin.jvm.internal.Intrinsics.areEqual(layout.size, outputSize)) {
            TransitionLayout newLayout = new TransitionLayout(outputSize);
            this.cachedLayout = newLayout;
        }
        TransitionLayout activeLayout = this.cachedLayout;

        float p;
        UniformParams uniformParams;

        if (progress <= this.startThreshold) {
            p = progress / this.startThreshold;
            this.shaderHolder.progress = p;
            ValuePair warpResult = activeLayout.enterMatrices(p);
            uniformParams = activeLayout.buildParams((Matrix2D) warpResult.first, (Matrix2D) warpResult.second);
        } else {
            if (progress >= 1.0 - this.endThreshold) {
                p = 1.0f - (progress - (1.0f - this.endThreshold)) / this.endThreshold;
                this.shaderHolder.progress = p;
                double p2 = TransitionRenderHelperKt.getRelativeValue(activeLayout.scaleCurve.interpolate(p), 0.0f, 1.0f, activeLayout.startScale, activeLayout.endScale);
                Matrix2D scaleTransform = new Matrix2D(p2, p2, activeLayout.frame.getCenter());
                Matrix2D translateTransform = new Matrix2D(-activeLayout.frame.getWidth() - activeLayout.frame.getWidth() * activeLayout.gapRatio, 0.0);
                Matrix2D scaledWarped1 = activeLayout.baseMatrix.times(translateTransform).times(scaleTransform);
                Matrix2D scaledWarped2 = activeLayout.baseMatrix.times(scaleTransform);
                uniformParams = activeLayout.buildParams(scaledWarped1, scaledWarped2);
            } else {
                p = (progress - this.startThreshold) / this.durationRatio;
                p = activeLayout.slideCurve.interpolate(p);
                Matrix2D translateTransform = new Matrix2D(-activeLayout.slideDistance * p, 0.0);
                Matrix2D scaledOriginal1 = activeLayout.firstMatrix.times(translateTransform);
                Matrix2D scaledOriginal2 = activeLayout.secondMatrix.times(translateTransform);
                uniformParams = activeLayout.buildParams(scaledOriginal1, scaledOriginal2);
            }
        }

        this.shaderHolder.transitionParams = uniformParams;

        GradientShaderProgram overlayShader = (GradientShaderProgram) this.overlayPass.gradientProgram;
        renderPass(this, renderContext, inputTexId, currentTexId, this.overlayPass, overlayShader, 0, 0, currentTexId.value);

        this.shaderHolder.texture = inputTexId.value;
        renderPass(this, renderContext, inputTexId, currentTexId, this.shaderHolder, this.shaderHolder.shaderProgram,
                renderContext.outGoingVideoFrame.texId,
                renderContext.comingInVideoFrame.texId,
                renderContext.outputVideoFrame.texId);
    }

    @Override
    public final boolean prepare() {
        this.shaderHolder.getClass();
        BlurShaderProgram blurProgram = new BlurShaderProgram();
        blurProgram.firstRectLocation = -1;
        blurProgram.firstTransformLocation = -1;
        blurProgram.secondRectLocation = -1;
        blurProgram.secondTransformLocation = -1;
        blurProgram.overlayAlphaLocation = -1;
        blurProgram.program = blurProgram.link(
                "\n    attribute highp vec2 posAttr;\n" +
                        "    attribute highp vec2 inCommingTexCoordAttr;\n" +
                        "    varying highp vec2 inCommingTexCoord;\n" +
                        "    attribute highp vec2 outGoingTexCoordAttr;\n" +
                        "    varying highp vec2 outGoingTexCoord;\n" +
                        "    void main()\n" +
                        "    {\n" +
                        "       inCommingTexCoord = inCommingTexCoordAttr;\n" +
                        "       outGoingTexCoord = outGoingTexCoordAttr;\n" +
                        "       gl_Position = vec4(posAttr, 0, 1);\n" +
                        "    }\n" +
                        "        ",
                "\n" +
                        "precision mediump float;\n" +
                        "uniform sampler2D inComingsampler;\n" +
                        "uniform sampler2D goingSampler;\n" +
                        "varying highp vec2 inCommingTexCoord;\n" +
                        "varying highp vec2 outGoingTexCoord;\n" +
                        "uniform int inputWidth;\n" +
                        "uniform int inputHeight;\n" +
                        "        \n" +
                        "#define uv0 inCommingTexCoord\n" +
                        "#define inputImageTexture goingSampler\n" +
                        "#define inputImageTexture2 inComingsampler\n" +
                        "#define textureWidth float(inputWidth)\n" +
                        "#define textureHeight float(inputHeight)\n" +
                        "\n" +
                        "#define textureCoordinate uv0\n" +
                        "\n" +
                        "uniform lowp float progress;\n" +
                        "\n" +
                        "uniform float bounds1List[4];\n" +
                        "uniform float matrix1List[9];\n" +
                        "uniform float bounds2List[4];\n" +
                        "uniform float matrix2List[9];\n" +
                        "uniform sampler2D overlayTexture;\n" +
                        "uniform lowp float overlayAlpha;\n" +
                        "\n" +
                        "struct Matrix2D {\n" +
                        "    float a; float b; float c; float d; float x; float y;\n" +
                        "};\n" +
                        "\n" +
                        "mat3 getMat3(float m[9]) {\n" +
                        "    mat3 mat = mat3(m[0], m[1], m[2], m[3], m[4], m[5], m[6], m[7], m[8]);\n" +
                        "    return mat;\n" +
                        "}\n" +
                        "\n" +
                        "vec4 getVec4(float m[4]) {\n" +
                        "    vec4 v;\n" +
                        "    v.r = m[0];\n" +
                        "    v.g = m[1];\n" +
                        "    v.b = m[2];\n" +
                        "    v.a = m[3];\n" +
                        "    return v;\n" +
                        "}\n" +
                        "\n" +
                        "vec4 filmAlpha(vec4 base, vec4 overlay, float mixValue) {\n" +
                        "    return vec4(mix(base.rgb, vec3(0, 0, 0), overlay.g * mixValue), base.a);\n" +
                        "}\n" +
                        "\n" +
                        "bool filmContains(vec4 bounds, vec2 gid)\n" +
                        "{\n" +
                        "    float w = bounds.z;\n" +
                        "    float h = bounds.w;\n" +
                        "    float minX = bounds.x;\n" +
                        "    float minY = bounds.y;\n" +
                        "    float maxX = bounds.x + w;\n" +
                        "    float maxY = bounds.y + h;\n" +
                        "    return (gid.x >= minX && gid.x < maxX && gid.y >= minY && gid.y < maxY);\n" +
                        "}\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "    vec2 inSize = vec2(textureWidth, textureHeight);\n" +
                        "    vec2 gid = vec2(textureWidth * uv0.x, textureHeight * uv0.y);\n" +
                        "\n" +
                        "    vec2 uv = uv0;\n" +
                        "    \n" +
                        "    vec4 result;\n" +
                        "    vec4 bounds = getVec4(bounds1List);\n" +
                        "    vec4 bounds2 = getVec4(bounds2List);\n" +
                        "    if (filmContains(bounds, vec2(gid))) {\n" +
                        "        vec3 coord1 = vec3(gid, 1) * getMat3(matrix1List);\n" +
                        "        vec2 coord = vec2(coord1.x - bounds.x / bounds.z, coord1.y - bounds.y / bounds.w);\n" +
                        "        vec4 baseColor = texture2D(inputImageTexture, coord);\n" +
                        "        vec4 overlayColor = texture2D(overlayTexture, coord);\n" +
                        "        result = filmAlpha(baseColor, overlayColor, overlayAlpha);\n" +
                        "\n" +
                        "    } else if (filmContains(bounds2, vec2(gid))) {\n" +
                        "        vec3 coord2 = vec3(gid, 1) * getMat3(matrix2List);\n" +
                        "        vec2 coord = vec2(coord2.x - bounds2.x / bounds2.z, coord2.y - bounds2.y / bounds2.w);\n" +
                        "        vec4 baseColor = texture2D(inputImageTexture2, coord);\n" +
                        "        vec4 overlayColor = texture2D(overlayTexture, coord);\n" +
                        "        result = filmAlpha(baseColor, overlayColor, overlayAlpha);\n" +
                        "\n" +
                        "    } else {\n" +
                        "        result = vec4(0, 0, 0, 1);\n" +
                        "    }\n" +
                        "    \n" +
                        "    gl_FragColor = result;\n" +
                        "}\n" +
                        "        "
        );
        blurProgram.firstRectLocation = GLES20.glGetUniformLocation(blurProgram.program, "");
        blurProgram.firstTransformLocation = GLES20.glGetUniformLocation(blurProgram.program, "");
        blurProgram.secondRectLocation = GLES20.glGetUniformLocation(blurProgram.program, "");
        blurProgram.secondTransformLocation = GLES20.glGetUniformLocation(blurProgram.program, "");
        blurProgram.overlayAlphaLocation = GLES20.glGetUniformLocation(blurProgram.program, "overlayAlpha");
        this.shaderHolder.shaderProgram = blurProgram;
        int blurProgramId = blurProgram.program;

        this.overlayPass.getClass();
        GradientShaderProgram gradientProgram = new GradientShaderProgram();
        gradientProgram.startIndex = -1;
        gradientProgram.endIndex = -1;
        gradientProgram.position = -1;
        gradientProgram.program = gradientProgram.createProgram(
                "\n    attribute highp vec2 posAttr;\n" +
                        "    attribute highp vec2 inCommingTexCoordAttr;\n" +
                        "    varying highp vec2 inCommingTexCoord;\n" +
                        "    attribute highp vec2 outGoingTexCoordAttr;\n" +
                        "    varying highp vec2 outGoingTexCoord;\n" +
                        "    void main()\n" +
                        "    {\n" +
                        "       inCommingTexCoord = inCommingTexCoordAttr;\n" +
                        "       outGoingTexCoord = outGoingTexCoordAttr;\n" +
                        "       gl_Position = vec4(posAttr, 0, 1);\n" +
                        "    }\n" +
                        "        ",
                "\n" +
                        "precision mediump float;\n" +
                        "uniform sampler2D inComingsampler;\n" +
                        "uniform sampler2D goingSampler;\n" +
                        "varying highp vec2 inCommingTexCoord;\n" +
                        "varying highp vec2 outGoingTexCoord;\n" +
                        "uniform int inputWidth;\n" +
                        "uniform int inputHeight;\n" +
                        "        \n" +
                        "#define uv0 inCommingTexCoord\n" +
                        "#define inputImageTexture goingSampler\n" +
                        "#define inputImageTexture2 inComingsampler\n" +
                        "#define textureWidth float(inputWidth)\n" +
                        "#define textureHeight float(inputHeight)\n" +
                        "\n" +
                        "#define textureCoordinate uv0\n" +
                        "\n" +
                        "uniform lowp float progress;\n" +
                        "\n" +
                        "uniform lowp float startRatio;\n" +
                        "uniform lowp float startColorList[4];\n" +
                        "uniform lowp float endColorList[4];\n" +
                        "\n" +
                        "vec4 listToVec4(float list[4])\n" +
                        "{\n" +
                        "    return vec4(list[0], list[1], list[2], list[3]);\n" +
                        "}\n" +
                        "\n" +
                        "void main()\n" +
                        "{\n" +
                        "    vec2 inSize = vec2(textureWidth, textureHeight);\n" +
                        "    vec2 gid = vec2(textureWidth * uv0.x, textureHeight * uv0.y);\n" +
                        "\n" +
                        "    vec2 uv = uv0;\n" +
                        "    \n" +
                        "    vec4 startColor = listToVec4(startColorList);\n" +
                        "    vec4 endColor = listToVec4(endColorList);\n" +
                        "\n" +
                        "    vec2 center = vec2(0.5, 0.5);\n" +
                        "    float maxDist = distance(vec2(0), center);\n" +
                        "    float minDist = startRatio * maxDist;\n" +
                        "    float dist = distance(uv, center);\n" +
                        "\n" +
                        "    vec4 outColor;\n" +
                        "    if (dist < minDist) {\n" +
                        "        outColor = startColor;\n" +
                        "    } else {\n" +
                        "        float ratio = (dist - minDist) / (maxDist - minDist);\n" +
                        "        outColor = mix(startColor, endColor, ratio);\n" +
                        "    }\n" +
                        "    \n" +
                        "    gl_FragColor = outColor;\n" +
                        "}\n" +
                        "        "
        );
        gradientProgram.startIndex = GLES20.glGetUniformLocation(gradientProgram.program, "startRatio");
        gradientProgram.endIndex = GLES20.glGetUniformLocation(gradientProgram.program, "startColorList");
        gradientProgram.position = GLES20.glGetUniformLocation(gradientProgram.program, "endColorList");
        this.overlayPass.gradientProgram = gradientProgram;
        int gradientProgramId = gradientProgram.program;

        return blurProgramId != 0 && gradientProgramId != 0;
    }
}
