package com.garrilia.story.filter;

import android.opengl.GLES20;
import android.util.Log;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.android.StringDecoder;

import kotlin.jvm.internal.DefaultConstructorMarker;
import renvolix.FileUtils3;
import renvolix.FilterRendererB;
import com.garrilia.story.base.effect.OpenGLTools;
import kotlin.jvm.internal.Intrinsics;
import renvolix.RangeMapper;

import java.util.List;

public final class ColorCycleFilter extends FilterRendererB {

    // sources
    private final String sourcePath;
    private int inputTexLocation = -1;
    private int lutTexLocation = -1;
    private int blueLocation = -1;
    private int redLocation = -1;
    private int greenLocation = -1;

    private int inputTexture = -1;
    private int lutTexture = -1;

    private final double period = 10;
    private final float[][] colorTable = {
            {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0},
            {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0},
            {0, 0, 0}, {0, 0, 0}, {0, 0, 0}, {0, 0, 0},
            {1.0f, 0, 0.1f}, {1.0f, 0, 0.15f}, {1.0f, 1.0f, 0.03f}, {1.0f, 0, 1.0f},
            {1.0f, 1.0f, 1.0f}, {1.0f, 1.0f, 1.4f}
    };

    private final RangeMapper cycler = new RangeMapper(0.0, 10.0, colorTable.length, 30);

    public ColorCycleFilter() {
        this(null);
    }

    public ColorCycleFilter(String str) {
        super();
        this.sourcePath = str;
    }

    // Uses the default (null) source when bit 0 of mask is set.
    public ColorCycleFilter(String str, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? null : str);
    }

    @Override
    protected int createProgram() {
        return linkProgram(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onInit(int program) {
        super.onInit(program);

        inputTexLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
        lutTexLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
        redLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
        greenLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
        blueLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));

        // load textures
        if (logger.isEnabled()) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), sourcePath));
        }

        List<String> files = FileUtils3.listMatchingFiles(sourcePath);
        if (files == null || files.isEmpty()) {
            return;
        }

        String inputPath = FileUtils3.findContaining(files, StringDecoder.decode(""));
        if (logger.isEnabled()) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), inputPath));
        }

        inputTexture = OpenGLTools.INSTANCE.loadBitmapTextureByPath(inputPath, -1);

        String lutPath = FileUtils3.findContaining(files, StringDecoder.decode(""));
        if (logger.isEnabled()) {
            Log.d(StringDecoder.decode(""), Intrinsics.stringPlus(StringDecoder.decode(""), lutPath));
        }

        lutTexture = OpenGLTools.INSTANCE.loadBitmapTextureByPath(lutPath, -1);
    }

    @Override
    public void onRender(NvsCustomVideoFx.RenderContext renderContext) {
        Intrinsics.checkNotNullParameter(renderContext, StringDecoder.decode(""));

        double t = (renderContext.effectTime - renderContext.effectStartTime);
        double t2 = (double) t / 1000000.0d;
        int index = cycler.getCyclicIndex(t2 % period);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, inputTexture);
        GLES20.glUniform1i(inputTexLocation, 1);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, lutTexture);
        GLES20.glUniform1i(lutTexLocation, 2);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glUniform1f(redLocation, colorTable[index][0]);
        GLES20.glUniform1f(greenLocation, colorTable[index][1]);
        GLES20.glUniform1f(blueLocation, colorTable[index][2]);
    }

    @Override
    public void setSource(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
    }

    @Override
    public void onRelease() {
        inputTexLocation = -1;
        lutTexLocation = -1;
        blueLocation = -1;
        redLocation = -1;
        greenLocation = -1;
        inputTexture = -1;
        lutTexture = -1;
    }
}
