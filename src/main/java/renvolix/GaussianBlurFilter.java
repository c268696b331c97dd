/*
 * Renders a custom video effect that applies a two-pass Gaussian blur with GLES20. onInit fills
 * the quad's vertex and texture-coordinate buffers. initPrograms compiles one horizontal and one
 * vertical shader program, and it runs on preload and again on each render. Each onRender draws
 * the input frame's texture into an offscreen texture through a private framebuffer using the
 * horizontal pass. It then draws that texture into the output frame's texture using the vertical
 * pass. The blur step is driven by the effect's elapsed time. onCleanup deletes the programs,
 * framebuffer and texture and zeroes their ids, so the next render builds them again.
 */
package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public final class GaussianBlurFilter extends BaseVideoFxRenderer {
    /**
     * Id of the offscreen framebuffer; 0 means it has not been created yet, and onRender uses that
     * to decide when to create it and its texture.
     */
    public final int[] framebufferIds = new int[1];
    /**
     * Id of the intermediate texture that holds the horizontal pass's result and is the vertical
     * pass's input.
     */
    public final int[] textureIds = new int[1];
    /**
     * Framebuffer that was bound when the first frame rendered; onCleanup binds it again if it is
     * non-zero.
     */
    public final int[] defaultFramebuffer = new int[1];
    /**
     * Only its step field is read, in drawPass, to decide whether the animated blur size applies.
     */
    public final ProgressIndexer timer = new ProgressIndexer();

    /**
     * Index 0 is the horizontal pass and index 1 the vertical pass, in the order initPrograms
     * builds them; it is null before that and after onCleanup.
     */
    public GaussianBlurProgram[] programs;

    public FloatBuffer vertexBuffer;
    /**
     * Flipped texture coordinates, chosen for input frames marked as upside-down textures.
     */
    public FloatBuffer textureBufferReverse;
    public FloatBuffer textureBufferNormal;

    /**
     * Draws srcTex into dstTex by attaching dstTex to the framebuffer the caller has already
     * bound; a pass whose program id is 0 draws nothing.
     */
    public final void drawPass(NvsCustomVideoFx.RenderContext ctx, GaussianBlurProgram pass, int srcTex,
                                int dstTex) {
        if (pass.programId == 0) return;

        // 3553 is GL_TEXTURE_2D, 10241 and 10240 are the min and mag filters, 9728 is GL_NEAREST,
        // and 36160/36064 attach dstTex as color attachment 0 of the bound framebuffer.
        GLES20.glBindTexture(3553, dstTex);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553,
                dstTex, 0);
        // The viewport takes the output frame's size, while the shader's width and height uniforms
        // take the input frame's size, so one blur step is sized against the input.
        GLES20.glViewport(0, 0, ctx.outputVideoFrame.width, ctx.outputVideoFrame.height);
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GLES20.glClear(16384);
        GLES20.glUseProgram(pass.programId);
        GLES20.glUniform1f(pass.widthHandle, (float) ctx.inputVideoFrame.width);
        GLES20.glUniform1f(pass.heightHandle, (float) ctx.inputVideoFrame.height);
        // Effect time arrives in microseconds; for example, 12,500,000 becomes 12.5 s, which wraps
        // to 2.5.
        double gvTime = ctx.effectTime - ctx.effectStartTime;
        gvTime /= (double) 1000000;
        // effect time in seconds, repeating every 10 seconds
        gvTime %= 10.0;

        ProgressIndexer timer = this.timer;
        int direction = 0;
        // A negative wrapped time or a step of 0 or less keeps direction at 0; with a step of 2.0
        // and a time of 2.5, direction is 1.
        if (!(gvTime < 0.0D)) {
            double step = timer.step;
            if (step > 0.0D) {
                direction = (int) ((Math.min(gvTime, 10.0) - 0.0) / step);
            }
        }

        // The blur size falls linearly with time: 2.5 at 0 s, 1.25 at 1 s, 0 at 2 s and negative
        // after that; the taps are symmetric, so a negative size blurs the same as its absolute
        // value.
        float _alpha = (float)((2.0 - gvTime) * 1.25);
        // The animated size applies only within the first step of the cycle; otherwise the size is
        // 0, which places every tap on the center pixel and leaves the image unblurred.
        if (direction == 0) {
            GLES20.glUniform1f(pass.blurSizeHandle, _alpha);
        } else {
            GLES20.glUniform1f(pass.blurSizeHandle, 0f);
        }

        // A radius of 8 samples 8 texels on each side, which makes 17 samples per pass, weighted
        // by a Gaussian with sigma 4.2.
        GLES20.glUniform1f(pass.blurRadiusHandle, (float)(8));

        GLES20.glUniform1f(pass.sigmaHandle, (float)(4.2));

        // Binds the source to texture unit 0 (33984), the unit that initPrograms gave each
        // program's sampler.
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, srcTex);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);

        // glVertexAttribPointer reads from the buffer's current position, so every buffer is
        // rewound before use.
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(pass.positionHandle, 2, 5126, false, 0, vertexBuffer);

        if (ctx.inputVideoFrame.isUpsideDownTexture) {
            textureBufferReverse.position(0);
            GLES20.glVertexAttribPointer(pass.texCoordHandle, 2, 5126, false, 0, textureBufferReverse);
        } else {
            textureBufferNormal.position(0);
            GLES20.glVertexAttribPointer(pass.texCoordHandle, 2, 5126, false, 0, textureBufferNormal);
        }
        GLES20.glEnableVertexAttribArray(pass.positionHandle);
        GLES20.glEnableVertexAttribArray(pass.texCoordHandle);

        // Mode 5 is a triangle strip; its 4 vertices cover the full-screen quad.
        GLES20.glDrawArrays(5, 0, 4);

        GLES20.glDisableVertexAttribArray(pass.positionHandle);
        GLES20.glDisableVertexAttribArray(pass.texCoordHandle);
        // Detaching dstTex here lets the vertical pass sample the intermediate texture without it
        // still being the framebuffer's render target.
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, 0, 0);
    }

    /**
     * Builds the programs only while none exist, so calling it on every render compiles them once.
     */
    public final void initPrograms() {
        if (this.programs == null || this.programs.length == 0) {
            String vertex = "\n" +
                    "precision highp float;\n" +
                    "attribute vec4 position;\n" +
                    "attribute vec2 inputTextureCoordinate;\n" +
                    "\n" +
                    "varying vec2 uv0;\n" +
                    "\n" +
                    "void main() {\n" +
                    "    gl_Position = position;\n" +
                    "    uv0 = inputTextureCoordinate.xy;\n" +
                    "}\n" +
                    "        ";
            // The weights are divided by their own sum, so they add up to 1. The output alpha is
            // then replaced with the source pixel's alpha, so the computed mask does not reach the
            // output.
            String vtHorFrag = "\n" +
                    "precision mediump float;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "\n" +
                    "uniform float textureWidth;//屏幕宽度\n" +
                    "uniform float textureHeight;//屏幕高度\n" +
                    "\n" +
                    "varying highp vec2 uv0;//0-1之间的值\n" +
                    "\n" +
                    "uniform float blurRadius;\n" +
                    "uniform float blurSize;\n" +
                    "uniform float sigma;\n" +
                    "float M_PI_F = 3.1415926;\n" +
                    "\n" +
                    "float gaussianWeight(float x, float sigma)\n" +
                    "{\n" +
                    "    return 1.0 / (sigma * sqrt(2.0 * M_PI_F)) * exp(-pow(x, 2.0) / (2.0 * pow(sigma, 2.0)));\n" +
                    "}\n" +
                    "\n" +
                    "float setMaskVal(vec3 color, vec3 weight)\n" +
                    "{\n" +
                    "    if (dot(color, weight) > 0.5)\n" +
                    "        return 0.0;\n" +
                    "    else\n" +
                    "        return 1.0;\n" +
                    "}\n" +
                    "\n" +
                    "void main()\n" +
                    "{\n" +
                    "    vec2 textureSize = vec2(textureWidth, textureHeight);\n" +
                    "    vec2 textureCoord = uv0;\n" +
                    "    vec2 unit_uv = vec2(blurSize / textureSize.x, blurSize / textureSize.y);\n" +
                    "    vec4 curColor = texture2D(inputImageTexture, textureCoord);\n" +
                    "    const vec3 W = vec3(0.299, 0.587, 0.114);\n" +
                    "    curColor.a = setMaskVal(curColor.rgb, W);\n" +
                    "\n" +
                    "    float sum_weight = gaussianWeight(0.0, sigma);\n" +
                    "    vec4 sum = curColor * sum_weight;\n" +
                    "\n" +
                    "    //horizontal\n" +
                    "    for (float i = 1.; i <= blurRadius; i = i + 1.) {\n" +
                    "        vec2 curRightCoordinate = textureCoord + vec2(float(i), 0.0) * unit_uv;\n" +
                    "        vec2 curLeftCoordinate = textureCoord + vec2(float(-i), 0.0) * unit_uv;\n" +
                    "\n" +
                    "        vec4 rightColor = texture2D(inputImageTexture, curRightCoordinate);\n" +
                    "        vec4 leftColor = texture2D(inputImageTexture, curLeftCoordinate);\n" +
                    "\n" +
                    "        float curWeight = gaussianWeight(float(i), sigma);\n" +
                    "        sum += rightColor * curWeight;\n" +
                    "        sum += leftColor * curWeight;\n" +
                    "        sum_weight += curWeight * 2.0;\n" +
                    "    }\n" +
                    "    vec4 resultColor = sum / sum_weight;\n" +
                    "    resultColor.a = texture2D(inputImageTexture, textureCoord).a;\n" +
                    "\n" +
                    "    gl_FragColor = resultColor;\n" +
                    "}\n" +
                    "\n" +
                    "        ";
            // Applies the same weighting as the horizontal shader, but along the vertical axis
            // only.
            String vtVerFrag = "\n" +
                    "precision mediump float;\n" +
                    "uniform sampler2D inputImageTexture;\n" +
                    "\n" +
                    "uniform float textureWidth;//屏幕宽度\n" +
                    "uniform float textureHeight;//屏幕高度\n" +
                    "\n" +
                    "varying highp vec2 uv0;//0-1之间的值\n" +
                    "\n" +
                    "uniform float blurRadius;\n" +
                    "uniform float blurSize;\n" +
                    "uniform float sigma;\n" +
                    "float M_PI_F = 3.1415926;\n" +
                    "\n" +
                    "float gaussianWeight(float x, float sigma)\n" +
                    "{\n" +
                    "    return 1.0 / (sigma * sqrt(2.0 * M_PI_F)) * exp(-pow(x, 2.0) / (2.0 * pow(sigma, 2.0)));\n" +
                    "}\n" +
                    "\n" +
                    "void main()\n" +
                    "{\n" +
                    "    vec2 textureSize = vec2(textureWidth, textureHeight);\n" +
                    "    vec2 textureCoord = uv0;\n" +
                    "    vec2 unit_uv = vec2(blurSize / textureSize.x, blurSize / textureSize.y);\n" +
                    "    vec4 curColor = texture2D(inputImageTexture, textureCoord);\n" +
                    "\n" +
                    "    float sum_weight = gaussianWeight(0.0, sigma);\n" +
                    "    vec4 sum = curColor * sum_weight;\n" +
                    "\n" +
                    "    //vertical\n" +
                    "    for (float i = 1.; i <= blurRadius; i = i + 1.) {\n" +
                    "        vec2 curBottomCoordinate = textureCoord + vec2(0.0, float(-i)) * unit_uv;\n" +
                    "        vec2 curTopCoordinate = textureCoord + vec2(0.0, float(i)) * unit_uv;\n" +
                    "\n" +
                    "        vec4 bottomColor = texture2D(inputImageTexture, curBottomCoordinate);\n" +
                    "        vec4 topColor = texture2D(inputImageTexture, curTopCoordinate);\n" +
                    "\n" +
                    "        float curWeight = gaussianWeight(float(i), sigma);\n" +
                    "        sum += bottomColor * curWeight;\n" +
                    "        sum += topColor * curWeight;\n" +
                    "        sum_weight += curWeight * 2.0;\n" +
                    "    }\n" +
                    "    vec4 resultColor = sum / sum_weight;\n" +
                    "    resultColor.a = texture2D(inputImageTexture, textureCoord).a;\n" +
                    "\n" +
                    "    gl_FragColor = resultColor;\n" +
                    "}\n" +
                    "\n" +
                    "\n" +
                    "        ";
            OpenGLTools gl = OpenGLTools.INSTANCE;
            int hor = gl.createProgram(vertex, vtHorFrag);
            int ver = gl.createProgram(vertex, vtVerFrag);

            List<GaussianBlurProgram> it = new ArrayList<>();
            // The horizontal program is added first and the vertical second, which fixes the
            // indices onRender uses.
            for (Integer id : new int[] {hor, ver}) {

                GaussianBlurProgram pass = new GaussianBlurProgram();
                pass.positionHandle = GLES20.glGetAttribLocation(id, "position");
                pass.texCoordHandle = GLES20.glGetAttribLocation(id, "inputTextureCoordinate");
                pass.widthHandle = GLES20.glGetUniformLocation(id, "textureWidth");
                pass.heightHandle = GLES20.glGetUniformLocation(id, "textureHeight");
                pass.blurRadiusHandle = GLES20.glGetUniformLocation(id, "blurRadius");
                pass.blurSizeHandle = GLES20.glGetUniformLocation(id, "blurSize");
                pass.sigmaHandle = GLES20.glGetUniformLocation(id, "sigma");
                pass.textureHandle = GLES20.glGetUniformLocation(id, "inputImageTexture");

                int programID =id;
                pass.programId = programID;
                // The program must be in use for glUniform1i to set its sampler to unit 0, and it
                // stays in use until drawPass selects a program.
                GLES20.glUseProgram(id);
                GLES20.glUniform1i(pass.textureHandle, 0);
                it.add(pass);
            }

            this.programs = it.toArray(new GaussianBlurProgram[0]);
        }

    }

    @Override
    public final void onInit() {
        float[] vertices = GlCoordinates.fullScreenVertices;
        // 32 bytes hold 8 floats, that is 4 vertices with 2 components each; GL reads these
        // buffers from native memory, so they are allocated direct.
        this.vertexBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.vertexBuffer.put(vertices);
        this.vertexBuffer.position(0);
        float[] reverseCoords = GlCoordinates.textureCoordsReverse;
        this.textureBufferReverse = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.textureBufferReverse.put(reverseCoords);
        this.textureBufferReverse.position(0);
        float[] normalCoords = GlCoordinates.textureCoordsNormal;
        this.textureBufferNormal = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(32));
        this.textureBufferNormal.put(normalCoords);
        this.textureBufferNormal.position(0);
    }

    @Override
    public final void onPreloadResources() {
        // Compiles the programs ahead of the first frame; onRender still checks again.
        initPrograms();
    }

    @Override
    public final void onRender(NvsCustomVideoFx.RenderContext ctx) {
        // Called before the null check, so the programs exist even when no context is passed.
        initPrograms();

        if (ctx == null) {
            return;
        } else {
            if (defaultFramebuffer[0] == 0) {
                // 36006 queries the currently bound framebuffer, recorded once so onCleanup can
                // bind it again.
                GLES20.glGetIntegerv(36006, IntBuffer.wrap(defaultFramebuffer));
            }

            int framebuffer = framebufferIds[0];
            // The framebuffer and its RGBA texture are made once, sized from the first rendered
            // frame's output.
            if (framebuffer == 0) {
                GLES20.glGenFramebuffers(1, framebufferIds, 0);
                GLES20.glGenTextures(1, textureIds, 0);
                GLES20.glBindTexture(3553, textureIds[0]);
                GLES20.glTexImage2D(
                        3553, 0, 6408, ctx.outputVideoFrame.width, ctx.outputVideoFrame.height,
                        0, 6408, 5121, null
                );
                // 9729 is GL_LINEAR and 33071 is clamp-to-edge; drawPass later switches this
                // texture to nearest filtering.
                GLES20.glTexParameterf(3553, 10240, 9729.0F);
                GLES20.glTexParameterf(3553, 10241, 9729.0F);
                GLES20.glTexParameterf(3553, 10242, 33071.0F);
                GLES20.glTexParameterf(3553, 10243, 33071.0F);
                GLES20.glBindFramebuffer(36160, framebufferIds[0]);
                GLES20.glFramebufferTexture2D(36160, 36064, 3553, textureIds[0], 0);
            }
            GaussianBlurProgram[] programs = this.programs;
            if (programs != null) {
                // Both passes draw through the same framebuffer: input into the intermediate
                // texture, then intermediate into the output texture, with drawPass swapping the
                // attachment.
                GLES20.glBindFramebuffer(36160, framebufferIds[0]);
                drawPass(
                        ctx, programs[0], ctx.inputVideoFrame.texId, textureIds[0]
                );
                GLES20.glBindFramebuffer(36160, framebufferIds[0]);
                drawPass(
                        ctx, programs[1], textureIds[0], ctx.outputVideoFrame.texId
                );
                return;
            }
            return;
        }
    }

    @Override
    public final void onCleanup() {
        GaussianBlurProgram[] programs = this.programs;
        if (programs != null) {
            for (GaussianBlurProgram pass : programs) {
                if (pass.programId != 0) {
                    GLES20.glDeleteProgram(pass.programId);
                }
            }
        }

        // The framebuffer id doubles as the flag for whether the texture exists, since both are
        // created together.
        int framebuffer = this.framebufferIds[0];
        if (framebuffer != 0) {
            GLES20.glBindRenderbuffer(36161, 0);
            GLES20.glBindFramebuffer(36160, 0);
            GLES20.glDeleteFramebuffers(1, this.framebufferIds, 0);
            this.framebufferIds[0] = 0;
            GLES20.glBindTexture(3553, 0);
            GLES20.glDeleteTextures(1, this.textureIds, 0);
            this.textureIds[0] = 0;
            int defaultFramebuffer = this.defaultFramebuffer[0];
            if (defaultFramebuffer != 0) {
                GLES20.glBindFramebuffer(36160, defaultFramebuffer);
            }
        }

        // Clearing the array makes the next initPrograms build new programs.
        this.programs = null;
    }
}
