/*
 * Custom video transition that draws a twirl between the outgoing and incoming clips with OpenGL
 * ES 2.0. prepare links the shader pair and stores the program on the renderer holder. render
 * reads a GL integer into outputTextures[0] on first use, sets up framebuffers and textures, draws
 * with both frame textures, then ends the pass. release deletes the program and framebuffers.
 * prepare must run first, since render and release both read the program from the holder.
 */
package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;
import com.garrilia.story.transition.GlUtil;
import com.garrilia.story.base.effect.CGSize;

import java.nio.IntBuffer;

public final class TwirlTransition extends BaseRenderer2 {
    public int[] framebuffers;
    public int[] outputTextures;
    public MultiCallbackHolder renderer;
    public int[] textures;

    @Override
    public final boolean prepare() {
        MultiCallbackHolder renderer = this.renderer;
        // A null holder throws here before any shader work starts.
        renderer.getClass();
        TwirlShaderProgram twirlShaderProgram = new TwirlShaderProgram();
        boolean linked = true;
        // progress runs 0 to 1. Up to 0.5 the outgoing frame is twirled, and past it the incoming
        // one, with rotation reversed between halves. t_progress rises to 1 at the midpoint, falls
        // back to 0, and is eased by the Bezier's y, which with these points equals t cubed.
        // Example: progress 0.25 gives t_progress 0.5, then y 0.125. That makes the angle 56.25
        // degrees, the zoom 0.125, and the radius 1.06875 times the half-diagonal.
        twirlShaderProgram.program = twirlShaderProgram.link("\n    attribute highp vec2 posAttr;\n    attribute highp vec2 inCommingTexCoordAttr;\n    varying highp vec2 inCommingTexCoord;\n    attribute highp vec2 outGoingTexCoordAttr;\n    varying highp vec2 outGoingTexCoord;\n    void main()\n    {\n       inCommingTexCoord = inCommingTexCoordAttr;\n       outGoingTexCoord = outGoingTexCoordAttr;\n       gl_Position = vec4(posAttr, 0, 1);\n    }\n        ", "\nprecision mediump float;\nuniform sampler2D inComingsampler;\nuniform sampler2D goingSampler;\nvarying highp vec2 inCommingTexCoord;\nvarying highp vec2 outGoingTexCoord;\nuniform int inputWidth;\nuniform int inputHeight;\n        \n#define uv0 inCommingTexCoord\n#define inputImageTexture goingSampler\n#define inputImageTexture2 inComingsampler\n#define textureWidth float(inputWidth)\n#define textureHeight float(inputHeight)\n\n#define textureCoordinate uv0\n\nuniform lowp float progress;\n\nvec2 lm_cubic_bezier(vec2 p0, vec2 p1, vec2 p2, vec2 p3,float t)\n{\n    float t_inv = 1.0-t;\n    float t_inv_2 = pow(t_inv,2.0);\n    float t_inv_3 = pow(t_inv,3.0);\n    float t_2 = pow(t,2.0);\n    float t_3 = pow(t,3.0);\n    vec2 p = p0*t_inv_3+3.0*p1*t*t_inv_2+3.0*p2*t_2*t_inv+p3*t_3;\n    return p;\n}\n\nvec4 lm_twirl(sampler2D tex,vec2 uv,vec2 center, float zoom, float radius,float angle)\n{\n    vec2 texSize=vec2(inputWidth,inputHeight);\n    vec2 tc=uv*texSize;\n    tc-=center;\n    float dist=length(tc);\n    if(dist<radius)\n    {\n        float percent=(radius-dist)/radius;\n        float theta = percent*radians(angle);\n        // float percent=1.-pow(dist/radius,2.);\n        // float theta=pow(percent,1.)*angle*8.+angle*.5;\n\n        if(progress<0.5)\n            theta = -theta;\n        float s=sin(theta);\n        float c=cos(theta);\n        \n        tc=vec2(dot(tc,vec2(c,-s)),dot(tc,vec2(s,c)));\n    }\n    tc*=1.0-zoom*.5;\n    tc+=center;\n    tc=tc/texSize;\n    vec4 resultColor=texture2D(tex,tc);\n    return resultColor;\n}\n\nvoid main()\n{\n    vec2 t_screen_size=vec2(inputWidth,inputHeight);\n    vec2 t_real_uv=uv0*t_screen_size;\n    vec2 t_center=.5*t_screen_size;\n    float t_progress = progress*2.0;\n    if(progress>.5)\n    {\n        t_progress = (1.0-progress)*2.0;\n    }\n    vec2 p0 = vec2(0.0);\n    vec2 p3 = vec2(1.0);\n    vec2 p1 = vec2(1, 0);\n    vec2 p2 = vec2(1, 0);\n    t_progress = lm_cubic_bezier(p0,p1,p2,p3,t_progress).y;\n    float zoom = t_progress;\n    float radius = length(t_center)*(1.0+t_progress*0.55);\n    float angle = 450.0*t_progress;\n    if (progress>.5) {\n        gl_FragColor = lm_twirl(inputImageTexture2,uv0,t_center,zoom,radius,angle);\n    } else {\n        gl_FragColor = lm_twirl(inputImageTexture,uv0,t_center,zoom,radius,angle);\n    }\n}\n        ");
        renderer.target = twirlShaderProgram;
        // A program id of 0 is treated as a link failure, so prepare reports false; the holder
        // still receives the program object.
        if (twirlShaderProgram.program == 0) {
            linked = false;
        }
        return linked;
    }

    @Override
    public final void render(NvsCustomVideoTransition.RenderContext renderContext) {
        int[] textures = this.textures;
        int[] framebuffers = this.framebuffers;
        int[] outputTextures = this.outputTextures;
        // Read only while the slot is 0, so the value captured on the first render is kept and
        // later bound again by release.
        if (outputTextures[0] == 0) {
            GLES20.glGetIntegerv(36006, IntBuffer.wrap(outputTextures));
        }
        // Framebuffers and textures are set up for this frame before framebuffers[0] is bound for
        // the draw.
        GlUtil.createFramebuffers(renderContext, framebuffers, textures);
        new CGSize(renderContext.comingInVideoFrame.width, renderContext.comingInVideoFrame.height);
        int outgoingTexId = renderContext.outGoingVideoFrame.texId;
        int incomingTexId = renderContext.comingInVideoFrame.texId;
        int firstTexture = textures[0];
        int outputTexId = renderContext.outputVideoFrame.texId;
        GLES20.glBindFramebuffer(36160, framebuffers[0]);
        MultiCallbackHolder multiCallbackHolder = this.renderer;
        TwirlShaderProgram twirlShaderProgram = (TwirlShaderProgram) multiCallbackHolder.target;
        twirlShaderProgram.getClass();
        drawPass(incomingTexId, outgoingTexId, outputTexId, renderContext, twirlShaderProgram, true);
        multiCallbackHolder.useProgram();
        endPass(renderContext, (TwirlShaderProgram) multiCallbackHolder.target);
        // Compares textures[0] before and after the pass: if it changed, framebuffers[0] is bound
        // again, otherwise framebuffers[1].
        if (firstTexture != textures[0]) {
            GLES20.glBindFramebuffer(36160, framebuffers[0]);
        } else {
            GLES20.glBindFramebuffer(36160, framebuffers[1]);
        }
    }

    @Override
    public final void release() {
        TwirlShaderProgram twirlShaderProgram = (TwirlShaderProgram) this.renderer.target;
        GLES20.glDeleteProgram(twirlShaderProgram.program);
        GlUtil.deleteFramebuffers(this.framebuffers, this.textures);
        // Binds the value captured on first render, if it is nonzero; when render never stored
        // one, nothing is bound.
        int i2 = this.outputTextures[0];
        if (i2 != 0) {
            GLES20.glBindFramebuffer(36160, i2);
        }
    }
}
