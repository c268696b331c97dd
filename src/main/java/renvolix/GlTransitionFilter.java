/*
 * Draws a custom NvsCustomVideoTransition in GPU passes, one per fragment shader source.
 * ensurePrograms turns each source into a TransitionShaderProgram in programs and rebuilds the
 * list whenever it is incomplete, at preload and at the start of every render. onInit allocates
 * the vertex buffer that drawPass refills on each draw, so onInit must run before onRender and
 * again after onCleanup sets the buffer to null. onRender creates an offscreen framebuffer and
 * texture on its first call. It draws pass 0 into that texture, then draws later passes into the
 * output frame's texture on the cached default framebuffer.
 */
package renvolix;

import com.garrilia.story.transition.BaseTransition2;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoTransition;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

public final class GlTransitionFilter extends BaseTransition2 {

    /**
     * Bytes per float, used to size the direct buffer and to compute the stride.
     */
    private static final int FLOAT_SIZE_BYTES = 4;

    /**
     * These are float offsets inside one vertex: position at 0, incoming coordinates at 2,
     * outgoing coordinates at 4. drawPass moves the buffer to these same offsets.
     */
    private static final int VERTICES_DATA_POS_COORDS = 0;

    private static final int VERTICES_DATA_TEX_INCOMING_COORDS = 2;

    private static final int VERTICES_DATA_TEX_OUTGOING_COORDS = 4;

    /**
     * (0 + 2 + 4) * 4 = 24 bytes, which is six floats per vertex. This matches the literal stride
     * of 24 that drawPass passes for the other two attributes.
     */
    private static final int VERTICES_DATA_STRIDE_BYTES =
            (VERTICES_DATA_POS_COORDS + VERTICES_DATA_TEX_INCOMING_COORDS + VERTICES_DATA_TEX_OUTGOING_COORDS) * FLOAT_SIZE_BYTES;

    /**
     * Created in onInit and set to null in onCleanup. drawPass writes through it on every draw.
     */
    public FloatBuffer vertexBuffer;

    /**
     * Holds one program per source that compiled and linked, in source order. Source order is pass
     * order.
     */
    public final ArrayList<TransitionShaderProgram> programs = new ArrayList<>(2);

    /**
     * The first shader blends goingSampler into inComingsampler by progress. The second shader
     * reads only goingSampler, at a coordinate shifted vertically by an amount taken from noise
     * and progress. In the second pass goingSampler is the offscreen texture, so that pass
     * displaces the blended image.
     */
    public final List<String> fragmentShaderSources = ListUtils.listOf((new String[]{"\n        precision highp float;\n        uniform sampler2D inComingsampler;\n        uniform sampler2D goingSampler;\n        uniform lowp float progress;\n        varying vec2 inCommingTexCoord;\n        varying vec2 outGoingTexCoord;\n        #define texCoord inCommingTexCoord\n        void main()\n        {\n            vec4 color1 = texture2D(goingSampler,texCoord);\n            vec4 color2 = texture2D(inComingsampler,texCoord);\n            gl_FragColor = mix(color1,color2,progress);\n        }\n        ", "\n        precision highp float;\n        uniform sampler2D inComingsampler;\n        uniform sampler2D goingSampler;\n        uniform lowp float progress;\n        varying vec2 inCommingTexCoord;\n        varying vec2 outGoingTexCoord;\n        uniform int inputWidth;\n        uniform int inputHeight;\n        #define texCoord vec2(inCommingTexCoord.x,1.0-inCommingTexCoord.y)\n        \n        // 2D Random\n        float random (vec2 st) {\n            return fract(sin(dot(st.xy,vec2(12.9898,78.233)))* 43758.5453123);\n        }\n        \n        float noise (vec2 st) {\n            vec2 i = floor(st);\n            vec2 f = fract(st);\n            \n            // Four corners in 2D of a tile\n            float a = random(i);\n            float b = random(i + vec2(1.0, 0.0));\n            float c = random(i + vec2(0.0, 1.0));\n            float d = random(i + vec2(1.0, 1.0));\n            \n            // Smooth Interpolation\n            \n            // Cubic Hermine Curve.  Same as SmoothStep()\n            vec2 u = f*f*(3.0-2.0*f);\n            \n            // Mix 4 coorners percentages\n            return mix(a, b, u.x) +\n            (c - a)* u.y * (1.0 - u.x) +\n            (d - b) * u.x * u.y;\n        }\n        \n        void main() {\n            int isVertical = 1;\n            float period = 0.5;\n            float uTime = progress*0.5;\n            \n            float randomIdx = floor(mod(uTime, 100.0)); // 0 ~ 99\n            vec2 mapUV = vec2(0.0);\n            \n            if (isVertical == 1) {\n                mapUV.y = (randomIdx + 0.5) / 100.; //取第几列随机序列\n                mapUV.x = texCoord.x;\n            }\n            else {\n                mapUV.x = (randomIdx + 0.5) / 100.;\n                mapUV.y = texCoord.y;\n            }\n\n            float v = noise(mapUV*2222.0);\n            \n            v = 1.3/period + 1.*v;\n                        \n            float uintTime = mod(uTime, period);\n            \n            float s  = v*uintTime;\n            vec2 coor = texCoord;\n            if (s < 1.0) {\n                if (isVertical == 1) {\n                    if (texCoord.y < s) {\n                        coor.y = coor.y + (1.0 - s);\n                    }\n                    else {\n                        coor.y = coor.y - s;\n                    }\n                }\n                else {\n                    if (texCoord.x < s) {\n                        coor.x = coor.x + (1.0 - s);\n                    }\n                    else {\n                        coor.x = coor.x - s;\n                    }\n                }\n            }\n            \n            coor.y=1.0-coor.y;\n            gl_FragColor = texture2D(goingSampler, coor);    \n        }\n        "}));

    /**
     * Four vertices of six floats each: x, y, incoming u, v, then outgoing u, v.
     */
    public final float[] vertexData = new float[24];

    /**
     * One-element arrays so the GL calls can fill them. A value of 0 means the object has not been
     * obtained yet.
     */
    public final int[] defaultFramebuffer = new int[1];

    public final int[] framebuffer = new int[1];

    public final int[] texture = new int[1];

    /**
     * Returns null if either shader fails to compile or the program fails to link; the shaders are
     * deleted in every path shown. On success the program is left in use, with inComingsampler
     * fixed to unit 0 and goingSampler to unit 1.
     */
    private TransitionShaderProgram createProgram(String fragmentShaderSource) {
        // The vertex shader passes both coordinate sets through unchanged and uses posAttr
        // directly as the clip-space position.
        int vertexShader = this.compileShader(
                35633,
                "\n           attribute highp vec2 posAttr;\n           attribute highp vec2 inCommingTexCoordAttr;\n           varying highp vec2 inCommingTexCoord;\n           attribute highp vec2 outGoingTexCoordAttr;\n           varying highp vec2 outGoingTexCoord;\n           void main()\n           {\n               inCommingTexCoord = inCommingTexCoordAttr;\n               outGoingTexCoord = outGoingTexCoordAttr;\n               gl_Position = vec4(posAttr, 0, 1);\n           }\n       "
        );
        if (vertexShader == 0) {
            return null;
        } else {
            int fragmentShader = this.compileShader(35632, fragmentShaderSource);
            if (fragmentShader == 0) {
                // The vertex shader already compiled, so it is released here before giving up.
                GLES20.glDeleteShader(vertexShader);
                return null;
            } else {
                int program = GLES20.glCreateProgram();
                if (program == 0) {
                    android.util.Log.e("Meicam", "Could not create program");
                }

                GLES20.glAttachShader(program, vertexShader);
                this.checkGlError("glAttachShader");
                GLES20.glAttachShader(program, fragmentShader);
                this.checkGlError("glAttachShader");
                GLES20.glLinkProgram(program);
                int[] linkStatus = new int[1];
                GLES20.glGetProgramiv(program, 35714, linkStatus, 0);
                // When linking fails, the info log is written before the program is deleted, and a
                // program value of 0 makes the method return null.
                if (linkStatus[0] != 1) {
                    android.util.Log.e("Meicam", "Could not link program: ");
                    android.util.Log.e("Meicam", GLES20.glGetProgramInfoLog(program));
                    GLES20.glDeleteProgram(program);
                    program = 0;
                }

                // Once linked, the program no longer needs its shaders as separate objects, so no
                // shader ids have to be kept.
                GLES20.glDeleteShader(vertexShader);
                GLES20.glDeleteShader(fragmentShader);
                TransitionShaderProgram result;
                if (program == 0) {
                    result = null;
                } else {
                    TransitionShaderProgram shaderProgram = new TransitionShaderProgram();
                    shaderProgram.program = program;
                    // Locations are looked up once so drawPass never searches by name. The first
                    // shader declares no inputWidth or inputHeight, so those locations come back
                    // as -1, and GL ignores uniform calls made with -1.
                    shaderProgram.positionLocation = GLES20.glGetAttribLocation(program, "posAttr");
                    shaderProgram.incomingTexCoordLocation = GLES20.glGetAttribLocation(program, "inCommingTexCoordAttr");
                    shaderProgram.outgoingTexCoordLocation = GLES20.glGetAttribLocation(program, "outGoingTexCoordAttr");
                    shaderProgram.progressLocation = GLES20.glGetUniformLocation(program, "progress");
                    shaderProgram.inputWidthLocation = GLES20.glGetUniformLocation(program, "inputWidth");
                    shaderProgram.inputHeightLocation = GLES20.glGetUniformLocation(program, "inputHeight");
                    int inComingSampler = GLES20.glGetUniformLocation(program, "inComingsampler");
                    int outGoingSampler = GLES20.glGetUniformLocation(program, "goingSampler");
                    // glUniform1i acts on the current program, so the program must be in use
                    // before the sampler units are set.
                    GLES20.glUseProgram(program);
                    GLES20.glUniform1i(inComingSampler, 0);
                    GLES20.glUniform1i(outGoingSampler, 1);
                    result = shaderProgram;
                }

                return result;
            }
        }
    }

    /**
     * Draws one full-viewport quad with shaderProgram into textureId, attaching that texture to
     * whichever framebuffer the caller bound. The shader samples inComingTextId and
     * outGoingTextId.
     */
    public final void drawPass(
            NvsCustomVideoTransition.RenderContext renderContext,
            TransitionShaderProgram shaderProgram,
            int inComingTextId,
            int outGoingTextId,
            int textureId
    ) {
        // The target texture gets the same two filter parameters used for the inputs, then becomes
        // the attachment of the bound framebuffer.
        GLES20.glBindTexture(3553, textureId);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glFramebufferTexture2D(36160, '\u8ce0', 3553, textureId, 0);
        NvsCustomVideoTransition.VideoFrame outputVideoFrame = renderContext.outputVideoFrame;
        NvsCustomVideoTransition.VideoFrame comingVideoFrame = renderContext.comingInVideoFrame;
        // The viewport follows the output frame. The offscreen texture was sized from the output
        // frame on the first render, so the two agree only while that size stays the same.
        GLES20.glViewport(0, 0, outputVideoFrame.width, outputVideoFrame.height);
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GLES20.glClear(16384);

        // The program must be in use before its uniforms are set.
        GLES20.glUseProgram(shaderProgram.program);
        GLES20.glUniform1f(shaderProgram.progressLocation, renderContext.progress);
        GLES20.glUniform1i(shaderProgram.inputWidthLocation, renderContext.outputVideoFrame.width);
        GLES20.glUniform1i(shaderProgram.inputHeightLocation, renderContext.outputVideoFrame.height);
        // createProgram fixed the incoming sampler to unit 0 and the going sampler to unit 1. So
        // the incoming texture goes on GL_TEXTURE0 and the outgoing one on the next unit selected.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(3553, inComingTextId);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, outGoingTextId);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glActiveTexture(33984);
        float progress = renderContext.progress;
        // Logs the progress value on every frame.
        TextHelper.logFloat(progress, "renderContext.progress:", "Meicam");
        boolean isUpsideDownTexture = comingVideoFrame.isUpsideDownTexture;
        boolean isOutgoingUpsideDown = renderContext.outGoingVideoFrame.isUpsideDownTexture;
        // The four corners (-1,1), (-1,-1), (1,1), (1,-1) are drawn as one strip covering the
        // viewport, with u running 0 at the left to 1 at the right. For a frame not flagged upside
        // down, the top corners get v = 1 and the bottom corners v = 0; a flagged frame swaps
        // these. Each input is flipped on its own.
        this.vertexData[0] = -1.0F;
        this.vertexData[1] = 1.0F;
        this.vertexData[2] = 0.0F;
        this.vertexData[3] = (isUpsideDownTexture ? 0.0F : 1.0F);
        this.vertexData[4] = 0.0F;
        this.vertexData[5] = (isOutgoingUpsideDown ? 0.0F : 1.0F);
        this.vertexData[6] = -1.0F;
        this.vertexData[7] = -1.0F;
        this.vertexData[8] = 0.0F;
        this.vertexData[9] = (isUpsideDownTexture ? 1.0F : 0.0F);
        this.vertexData[10] = 0.0F;
        this.vertexData[11] = (isOutgoingUpsideDown ? 1.0F : 0.0F);
        this.vertexData[12] = 1.0F;
        this.vertexData[13] = 1.0F;
        this.vertexData[14] = 1.0F;
        this.vertexData[15] = (isUpsideDownTexture ? 0.0F : 1.0F);
        this.vertexData[16] = 1.0F;
        this.vertexData[17] = (isOutgoingUpsideDown ? 0.0F : 1.0F);
        this.vertexData[18] = 1.0F;
        this.vertexData[19] = -1.0F;
        this.vertexData[20] = 1.0F;
        this.vertexData[21] = (isUpsideDownTexture ? 1.0F : 0.0F);
        this.vertexData[22] = 1.0F;
        this.vertexData[23] = (isOutgoingUpsideDown ? 1.0F : 0.0F);
        // The buffer is rewound before put so each draw overwrites from the start. It is rewound
        // again because glVertexAttribPointer reads from the buffer's current position.
        this.vertexBuffer.position(0);
        this.vertexBuffer.put(this.vertexData);
        this.vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(
                shaderProgram.positionLocation,
                2,
                5126,
                false,
                24,
                this.vertexBuffer
        );
        // Position 2 starts the incoming coordinates of the first vertex. The 24-byte stride then
        // steps one whole vertex at a time.
        this.vertexBuffer.position(2);
        GLES20.glVertexAttribPointer(
                shaderProgram.incomingTexCoordLocation,
                VERTICES_DATA_TEX_INCOMING_COORDS,
                5126,
                false,
                VERTICES_DATA_STRIDE_BYTES,
                this.vertexBuffer
        );
        // Position 4 does the same for the outgoing coordinates.
        this.vertexBuffer.position(4);
        GLES20.glVertexAttribPointer(shaderProgram.outgoingTexCoordLocation, 2, 5126, false, 24, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(shaderProgram.positionLocation);
        GLES20.glEnableVertexAttribArray(shaderProgram.incomingTexCoordLocation);
        GLES20.glEnableVertexAttribArray(shaderProgram.outgoingTexCoordLocation);
        GLES20.glDrawArrays(5, 0, 4);
        // The arrays are disabled after the draw so that later GL work does not read from this
        // client buffer.
        GLES20.glDisableVertexAttribArray(shaderProgram.positionLocation);
        GLES20.glDisableVertexAttribArray(shaderProgram.incomingTexCoordLocation);
        GLES20.glDisableVertexAttribArray(shaderProgram.outgoingTexCoordLocation);
    }

    /**
     * Returns the shader id, or 0 after logging and deleting the shader when compilation fails.
     */
    public final int compileShader(int shaderType, String shaderSource) {
        int shader = GLES20.glCreateShader(shaderType);
        this.checkGlError("glCreateShader type=" + shaderType);
        GLES20.glShaderSource(shader, shaderSource);
        GLES20.glCompileShader(shader);
        int[] compiled = new int[1];
        GLES20.glGetShaderiv(shader, 35713, compiled, 0);
        if (compiled[0] == 0) {
            android.util.Log.e("Meicam", "Could not compile shader " + shaderType + ":");
            android.util.Log.e("Meicam", " " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            shader = 0;
        }

        return shader;
    }

    /**
     * Returns true at once when every source already has a program. Otherwise it deletes all
     * existing programs and rebuilds them from scratch. If any source fails, the count stays
     * short, every later call repeats the full rebuild, and the result is false.
     */
    public final boolean ensurePrograms() {
        if (programs.size() == fragmentShaderSources.size()) {
            return true;
        } else {
            for (TransitionShaderProgram p : this.programs) {
                GLES20.glDeleteProgram(p.program);
            }
            this.programs.clear();

            for (String fragmentShaderSource : fragmentShaderSources) {
                TransitionShaderProgram shaderProgram = this.createProgram(fragmentShaderSource);
                if (shaderProgram != null) {
                    this.programs.add(shaderProgram);
                }
            }

            return programs.size() == fragmentShaderSources.size();
        }
    }

    /**
     * Reads one pending error per call, then logs it and reports it to ErrorReporter. If 0 is
     * read, nothing happens.
     */
    public final void checkGlError(String op) {
        int error = GLES20.glGetError();
        if (error != 0) {
            android.util.Log.e("Meicam", op + ": glError " + error);
            ErrorReporter.report(BufferUtils.concatIntTail(error, op, ": glError "));
        }
    }

    @Override
    public final void onPreloadResources() {
        ensurePrograms();
    }

    @Override
    public final void onInit() {
        // 4 * 4 * 6 = 96 bytes, which is 24 floats: exactly vertexData.
        vertexBuffer = BufferUtils.toFloatBuffer(
                ByteBuffer.allocateDirect(FLOAT_SIZE_BYTES * 4 * 6));
    }

    @Override
    public final void onRender(NvsCustomVideoTransition.RenderContext renderContext) {
        // If any program is missing, the whole frame is skipped and nothing is drawn into the
        // output.
        if (!this.ensurePrograms()) {
            return;
        }

        // Fills defaultFramebuffer once from glGetIntegerv. If the query returns 0, it runs again
        // on the next frame.
        if (this.defaultFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(0x8CA6, IntBuffer.wrap(this.defaultFramebuffer));
        }
        // Runs only while framebuffer[0] is 0, so only on the first render or the first after
        // onCleanup. The texture keeps the output size from that moment.
        if (this.framebuffer[0] == 0) {
            GLES20.glGenFramebuffers(1, this.framebuffer, 0);
            GLES20.glGenTextures(1, this.texture, 0);
            GLES20.glBindTexture(3553, this.texture[0]);
            NvsCustomVideoTransition.VideoFrame outgoingVideoFrame = renderContext.outputVideoFrame;
            GLES20.glTexImage2D(
                    3553,
                    0,
                    6408,
                    outgoingVideoFrame.width,
                    outgoingVideoFrame.height,
                    0,
                    6408,
                    5121,
                    null);
            // Filter and wrap parameters are set when the texture is created. drawPass sets the
            // two filter parameters again, to another value, every time it targets this texture.
            GLES20.glTexParameterf(3553, 10240, 9729.0F);
            GLES20.glTexParameterf(3553, 10241, 9729.0F);
            GLES20.glTexParameterf(3553, 10242, 33071.0F);
            GLES20.glTexParameterf(3553, 10243, 33071.0F);
            GLES20.glBindFramebuffer('\u8d40', this.framebuffer[0]);
            GLES20.glFramebufferTexture2D(
                    36160, '\u8ce0', 3553, this.texture[0], 0);
        }

        int i = 0;

        // The first pass renders into the offscreen texture, later passes into the default framebuffer.
        for (Object element : programs) {
            int passIndex = i++;
            TransitionShaderProgram shaderProgram = (TransitionShaderProgram) element;
            // Pass 0 reads the real incoming and outgoing frames and writes to the offscreen
            // texture.
            if (passIndex == 0) {
                GLES20.glBindFramebuffer('\u8d40', this.framebuffer[0]);
                this.drawPass(
                        renderContext,
                        shaderProgram,
                        renderContext.comingInVideoFrame.texId,
                        renderContext.outGoingVideoFrame.texId,
                        this.texture[0]);
            } else {
                // Later passes use the pass 0 result as the outgoing texture. drawPass attaches
                // the output frame's texture to the rebound default framebuffer, so the output
                // frame's texture receives the final image.
                GLES20.glBindFramebuffer(0x8D40, this.defaultFramebuffer[0]);
                this
                        .drawPass(
                                renderContext,
                                shaderProgram,
                                renderContext.comingInVideoFrame.texId,
                                this.texture[0],
                                renderContext.outputVideoFrame.texId);
            }
        }
    }

    @Override
    public final void onCleanup() {
        int count = programs.size();

        int program;
        for (int i = 0; i < count; ++i) {
            Object element = programs.get(i);
            TransitionShaderProgram p = (TransitionShaderProgram) element;
            program = p.program;
            // A program id of 0 is skipped rather than deleted.
            if (program != 0) {
                GLES20.glDeleteProgram(p.program);
            }
        }
        programs.clear();

        // Both ids are reset to 0 so the next onRender creates a new framebuffer and texture.
        if (this.framebuffer[0] != 0) {
            GLES20.glBindRenderbuffer(36161, 0);
            GLES20.glBindFramebuffer('\u8d40', 0);
            GLES20.glDeleteFramebuffers(1, this.framebuffer, 0);
            GLES20.glBindTexture(3553, 0);
            GLES20.glDeleteTextures(1, this.texture, 0);
            this.framebuffer[0] = 0;
            this.texture[0] = 0;
        }

        // The program variable is reused to hold the cached framebuffer id. Rebinding it restores
        // what onRender captured. defaultFramebuffer is not cleared, so it stays cached across
        // cleanups.
        program = this.defaultFramebuffer[0];
        if (program != 0) {
            GLES20.glBindFramebuffer('\u8d40', program);
        }

        // After this, onInit must run again before the next drawPass.
        this.vertexBuffer = null;
    }
}
