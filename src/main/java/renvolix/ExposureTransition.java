/*
 * Draws an exposure transition between two video frames for the NvsCustomVideoTransition renderer.
 * prepare links a GL program from the embedded vertex and fragment shaders and stores it in
 * effectHolder.target. render draws each frame with that program, and release deletes the program,
 * framebuffers and textures. prepare must run before render or release, because both cast
 * effectHolder.target to the program. render and release share savedFramebuffer, the host's
 * framebuffer id that render reads and binds again afterwards.
 */
package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.transition.GlUtil;
import com.garrilia.story.base.effect.CGSize;

import java.nio.IntBuffer;
import java.util.Arrays;

/**
 * 曝光转场
 */
public final class ExposureTransition extends BaseRenderer2 {

    /**
     * Its target holds the program object that prepare creates; render also calls its useProgram.
     */
    public InstanceIdStore effectHolder;
    /**
     * Handed with textureIds to GlUtil.createFramebuffers on every render; release deletes these
     * ids and zeroes both arrays.
     */
    public int[] framebufferIds;
    public int[] textureIds;
    /**
     * One-element slot for the host's framebuffer id; 0 means none has been saved yet.
     */
    public int[] savedFramebuffer;

    @Override
    public void release() {
        // prepare must have run first, so that target holds the program it created.
        TransitionShaderProgram shaderProgram = (BasicShaderProgram) this.effectHolder.target;
        GLES20.glDeleteProgram(shaderProgram.program);
        GLES20.glDeleteFramebuffers(this.framebufferIds.length, this.framebufferIds, 0);
        GLES20.glDeleteTextures(this.textureIds.length, this.textureIds, 0);
        // After deletion the arrays hold zeros, not ids of deleted objects.
        Arrays.fill(this.framebufferIds, 0);
        Arrays.fill(this.textureIds, 0);
        // 0 means render never saved a framebuffer, so nothing is re-bound.
        int fbId = this.savedFramebuffer[0];
        if (fbId != 0) {
            GLES20.glBindFramebuffer(36160, fbId);
        }

    }

    @Override
    public void render(NvsCustomVideoTransition.RenderContext renderContext) {
        int[] textures = this.textureIds;
        int[] framebuffers = this.framebufferIds;
        int[] savedFbId = this.savedFramebuffer;
        // Queried only while the slot is 0, so a saved nonzero id is kept across frames and bound
        // again at the end of each render.
        if (savedFbId[0] == 0) {
            GLES20.glGetIntegerv(36006, IntBuffer.wrap(savedFbId));
        }

        GlUtil.createFramebuffers(renderContext, framebuffers, textures);
        CGSize frameSize = new CGSize(renderContext.comingInVideoFrame.width, renderContext.comingInVideoFrame.height);
        int outgoingTexId = renderContext.outGoingVideoFrame.texId;
        int incomingTexId = renderContext.comingInVideoFrame.texId;
        // Read before the pass and compared after endPass to pick which framebuffer to bind.
        int firstTexture = textures[0];
        int outputTexId = renderContext.outputVideoFrame.texId;
        GLES20.glBindFramebuffer(36160, framebuffers[0]);
        InstanceIdStore effectHolder = this.effectHolder;
        BasicShaderProgram shaderProgram = (BasicShaderProgram) effectHolder.target;
        // The incoming texture id is passed first and the outgoing one second, with the output
        // texture id third.
        drawPass(incomingTexId, outgoingTexId, outputTexId, renderContext, shaderProgram, true);
        effectHolder.useProgram();
        endPass(renderContext, shaderProgram);
        if (firstTexture != textures[0]) {
            GLES20.glBindFramebuffer(36160, framebuffers[0]);
        } else {
            int fbTex = textures[1];
            GLES20.glBindFramebuffer(36160, framebuffers[1]);
        }
        // The saved host framebuffer is bound again before returning.
        GLES20.glBindFramebuffer(36160, savedFbId[0]);

    }

    /**
     * Creates the exposure shader program.
     *
     * @return true if the program was created.
     */
    @Override
    public boolean prepare() {
        InstanceIdStore effectHolder = this.effectHolder;
        // getClass here only forces a NullPointerException when effectHolder is null, before any
        // GL work.
        effectHolder.getClass();
        TransitionShaderProgram effectShader = new BasicShaderProgram();
        // Below progress 0.5 the fragment shader samples goingSampler, and from 0.5 on it samples
        // inComingsampler. range follows progress up to 0.5 and 1 - progress after, eased by a
        // cubic Bezier with control points (0.42,0) and (0.58,1). RGB is scaled by 2 to the power
        // 16*range while alpha is kept. Example: progress 0.25 gives Bezier y 0.15625, exposure
        // 2.5 and a factor of about 5.66; progress 0.5 gives y 0.5, exposure 8 and a factor of
        // 256, the brightest frame.
        int programId = effectShader.program = effectShader.link("\n    attribute highp vec2 posAttr;\n    attribute highp vec2 inCommingTexCoordAttr;\n    varying highp vec2 inCommingTexCoord;\n    attribute highp vec2 outGoingTexCoordAttr;\n    varying highp vec2 outGoingTexCoord;\n    void main()\n    {\n       inCommingTexCoord = inCommingTexCoordAttr;\n       outGoingTexCoord = outGoingTexCoordAttr;\n       gl_Position = vec4(posAttr, 0, 1);\n    }\n        ",
                "\nprecision mediump float;\nuniform sampler2D inComingsampler;\nuniform sampler2D goingSampler;\nvarying highp vec2 inCommingTexCoord;\nvarying highp vec2 outGoingTexCoord;\nuniform int inputWidth;\nuniform int inputHeight;\n        \n#define uv0 inCommingTexCoord\n#define inputImageTexture goingSampler\n#define inputImageTexture2 inComingsampler\n#define textureWidth float(inputWidth)\n#define textureHeight float(inputHeight)\n\n#define textureCoordinate uv0\n\nuniform lowp float progress;\n\n#define PI 3.1415926\nfloat easeInCubic(float x)\n{\n    return 1. - cos((x * PI) / 2.);\n}\n\nvec2 lm_cubic_bezier(vec2 p0, vec2 p1, vec2 p2, vec2 p3,float t)\n{\n    float t_inv = 1.0-t;\n    float t_inv_2 = pow(t_inv,2.0);\n    float t_inv_3 = pow(t_inv,3.0);\n    float t_2 = pow(t,2.0);\n    float t_3 = pow(t,3.0);\n    vec2 p = p0*t_inv_3+3.0*p1*t*t_inv_2+3.0*p2*t_2*t_inv+p3*t_3;\n    return p;\n}\n\nvoid main()\n{\n    vec4 inputColor = vec4(0.0, 0.0, 0.0, 1.0);\n    if (progress < 0.5) {\n        inputColor = texture2D(inputImageTexture, uv0);\n    } else {\n        inputColor = texture2D(inputImageTexture2, uv0);\n    }\n    // inputColor = mix(inputColor, texture2D(inputImageTexture2, uv0), step(.5, progress));\n    float range = mix(progress, (1. - progress), step(.5, progress));\n    vec2 p0 = vec2(0.0);\n    vec2 p3 = vec2(1.0);\n    vec2 p1 = vec2(0.42, 0.);\n    vec2 p2 = vec2(0.58, 1.);\n\n    if(progress > 0.5) {\n        //second half of speed change\n        p0 = vec2(0.0);\n        p3 = vec2(1.0);\n        p1 = vec2(0.42, 0.);\n        p2 = vec2(0.58, 1.);\n    }\n    vec2 bezier = lm_cubic_bezier(p0, p1, p2, p3,range);\n    range = clamp(bezier.y, 0.0, 1.0);\n    //exposure\n    float exposure = 16. * range;\n    // gl_FragColor = vec4(smoothstep(0.0, range, inputColor)) ;\n    gl_FragColor = inputColor * pow(2., exposure);\n    gl_FragColor.a = inputColor.a;\n}\n        ");
        // target is set even when the program id is 0, but prepare reports success only for a
        // nonzero id.
        effectHolder.target = effectShader;
        return programId != 0;
    }

}
