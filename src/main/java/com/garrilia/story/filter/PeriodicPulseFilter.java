package com.garrilia.story.filter;

import android.opengl.GLES20;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.android.StringDecoder;
import com.garrilia.story.filter.basic.FadeOutCloseFilter;

import renvolix.BaseVideoFxRenderer;
import renvolix.PulseCurve;
import renvolix.GlCoordinates;
import renvolix.ShaderHelper;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public final class PeriodicPulseFilter extends BaseVideoFxRenderer {
    private ShaderProgram[] programs;
    private int[] framebufferIds = new int[1];
    private int[] textureIds = new int[1];
    private FloatBuffer vertexBuffer;
    private FloatBuffer texCoordBuffer;
    private FloatBuffer flippedTexCoordBuffer;
    private int[] defaultFramebuffer = new int[1];
    private final double period = 10.0;
    private final PulseCurve waveform = new PulseCurve(0.0, 10.0, 2.0, 30.0f);

    private final int[] buildProgramIds(String firstVertex, String firstFragment, String secondVertex, String secondFragment) {
        return new int[]{ShaderHelper.INSTANCE.createProgram(firstVertex, firstFragment),
                ShaderHelper.INSTANCE.createProgram(secondVertex, secondFragment)};
    }

    private final ShaderProgram setupProgram(int handle) {
        ShaderProgram program = new ShaderProgram();
        program.setPositionLocation(GLES20.glGetAttribLocation(handle, StringDecoder.decode("")));
        program.setTexCoordLocation(GLES20.glGetAttribLocation(handle, StringDecoder.decode("")));
        program.setWidthLocation(GLES20.glGetUniformLocation(handle, StringDecoder.decode("")));
        program.setHeightLocation(GLES20.glGetUniformLocation(handle, StringDecoder.decode("")));
        program.setMaxAmountLocation(GLES20.glGetUniformLocation(handle, StringDecoder.decode("")));
        program.setAmountLocation(GLES20.glGetUniformLocation(handle, StringDecoder.decode("")));
        program.setFactorLocation(GLES20.glGetUniformLocation(handle, StringDecoder.decode("")));
        program.setTextureLocation(GLES20.glGetUniformLocation(handle, StringDecoder.decode("")));
        program.setProgramId(handle);
        GLES20.glUseProgram(program.getProgramId());
        GLES20.glUniform1i(program.getTextureLocation(), 0);
        return program;
    }

    private final boolean ensurePrograms() {
        ShaderProgram[] programs = this.programs;
        if (programs != null && programs.length != 0) {
            return true;
        }
        int[] ids = buildProgramIds(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        if (ids.length == 0) {
            return false;
        }
        int count = ids.length;
        ShaderProgram[] array = new ShaderProgram[count];
        int i = 0;
        int size = count;
        while (i < size) {
            int id = ids[i];
            array[i++] = setupProgram(id);
        }
        programs = array;
        this.programs = programs;
        if (FadeOutCloseFilter.Companion.isDebug()) {
            if (programs != null) {
                for (ShaderProgram program : programs) {
                    Log.d(StringDecoder.decode(""), StringDecoder.decode("") + program.getProgramId());
                }
            }
        }
        return true;
    }

    private final void renderPass(NvsCustomVideoFx.RenderContext context, ShaderProgram ctx, int inputTexture, int auxTexture, int outputTexture) {
        if (ctx.getProgramId() == 0) {
            return;
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outputTexture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, outputTexture, 0);
        GLES20.glViewport(0, 0, context.outputVideoFrame.width, context.outputVideoFrame.height);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(ctx.getProgramId());
        GLES20.glUniform1f(ctx.getWidthLocation(), context.inputVideoFrame.width);
        GLES20.glUniform1f(ctx.getHeightLocation(), context.inputVideoFrame.height);
        // Effect time in seconds, wrapped to the curve's period
        double seconds = (context.effectTime - context.effectStartTime) / 1E06;
        double curveValue = this.waveform.valueAt(seconds % this.period);
        GLES20.glUniform1f(ctx.getMaxAmountLocation(), 8.0f);
        GLES20.glUniform1f(ctx.getAmountLocation(), ((float) curveValue) * 8.0f);
        GLES20.glUniform1f(ctx.getFactorLocation(), 4.2f);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
        FloatBuffer vertexBuffer = this.vertexBuffer;
        vertexBuffer.position(0);
        int positionLocation = ctx.getPositionLocation();
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        if (context.inputVideoFrame.isUpsideDownTexture) {
            FloatBuffer flippedCoords = this.flippedTexCoordBuffer;
            flippedCoords.position(0);
            int texCoordLocation = ctx.getTexCoordLocation();
            GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, flippedCoords);
        } else {
            FloatBuffer texCoords = this.texCoordBuffer;
            texCoords.position(0);
            int texCoordLocation = ctx.getTexCoordLocation();
            GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoords);
        }
        GLES20.glEnableVertexAttribArray(ctx.getPositionLocation());
        GLES20.glEnableVertexAttribArray(ctx.getTexCoordLocation());
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(ctx.getPositionLocation());
        GLES20.glDisableVertexAttribArray(ctx.getTexCoordLocation());
        GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, 0, 0);
    }

    private final void createFramebuffer(NvsCustomVideoFx.RenderContext context, int[] framebuffer, int[] outputTexture) {
        if (framebuffer[0] == 0) {
            GLES20.glGenFramebuffers(1, framebuffer, 0);
            GLES20.glGenTextures(1, outputTexture, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, outputTexture[0]);
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, context.outputVideoFrame.width, context.outputVideoFrame.height, 0, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, null);
            float linearFilter = (float) GLES20.GL_LINEAR;
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, linearFilter);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, linearFilter);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, (float) GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, (float) GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebuffer[0]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D, outputTexture[0], 0);
        }
    }

    private final void releaseFramebuffer(int[] framebuffer, int[] outputTexture) {
        if (framebuffer[0] != 0) {
            GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
            GLES20.glDeleteFramebuffers(1, framebuffer, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
            GLES20.glDeleteTextures(1, outputTexture, 0);
            framebuffer[0] = 0;
            outputTexture[0] = 0;
            int defaultId = this.defaultFramebuffer[0];
            if (defaultId != 0) {
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, defaultId);
            }
        }
    }

    @Override
    public void onCleanup() {
        ShaderProgram[] programs = this.programs;
        if (programs != null) {
            int size = programs.length;
            int i = 0;
            while (i < size) {
                ShaderProgram program = programs[i];
                ++i;
                if (program.getProgramId() != 0) {
                    GLES20.glDeleteProgram(program.getProgramId());
                }
            }
        }
        releaseFramebuffer(this.framebufferIds, this.textureIds);
        this.programs = null;
    }

    @Override
    public void onInit() {
        ByteBuffer vertexBuffer = ByteBuffer.allocateDirect(GlCoordinates.vertexCoords.length * 4);
        vertexBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer vertices = vertexBuffer.asFloatBuffer();
        this.vertexBuffer = vertices;
        vertices.put(GlCoordinates.vertexCoords);
        FloatBuffer storedVertices = this.vertexBuffer;
        storedVertices.position(0);
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(GlCoordinates.textureCoordsReverse.length * 4);
        byteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer flippedCoords = byteBuffer.asFloatBuffer();
        this.flippedTexCoordBuffer = flippedCoords;
        flippedCoords.put(GlCoordinates.textureCoordsReverse);
        FloatBuffer storedFlippedCoords = this.flippedTexCoordBuffer;
        storedFlippedCoords.position(0);
        ByteBuffer texCoordBytes = ByteBuffer.allocateDirect(GlCoordinates.textureCoordsNormal.length * 4);
        texCoordBytes.order(ByteOrder.nativeOrder());
        FloatBuffer texCoords = texCoordBytes.asFloatBuffer();
        this.texCoordBuffer = texCoords;
        texCoords.put(GlCoordinates.textureCoordsNormal);
        FloatBuffer storedTexCoords = this.texCoordBuffer;
        storedTexCoords.position(0);
    }

    @Override
    public void onPreloadResources() {
        ensurePrograms();
    }

    @Override
    public void onRender(NvsCustomVideoFx.RenderContext renderContext) {
        if (!ensurePrograms()) {
            return;
        }
        if (renderContext == null) {
            return;
        }
        if (this.defaultFramebuffer[0] == 0) {
            GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, IntBuffer.wrap(this.defaultFramebuffer));
        }
        createFramebuffer(renderContext, this.framebufferIds, this.textureIds);
        ShaderProgram[] programs = this.programs;
        if (programs == null) {
            return;
        }
        // First pass draws the input frame into the intermediate texture,
        // second pass draws that texture into the output frame.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.framebufferIds[0]);
        renderPass(renderContext, programs[0], renderContext.inputVideoFrame.texId, -1, this.textureIds[0]);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, this.defaultFramebuffer[0]);
        renderPass(renderContext, programs[1], this.textureIds[0], -1, renderContext.outputVideoFrame.texId);
    }
}
