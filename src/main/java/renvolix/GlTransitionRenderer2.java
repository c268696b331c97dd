package renvolix;

import com.garrilia.story.transition.BaseTransition2;

import android.opengl.GLES20;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoTransition;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class GlTransitionRenderer2 extends BaseTransition2 {

    public final ArrayList programs = new ArrayList(3);
    public final List shaderSources = CollectionUtils.listOf(new String[]{
         "\n" +
         "        precision highp float;\n" +
         "        uniform sampler2D inComingsampler;\n" +
         "        uniform sampler2D goingSampler;\n" +
         "        uniform lowp float progress;\n" +
         "        varying vec2 inCommingTexCoord;\n" +
         "        varying vec2 outGoingTexCoord;\n" +
         "        #define texCoord inCommingTexCoord\n" +
         "        float random1d(float n) { return fract(sin(n) * 43758.5453); }\n" +
         "        float random2d(vec2 n) {\n" +
         "          return fract(sin(dot(n, vec2(12.9898, 4.1414))) * 43758.5453);\n" +
         "        }\n" +
         "        float randomRange(in vec2 seed, in float min, in float max) {\n" +
         "          return min + random2d(seed) * (max - min);\n" +
         "        }\n" +
         "        float insideRange(float v, float bottom, float top) {\n" +
         "          return step(bottom, v) - step(top, v);\n" +
         "        }\n" +
         "        float rand(vec2 co) {\n" +
         "          return fract(sin(dot(co.xy, vec2(12.9898, 78.233))) * 43758.5453);\n" +
         "        }\n" +
         "        \n" +
         "        void main() {\n" +
         "          vec2 uv = texCoord;\n" +
         "        \n" +
         "          float iTime = clamp(progress, 0.0, 1.0);\n" +
         "          float speed = 0.2 * iTime;\n" +
         "          float amount = 0.8 * iTime;\n" +
         "        \n" +
         "          float sTime = floor(iTime * speed * 6.0 * 24.0);\n" +
         "          vec3 inCol = texture2D(goingSampler, uv).rgb;\n" +
         "          vec3 outCol = inCol;\n" +
         "          float maxOffset = amount / 2.0;\n" +
         "          vec2 uvOff;\n" +
         "          for (float i = 0.0; i < 10.0; i += 1.0) {\n" +
         "            if (i > 10.0 * amount) break;\n" +
         "            float sliceY = random2d(vec2(sTime + amount, 2345.0 + float(i)));\n" +
         "            float sliceH = random2d(vec2(sTime + amount, 9035.0 + float(i))) * 0.25;\n" +
         "            float hOffset = randomRange(vec2(sTime + amount, 9625.0 + float(i)),\n" +
         "                                        -maxOffset, maxOffset);\n" +
         "            uvOff = uv;\n" +
         "            uvOff.x += hOffset;\n" +
         "            vec2 uvOff = fract(uvOff);\n" +
         "            if (insideRange(uv.y, sliceY, fract(sliceY + sliceH)) == 1.0) {\n" +
         "              outCol = texture2D(goingSampler, uvOff).rgb;\n" +
         "            }\n" +
         "          }\n" +
         "          gl_FragColor = vec4(outCol, 1.0);\n" +
         "        }\n\n        ",
         "\n" +
         "        precision highp float;\n" +
         "        uniform sampler2D inComingsampler;\n" +
         "        uniform sampler2D goingSampler;\n" +
         "        uniform lowp float progress;\n" +
         "        varying vec2 inCommingTexCoord;\n" +
         "        varying vec2 outGoingTexCoord;\n" +
         "        #define texCoord inCommingTexCoord\n" +
         "        float random1d(float n) { return fract(sin(n) * 43758.5453); }\n" +
         "        float random2d(vec2 n) {\n" +
         "          return fract(sin(dot(n, vec2(12.9898, 4.1414))) * 43758.5453);\n" +
         "        }\n" +
         "        float randomRange(in vec2 seed, in float min, in float max) {\n" +
         "          return min + random2d(seed) * (max - min);\n" +
         "        }\n" +
         "        float insideRange(float v, float bottom, float top) {\n" +
         "          return step(bottom, v) - step(top, v);\n" +
         "        }\n" +
         "        float rand(vec2 co) {\n" +
         "          return fract(sin(dot(co.xy, vec2(12.9898, 78.233))) * 43758.5453);\n" +
         "        }\n" +
         "        \n" +
         "        void main() {\n" +
         "          vec2 uv = texCoord;\n" +
         "        \n" +
         "          float iTime = clamp(progress, 0.0, 1.0);\n" +
         "        //   iTime = (iTime - 0.5) * 2.0;\n" +
         "          float speed = 0.2 * (1.0 - iTime);\n" +
         "          float amount = 0.8 * (1.0 - iTime);\n" +
         "        \n" +
         "          float sTime = floor(progress * speed * 6.0 * 24.0);\n" +
         "          vec3 inCol = texture2D(inComingsampler, uv).rgb;\n" +
         "          vec3 outCol = inCol;\n" +
         "          float maxOffset = amount / 2.0;\n" +
         "          vec2 uvOff;\n" +
         "          for (float i = 0.0; i < 10.0; i += 1.0) {\n" +
         "            if (i > 10.0 * amount) break;\n" +
         "            float sliceY = random2d(vec2(sTime + amount, 2345.0 + float(i)));\n" +
         "            float sliceH = random2d(vec2(sTime + amount, 9035.0 + float(i))) * 0.25;\n" +
         "            float hOffset = randomRange(vec2(sTime + amount, 9625.0 + float(i)),\n" +
         "                                        -maxOffset, maxOffset);\n" +
         "            uvOff = uv;\n" +
         "            uvOff.x += hOffset;\n" +
         "            vec2 uvOff = fract(uvOff);\n" +
         "            if (insideRange(uv.y, sliceY, fract(sliceY + sliceH)) == 1.0) {\n" +
         "              outCol = texture2D(inComingsampler, uvOff).rgb;\n" +
         "            }\n" +
         "          }\n" +
         "        \n" +
         "          gl_FragColor = vec4(outCol, 1.0);\n" +
         "        }\n\n        ",
         "\n" +
         "            precision highp float;\n" +
         "            uniform sampler2D inComingsampler;\n" +
         "            uniform sampler2D goingSampler;\n" +
         "            uniform lowp float progress;\n" +
         "            varying vec2 inCommingTexCoord;\n" +
         "            varying vec2 outGoingTexCoord;\n" +
         "            #define texCoord inCommingTexCoord \n" +
         "            void main() {\n" +
         "              float iTime = clamp(progress, 0.0, 1.0);\n" +
         "              if(iTime < 0.5){\n" +
         "                gl_FragColor = texture2D(goingSampler, texCoord);\n" +
         "              }else{\n" +
         "                gl_FragColor = texture2D(inComingsampler, texCoord);\n" +
         "              }\n" +
         "              gl_FragColor.a = 1.0;\n" +
         "            }\n" +
         "            "});
    public final float[] vertices = new float[24];
    public final int[] savedFramebuffer = new int[1];
    public final int[] firstFramebuffer = new int[1];
    public final int[] firstTexture = new int[1];
    public final int[] secondFramebuffer = new int[1];
    public final int[] secondTexture = new int[1];

    public FloatBuffer vertexBuffer;

    public static void createFramebuffer(NvsCustomVideoTransition.RenderContext renderContext, int[] framebuffer, int[] texture) {
        if (framebuffer[0] != 0) {
            return;
        }

        GLES20.glGenFramebuffers(1, framebuffer, 0);
        GLES20.glGenTextures(1, texture, 0);
        GLES20.glBindTexture(3553, texture[0]);
        NvsCustomVideoTransition.VideoFrame outputFrame = renderContext.outputVideoFrame;
        GLES20.glTexImage2D(3553, 0, 6408, outputFrame.width, outputFrame.height, 0, 6408, 5121, null);
        GLES20.glTexParameterf(3553, 10240, 9729.0F);
        GLES20.glTexParameterf(3553, 10241, 9729.0F);
        GLES20.glTexParameterf(3553, 10242, 33071.0F);
        GLES20.glTexParameterf(3553, 10243, 33071.0F);
        GLES20.glBindFramebuffer(36160, framebuffer[0]);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, texture[0], 0);
    }

    public static void deleteFramebuffer(int[] framebuffer, int[] texture) {
        if (framebuffer[0] == 0) {
            return;
        }

        GLES20.glBindRenderbuffer(0x8d41, 0);
        GLES20.glBindFramebuffer(36160, 0);
        GLES20.glDeleteFramebuffers(1, framebuffer, 0);
        GLES20.glBindTexture(3553, 0);
        GLES20.glDeleteTextures(1, texture, 0);
        framebuffer[0] = 0;
        texture[0] = 0;
    }

    public final void checkGlError(String message) {
        int error = GLES20.glGetError();
        if (error == 0) {
            return;
        }

        Log.e("Meicam", message + ": glError " + error);
        throw new RuntimeException(BufferUtils.concatIntTail(error, message, ": glError "));
    }

    public final int compileShader(int shaderType, String shaderSource) {
        int shader = GLES20.glCreateShader(shaderType);
        checkGlError("glCreateShader type=" + shaderType);
        GLES20.glShaderSource(shader, shaderSource);
        GLES20.glCompileShader(shader);
        int[] compileStatus = new int[1];
        GLES20.glGetShaderiv(shader, 35713, compileStatus, 0);
        if (compileStatus[0] == 0) {
            Log.e("Meicam", "Could not compile shader " + shaderType + ":");
            Log.e("Meicam", " " + GLES20.glGetShaderInfoLog(shader));
            GLES20.glDeleteShader(shader);
            shader = 0;
        }

        return shader;
    }

    public final void drawTransition(NvsCustomVideoTransition.RenderContext renderContext, TransitionShaderProgram shaderProgram, int comingInTexture, int outGoingTexture, int targetFramebufferTexture) {
        GLES20.glBindTexture(3553, targetFramebufferTexture);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glFramebufferTexture2D(36160, 36064, 3553, targetFramebufferTexture, 0);
        NvsCustomVideoTransition.VideoFrame outputFrame = renderContext.outputVideoFrame;
        GLES20.glViewport(0, 0, outputFrame.width, outputFrame.height);
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 1.0F);
        GLES20.glClear(16384);
        GLES20.glUseProgram(shaderProgram.program);
        GLES20.glUniform1f(shaderProgram.progressLocation, renderContext.progress);
        GLES20.glUniform1i(shaderProgram.inputWidthLocation, renderContext.outputVideoFrame.width);
        GLES20.glUniform1i(shaderProgram.inputHeightLocation, renderContext.outputVideoFrame.height);
        GLES20.glActiveTexture(33984);
        GLES20.glBindTexture(3553, comingInTexture);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glActiveTexture(33985);
        GLES20.glBindTexture(3553, outGoingTexture);
        GLES20.glTexParameteri(3553, 10241, 9728);
        GLES20.glTexParameteri(3553, 10240, 9728);
        GLES20.glActiveTexture(33984);
        TextHelper.logFloat(renderContext.progress, "renderContext.progress:", "Meicam");
        boolean isComingInVideoFrameUpsideDown = renderContext.comingInVideoFrame.isUpsideDownTexture;
        boolean isOutGoingVideoFrameUpsideDown = renderContext.outGoingVideoFrame.isUpsideDownTexture;
        // Interleaved per vertex: position, incoming tex coord, outgoing tex coord
        float[] vertices = this.vertices;
        vertices[0] = -1.0F;
        vertices[1] = 1.0F;
        vertices[2] = 0.0F;
        vertices[3] = !isComingInVideoFrameUpsideDown ? 1.0F : 0.0F;
        vertices[4] = 0.0F;
        vertices[5] = !isOutGoingVideoFrameUpsideDown ? 1.0F : 0.0F;
        vertices[6] = -1.0F;
        vertices[7] = -1.0F;
        vertices[8] = 0.0F;
        vertices[9] = !isComingInVideoFrameUpsideDown ? 0.0F : 1.0F;
        vertices[10] = 0.0F;
        vertices[11] = !isOutGoingVideoFrameUpsideDown ? 0.0F : 1.0F;
        vertices[12] = 1.0F;
        vertices[13] = 1.0F;
        vertices[14] = 1.0F;
        vertices[15] = !isComingInVideoFrameUpsideDown ? 1.0F : 0.0F;
        vertices[16] = 1.0F;
        vertices[17] = !isOutGoingVideoFrameUpsideDown ? 1.0F : 0.0F;
        vertices[18] = 1.0F;
        vertices[19] = -1.0F;
        vertices[20] = 1.0F;
        vertices[21] = !isComingInVideoFrameUpsideDown ? 0.0F : 1.0F;
        vertices[22] = 1.0F;
        vertices[23] = !isOutGoingVideoFrameUpsideDown ? 0.0F : 1.0F;
        FloatBuffer buffer = this.vertexBuffer;
        ((Buffer) buffer).position(0);
        buffer = this.vertexBuffer;
        buffer.put(vertices);
        buffer = this.vertexBuffer;
        ((Buffer) buffer).position(0);
        GLES20.glVertexAttribPointer(shaderProgram.positionLocation, 2, 5126, false, 24, this.vertexBuffer);
        buffer = this.vertexBuffer;
        ((Buffer) buffer).position(2);
        GLES20.glVertexAttribPointer(shaderProgram.incomingTexCoordLocation, 2, 5126, false, 24, this.vertexBuffer);
        buffer = this.vertexBuffer;
        ((Buffer) buffer).position(4);
        GLES20.glVertexAttribPointer(shaderProgram.outgoingTexCoordLocation, 2, 5126, false, 24, this.vertexBuffer);
        GLES20.glEnableVertexAttribArray(shaderProgram.positionLocation);
        GLES20.glEnableVertexAttribArray(shaderProgram.incomingTexCoordLocation);
        GLES20.glEnableVertexAttribArray(shaderProgram.outgoingTexCoordLocation);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(shaderProgram.positionLocation);
        GLES20.glDisableVertexAttribArray(shaderProgram.incomingTexCoordLocation);
        GLES20.glDisableVertexAttribArray(shaderProgram.outgoingTexCoordLocation);
    }

    public final boolean ensurePrograms() {
        int programSize = programs.size();
        List shaderSources = this.shaderSources;
        if (programSize == shaderSources.size()) {
            return true;
        }

        for (Object built : programs) {
            GLES20.glDeleteProgram(((TransitionShaderProgram) built).program);
        }
        programs.clear();
        final Iterator iterator = shaderSources.iterator();
        while (iterator.hasNext()) {
            String fragmentSource = (String) iterator.next();
            TransitionShaderProgram shaderProgram;
            int vertexShader = compileShader(35633, "\n           attribute highp vec2 posAttr;\n           attribute highp vec2 inCommingTexCoordAttr;\n           varying highp vec2 inCommingTexCoord;\n           attribute highp vec2 outGoingTexCoordAttr;\n           varying highp vec2 outGoingTexCoord;\n           void main()\n           {\n               inCommingTexCoord = inCommingTexCoordAttr;\n               outGoingTexCoord = outGoingTexCoordAttr;\n               gl_Position = vec4(posAttr, 0, 1);\n           }\n       ");
            int fragmentShader;
            int program;
            if (vertexShader != 0 && (fragmentShader = compileShader(35632, fragmentSource)) != 0) {
                program = GLES20.glCreateProgram();
                if (program == 0) {
                    Log.e("Meicam", "Could not create program");
                }

                GLES20.glAttachShader(program, vertexShader);
                checkGlError("glAttachShader");
                GLES20.glAttachShader(program, fragmentShader);
                checkGlError("glAttachShader");
                GLES20.glLinkProgram(program);
                int[] linkStatus = new int[1];
                GLES20.glGetProgramiv(program, 35714, linkStatus, 0);
                if (linkStatus[0] != 1) {
                    Log.e("Meicam", "Could not link program: ");
                    Log.e("Meicam", GLES20.glGetProgramInfoLog(program));
                    GLES20.glDeleteProgram(program);
                    program = 0;
                }

                GLES20.glDeleteShader(vertexShader);
                GLES20.glDeleteShader(fragmentShader);
            } else {
                if (vertexShader != 0) {
                    GLES20.glDeleteShader(vertexShader);
                }
                program = 0;
            }

            if (program == 0) {
                shaderProgram = null;
            } else {
                shaderProgram = new TransitionShaderProgram();
                shaderProgram.program = program;
                shaderProgram.positionLocation = GLES20.glGetAttribLocation(program, "posAttr");
                shaderProgram.incomingTexCoordLocation = GLES20.glGetAttribLocation(program, "inCommingTexCoordAttr");
                shaderProgram.outgoingTexCoordLocation = GLES20.glGetAttribLocation(program, "outGoingTexCoordAttr");
                shaderProgram.progressLocation = GLES20.glGetUniformLocation(program, "progress");
                shaderProgram.inputWidthLocation = GLES20.glGetUniformLocation(program, "inputWidth");
                shaderProgram.inputHeightLocation = GLES20.glGetUniformLocation(program, "inputHeight");
                vertexShader = GLES20.glGetUniformLocation(program, "inComingsampler");
                fragmentShader = GLES20.glGetUniformLocation(program, "goingSampler");
                GLES20.glUseProgram(program);
                GLES20.glUniform1i(vertexShader, 0);
                GLES20.glUniform1i(fragmentShader, 1);
            }

            if (shaderProgram != null) programs.add(shaderProgram);
        }

        return programs.size() == shaderSources.size();
    }

    @Override
    public final void onCleanup() {
        Iterator iterator = programs.iterator();
        while (iterator.hasNext()) {
            int program = ((TransitionShaderProgram) iterator.next()).program;
            if (program != 0) {
                GLES20.glDeleteProgram(program);
            }
        }

        deleteFramebuffer(this.firstFramebuffer, this.firstTexture);
        deleteFramebuffer(this.secondFramebuffer, this.secondTexture);
        int savedFramebuffer = this.savedFramebuffer[0];
        if (savedFramebuffer != 0) {
            GLES20.glBindFramebuffer(36160, savedFramebuffer);
        }

        programs.clear();
        vertexBuffer = null;
    }

    @Override
    public final void onInit() {
        vertexBuffer = BufferUtils.toFloatBuffer(ByteBuffer.allocateDirect(96));
    }

    @Override
    public final void onPreloadResources() {
        ensurePrograms();
    }

    @Override
    public final void onRender(NvsCustomVideoTransition.RenderContext renderContext) {
        if (ensurePrograms()) {
            int[] savedFramebuffer = this.savedFramebuffer;
            if (savedFramebuffer[0] == 0) {
                GLES20.glGetIntegerv(36006, IntBuffer.wrap(savedFramebuffer));
            }

            createFramebuffer(renderContext, this.firstFramebuffer, this.firstTexture);
            createFramebuffer(renderContext, this.secondFramebuffer, this.secondTexture);

            // The first two passes render offscreen; later passes draw into the saved framebuffer
            int index = 0;
            Iterator iterator = programs.iterator();

            while (iterator.hasNext()) {
                TransitionShaderProgram program = (TransitionShaderProgram) iterator.next();
                if (index != 0) {
                    if (index != 1) {
                        GLES20.glBindFramebuffer(0x8d40, savedFramebuffer[0]);
                        drawTransition(renderContext, program, secondTexture[0], firstTexture[0], renderContext.outputVideoFrame.texId);
                    } else {
                        GLES20.glBindFramebuffer(0x8d40, secondFramebuffer[0]);
                        drawTransition(renderContext, program, renderContext.comingInVideoFrame.texId, renderContext.outGoingVideoFrame.texId, secondTexture[0]);
                    }
                } else {
                    GLES20.glBindFramebuffer(0x8d40, firstFramebuffer[0]);
                    drawTransition(renderContext, program, renderContext.comingInVideoFrame.texId, renderContext.outGoingVideoFrame.texId, firstTexture[0]);
                }
                index += 1;
            }
        }
    }
}
