/*
 * Renders a custom video transition as a chain of GL programs, one for each fragment source.
 * buildPrograms compiles and links the programs lazily. On its first call, onRender records the
 * caller's framebuffer and creates an offscreen target; after that, drawPass runs each program
 * over a full-screen quad. With the two sources given here, the first pass cross-fades into the
 * offscreen texture, and the second pass reads that texture as its outgoing input and writes the
 * output frame. onInit must run before any draw, because drawPass writes into the vertex buffer
 * that only onInit allocates.
 */
package renvolix;

import com.garrilia.story.transition.BaseTransition2;

import android.opengl.GLES20;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoTransition;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Draws each shader program in turn: the first pass renders into an offscreen texture,
 * later passes render into the framebuffer that was bound before.
 */
public final class ShaderTransition extends BaseTransition2 {
    /**
     * Direct buffer of 24 floats, allocated in onInit and set to null in onCleanup. drawPass
     * rewrites all of it on every pass, so it carries nothing from one draw to the next.
     */
    public FloatBuffer vertexBuffer;
    /**
     * Built programs, kept in source order. buildPrograms treats the list as ready only when its
     * size equals the number of sources, so a failed program leaves it short and causes a rebuild.
     */
    public final ArrayList<TransitionShaderProgram> programs = new ArrayList<>(2);
    /**
     * Each source becomes one program, and the programs run in this order. The first mixes
     * goingSampler toward inComingsampler by progress. The second samples only goingSampler and
     * rotates each row left by s, with wraparound, where s comes from per-row noise. For example,
     * at progress 0.4, uTime is 0.2 and v lies between 2.6 and 3.6, so s lies between 0.52 and
     * 0.72. At progress 1, mod returns 0, so s is 0 and nothing moves.
     */
    public final List<String> shaderSources = CollectionUtils.listOf(new String[]{"\n        precision highp float;\n        uniform sampler2D inComingsampler;\n        uniform sampler2D goingSampler;\n        uniform lowp float progress;\n        varying vec2 inCommingTexCoord;\n        varying vec2 outGoingTexCoord;\n        #define texCoord inCommingTexCoord\n        void main()\n        {\n            vec4 color1 = texture2D(goingSampler,texCoord);\n            vec4 color2 = texture2D(inComingsampler,texCoord);\n            gl_FragColor = mix(color1,color2,progress);\n        }\n        ", "\n        precision highp float;\n        uniform sampler2D inComingsampler;\n        uniform sampler2D goingSampler;\n        uniform lowp float progress;\n        varying vec2 inCommingTexCoord;\n        varying vec2 outGoingTexCoord;\n        uniform int inputWidth;\n        uniform int inputHeight;\n        #define texCoord inCommingTexCoord\n        \n        // 2D Random\n        float random (vec2 st) {\n            return fract(sin(dot(st.xy,vec2(12.9898,78.233)))* 43758.5453123);\n        }\n        \n        float noise (vec2 st) {\n            vec2 i = floor(st);\n            vec2 f = fract(st);\n            \n            // Four corners in 2D of a tile\n            float a = random(i);\n            float b = random(i + vec2(1.0, 0.0));\n            float c = random(i + vec2(0.0, 1.0));\n            float d = random(i + vec2(1.0, 1.0));\n            \n            // Smooth Interpolation\n            \n            // Cubic Hermine Curve.  Same as SmoothStep()\n            vec2 u = f*f*(3.0-2.0*f);\n            // u = smoothstep(0.,1.,f);\n            \n            // Mix 4 coorners percentages\n            return mix(a, b, u.x) +\n            (c - a)* u.y * (1.0 - u.x) +\n            (d - b) * u.x * u.y;\n        }\n        \n        void main() {\n            int isVertical = 0;\n            float period = 0.5;\n            float uTime = progress*0.5;\n            \n            float randomIdx = floor(mod(uTime, 100.0)); // 0 ~ 99\n            vec2 mapUV = vec2(0.0);\n            \n            if (isVertical == 1) {\n                mapUV.y = (randomIdx + 0.5) / 100.; //\u53d6\u7b2c\u51e0\u5217\u968f\u673a\u5e8f\u5217\n                mapUV.x = texCoord.x;\n            }\n            else {\n                mapUV.x = (randomIdx + 0.5) / 100.;\n                mapUV.y = texCoord.y;\n            }\n            \n            //float v = texture(randomMap, mapUV).r; // 0 ~ 1\n            float v = noise(mapUV*2222.0);\n            \n            v = 1.3/period + 1.*v;\n            \n            \n            float uintTime = mod(uTime, period);\n            \n            float s  = v*uintTime;\n            vec2 coor = texCoord;\n            if (s < 1.0) {\n                if (isVertical == 1) {\n                    if (texCoord.y < s) {\n                        coor.y = coor.y + (1.0 - s);\n                    }\n                    else {\n                        coor.y = coor.y - s;\n                    }\n                }\n                else {\n                    if (texCoord.x < s) {\n                        coor.x = coor.x + (1.0 - s);\n                    }\n                    else {\n                        coor.x = coor.x - s;\n                    }\n                }\n            }\n            \n            gl_FragColor = texture2D(goingSampler, coor);    \n        }\n        "});
    /**
     * Six floats for each corner times four corners; drawPass describes the layout.
     */
    public final float[] vertexData = new float[24];
    /**
     * The framebuffer that was bound when onRender first ran. Later passes draw into it, and
     * onCleanup binds it again. If the captured value is 0, onRender queries it again on every
     * render.
     */
    public final int[] savedFramebuffer = new int[1];
    /**
     * The offscreen framebuffer and its colour texture are created together on the first render
     * and deleted together in onCleanup. A value of 0 means they do not exist yet.
     */
    public final int[] framebuffer = new int[1];
    public final int[] texture = new int[1];

    /**
     * Each call reads a single pending GL error. A code of zero means there is nothing to report;
     * any other code is logged and also passed to ErrorReporter.
     */
    public final void checkGlError(String msg) {
        int glGetError = GLES20.glGetError();
        if (glGetError == 0) {
            return;
        }
        Log.e("Meicam", msg + ": glError " + glGetError);
        ErrorReporter.report(BufferUtils.concatIntTail(glGetError, msg, ": glError "));
    }

    /**
     * Returns the shader handle. If compilation fails, it logs the info log, deletes the shader
     * and returns 0, which buildPrograms treats as failure. A failed create is only reported, and
     * the method carries on.
     */
    public final int compileShader(int shaderType, String shaderSource) {
        int glCreateShader = GLES20.glCreateShader(shaderType);
        checkGlError("glCreateShader type=" + shaderType);
        GLES20.glShaderSource(glCreateShader, shaderSource);
        GLES20.glCompileShader(glCreateShader);
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(glCreateShader, 35713, compileStatus, 0);
        if (compileStatus[0] == 0) {
            Log.e("Meicam", "Could not compile shader " + shaderType + ":");
            Log.e("Meicam", " " + GLES20.glGetShaderInfoLog(glCreateShader));
            GLES20.glDeleteShader(glCreateShader);
            return 0;
        }
        return glCreateShader;
    }

    /**
     * Draws one full-screen quad with the given program into targetTexture. The texture is
     * attached to whichever framebuffer onRender bound just before the call. Filtering parameters
     * are applied again to the target and to both inputs on every pass.
     */
    public final void drawPass(NvsCustomVideoTransition.RenderContext renderContext, TransitionShaderProgram transitionShaderProgram, int incomingTexture, int outgoingTexture, int targetTexture) {
        GLES20.glBindTexture(3553, targetTexture);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        // Attaching here replaces the colour attachment of the bound framebuffer. In later passes
        // this is the recorded framebuffer, which then receives the output frame's texture.
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, targetTexture, 0);
        NvsCustomVideoTransition.VideoFrame videoFrame = renderContext.outputVideoFrame;
        // The viewport always matches the output frame, and the offscreen texture was created at
        // that same size.
        GLES20.glViewport(0, 0, videoFrame.width, videoFrame.height);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(16384);
        GLES20.glUseProgram(transitionShaderProgram.program);
        GLES20.glUniform1f(transitionShaderProgram.progressLocation, renderContext.progress);
        // A program whose shader lacks these uniforms gets location -1 in buildPrograms, and GL
        // ignores uniform calls at -1.
        GLES20.glUniform1i(transitionShaderProgram.inputWidthLocation, renderContext.outputVideoFrame.width);
        GLES20.glUniform1i(transitionShaderProgram.inputHeightLocation, renderContext.outputVideoFrame.height);
        // The incoming texture goes on the first unit and the outgoing texture on the second,
        // matching the sampler units 0 and 1 set in buildPrograms.
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, incomingTexture);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, outgoingTexture);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glActiveTexture(33984);
        TextHelper.logFloat(renderContext.progress, "renderContext.progress:", "Meicam");
        // An upside-down frame swaps the v values of its top and bottom corners. For example, with
        // an upside-down incoming frame, the top-left corner gets incoming v 0 instead of 1.
        boolean incomingUpsideDown = renderContext.comingInVideoFrame.isUpsideDownTexture;
        boolean outgoingUpsideDown = renderContext.outGoingVideoFrame.isUpsideDownTexture;
        // Corners run top-left, bottom-left, top-right, bottom-right; this is the order in which
        // four strip vertices cover the quad with two triangles.
        float[] vertices = this.vertexData;
        // Per corner of the strip: position x, y, incoming u, v, outgoing u, v
        vertices[0] = -1.0f;
        vertices[1] = 1.0f;
        vertices[2] = 0.0f;
        vertices[3] = incomingUpsideDown ? 0.0f : 1.0f;
        vertices[4] = 0.0f;
        vertices[5] = outgoingUpsideDown ? 0.0f : 1.0f;
        vertices[6] = -1.0f;
        vertices[7] = -1.0f;
        vertices[8] = 0.0f;
        vertices[9] = incomingUpsideDown ? 1.0f : 0.0f;
        vertices[10] = 0.0f;
        vertices[11] = outgoingUpsideDown ? 1.0f : 0.0f;
        vertices[12] = 1.0f;
        vertices[13] = 1.0f;
        vertices[14] = 1.0f;
        vertices[15] = incomingUpsideDown ? 0.0f : 1.0f;
        vertices[16] = 1.0f;
        vertices[17] = outgoingUpsideDown ? 0.0f : 1.0f;
        vertices[18] = 1.0f;
        vertices[19] = -1.0f;
        vertices[20] = 1.0f;
        vertices[21] = incomingUpsideDown ? 1.0f : 0.0f;
        vertices[22] = 1.0f;
        vertices[23] = outgoingUpsideDown ? 1.0f : 0.0f;
        // Rewind, fill, then rewind again: put leaves the position at 24, and the pointer call
        // reads from the current position.
        this.vertexBuffer.position(0);
        this.vertexBuffer.put(vertices);
        this.vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(transitionShaderProgram.positionLocation, 2, 5126, false, 24, this.vertexBuffer);
        // Positions 2 and 4 mark where the two texture-coordinate pairs start inside each
        // six-float vertex. The 24-byte stride is those six floats at 4 bytes each.
        this.vertexBuffer.position(2);
        GLES20.glVertexAttribPointer(transitionShaderProgram.incomingTexCoordLocation, 2, 5126, false, 24, this.vertexBuffer);
        this.vertexBuffer.position(4);
        GLES20.glVertexAttribPointer(transitionShaderProgram.outgoingTexCoordLocation, 2, 5126, false, 24, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(transitionShaderProgram.positionLocation);
        GLES20.glEnableVertexAttribArray(transitionShaderProgram.incomingTexCoordLocation);
        GLES20.glEnableVertexAttribArray(transitionShaderProgram.outgoingTexCoordLocation);
        // Four vertices make up the strip. Afterwards the attributes are disabled, so the next
        // program starts with none enabled.
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(transitionShaderProgram.positionLocation);
        GLES20.glDisableVertexAttribArray(transitionShaderProgram.incomingTexCoordLocation);
        GLES20.glDisableVertexAttribArray(transitionShaderProgram.outgoingTexCoordLocation);
    }

    /**
     * Returns true at once when every source already has a program. Otherwise it deletes whatever
     * partial set exists and compiles every source again, skipping any that fail. A source that
     * never compiles therefore makes each later call rebuild and return false.
     */
    public final boolean buildPrograms() {
        if (this.programs.size() == this.shaderSources.size()) {
            return true;
        }
        for (TransitionShaderProgram built : this.programs) {
            GLES20.glDeleteProgram(built.program);
        }
        this.programs.clear();
        for (String fragmentSource : this.shaderSources) {
            // The same vertex shader is compiled again for each fragment source. It is deleted
            // after linking, or on failure; once linked, the program stays usable without it.
            int vertexShader = compileShader(35633,
                    "\n           attribute highp vec2 posAttr;\n           attribute highp vec2 inCommingTexCoordAttr;\n           varying highp vec2 inCommingTexCoord;\n           attribute highp vec2 outGoingTexCoordAttr;\n           varying highp vec2 outGoingTexCoord;\n           void main()\n           {\n               inCommingTexCoord = inCommingTexCoordAttr;\n               outGoingTexCoord = outGoingTexCoordAttr;\n               gl_Position = vec4(posAttr, 0, 1);\n           }\n       ");
            int glId;
            int fragmentShader;
            // The fragment shader is compiled only if the vertex shader succeeded.
            if (vertexShader != 0 && (fragmentShader = compileShader(35632, fragmentSource)) != 0) {
                glId = GLES20.glCreateProgram();
                if (glId == 0) {
                    Log.e("Meicam", "Could not create program");
                }
                GLES20.glAttachShader(glId, vertexShader);
                checkGlError("glAttachShader");
                GLES20.glAttachShader(glId, fragmentShader);
                checkGlError("glAttachShader");
                GLES20.glLinkProgram(glId);
                int[] linkStatus = new int[1];
                GLES20.glGetProgramiv(glId, 35714, linkStatus, 0);
                // If linking fails, the program is deleted and glId becomes 0, so no entry is
                // added for this source.
                if (linkStatus[0] != 1) {
                    Log.e("Meicam", "Could not link program: ");
                    Log.e("Meicam", GLES20.glGetProgramInfoLog(glId));
                    GLES20.glDeleteProgram(glId);
                    glId = 0;
                }
                GLES20.glDeleteShader(vertexShader);
                GLES20.glDeleteShader(fragmentShader);
            } else {
                if (vertexShader != 0) {
                    GLES20.glDeleteShader(vertexShader);
                }
                glId = 0;
            }
            TransitionShaderProgram transitionShaderProgram;
            if (glId == 0) {
                transitionShaderProgram = null;
            } else {
                transitionShaderProgram = new TransitionShaderProgram();
                transitionShaderProgram.program = glId;
                // These names must match the shader text exactly; a name the program lacks yields
                // location -1.
                transitionShaderProgram.positionLocation = GLES20.glGetAttribLocation(glId, "posAttr");
                transitionShaderProgram.incomingTexCoordLocation = GLES20.glGetAttribLocation(glId, "inCommingTexCoordAttr");
                transitionShaderProgram.outgoingTexCoordLocation = GLES20.glGetAttribLocation(glId, "outGoingTexCoordAttr");
                transitionShaderProgram.progressLocation = GLES20.glGetUniformLocation(glId, "progress");
                transitionShaderProgram.inputWidthLocation = GLES20.glGetUniformLocation(glId, "inputWidth");
                transitionShaderProgram.inputHeightLocation = GLES20.glGetUniformLocation(glId, "inputHeight");
                int glGetUniformLocation = GLES20.glGetUniformLocation(glId, "inComingsampler");
                int glGetUniformLocation2 = GLES20.glGetUniformLocation(glId, "goingSampler");
                // The program is made current so the sampler units can be fixed once here:
                // inComingsampler reads unit 0 and goingSampler reads unit 1.
                GLES20.glUseProgram(glId);
                GLES20.glUniform1i(glGetUniformLocation, 0);
                GLES20.glUniform1i(glGetUniformLocation2, 1);
            }
            if (transitionShaderProgram != null) {
                this.programs.add(transitionShaderProgram);
            }
        }
        // Returns false if any source failed, and onRender then skips the frame.
        return this.programs.size() == this.shaderSources.size();
    }

    /**
     * Releases the programs, the offscreen framebuffer and its texture, binds the recorded
     * framebuffer again and drops the vertex buffer. After this, onInit must run again before
     * drawing.
     */
    @Override
    public final void onCleanup() {
        Iterator<TransitionShaderProgram> it = this.programs.iterator();
        while (it.hasNext()) {
            int program = it.next().program;
            if (program != 0) {
                GLES20.glDeleteProgram(program);
            }
        }
        this.programs.clear();
        int[] framebuffer = this.framebuffer;
        if (framebuffer[0] != 0) {
            // Bindings are cleared before deletion. Both handles are then set to 0 so that the
            // next render creates them again.
            GLES20.glBindRenderbuffer(36161, 0);
            GLES20.glBindFramebuffer(36160, 0);
            GLES20.glDeleteFramebuffers(1, framebuffer, 0);
            GLES20.glBindTexture(3553, 0);
            GLES20.glDeleteTextures(1, this.texture, 0);
            framebuffer[0] = 0;
            this.texture[0] = 0;
        }
        int[] saved = this.savedFramebuffer;
        // savedFramebuffer keeps its value here, so a later render reuses it instead of querying
        // again.
        if (saved[0] != 0) {
            GLES20.glBindFramebuffer(36160, saved[0]);
        }
        this.vertexBuffer = null;
    }

    @Override
    public final void onInit() {
        // 96 bytes holds the 24 floats of vertexData at 4 bytes each.
        this.vertexBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(96));
    }

    @Override
    public final void onPreloadResources() {
        // Building here moves shader compilation ahead of the first render. onRender still calls
        // buildPrograms and gets the quick true result.
        buildPrograms();
    }

    @Override
    public final void onRender(NvsCustomVideoTransition.RenderContext renderContext) {
        int index = 0;
        // Every frame is skipped while any program is missing.
        if (!buildPrograms()) {
            return;
        }
        if (this.savedFramebuffer[0] == 0) {
            // The query runs before the offscreen framebuffer is bound below, so it captures the
            // caller's target.
            GLES20.glGetIntegerv(36006, IntBuffer.wrap(this.savedFramebuffer));
        }
        // The offscreen texture takes the output frame's size at this first render and is not
        // resized until onCleanup deletes it.
        if (this.framebuffer[0] == 0) {
            GLES20.glGenFramebuffers(1, this.framebuffer, 0);
            GLES20.glGenTextures(1, this.texture, 0);
            GLES20.glBindTexture(3553, this.texture[0]);
            NvsCustomVideoTransition.VideoFrame videoFrame = renderContext.outputVideoFrame;
            GLES20.glTexImage2D(3553, 0, 6408, videoFrame.width, videoFrame.height, 0, 6408, 5121, null);
            GLES20.glTexParameterf(3553, 10240, 9729.0f);
            GLES20.glTexParameterf(3553, 10241, 9729.0f);
            GLES20.glTexParameterf(3553, 10242, 33071.0f);
            GLES20.glTexParameterf(3553, 10243, 33071.0f);
            GLES20.glBindFramebuffer(36160, this.framebuffer[0]);
            GLES20.glFramebufferTexture2D(36160, 36064, 3553, this.texture[0], 0);
        }
        // Pass 0 reads both source frames and writes the offscreen texture. Every later pass reads
        // the incoming frame, uses the offscreen texture as its outgoing input and writes the
        // output frame, so each later pass reads the first pass's result.
        for (TransitionShaderProgram transitionShaderProgram : this.programs) {
            int next = index + 1;
            if (index == 0) {
                GLES20.glBindFramebuffer(36160, this.framebuffer[0]);
                drawPass(renderContext, transitionShaderProgram, renderContext.comingInVideoFrame.texId, renderContext.outGoingVideoFrame.texId, this.texture[0]);
            } else {
                GLES20.glBindFramebuffer(36160, this.savedFramebuffer[0]);
                drawPass(renderContext, transitionShaderProgram, renderContext.comingInVideoFrame.texId, this.texture[0], renderContext.outputVideoFrame.texId);
            }
            index = next;
        }
    }
}
