/*
 * Applies a separable Gaussian blur to video frames for an NvsCustomVideoFx effect with OpenGL ES
 * 2.0. initPrograms builds a horizontal and a vertical shader program once and caches them in
 * programs. onInit fills three direct float buffers with quad positions and two sets of texture
 * coordinates. onRender creates an owned framebuffer and intermediate texture on first use, then
 * calls renderPass twice: input frame to intermediate texture, then intermediate texture to output
 * frame. onCleanup deletes the programs, framebuffer and texture and zeroes their ids, so the next
 * render creates them again.
 */
package renvolix;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.base.effect.OpenGLTools;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public final class GaussianBlurFilter2 extends BaseVideoFxRenderer {
    /**
     * Index 0 holds the horizontal pass and index 1 the vertical pass. Null or empty means
     * initPrograms still has to build them; onCleanup sets the field back to null.
     */
    public GaussianBlurProgram[] programs;
    /**
     * Owned framebuffer id, kept in a one-element array because that is the form glGenFramebuffers
     * and glDeleteFramebuffers take; 0 means not created yet, which makes onRender create it.
     */
    public final int[] framebufferIds = new int[1];
    /**
     * Filled by the glGetIntegerv query in onRender only while it still holds 0, and rebound by
     * onCleanup after the owned framebuffer is deleted. Nothing resets it, so the query runs at
     * most once per instance unless it returns 0.
     */
    public final int[] previousFramebufferIds = new int[1];
    /**
     * Intermediate texture: the horizontal pass writes into it and the vertical pass reads from
     * it. It is created and deleted together with framebufferIds[0].
     */
    public final int[] textureIds = new int[1];
    /**
     * Quad positions, two floats per vertex. onInit sets the buffer, and renderPass reads it and
     * throws if onInit has not run.
     */
    public FloatBuffer vertexBuffer;
    /**
     * Texture coordinates for frames not flagged upside down; textureBufferReverse serves the
     * frames that are.
     */
    public FloatBuffer textureBufferNormal;
    public FloatBuffer textureBufferReverse;
    
    /**
     * Only its step is read. A step of 0 or less keeps blurSize at 0, so every tap samples the
     * centre texel and the colour passes through unblurred.
     */
    public final ProgressIndexer frameTimer = new ProgressIndexer();

    /**
     * Builds both programs only when programs is null or empty, and otherwise returns at once.
     * This keeps the per-frame call from onRender cheap after the first build.
     */
    public final void initPrograms() {
        GaussianBlurProgram[] programs = this.programs;
        if(programs != null) {
            int length = programs.length;
            if(length != 0) {
                return;
            }
        }

        int[] programIds = new int[2];
        OpenGLTools tools = OpenGLTools.INSTANCE;
        // Shared vertex shader: it passes positions through unchanged and forwards the texture
        // coordinate to the fragment shaders as uv0.
        String vertexShader = "\n" +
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

        // Horizontal fragment shader. It samples blurRadius texels on each side of uv0 along x,
        // spaced blurSize pixels apart (blurSize divided by textureWidth in texture units). Each
        // tap is weighted by the Gaussian of its index and sigma, and the sum is divided by the
        // total weight so the weights add up to 1. The output alpha is the centre texel's alpha.
        // With blurRadius 8 this makes 17 taps per pixel.
        String horizontalFs = "\n" +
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

        // Vertical fragment shader, with the same weighting and normalisation as the horizontal
        // one but stepping along y by blurSize divided by textureHeight. Example with sigma 4.2:
        // the tap at index 8 weighs exp(-64 / 35.28), about 0.16 of the centre weight.
        String verticalFs = "\n" +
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

        // First program blurs horizontally, second vertically
        programIds[0] = tools.createProgram(vertexShader, horizontalFs);
        programIds[1] = tools.createProgram(vertexShader, verticalFs);

        // Looks up attribute and uniform locations per program. The two shaders share names, so
        // both programs fill the same GaussianBlurProgram fields.
        int index = 0;
        int len = 2;
        GaussianBlurProgram[] progs = new GaussianBlurProgram[len];
        do {
            int currentProgramId = programIds[index];
            int posLoc = GLES20.glGetAttribLocation(currentProgramId, "position");
            int texLoc = GLES20.glGetAttribLocation(currentProgramId, "inputTextureCoordinate");
            int texWLoc = GLES20.glGetUniformLocation(currentProgramId, "textureWidth");
            int texHLoc = GLES20.glGetUniformLocation(currentProgramId, "textureHeight");
            int blurRadLoc = GLES20.glGetUniformLocation(currentProgramId, "blurRadius");
            int blurSizeLoc = GLES20.glGetUniformLocation(currentProgramId, "blurSize");
            int sigmaLoc = GLES20.glGetUniformLocation(currentProgramId, "sigma");
            int inputTexLoc = GLES20.glGetUniformLocation(currentProgramId, "inputImageTexture");
            GaussianBlurProgram sp = new GaussianBlurProgram();
            sp.positionHandle = posLoc;
            sp.texCoordHandle = texLoc;
            sp.widthHandle = texWLoc;
            sp.heightHandle = texHLoc;
            sp.blurRadiusHandle = blurRadLoc;
            sp.blurSizeHandle = blurSizeLoc;
            sp.sigmaHandle = sigmaLoc;
            sp.textureHandle = inputTexLoc;
            sp.programId = currentProgramId;
            GLES20.glUseProgram(currentProgramId);
            // Points each program's sampler uniform at texture unit 0. renderPass binds its input
            // texture with slot 0, so the two values must stay equal.
            GLES20.glUniform1i(inputTexLoc, 0);
            int i = index + 1;
            progs[index] = sp;
            index = i;
        } while(index < len);

        // Assigned only after both programs are filled, so the early-return check in initPrograms
        // never sees a half-built array.
        this.programs = progs;
    }

    /**
     * Draws one blur pass. It attaches outTexture to the currently bound framebuffer, clears it,
     * samples inTexture through shaderProgram, draws the quad, then attaches texture 0 in its
     * place. The caller must bind the framebuffer first, as onRender does.
     */
    public final void renderPass(NvsCustomVideoFx.RenderContext renderContext, GaussianBlurProgram shaderProgram, int inTexture, int outTexture) {
        // A program id of 0 skips the pass entirely and leaves outTexture as it was.
        if(shaderProgram.programId == 0) {
            return;
        }

        int bindTarget = 0x0DE1;
        GLES20.glBindTexture(bindTarget, outTexture);
        GLES20.glTexParameteri(bindTarget, 0x2801, 0x2600);
        GLES20.glTexParameteri(bindTarget, 0x2800, 0x2600);

        int attachment = 0x8CE0;
        int color = outTexture;
        // Makes outTexture the render target of whichever framebuffer is bound; mip level 0 is the
        // full-size image.
        GLES20.glFramebufferTexture2D(0x8D40, attachment, bindTarget, color, 0);

        int x = 0;
        int y = x;
        int w = renderContext.outputVideoFrame.width;
        int h = renderContext.outputVideoFrame.height;
        // The viewport covers the output frame size, the same size onRender allocates for the
        // intermediate texture.
        GLES20.glViewport(x, y, w, h);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        // Clears the target to opaque black before drawing, so nothing from an earlier frame stays
        // in it.
        GLES20.glClear(0x00004000);
        GLES20.glUseProgram(shaderProgram.programId);
        // The width and height uniforms come from the input frame. The shaders divide blurSize by
        // them, so one step equals blurSize input pixels. Example: a width of 1080 with blurSize 8
        // gives a step of about 0.0074 in texture coordinates.
        GLES20.glUniform1f(shaderProgram.widthHandle, renderContext.inputVideoFrame.width);
        GLES20.glUniform1f(shaderProgram.heightHandle, renderContext.inputVideoFrame.height);

        // Blur size ramps up over a repeating 10-second cycle of effect time
        long deltaTime = renderContext.effectTime - renderContext.effectStartTime;
        double timeDuration = deltaTime / (double)1000000;
        // Worked example: a difference of 13,500,000 divides to 13.5, and modulo 10 gives 3.5, so
        // rate is 0.35 and blurSize is 2.8. A negative difference leaves a negative remainder, and
        // the check below then gives rate 0.
        double resetTime = timeDuration % (double)10;

        double frameStep = frameTimer.step;
        double rateDenom = 10.0;
        double rate;
        // Keeps rate in [0, 1). It is 0 when frameTimer.step is not positive; otherwise it is the
        // remainder, always below 10, divided by 10.
        if(frameStep <= 0.0 || resetTime < 0.0) {
            rate = 0.0;
        } else {
            rate = (resetTime - 0.0) / rateDenom;
        }

        // The radius stays at 8 taps per side; only the spacing between taps changes over time,
        // from 0 up to just under 8 pixels.
        float blurRadius = 8.0f;
        GLES20.glUniform1f(shaderProgram.blurRadiusHandle, blurRadius);
        float blurSize = 8.0f * (float)rate;
        GLES20.glUniform1f(shaderProgram.blurSizeHandle, blurSize);
        // Sigma is fixed at 4.2. Because the shader normalises the sum, only the ratios between
        // weights affect the result.
        GLES20.glUniform1f(shaderProgram.sigmaHandle, 4.2f);

        int slot = 0;
        GLES20.glActiveTexture(0x84C0 + slot);
        // Binds the input texture on the unit that initPrograms assigned to the sampler uniform.
        GLES20.glBindTexture(bindTarget, inTexture);
        GLES20.glTexParameteri(bindTarget, 0x2801, 0x2600);
        GLES20.glTexParameteri(bindTarget, 0x2800, 0x2600);

        FloatBuffer vertexBuffer = this.vertexBuffer;
        // Throws UninitializedPropertyAccessException when onInit has not yet filled the buffer;
        // the throw null that follows each such check is never reached.
        if(vertexBuffer == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
            throw null;
        }

        // Two floats per vertex for positions and texture coordinates. Each buffer holds 8 floats
        // (32 bytes) from onInit, which is the 4 vertices drawn below.
        int vertexAttrLen = 2;
        int unusedInt = 0;
        // Position 0 makes glVertexAttribPointer read from the first float, because the Android
        // binding starts at the buffer's current position.
        vertexBuffer.position(unusedInt);
        int posAttrib = shaderProgram.positionHandle;
        int glType = 0x1406;
        FloatBuffer pos = this.vertexBuffer;
        if(pos == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
            throw null;
        }

        // Stride 0 means the pairs are tightly packed; the data comes straight from the direct
        // buffer in client memory.
        GLES20.glVertexAttribPointer(posAttrib, vertexAttrLen, glType, false, unusedInt, pos);

        // Upside-down input frames use the reversed texture coordinates and all others use the
        // normal ones. Both buffers are rewound to 0 for the same reason as the vertex buffer.
        boolean upsideDown = renderContext.inputVideoFrame.isUpsideDownTexture;
        if(!upsideDown) {
            FloatBuffer tb = this.textureBufferNormal;
            if(tb == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
                throw null;
            }

            tb.position(unusedInt);
            int texCoordAttrib = shaderProgram.texCoordHandle;
            FloatBuffer mb2 = this.textureBufferNormal;
            if(mb2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
                throw null;
            }

            GLES20.glVertexAttribPointer(texCoordAttrib, vertexAttrLen, glType, false, unusedInt, mb2);
        } else {
            FloatBuffer rb = this.textureBufferReverse;
            if(rb == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
                throw null;
            }

            rb.position(unusedInt);
            int texCoordAttrib2 = shaderProgram.texCoordHandle;
            FloatBuffer mb = this.textureBufferReverse;
            if(mb == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
                throw null;
            }

            GLES20.glVertexAttribPointer(texCoordAttrib2, vertexAttrLen, glType, false, unusedInt, mb);
        }

        int vertexCount = 4;
        GLES20.glEnableVertexAttribArray(shaderProgram.positionHandle);
        GLES20.glEnableVertexAttribArray(shaderProgram.texCoordHandle);
        // Draws the 4 vertices set up above in one call; the attribute arrays are disabled again
        // straight after.
        GLES20.glDrawArrays(5, unusedInt, vertexCount);
        GLES20.glDisableVertexAttribArray(shaderProgram.positionHandle);
        GLES20.glDisableVertexAttribArray(shaderProgram.texCoordHandle);
        // Attaching texture 0 detaches outTexture, so later drawing into this framebuffer no
        // longer lands in it; each pass attaches its own target again.
        GLES20.glFramebufferTexture2D(0x8D40, 0x8CE0, bindTarget, unusedInt, unusedInt);
    }

    /**
     * Releases the GL objects and returns the instance to its pre-render state. programs becomes
     * null and the framebuffer and texture ids become 0, so initPrograms and onRender build them
     * again.
     */
    @Override
    public void onCleanup() {
        GaussianBlurProgram[] programs = this.programs;
        if(programs != null) {
            for(GaussianBlurProgram program : programs) {
                int pid = program.programId;
                // A program whose id is 0 was never created, so it is not deleted.
                if(pid != 0) {
                    GLES20.glDeleteProgram(pid);
                }
            }
        }

        int fbo = this.framebufferIds[0];
        // onRender creates the framebuffer and texture together, so one non-zero check covers
        // both.
        if(fbo != 0) {
            int none = 0;
            GLES20.glBindRenderbuffer(0x8D41, none);
            GLES20.glBindFramebuffer(0x8D40, none);
            GLES20.glDeleteFramebuffers(1, this.framebufferIds, 0);
            int texTarget = 0x0DE1;
            GLES20.glBindTexture(texTarget, none);
            GLES20.glDeleteTextures(1, this.textureIds, 0);
            // Zeroing the ids is how onRender detects that it must generate new ones.
            this.framebufferIds[0] = 0;
            this.textureIds[0] = 0;
            int prevFb = this.previousFramebufferIds[0];
            if(prevFb != 0) {
                // Rebinds the framebuffer recorded in previousFramebufferIds when onRender first
                // queried it.
                GLES20.glBindFramebuffer(0x8D40, prevFb);
            }
        }

        this.programs = null;
    }

    /**
     * Creates three 32-byte direct buffers (8 floats, 4 vertices of 2 components each) and copies
     * the coordinate arrays from GlCoordinates into them. Each put advances the position to 8, so
     * every buffer is rewound to 0 afterwards; renderPass rewinds them again before each use.
     */
    @Override
    public void onInit() {
        float[] vertexCoords = GlCoordinates.VERTEX_COORDS;
        ByteBuffer vertexBuf = ByteBuffer.allocateDirect(32);
        this.vertexBuffer = BufferUtils.toFloatBuffer(vertexBuf);
        FloatBuffer vb = this.vertexBuffer;
        if(vb == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
            throw null;
        }

        int capacity = 0;
        vb.put(vertexCoords);
        FloatBuffer vb2 = this.vertexBuffer;
        if(vb2 != null) {
            vb2.position(capacity);
            float[] texReverseCoords = GlCoordinates.REVERSE_TEXTURE_COORDS;
            ByteBuffer texReverseBuf = ByteBuffer.allocateDirect(32);
            this.textureBufferReverse = BufferUtils.toFloatBuffer(texReverseBuf);
            FloatBuffer trb = this.textureBufferReverse;
            if(trb != null) {
                trb.put(texReverseCoords);
                FloatBuffer trb2 = this.textureBufferReverse;
                if(trb2 != null) {
                    trb2.position(capacity);
                    float[] texNormalCoords = GlCoordinates.NORMAL_TEXTURE_COORDS;
                    ByteBuffer texNormalBuf = ByteBuffer.allocateDirect(32);
                    this.textureBufferNormal = BufferUtils.toFloatBuffer(texNormalBuf);
                    FloatBuffer tnb = this.textureBufferNormal;
                    if(tnb != null) {
                        tnb.put(texNormalCoords);
                        FloatBuffer tnb2 = this.textureBufferNormal;
                        if(tnb2 != null) {
                            tnb2.position(capacity);
                            return;
                        }

                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
                        throw null;
                    }

                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferNormal");
                    throw null;
                }

                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
                throw null;
            }

            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mTextureBufferReverse");
            throw null;
        }

        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mVertexBuffer");
        throw null;
    }

    /**
     * Builds the shader programs before the first frame so that onRender can skip the work;
     * initPrograms returns at once if they already exist.
     */
    @Override
    public void onPreloadResources() {
        initPrograms();
    }

    @Override
    public void onRender(NvsCustomVideoFx.RenderContext renderContext) {
        // Runs before the null check, so the programs get built even when the render context is
        // null.
        initPrograms();
        if(renderContext == null) {
            return;
        }

        // Stores a GL integer state value into previousFramebufferIds, and does so only while the
        // stored value is 0.
        if(this.previousFramebufferIds[0] == 0) {
            int type = 0x8CA6;
            IntBuffer dest = IntBuffer.wrap(this.previousFramebufferIds);
            GLES20.glGetIntegerv(type, dest);
        }

        if(this.framebufferIds[0] == 0) {
            GLES20.glGenFramebuffers(1, this.framebufferIds, 0);
            GLES20.glGenTextures(1, this.textureIds, 0);
            int texTarget = 0x0DE1;
            GLES20.glBindTexture(texTarget, this.textureIds[0]);

            int level = 0;
            int internalFormat = 0x1908;
            int w = renderContext.outputVideoFrame.width;
            int h = renderContext.outputVideoFrame.height;
            int border = 0;
            int format = 0x1908;
            int type2 = 0x1401;
            // Allocates storage at the output frame size with no pixel data (null); the horizontal
            // pass fills it.
            GLES20.glTexImage2D(texTarget, level, internalFormat, w, h, border, format, type2, null);
            // Sets sampling and wrap parameters on the intermediate texture, which the vertical
            // pass samples.
            GLES20.glTexParameterf(texTarget, 0x2800, 0x2601);
            GLES20.glTexParameterf(texTarget, 0x2801, 0x2601);
            GLES20.glTexParameterf(texTarget, 0x2802, 0x812F);
            GLES20.glTexParameterf(texTarget, 0x2803, 0x812F);

            int fbTarget = 0x8D40;
            GLES20.glBindFramebuffer(fbTarget, this.framebufferIds[0]);
            // Attaches the new texture to the new framebuffer; renderPass replaces this attachment
            // with its own target on every pass.
            GLES20.glFramebufferTexture2D(fbTarget, 0x8CE0, texTarget, this.textureIds[0], 0);
        }

        // Horizontal pass into the intermediate texture, then vertical pass into the output texture
        GaussianBlurProgram[] programs = this.programs;
        // When programs is null nothing is drawn and the output texture is left untouched.
        if(programs != null) {
            int fbTarget2 = 0x8D40;
            // The horizontal pass renders with the owned framebuffer bound. The vertical pass
            // then renders with the owned framebuffer bound.
            GLES20.glBindFramebuffer(fbTarget2, this.framebufferIds[0]);
            GaussianBlurProgram hp = programs[0];
            int inTex = renderContext.inputVideoFrame.texId;
            int outTex = this.textureIds[0];
            renderPass(renderContext, hp, inTex, outTex);
            GLES20.glBindFramebuffer(fbTarget2, this.framebufferIds[0]);
            GaussianBlurProgram vp = programs[1];
            // The vertical pass reads the intermediate texture and writes to
            // renderContext.outputVideoFrame.texId, so the output holds the result of both passes.
            int inTex2 = this.textureIds[0];
            int outTex2 = renderContext.outputVideoFrame.texId;
            renderPass(renderContext, vp, inTex2, outTex2);
        }
    }
}
