/*
 * Renders a video transition with OpenGL ES 2.0 as a chain of shader programs. createProgram links
 * each fragment source in the incoming and outgoing lists with one shared pass-through vertex
 * shader, and ensureProgramsReady rebuilds the whole set whenever any program is missing. onRender
 * draws the first program of each list straight into the output frame and later programs into two
 * offscreen textures owned by this object. A final built-in program then picks between those two
 * textures by progress and writes the result to the output. onInit must create vertexBuffer before
 * rendering, and onCleanup frees every GL object and the buffer.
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

public abstract class BaseGlTransition extends BaseTransition2 {
    /**
     * Direct buffer created in onInit and set to null in onCleanup; drawTransition refills it from
     * vertexCoords on every draw, so it must be non-null whenever a render runs.
     */
    public FloatBuffer vertexBuffer;
    /**
     * One program is built per entry; ensureProgramsReady compares this size with incomingPrograms
     * to tell whether every source built.
     */
    public final List<String> incomingShaderSources;
    public final ArrayList<TransitionShaderProgram> incomingPrograms = new ArrayList<>(2);
    /**
     * Plays the same role for the outgoing chain, which onRender draws after the incoming one.
     */
    public final List<String> outgoingShaderSources;
    public final ArrayList<TransitionShaderProgram> outgoingPrograms = new ArrayList<>(2);
    /**
     * Final program that reads the two offscreen textures, built from the inline fragment source
     * in ensureProgramsReady.
     */
    public TransitionShaderProgram program;
    /**
     * Scratch space for four vertices of six floats each, reused on every draw.
     */
    public final float[] vertexCoords = new float[24];
    /**
     * One-element arrays let GL calls fill ids in place, and 0 means not yet captured or created.
     * This one holds the framebuffer binding found at the first render.
     */
    public final int[] defaultFramebuffer = new int[1];
    public final int[] incomingFramebuffer = new int[1];
    public final int[] incomingTexture = new int[1];
    public final int[] outgoingFramebuffer = new int[1];
    public final int[] outgoingTexture = new int[1];

    public BaseGlTransition(List<String> incomingShaderSources, List<String> outgoingShaderSources) {
        this.incomingShaderSources = incomingShaderSources;
        this.outgoingShaderSources = outgoingShaderSources;
    }

    /**
     * Reads one pending GL error. A result of zero means none and returns silently; any other
     * value is logged with the label and passed to ErrorReporter.
     */
    public final void checkGlError(String str) {
        int glGetError = GLES20.glGetError();
        if (glGetError == 0) {
            return;
        }
        Log.e("Meicam", str + ": glError " + glGetError);
        ErrorReporter.report(BufferUtils.concatIntTail(glGetError, str, ": glError "));
    }

    /**
     * Compiles source str as shader type i and returns the shader id. If the compile status query
     * reports failure, it logs the info log, deletes the shader and returns 0, which callers treat
     * as failure.
     */
    public final int compileShader(int i, String str) {
        int glCreateShader = GLES20.glCreateShader(i);
        checkGlError("glCreateShader type=" + i);
        GLES20.glShaderSource(glCreateShader, str);
        GLES20.glCompileShader(glCreateShader);
        int[] iArr = new int[1];
        GLES20.glGetShaderiv(glCreateShader, 35713, iArr, 0);
        if (iArr[0] == 0) {
            Log.e("Meicam", "Could not compile shader " + i + ":");
            Log.e("Meicam", " " + GLES20.glGetShaderInfoLog(glCreateShader));
            GLES20.glDeleteShader(glCreateShader);
            return 0;
        }
        return glCreateShader;
    }

    /**
     * Links fragment source str with a fixed vertex shader that uses posAttr as the position and
     * copies both texture coordinate attributes to varyings. Returns null on any compile or link
     * failure. On success it records attribute and uniform locations, and names the shader does
     * not use come back as -1. The new program is left in use.
     */
    public final TransitionShaderProgram createProgram(String str) {
        int compileShader;
        int glCreateProgram;
        int compileShader2 = compileShader(35633, "\n           attribute highp vec2 posAttr;\n           attribute highp vec2 inCommingTexCoordAttr;\n           varying highp vec2 inCommingTexCoord;\n           attribute highp vec2 outGoingTexCoordAttr;\n           varying highp vec2 outGoingTexCoord;\n           void main()\n           {\n               inCommingTexCoord = inCommingTexCoordAttr;\n               outGoingTexCoord = outGoingTexCoordAttr;\n               gl_Position = vec4(posAttr, 0, 1);\n           }\n       ");
        // Short-circuit || means the fragment shader is compiled only if the vertex shader
        // succeeded.
        if (compileShader2 == 0 || (compileShader = compileShader(35632, str)) == 0) {
            // Deleting 0 is ignored, so this only frees a vertex shader that did compile.
            GLES20.glDeleteShader(compileShader2);
            glCreateProgram = 0;
        } else {
            glCreateProgram = GLES20.glCreateProgram();
            if (glCreateProgram == 0) {
                Log.e("Meicam", "Could not create program");
            }
            GLES20.glAttachShader(glCreateProgram, compileShader2);
            checkGlError("glAttachShader");
            GLES20.glAttachShader(glCreateProgram, compileShader);
            checkGlError("glAttachShader");
            GLES20.glLinkProgram(glCreateProgram);
            int[] iArr = new int[1];
            GLES20.glGetProgramiv(glCreateProgram, 35714, iArr, 0);
            // Any link status other than 1 counts as failure: the program is deleted and 0 makes
            // the method return null.
            if (iArr[0] != 1) {
                Log.e("Meicam", "Could not link program: ");
                Log.e("Meicam", GLES20.glGetProgramInfoLog(glCreateProgram));
                GLES20.glDeleteProgram(glCreateProgram);
                glCreateProgram = 0;
            }
            // Both shaders are deleted once attached and linked, and GL keeps them alive while the
            // program holds them.
            GLES20.glDeleteShader(compileShader2);
            GLES20.glDeleteShader(compileShader);
        }
        if (glCreateProgram == 0) {
            return null;
        }
        TransitionShaderProgram transitionShaderProgram = new TransitionShaderProgram();
        transitionShaderProgram.program = glCreateProgram;
        transitionShaderProgram.positionLocation = GLES20.glGetAttribLocation(glCreateProgram, "posAttr");
        transitionShaderProgram.incomingTexCoordLocation = GLES20.glGetAttribLocation(glCreateProgram, "inCommingTexCoordAttr");
        transitionShaderProgram.outgoingTexCoordLocation = GLES20.glGetAttribLocation(glCreateProgram, "outGoingTexCoordAttr");
        transitionShaderProgram.progressLocation = GLES20.glGetUniformLocation(glCreateProgram, "progress");
        transitionShaderProgram.inputWidthLocation = GLES20.glGetUniformLocation(glCreateProgram, "inputWidth");
        transitionShaderProgram.inputHeightLocation = GLES20.glGetUniformLocation(glCreateProgram, "inputHeight");
        int glGetUniformLocation = GLES20.glGetUniformLocation(glCreateProgram, "inComingsampler");
        int glGetUniformLocation2 = GLES20.glGetUniformLocation(glCreateProgram, "goingSampler");
        // glUniform1i acts on the program in use, so the program is made current before
        // inComingsampler is set to unit 0 and goingSampler to unit 1.
        GLES20.glUseProgram(glCreateProgram);
        GLES20.glUniform1i(glGetUniformLocation, 0);
        GLES20.glUniform1i(glGetUniformLocation2, 1);
        return transitionShaderProgram;
    }

    /**
     * Draws one full-screen pass in which the program reads texture i through inComingsampler and
     * i2 through goingSampler, writing into texture i3. i3 is attached to whatever framebuffer the
     * caller bound beforehand. The viewport and the inputWidth/inputHeight uniforms use the output
     * frame size, and progress comes from the render context.
     */
    public final void drawTransition(NvsCustomVideoTransition.RenderContext renderContext, TransitionShaderProgram transitionShaderProgram, int i, int i2, int i3) {
        GLES20.glBindTexture(3553, i3);
        // Filtering parameters are set on every texture this method touches, replacing those
        // setupFramebuffer gave the offscreen textures.
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, i3, 0);
        GLES20.glViewport(0, 0, renderContext.outputVideoFrame.width, renderContext.outputVideoFrame.height);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(16384);
        GLES20.glUseProgram(transitionShaderProgram.program);
        GLES20.glUniform1f(transitionShaderProgram.progressLocation, renderContext.progress);
        GLES20.glUniform1i(transitionShaderProgram.inputWidthLocation, renderContext.outputVideoFrame.width);
        GLES20.glUniform1i(transitionShaderProgram.inputHeightLocation, renderContext.outputVideoFrame.height);
        // Binds i and i2 to the two units the samplers were set to in createProgram, and ends with
        // the first unit active again.
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, i);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, i2);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glActiveTexture(33984);
        TextHelper.logFloat(renderContext.progress, "renderContext.progress:", "Meicam");
        // An upside-down texture swaps its v coordinates: for example, the top-left vertex (-1, 1)
        // samples v = 0 instead of 1.
        boolean z = renderContext.comingInVideoFrame.isUpsideDownTexture;
        boolean z2 = renderContext.outGoingVideoFrame.isUpsideDownTexture;
        // Each vertex: position (x, y), incoming tex coord, outgoing tex coord
        float[] fArr = this.vertexCoords;
        fArr[0] = -1.0f;
        fArr[1] = 1.0f;
        fArr[2] = 0.0f;
        // f starts at 1 and is reused for the last outgoing v, so it becomes 0 only when the
        // outgoing frame is not upside down.
        float f = 1.0f;
        fArr[3] = z ? 0.0f : 1.0f;
        fArr[4] = 0.0f;
        fArr[5] = z2 ? 0.0f : 1.0f;
        fArr[6] = -1.0f;
        fArr[7] = -1.0f;
        fArr[8] = 0.0f;
        fArr[9] = z ? 1.0f : 0.0f;
        fArr[10] = 0.0f;
        fArr[11] = z2 ? 1.0f : 0.0f;
        fArr[12] = 1.0f;
        fArr[13] = 1.0f;
        fArr[14] = 1.0f;
        fArr[15] = z ? 0.0f : 1.0f;
        fArr[16] = 1.0f;
        fArr[17] = z2 ? 0.0f : 1.0f;
        fArr[18] = 1.0f;
        fArr[19] = -1.0f;
        fArr[20] = 1.0f;
        fArr[21] = z ? 1.0f : 0.0f;
        fArr[22] = 1.0f;
        if (!z2) {
            f = 0.0f;
        }
        fArr[23] = f;
        FloatBuffer floatBuffer = this.vertexBuffer;
        // put advances the buffer position, so the position is reset to 0 before and after the 24
        // floats are written.
        floatBuffer.position(0);
        FloatBuffer floatBuffer2 = this.vertexBuffer;
        floatBuffer2.put(fArr);
        FloatBuffer floatBuffer3 = this.vertexBuffer;
        floatBuffer3.position(0);
        // The 24-byte stride is one vertex of six 4-byte floats. The buffer position set before
        // each call (0, 2 or 4 floats) chooses which pair each attribute reads.
        GLES20.glVertexAttribPointer(transitionShaderProgram.positionLocation, 2, 5126, false, 24, this.vertexBuffer);
        FloatBuffer floatBuffer4 = this.vertexBuffer;
        floatBuffer4.position(2);
        GLES20.glVertexAttribPointer(transitionShaderProgram.incomingTexCoordLocation, 2, 5126, false, 24, this.vertexBuffer);
        FloatBuffer floatBuffer5 = this.vertexBuffer;
        floatBuffer5.position(4);
        GLES20.glVertexAttribPointer(transitionShaderProgram.outgoingTexCoordLocation, 2, 5126, false, 24, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(transitionShaderProgram.positionLocation);
        GLES20.glEnableVertexAttribArray(transitionShaderProgram.incomingTexCoordLocation);
        GLES20.glEnableVertexAttribArray(transitionShaderProgram.outgoingTexCoordLocation);
        GLES20.glDrawArrays(5, 0, 4);
        // The three attribute arrays enabled for this draw are disabled again once the four
        // vertices are drawn.
        GLES20.glDisableVertexAttribArray(transitionShaderProgram.positionLocation);
        GLES20.glDisableVertexAttribArray(transitionShaderProgram.incomingTexCoordLocation);
        GLES20.glDisableVertexAttribArray(transitionShaderProgram.outgoingTexCoordLocation);
    }

    /**
     * Returns true when every source has a program and the final program exists. Otherwise it
     * deletes all current programs, rebuilds the full set and returns false if any build still
     * failed. Failed sources are left out of the lists, so the size check fails again and the next
     * call retries everything. For example, with two incoming sources where one will not compile,
     * incomingPrograms ends with size 1, the method returns false and onRender skips the frame.
     */
    public final boolean ensureProgramsReady() {
        if (this.incomingPrograms.size() != this.incomingShaderSources.size() || this.outgoingPrograms.size() != this.outgoingShaderSources.size() || this.program == null || program.program == 0) {
            for (TransitionShaderProgram old : this.incomingPrograms) {
                GLES20.glDeleteProgram(old.program);
            }
            for (TransitionShaderProgram old : this.outgoingPrograms) {
                GLES20.glDeleteProgram(old.program);
            }
            if (this.program != null) {
                GLES20.glDeleteProgram(this.program.program);
            }
            this.incomingPrograms.clear();
            for (String str : this.incomingShaderSources) {
                TransitionShaderProgram createProgram = createProgram(str);
                if (createProgram != null) {
                    this.incomingPrograms.add(createProgram);
                }
            }
            this.outgoingPrograms.clear();
            for (String str2 : this.outgoingShaderSources) {
                TransitionShaderProgram createProgram2 = createProgram(str2);
                if (createProgram2 != null) {
                    this.outgoingPrograms.add(createProgram2);
                }
            }
            // The final fragment shader samples both textures at the incoming coordinate. It
            // outputs goingSampler's texel while clamped progress is at most 0.5 and
            // inComingsampler's texel otherwise, always with alpha forced to 1.
            this.program = createProgram("\n                precision highp float;\n                uniform sampler2D inComingsampler;\n                uniform sampler2D goingSampler;\n                uniform lowp float progress;\n                varying vec2 inCommingTexCoord;\n                varying vec2 outGoingTexCoord;\n                uniform int inputWidth;\n                uniform int inputHeight;\n                #define texCoord inCommingTexCoord\n                \n                float easeInOutQuint(float t) \n                { \n                    return t<0.5 ? 16.0*t*t*t*t*t : 1.0+16.0*(--t)*t*t*t*t; \n                }\n\n                void main(void)\n                {\n                    float iTime = clamp(progress, 0.0, 1.0);\n                    vec4 from = vec4(0.0);\n                    vec4 to = vec4(0.0);\n                    from = texture2D(goingSampler, texCoord);\n                    to = texture2D(inComingsampler, texCoord);\n                \n                    if(iTime <= 0.50){\n                        gl_FragColor = from;\n                    }else{\n                        gl_FragColor = to;\n                    }\n\n                    gl_FragColor.a = 1.0;\n                }\n                 ");
            // The check is repeated after rebuilding because createProgram may return null for any
            // source.
            if (this.incomingPrograms.size() != this.incomingShaderSources.size() || this.outgoingPrograms.size() != this.outgoingShaderSources.size() || this.program == null || program.program == 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unbinds, then frees the framebuffer id in iArr and the texture in iArr2, and does nothing
     * when the framebuffer id is 0. Both ids are set back to 0 so a later setupFramebuffer creates
     * fresh ones.
     */
    public static void releaseFramebuffer(int[] iArr, int[] iArr2) {
        if (iArr[0] != 0) {
            GLES20.glBindRenderbuffer(36161, 0);
            GLES20.glBindFramebuffer(36160, 0);
            GLES20.glDeleteFramebuffers(1, iArr, 0);
            GLES20.glBindTexture(3553, 0);
            GLES20.glDeleteTextures(1, iArr2, 0);
            iArr[0] = 0;
            iArr2[0] = 0;
        }
    }

    /**
     * Only while iArr[0] is still 0, creates a framebuffer and an empty texture sized to the
     * output frame and attaches the texture to it; later calls keep the first size. The new
     * framebuffer is left bound, and onRender rebinds before each draw.
     */
    public static void setupFramebuffer(NvsCustomVideoTransition.RenderContext renderContext, int[] iArr, int[] iArr2) {
        if (iArr[0] != 0) {
            return;
        }
        GLES20.glGenFramebuffers(1, iArr, 0);
        GLES20.glGenTextures(1, iArr2, 0);
        GLES20.glBindTexture(3553, iArr2[0]);
        GLES20.glTexImage2D(3553, 0, 6408, renderContext.outputVideoFrame.width, renderContext.outputVideoFrame.height, 0, 6408, 5121, null);
        GLES20.glTexParameterf(3553, 10240, 9729.0f);
        GLES20.glTexParameterf(3553, 10241, 9729.0f);
        GLES20.glTexParameterf(3553, 10242, 33071.0f);
        GLES20.glTexParameterf(3553, 10243, 33071.0f);
        GLES20.glBindFramebuffer(36160, iArr[0]);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, iArr2[0], 0);
    }

    /**
     * Deletes every program, releases both offscreen targets, rebinds the captured framebuffer and
     * empties the lists. Resetting the final program's id to 0 makes ensureProgramsReady rebuild
     * it even when both source lists are empty. vertexBuffer becomes null, so onInit must run
     * again before any draw.
     */
    @Override
    public final void onCleanup() {
        Iterator<TransitionShaderProgram> it = this.incomingPrograms.iterator();
        while (it.hasNext()) {
            TransitionShaderProgram next = it.next();
            if (next.program != 0) {
                GLES20.glDeleteProgram(next.program);
            }
        }
        Iterator<TransitionShaderProgram> it2 = this.outgoingPrograms.iterator();
        while (it2.hasNext()) {
            TransitionShaderProgram next2 = it2.next();
            if (next2.program != 0) {
                GLES20.glDeleteProgram(next2.program);
            }
        }
        TransitionShaderProgram transitionShaderProgram = this.program;
        if (transitionShaderProgram != null && transitionShaderProgram.program != 0) {
            TransitionShaderProgram transitionShaderProgram2 = this.program;
            GLES20.glDeleteProgram(transitionShaderProgram2.program);
            transitionShaderProgram2.program = 0;
            transitionShaderProgram2.positionLocation = -1;
            transitionShaderProgram2.incomingTexCoordLocation = -1;
            transitionShaderProgram2.outgoingTexCoordLocation = -1;
            transitionShaderProgram2.progressLocation = -1;
            transitionShaderProgram2.inputWidthLocation = -1;
            transitionShaderProgram2.inputHeightLocation = -1;
        }
        releaseFramebuffer(this.incomingFramebuffer, this.incomingTexture);
        releaseFramebuffer(this.outgoingFramebuffer, this.outgoingTexture);
        // defaultFramebuffer itself is kept, so the next render reuses the id captured earlier.
        if (this.defaultFramebuffer[0] != 0) {
            GLES20.glBindFramebuffer(36160, this.defaultFramebuffer[0]);
        }
        this.incomingPrograms.clear();
        this.outgoingPrograms.clear();
        this.vertexBuffer = null;
    }

    /**
     * The 96 bytes hold the 24 floats of vertexCoords at four bytes each.
     */
    @Override
    public final void onInit() {
        this.vertexBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(96));
    }

    /**
     * Builds programs ahead of the first render. The result is ignored here because onRender
     * checks readiness again.
     */
    @Override
    public final void onPreloadResources() {
        ensureProgramsReady();
    }

    /**
     * Skips the frame entirely unless every program is ready. Otherwise it runs the incoming
     * chain, then the outgoing chain, then the final pass, using the output texture and the two
     * offscreen textures.
     */
    @Override
    public final void onRender(NvsCustomVideoTransition.RenderContext renderContext) {
        if (!ensureProgramsReady()) {
            return;
        }
        // Captures once the framebuffer that is bound at the first render. Every pass aimed at the
        // output frame rebinds this id.
        if (this.defaultFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(36006, IntBuffer.wrap(this.defaultFramebuffer));
        }
        setupFramebuffer(renderContext, this.incomingFramebuffer, this.incomingTexture);
        setupFramebuffer(renderContext, this.outgoingFramebuffer, this.outgoingTexture);
        // In the incoming chain, the first program reads the incoming and outgoing frames and
        // writes the output texture. Each later program reads the incoming frame plus the output
        // texture and writes incomingTexture. With a single incoming program, this loop never
        // draws into incomingTexture.
        Iterator<TransitionShaderProgram> it = this.incomingPrograms.iterator();
        int i3 = 0;
        while (it.hasNext()) {
            TransitionShaderProgram next = it.next();
            int i4 = i3 + 1;
            if (i3 == 0) {
                GLES20.glBindFramebuffer(36160, this.defaultFramebuffer[0]);
                drawTransition(renderContext, next, renderContext.comingInVideoFrame.texId, renderContext.outGoingVideoFrame.texId, renderContext.outputVideoFrame.texId);
            } else {
                GLES20.glBindFramebuffer(36160, this.incomingFramebuffer[0]);
                drawTransition(renderContext, next, renderContext.comingInVideoFrame.texId, renderContext.outputVideoFrame.texId, this.incomingTexture[0]);
            }
            i3 = i4;
        }
        // The outgoing chain works the same way. Its first program again writes the output texture
        // from the two source frames, replacing what the incoming chain put there. Later programs
        // read the output texture and the outgoing frame and write outgoingTexture.
        Iterator<TransitionShaderProgram> it2 = this.outgoingPrograms.iterator();
        int i5 = 0;
        while (it2.hasNext()) {
            TransitionShaderProgram next2 = it2.next();
            int i6 = i5 + 1;
            if (i5 == 0) {
                GLES20.glBindFramebuffer(36160, this.defaultFramebuffer[0]);
                drawTransition(renderContext, next2, renderContext.comingInVideoFrame.texId, renderContext.outGoingVideoFrame.texId, renderContext.outputVideoFrame.texId);
            } else {
                GLES20.glBindFramebuffer(36160, this.outgoingFramebuffer[0]);
                drawTransition(renderContext, next2, renderContext.outputVideoFrame.texId, renderContext.outGoingVideoFrame.texId, this.outgoingTexture[0]);
            }
            i5 = i6;
        }
        // In the final pass, outgoingTexture goes to the unit read by inComingsampler and
        // incomingTexture to goingSampler. The output therefore shows incomingTexture up to
        // progress 0.5 and outgoingTexture after it.
        GLES20.glBindFramebuffer(36160, this.defaultFramebuffer[0]);
        drawTransition(renderContext, this.program, this.outgoingTexture[0], this.incomingTexture[0], renderContext.outputVideoFrame.texId);
    }
}
