package com.garrilia.story.filter;

import android.opengl.GLES20;

import com.meicam.sdk.NvsCustomVideoFx;
import com.garrilia.story.android.StringDecoder;

import renvolix.BaseShaderFilter;
import kotlin.jvm.internal.Intrinsics;

public final class RandomUniformFilter extends BaseShaderFilter {

    private int paramLocation1;
    private int paramLocation2;
    private int paramLocation3;
    private int paramLocation4;

    public RandomUniformFilter() {
        this.paramLocation1 = -1;
        this.paramLocation2 = -1;
        this.paramLocation3 = -1;
        this.paramLocation4 = -1;
    }

    private final float[] randomParams() {
        return new float[]{
                1.0f,
                (float) Math.random() > 0.75 ? 1.0f : 0.0f,
                0.03f,
                (float) Math.random(),
                (float) Math.random(),
        };
    }

    @Override
    protected int createProgram() {
        return compileProgram(
                StringDecoder.decode(""),
                StringDecoder.decode("")
        );
    }

    @Override
    public void onProgramReady(int i) {
        super.onProgramReady(i);

        paramLocation1 = GLES20.glGetUniformLocation(
                i,
                StringDecoder.decode("")
        );
        paramLocation2 = GLES20.glGetUniformLocation(
                i,
                StringDecoder.decode("")
        );
        paramLocation3 = GLES20.glGetUniformLocation(
                i,
                StringDecoder.decode("")
        );
        paramLocation4 = GLES20.glGetUniformLocation(
                i,
                StringDecoder.decode("")
        );
    }

    @Override
    public void onRender(NvsCustomVideoFx.RenderContext renderContext) {
        Intrinsics.checkNotNullParameter(renderContext, StringDecoder.decode(""));
        float[] randomParams = this.randomParams();
        GLES20.glUniform1fv(
                paramLocation1,
                randomParams.length,
                randomParams,
                0
        );
        float[] randomParams2 = this.randomParams();
        GLES20.glUniform1fv(
                paramLocation2,
                randomParams2.length,
                randomParams2,
                0
        );
        float[] randomParams3 = this.randomParams();
        GLES20.glUniform1fv(
                paramLocation3,
                randomParams3.length,
                randomParams3,
                0
        );
        float[] randomParams4 = this.randomParams();
        GLES20.glUniform1fv(
                paramLocation4,
                randomParams4.length,
                randomParams4,
                0
        );
    }

    @Override
    public void setShaderSource(String str) {
        Intrinsics.checkNotNullParameter(str, StringDecoder.decode(""));
    }

    @Override
    public void resetLocations() {
        paramLocation1 = -1;
        paramLocation2 = -1;
        paramLocation3 = -1;
        paramLocation4 = -1;
    }

}
