package com.garrilia.story.filter;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.android.StringDecoder;

import renvolix.FilterRendererB;
import kotlin.jvm.internal.Intrinsics;
import renvolix.RangeMapper;

public final class ScaleCycleFilter extends FilterRendererB {

    private int scaleLocation = -1;
    private final double period = 10;

    private float[] scales = {
            1.0f,
            1.07031f,
            1.13125f,
            1.18281f,
            1.225f,
            1.25781f,
            1.28125f,
            1.29531f,

            1.0f,
            1.0f,
            1.0f,
            1.0f,
            1.0f,
            1.0f,
            1.0f,
            1.0f
    };

    private final RangeMapper cycler = new RangeMapper(0.0, 10.0, scales.length, 30);

    @Override
    protected int createProgram() {
        return linkProgram(StringDecoder.decode(""), StringDecoder.decode(""));
    }

    @Override
    public void onInit(int program) {
        super.onInit(program);
        scaleLocation = GLES20.glGetUniformLocation(program, StringDecoder.decode(""));
    }

    @Override
    public void onRender(NvsCustomVideoFx.RenderContext renderContext) {
        Intrinsics.checkNotNullParameter(renderContext, StringDecoder.decode(""));

        double t = (renderContext.effectTime - renderContext.effectStartTime);
        t = (double) t / 1000000.0d;
        int index = cycler.getCyclicIndex(t % period);
        float val = scales[index];

        GLES20.glUniform1f(scaleLocation, val);

    }

    @Override
    public void setSource(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
    }

    @Override
    public void onRelease() {
        scaleLocation = -1;
    }
}
